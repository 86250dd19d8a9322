/*
 * Collection that tracks how many times each element occurs. It has count-based add, remove and
 * setCount, plus views of distinct elements and of element-count entries.
 */
package com.solrerio;

import java.util.Collection;
import java.util.Set;

public interface Multiset<E> extends Collection<E> {

    interface Entry<E> {
        int getCount();

        E getElement();
    }

    @Override
    boolean add(E e);

    int add(E e, int i);

    @Override
    boolean contains(Object obj);

    @Override
    boolean containsAll(Collection<?> collection);

    int count(Object obj);

    Set<E> elementSet();

    Set<Entry<E>> entrySet();

    int remove(Object obj, int i);

    boolean setCount(E e, int i, int i2);

    int setCount(E e, int i);
}
