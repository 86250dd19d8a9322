package com.solrerio;

import java.util.HashMap;

import kotlin.Pair;

/** kotlin.collections.MapsKt under a short member name: a(pairs...) is hashMapOf. */
public final class MapsKt {

    private MapsKt() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> a(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.hashMapOf(pairs);
    }
}
