/*
 * Read-only iterator over the strings that StringSetHolder.getStrings returns for a holder. The
 * underlying iterator is taken once, at construction.
 */
package com.solrerio;

import java.util.Iterator;

public final class StringSetIterator implements Iterator {
    public Iterator<String> iterator;
    public final StringSetHolder holder;

    public StringSetIterator(StringSetHolder stringSetHolder) {
        this.holder = stringSetHolder;
        // Iteration order and behaviour when the collection changes are those of the collection's
        // own iterator.
        this.iterator = StringSetHolder.getStrings(this.holder).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.iterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is always refused, so callers can't change the holder's strings through this
        // iterator.
        throw new UnsupportedOperationException();
    }
}
