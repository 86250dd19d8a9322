/*
 * Stores elements in a lazily created array laid out as a binary min-heap: slot i has children
 * 2i+1 and 2i+2, and no parent compares greater than a child. Whenever an element enters or moves,
 * the heap passes it this heap and its slot number, and clears both when it leaves, so remove can
 * find an element without searching. Only remove, peek and poll lock the heap's monitor; add,
 * removeAt and the sift helpers take no lock of their own.
 */
package com.solrerio;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binary min-heap whose elements keep track of their own index in it.
 */
public class IndexedHeap<T extends HeapElement & Comparable<? super T>> {
    public T[] items;
    /**
     * Count of the filled prefix of items; every slot at or beyond it is null. Volatile, so size()
     * reads it without a lock.
     */
    public volatile int _size = 0;

    /**
     * Slot 0 holds the smallest element; once the heap empties that slot has been cleared, so this
     * returns null, as it does before the array exists.
     */
    public final T firstItem() {
        HeapElement[] array = this.items;
        if (array != null) {
            return (T) array[0];
        }
        return null;
    }

    /**
     * Requires 0 <= i < size(). The last element is swapped into slot i, the size shrinks, and
     * that element sifts up if smaller than its parent, else down. E.g. removeAt(1) on [1,5,3,7]:
     * 7 moves to slot 1, is not below parent 1, and has no child within the new size 3, leaving
     * [1,7,3].
     */
    public final T removeAt(int i) {
        if (CoroutineDebug.isAssertionsEnabled()) {
            if (!(this.size() > 0)) {
                throw new AssertionError();
            }
        }
        HeapElement[] array = this.items;
        if (array != null) {
            setSize(this.size() - 1);
            if (i < this.size()) {
                swap(i, this.size());
                int i2 = (i - 1) / 2;
                if (i > 0) {
                    if (array[i] != null) {
                        if (array[i2] == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (((Comparable) array[i]).compareTo((HeapElement) array[i2]) < 0) {
                            swap(i, i2);
                            siftUp(i2);
                        } else {
                            siftDown(i);
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    siftDown(i);
                }
            }
            // The removed element now sits in the old last slot; it is detached and the slot set
            // to null, keeping every slot past the size empty.
            if (array[this.size()] != null) {
                HeapElement node = array[this.size()];
                if (CoroutineDebug.isAssertionsEnabled()) {
                    if (!(node.a() == this)) {
                        throw new AssertionError();
                    }
                }
                node.a((IndexedHeap) null);
                node.a(-1);
                array[this.size()] = null;
                return (T) node;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * The only method that exchanges slots; it also passes each element its new slot number, so
     * stored indices stay in step with the array.
     */
    public final void swap(int i, int i2) {
        HeapElement[] array = this.items;
        if (array != null) {
            if (array[i2] != null) {
                if (array[i] != null) {
                    HeapElement node = array[i2];
                    HeapElement other = array[i];
                    array[i] = node;
                    array[i2] = other;
                    node.a(i);
                    other.a(i2);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * The node must not belong to a heap yet. It goes into slot size(), growing the array first if
     * full, then sifts up. E.g. adding 2 to [1,5,3]: slot 3's parent (3-1)/2=1 holds 5, so they
     * swap, then 1 at the root stops it, giving [1,2,3,5].
     */
    public final void add(T node) {
        Intrinsics.checkParameterIsNotNull(node, "node");
        if (CoroutineDebug.isAssertionsEnabled()) {
            if (!(node.a() == null)) {
                throw new AssertionError();
            }
        }
        node.a(this);
        T[] array = ensureCapacity();
        int size = size();
        setSize(size + 1);
        array[size] = node;
        node.a(size);
        siftUp(size);
    }

    /**
     * Returns false when node.a() is null; otherwise removes the element at the slot node.b()
     * reports, all under the lock.
     */
    public final boolean remove(T node) {
        Intrinsics.checkParameterIsNotNull(node, "node");
        synchronized (this) {
            if (node.a() == null) {
                return false;
            }
            int index = node.b();
            if (CoroutineDebug.isAssertionsEnabled()) {
                if (!(index >= 0)) {
                    throw new AssertionError();
                }
            }
            removeAt(index);
            return true;
        }
    }

    /**
     * Descends while the smaller of the children at 2i+1 and 2i+2 is strictly smaller; an equal
     * child leaves the parent in place.
     */
    public final void siftDown(int i) {
        int i2 = i;
        while (true) {
            int i3 = (i2 * 2) + 1;
            if (i3 < size()) {
                HeapElement[] array = this.items;
                if (array != null) {
                    int i4 = i3 + 1;
                    if (i4 < size() && (array[i4] == null || array[i3] == null)) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (i4 < size() && ((Comparable) array[i4]).compareTo((HeapElement) array[i3]) < 0) {
                        i3 = i4;
                    }
                    if (array[i2] != null) {
                        if (array[i3] == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (((Comparable) array[i2]).compareTo((HeapElement) array[i3]) <= 0) {
                            return;
                        }
                        swap(i2, i3);
                        i2 = i3;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                return;
            }
        }
    }

    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public final T peek() {
        synchronized (this) {
            return (T) this.firstItem();
        }
    }

    /**
     * Climbs while the parent at (i-1)/2 compares strictly greater; equal keys stop it.
     */
    public final void siftUp(int i) {
        int i2 = i;
        while (i2 > 0) {
            HeapElement[] array = this.items;
            if (array != null) {
                int i3 = (i2 - 1) / 2;
                if (array[i3] != null) {
                    if (array[i2] == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (((Comparable) array[i3]).compareTo((HeapElement) array[i2]) <= 0) {
                        return;
                    }
                    swap(i2, i3);
                    i2 = i3;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Creates four slots on first use and doubles the length once size() reaches it, 4 to 8 to 16;
     * copyOf fills the new slots with null.
     */
    public final T[] ensureCapacity() {
        HeapElement[] current = this.items;
        if (current == null) {
            HeapElement[] created = new HeapElement[4];
            this.items = (T[]) created;
            return (T[]) created;
        }
        HeapElement[] array = current;
        if (size() >= current.length) {
            Object[] copied = Arrays.copyOf(current, size() * 2);
            Intrinsics.checkExpressionValueIsNotNull(copied, "java.util.Arrays.copyOf(this, newSize)");
            array = (HeapElement[]) copied;
            this.items = (T[]) array;
        }
        return (T[]) array;
    }

    public final T poll() {
        T t;
        synchronized (this) {
            if (size() > 0) {
                t = (T) this.removeAt(0);
            } else {
                t = null;
            }
        }
        return t;
    }

    public final int size()
    {
        return _size;
    }

    public final void setSize(int size)
    {
        _size = size;
    }
}
