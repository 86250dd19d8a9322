package com.solrerio;

import java.util.ArrayList;
import java.util.List;

/**
 * kotlin.collections.CollectionsKt under a short name: a is arrayListOf, c(elements) listOf and
 * c() throwIndexOverflow; hands on to {@link ArrayListFactory}.
 */
public final class ap4 {

    private ap4() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> a(T... elements) {
        return ArrayListFactory.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return ArrayListFactory.listOf(elements);
    }

    public static void c() {
        ArrayListFactory.throwIndexOverflow();
    }
}
