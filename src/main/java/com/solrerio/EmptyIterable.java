package com.solrerio;

import java.util.Iterator;

/**
 * Iterable whose iterator is obtained from EmptyIterators on each call.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return EmptyIterators.iterator();
    }
}
