/*
 * Extends Iterator with a peek method alongside the redeclared next.
 */
package com.solrerio;

import java.util.Iterator;

public interface PeekingIterator<E> extends Iterator<E> {
    @Override
    E next();

    E peek();
}
