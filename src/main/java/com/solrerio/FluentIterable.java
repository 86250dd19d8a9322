package com.solrerio;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

/**
 * Iterable wrapper offering filtering, set copying and string joining over either a delegate
 * iterable or the subclass's own iterator.
 */
public abstract class FluentIterable<E> implements Iterable<E> {
    public final Optional<Iterable<E>> delegate;

    public FluentIterable() {
        this.delegate = Optional.absent();
    }

    public FluentIterable(Iterable<E> iterable) {
        Preconditions.checkNotNull(iterable);
        // An iterable equal to this object is stored as absent, so getIterable falls back to this
        // without wrapping itself.
        this.delegate = Optional.fromNullable(this != iterable ? iterable : null);
    }

    public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
        // An existing FluentIterable is returned unchanged. Anything else is wrapped in an
        // anonymous subclass that forwards iterator() to it.
        return iterable instanceof FluentIterable ? (FluentIterable) iterable : new FluentIterable<E>(iterable) {
            @Override
            public Iterator<E> iterator() {
                return iterable.iterator();
            }
        };
    }

    public final FluentIterable<E> filter(FilterPredicate<? super E> predicate) {
        // Filters getIterable through IterableUtils.filter and wraps the result with from.
        return from(IterableUtils.filter(getIterable(), predicate));
    }

    public final Iterable<E> getIterable() {
        // The delegate when present, otherwise this object, whose iterator comes from the
        // subclass.
        return this.delegate.or(this);
    }

    public final ImmutableSet<E> toImmutableSet() {
        return ImmutableSet.copyOf(getIterable());
    }

    @Override
    public String toString() {
        return IterableUtils.joinToString(getIterable());
    }
}
