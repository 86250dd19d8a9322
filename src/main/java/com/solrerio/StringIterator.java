package com.solrerio;

import java.util.Iterator;

/**
 * Read-only iteration over the bundle's keys as taken at construction; remove always throws
 * UnsupportedOperationException.
 */
public final class StringIterator implements Iterator {
    public Iterator<String> iterator;
    public final KeyedBundle owner;

    public StringIterator(KeyedBundle bundle) {
        this.owner = bundle;
        this.iterator = KeyedBundle.keysOf(this.owner).iterator();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
