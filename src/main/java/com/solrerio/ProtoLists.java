/*
 * Holds list types backed by an ArrayList, plus a bulk add that undoes itself when it meets a null
 * element. addAll presizes an ArrayProtoList target when the source is a Collection, then appends
 * one element at a time. On a null it removes only what this call appended and throws.
 * ArrayProtoList sends every read to its ArrayList and runs ensureMutable before set, add and
 * remove. LongProtoList reuses it for boxed longs, and its copy refills through add so each
 * element is checked the same way.
 */
package com.solrerio;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The list classes behind ProtoList, and adding many elements to one. */
public final class ProtoLists {
    private ProtoLists() {
    }

    /** Adds every element of the iterable; a null element throws NullPointerException and nothing of it is kept. */
    public static <T> void addAll(Iterable<T> iterable, List<? super T> list) {
        // start is the size before this call, so the rollback below touches only elements this
        // call appended, and the index in the message counts from the iterable's first element.
        int start = list.size();
        // Only a Collection reports its size up front, so any other iterable is appended without
        // presizing.
        if (iterable instanceof Collection) {
            if (list instanceof ArrayProtoList) {
                ((ArrayProtoList<?>) list).ensureCapacity(start + ((Collection<?>) iterable).size());
            }
        }
        for (T element : iterable) {
            if (element == null) {
                // With start 3 and an iterable of a then null, a lands at list index 3 and the
                // size becomes 4, so the message names index 1.
                String message = "Element at index " + (list.size() - start) + " is null.";
                // Removing from the end back to start always takes the last element, so nothing
                // shifts; in the example above only index 3 is removed, leaving the list as it was
                // before the call.
                for (int i = list.size() - 1; i >= start; i--) {
                    list.remove(i);
                }
                throw new NullPointerException(message);
            }
            list.add(element);
        }
    }

    /** A list backed by an ArrayList that refuses changes once made immutable. */
    public static class ArrayProtoList<E> extends AbstractMutableList<E> implements ProtoList<E> {
        private final ArrayList<E> elements;

        public ArrayProtoList(int capacity) {
            this.elements = new ArrayList<>(capacity);
        }

        public final void ensureCapacity(int capacity) {
            this.elements.ensureCapacity(capacity);
        }

        @Override
        public SortedList<E> copyWithCapacity(int capacity) {
            return mutableCopyWithCapacity(capacity);
        }

        @Override
        public ProtoList<E> mutableCopyWithCapacity(int capacity) {
            // A capacity equal to the size is allowed; anything smaller could not hold the copy.
            if (capacity < size()) {
                throw new IllegalArgumentException();
            }
            ArrayProtoList<E> copy = new ArrayProtoList<>(capacity);
            // Fills the copy's backing list directly, so the copy's own add, ensureMutable and
            // modCount are bypassed.
            copy.elements.addAll(this.elements);
            return copy;
        }

        @Override
        public E get(int index) {
            return this.elements.get(index);
        }

        @Override
        public int size() {
            return this.elements.size();
        }

        @Override
        public E set(int index, E element) {
            ensureMutable();
            return this.elements.set(index, element);
        }

        @Override
        public void add(int index, E element) {
            ensureMutable();
            this.elements.add(index, element);
            // add and remove change the size, so modCount is bumped for AbstractList's iterators
            // to detect; set keeps the size and leaves it alone.
            this.modCount++;
        }

        @Override
        public E remove(int index) {
            ensureMutable();
            this.modCount++;
            return this.elements.remove(index);
        }
    }

    /** The long list. */
    public static final class LongProtoList extends ArrayProtoList<Long> implements ProtoIntList {
        public LongProtoList(int capacity) {
            super(capacity);
        }

        @Override
        public ProtoIntList mutableCopyWithCapacity(int capacity) {
            if (capacity < size()) {
                throw new IllegalArgumentException();
            }
            LongProtoList copy = new LongProtoList(capacity);
            // Unlike the base copy, this goes through AbstractList.addAll, which calls add(int, E)
            // per element, so each one passes ensureMutable and bumps modCount.
            copy.addAll(this);
            return copy;
        }

        @Override
        public void h(long value) {
            add(value);
        }

        @Override
        public void addInt(int value) {
            // Widens the int to long before boxing, so it is stored as a Long like every other
            // element.
            add((long) value);
        }

        @Override
        public long zzb(int index) {
            return get(index);
        }
    }
}
