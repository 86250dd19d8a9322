/*
 * Wraps an ArrayList as a queue in insertion order: add and addAll append at the tail, and poll
 * takes and removes the head. Those calls, plus clear, remove and isEmpty, synchronize on locker,
 * so threads sharing this object serialize them.
 */
package com.evlaria.frameworks.buttonservice.extensions;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list-backed queue whose modifications are guarded by a single lock.
 */
public final class SynchronizeQueue<T> {

    /**
     * Keeps duplicates and null elements.
     */
    public final List<T> listSet = new ArrayList<T>();

    public final Object locker = new Object();

    public final int getSize() {
        return listSet.size();
    }

    public final boolean isEmpty() {
        synchronized (locker) {
            return listSet.isEmpty();
        }
    }

    public final void add(T elem) {
        synchronized (locker) {
            listSet.add(elem);
        }
    }

    public final void addAll(List<T> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        synchronized (locker) {
            listSet.addAll(items);
        }
    }

    public final void clear() {
        synchronized (locker) {
            listSet.clear();

            Unit unit = Unit.INSTANCE;
        }
    }

    public final void remove(T elem) {
        synchronized (locker) {
            // Removes only the first element equal to elem.
            listSet.remove(elem);
        }
    }

    public final T poll() {
        Object element = null;
        synchronized (locker) {
            Iterator iterator = listSet.iterator();
            if (iterator.hasNext()) {
                element = iterator.next();
                // Removing by value drops the head itself, since it is the first equal element:
                // [a, b, a] becomes [b, a].
                listSet.remove(element);
            }
        }
        // Null when the list was empty, the same as for a queued null.
        return (T)element;
    }

    public final SynchronizeQueue<T> sortWith(Comparator<? super T> comparator) {
        Intrinsics.checkParameterIsNotNull(comparator, "comparator");
        List<T> list = listSet;
        // Reorders the list in place, so later polls follow comparator order.
        CollectionsKt.sortWith(list, comparator);
        return this;
    }

}
