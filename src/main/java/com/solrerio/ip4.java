package com.solrerio;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * The collection helpers of the Kotlin standard library under their short names; each hands on to
 * kotlin.collections.CollectionsKt.
 */
public final class ip4 {
    private ip4() {
    }

    /** toMutableList: a new mutable list with the collection's elements. */
    public static <T> List<T> d(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** first: the first element; throws NoSuchElementException when empty. */
    public static <T> T d(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** joinToString with the default separator ", ". */
    public static String f(Iterable<?> iterable) {
        return CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);
    }

    /** toList: a read-only copy as a list. */
    public static <T> List<T> k(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toSet: a read-only copy as a set, keeping the iteration order. */
    public static <T> Set<T> n(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
