package com.evlaria.frameworks.buttonservice.extensions;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A set-backed queue whose modifications are guarded by a single lock.
 */
public final class SynchronizeSetQueue<T> {

    public final Object locker = new Object();

    public final HashSet<T> hashSet = new LinkedHashSet<T>();

    public final int getSize() {
        return hashSet.size();
    }

    public final boolean isEmpty() {
        synchronized (locker) {
            return hashSet.isEmpty();
        }
    }

    /**
     * Adding an element already present leaves the set unchanged, so each distinct value is queued
     * once.
     */
    public final void add(T elem) {
        synchronized (locker) {
            hashSet.add(elem);
        }
    }


    public final void clear() {
        synchronized (locker) {
            hashSet.clear();

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Does nothing when the element is absent.
     */
    public final void remove(T elem) {
        synchronized (locker) {
            hashSet.remove(elem);
        }
    }

    /**
     * Returns the first element in the set's iteration order, which is insertion order unless
     * sortWith reordered it; it returns null when empty, the same as for a queued null.
     */
    public final T poll() {
        Object element = null;
        synchronized (locker) {
            Iterator iterator = hashSet.iterator();
            Intrinsics.checkExpressionValueIsNotNull(iterator, "hashSet.iterator()");
            if (iterator.hasNext()) {
                element = iterator.next();
                hashSet.remove(element);
            }
        }
        return (T)element;
    }

    public final SynchronizeSetQueue<T> sortWith(Comparator<? super T> comparator) {
        Intrinsics.checkParameterIsNotNull(comparator, "comparator");
        synchronized (locker) {
            HashSet<T> set = hashSet;
            List<T> sorted = CollectionsKt.sortedWith(set, comparator);
            set.clear();
            set.addAll(sorted);
        }
        return this;
    }

}
