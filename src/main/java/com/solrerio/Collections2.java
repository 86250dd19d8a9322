/*
 * Guava-style collection helpers. collectionToString joins elements into a bracketed,
 * comma-separated string using a presized builder. containsSafely turns a contains call that
 * throws ClassCastException or NullPointerException into false. removeAll removes each element
 * found in the other collection and reports whether any was removed. asCollection is only a cast.
 */
package com.solrerio;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.Collection;

public final class Collections2 {
    /**
     * useForNull prints null elements as "null" rather than letting Joiner throw
     * NullPointerException.
     */
    public static final Joiner COLLECTION_JOINER = Joiner.on(", ").useForNull("null");

    public static String collectionToString(final Collection<?> collection) {
        StringBuilder newSizedStringBuilder = newSizedStringBuilder(collection.size());
        newSizedStringBuilder.append('[');
        // Iterables.transform maps lazily as the joiner walks the collection, so no intermediate
        // list is built.
        COLLECTION_JOINER.appendTo(newSizedStringBuilder, Iterables.transform(collection, new Function<Object, Object>() {
            @Override
            public Object apply(Object element) {
                // A collection that contains itself prints a placeholder instead of recursing
                // without end.
                return element == collection ? "(this Collection)" : element;
            }
        }));
        newSizedStringBuilder.append(']');
        return newSizedStringBuilder.toString();
    }

    public static boolean containsSafely(Collection<?> collection, Object obj) {
        // A null collection still throws from checkNotNull; only exceptions raised by contains
        // itself become false.
        Preconditions.checkNotNull(collection);
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    public static StringBuilder newSizedStringBuilder(int size) {
        CollectPreconditions.checkNonnegative(size, "size");
        // Reserves 8 chars per element, capped at 2^30. The long arithmetic avoids int overflow:
        // size 300,000,000 needs 2.4 billion, which is capped.
        return new StringBuilder((int) Math.min(((long) size) * 8, 1073741824L));
    }

    public static boolean removeAll(Collection<?> collection, Collection<?> other) {
        // Each element of collection is tested with other.contains, and the result is true only if
        // at least one element was removed.
        return Iterables.removeIf(collection, Predicates.in(other));
    }

    public static <T> Collection<T> asCollection(final Iterable<T> iterable) {
        // The cast fails with ClassCastException if the object is not a Collection, but the
        // element type is not checked.
        return (Collection) iterable;
    }
}
