package com.solrerio;

import java.util.ArrayList;

public final class ListExtensionsKt {
    public static final <T> ArrayList<T> combine(ArrayList<T> list, ArrayList<T> other) {
        jr4.b(list, "$this$combine");
        jr4.b(other, "other");
        ArrayList<T> combined = new ArrayList<>(list);
        combined.addAll(other);
        return combined;
    }
}
