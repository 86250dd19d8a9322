package com.solrerio;

import java.util.Collections;
import java.util.Iterator;

/**
 * Iterable whose iterator is is the shared empty iterator.
 */
public final class EmptyIterable implements Iterable<Object> {
    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
