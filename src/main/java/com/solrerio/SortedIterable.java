/*
 * An Iterable that also exposes a Comparator over its element type.
 */
package com.solrerio;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
