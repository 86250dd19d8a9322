/*
 * Copy-on-write list that places each element added through add(T) according to a comparator,
 * scanning from the front for the insertion index. Finding the index and inserting both happen
 * while holding the list's own monitor, which removeAt also takes.
 */
package com.solrerio.blesdk.obfuscated;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SortedCopyOnWriteList<T> extends CopyOnWriteArrayList<T> {
    public final Comparator<T> comparator;

    public SortedCopyOnWriteList(Comparator<T> comparator) {
        Intrinsics.checkParameterIsNotNull(comparator, "comparator");
        this.comparator = comparator;
    }

    // Index of the first element that the given one compares greater than; the end otherwise.
    public final int insertionIndex(T element) {
        synchronized (this) {
            int size = size();
            // Worked case with integer order: in [5, 3, 1], adding 4 stops at 3 and lands at index
            // 1. Adding 3 passes the equal 3 and lands at index 2, after it. The list runs from
            // greatest to least, with equal elements kept in arrival order.
            for (int i = 0; i < size; i++) {
                if (this.comparator.compare(element, get(i)) > 0) {
                    return i;
                }
            }
            return size();
        }
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final T remove(int i) {
        return (T) removeAt(i);
    }

    public synchronized Object removeAt(int i) {
        return super.remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean add(T element) {
        synchronized (this) {
            // Calls the inherited add(int, T), which inserts at the given index; that overload
            // does no ordering of its own.
            add(insertionIndex(element), element);
        }
        return true;
    }
}
