/*
 * Returns a new ArrayList holding the first list's elements followed by the second's; both inputs
 * stay unchanged and a null input is rejected.
 */
package com.solrerio;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ListExtensionsKt {
    public static final <T> ArrayList<T> combine(ArrayList<T> list, ArrayList<T> other) {
        Intrinsics.checkParameterIsNotNull(list, "$this$combine");
        Intrinsics.checkParameterIsNotNull(other, "other");
        ArrayList<T> combined = new ArrayList<>(list);
        combined.addAll(other);
        return combined;
    }
}
