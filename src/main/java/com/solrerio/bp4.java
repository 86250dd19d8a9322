package com.solrerio;

/** kotlin.collections.CollectionsKt under a short name: a is collectionSizeOrDefault. */
public final class bp4 {

    private bp4() {
    }

    public static <T> int a(Iterable<? extends T> iterable, int defaultSize) {
        return ArrayListFactory.collectionSizeOrDefault(iterable, defaultSize);
    }
}
