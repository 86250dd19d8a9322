/*
 * Iterator adapter that converts each element of a backing iterator through the subclass's
 * transform, lazily, as next() is called.
 */
package com.solrerio;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public TransformingIterator(Iterator<? extends F> backingIterator) {
        Preconditions.checkNotNull(backingIterator);
        this.delegate = (Iterator) backingIterator;
    }

    public abstract T transform(F from);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final T next() {
        // Each call transforms afresh, so results are never reused, and exceptions from transform
        // surface here.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is passed to the backing iterator, so it works only if that iterator supports
        // it.
        this.delegate.remove();
    }
}
