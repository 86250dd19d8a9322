package com.evlaria.frameworks.buttonservice.extensions;

import kotlin.collections.CollectionsKt;
import com.solrerio.NullChecks;
import kotlin.Unit;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A set-backed queue whose modifications are guarded by a single lock.
 */
public final class SynchronizeSetQueue<T> {

    public final Object locker = new Object();

    public final HashSet<T> hashSet = new HashSet<T>();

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
     * HashSet iteration order is unspecified, so this returns an arbitrary element, not the oldest
     * one; it returns null when empty, the same as for a queued null.
     */
    public final T poll() {
        Object element = null;
        synchronized (locker) {
            Iterator iterator = hashSet.iterator();
            NullChecks.checkExpressionValueIsNotNull(iterator, "hashSet.iterator()");
            if (iterator.hasNext()) {
                element = iterator.next();
                hashSet.remove(element);
            }
        }
        return (T)element;
    }

    public final SynchronizeSetQueue<T> sortWith(Comparator<? super T> comparator) {
        NullChecks.checkParameterIsNotNull(comparator, "comparator");
        HashSet<T> set = hashSet;
        CollectionsKt.sortedWith(set, comparator);
        return this;
    }

}
