/*
 * Iterator base class whose remove always throws UnsupportedOperationException; subclasses supply
 * hasNext and next.
 */
package com.solrerio;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
