/*
 * Static helpers over Iterables, built on Guava's Iterators. transform and filter return lazy
 * views that call source.iterator() again each time they are iterated, so later changes to the
 * source show through and the function or predicate runs on every pass. The conversions hand a
 * Collection over as it is and copy any other Iterable into an ArrayList.
 */
package com.solrerio;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

public final class IterableUtils {
    /**
     * Nothing is applied until iteration, and the function runs again on each pass over the
     * result.
     */
    public static <F, T> Iterable<T> transform(final Iterable<F> iterable, final Function<? super F, ? extends T> function) {
        Preconditions.checkNotNull(iterable);
        Preconditions.checkNotNull(function);
        return new FluentIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return Iterators.transform(iterable.iterator(), function);
            }
        };
    }

    public static <E> Collection<E> toCollection(Iterable<E> iterable) {
        // A Collection is returned as it is, without a copy; any other Iterable is fully drained
        // into a new ArrayList.
        return iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator());
    }

    public static String joinToString(Iterable<?> iterable) {
        // Produces Guava's bracketed form, for example "[a, b]", and consumes the iterator.
        return Iterators.toString(iterable.iterator());
    }

    /**
     * Lazy like transform; the predicate is evaluated during each iteration, not here.
     */
    public static <T> Iterable<T> filter(final Iterable<T> iterable, final Predicate<? super T> predicate) {
        Preconditions.checkNotNull(iterable);
        Preconditions.checkNotNull(predicate);
        return new FluentIterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return Iterators.filter(iterable.iterator(), predicate);
            }
        };
    }

    public static Object[] toObjectArray(Iterable<?> iterable) {
        return toCollection(iterable).toArray();
    }

    /**
     * Follows Collection.toArray(T[]): the given array is filled if it is large enough, otherwise
     * a new array of the same runtime type is returned.
     */
    public static <T> T[] toArray2(Iterable<? extends T> iterable, T[] array) {
        return (T[]) toCollection(iterable).toArray(array);
    }

    /**
     * Returns the first element, or defaultValue when the iterable is empty; it does no search.
     */
    public static <T> T findOrDefault(Iterable<? extends T> iterable, T defaultValue) {
        return (T) Iterators.getNext(iterable.iterator(), defaultValue);
    }

    /**
     * Walks the whole iterator, and throws NoSuchElementException when the iterable is empty.
     */
    public static <T> T getLast(Iterable<T> iterable) {
        return (T) Iterators.getLast(iterable.iterator());
    }

    /**
     * A Collection is added in one call; anything else is added element by element. Either way the
     * result is true only if the target changed.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return collection.addAll(Collections2.asCollection(iterable));
        }
        Preconditions.checkNotNull(iterable);
        return Iterators.addAll(collection, iterable.iterator());
    }

    /**
     * Stops at the first match and returns false for an empty iterable.
     */
    public static <T> boolean any(Iterable<T> iterable, Predicate<? super T> predicate) {
        return Iterators.any(iterable.iterator(), predicate);
    }
}
