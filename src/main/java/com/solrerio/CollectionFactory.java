package com.solrerio;

import com.google.common.collect.Sets;

import java.util.Set;

/** Short name the type visitor copy calls for a new set, handed on to Guava's Sets. */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static <E> Set<E> newSet() {
        return Sets.newHashSet();
    }
}
