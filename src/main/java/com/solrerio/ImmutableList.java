/*
 * Wraps a backing List and forwards get and size to it. add, remove and set first call
 * ensureMutable, then change the backing list and bump modCount. EMPTY_LIST has makeImmutable
 * called on it once in the static initializer, and emptyList returns that one shared instance,
 * cast to the caller's element type.
 */
package com.solrerio;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableList<E> extends AbstractMutableList<E> {
    public static final ImmutableList<Object> EMPTY_LIST;
    public final List<E> list;

    static {
        ImmutableList<Object> emptyList = new ImmutableList<>();
        EMPTY_LIST = emptyList;
        ((AbstractMutableList) emptyList).makeImmutable();
    }

    public ImmutableList() {
        this(new ArrayList(10));
    }

    public ImmutableList(List<E> list2) {
        this.list = list2;
    }

    public static <E> ImmutableList<E> emptyList() {
        return (ImmutableList<E>) EMPTY_LIST;
    }

    @Override
    public final void add(int i, E e) {
        ensureMutable();
        this.list.add(i, e);
        this.modCount++;
    }

    @Override
    public final SortedList copyWithCapacity(int i) {
        // The new capacity must hold every element. With 3 elements, copyWithCapacity(10) copies
        // them into a fresh wrapper, while copyWithCapacity(2) throws IllegalArgumentException.
        if (i >= size()) {
            List arrayList = new ArrayList<>(i);
            arrayList.addAll(this.list);
            return new ImmutableList<>(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final E get(int i) {
        return this.list.get(i);
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        E remove = this.list.remove(i);
        this.modCount++;
        return remove;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        E e2 = this.list.set(i, e);
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
