/*
 * Read-only iterator over the keys of a BundleWrapper's map, returning them as plain Objects.
 */
package com.solrerio;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public Iterator<String> iterator;
    public final BundleWrapper owner;

    public StringIterator(BundleWrapper bundle) {
        this.owner = bundle;
        // The key iterator is taken once, so restarting the iteration needs a new StringIterator.
        this.iterator = BundleWrapper.getMap(this.owner).keySet().iterator();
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
        // Removal is refused, so keys can never be dropped from the map through this iterator.
        throw new UnsupportedOperationException();
    }
}
