package com.solrerio;

import kotlin.Pair;

/** kotlin.TuplesKt under a short member name: a(first, second) is first to second. */
public final class TuplesKt {

    private TuplesKt() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
