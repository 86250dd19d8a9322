/*
 * Random-access list that adds an in-place sort, a sortedness check and an index-based sublist.
 */
package com.solrerio;

import java.util.List;
import java.util.RandomAccess;

public interface SortedList<E> extends List<E>, RandomAccess {
    boolean isSorted();

    SortedList<E> sublist(int i);

    void sort();
}
