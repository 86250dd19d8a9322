/*
 * Iterates the keys of the map that BundleWrapper.getMap returns for the given wrapper, capturing
 * that key iterator once at construction; remove always throws.
 */
package com.solrerio;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public Iterator<String> keys;
    public final BundleWrapper wrapper;

    public KeyIterator(BundleWrapper wrapper) {
        this.wrapper = wrapper;
        this.keys = BundleWrapper.getMap(wrapper).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
