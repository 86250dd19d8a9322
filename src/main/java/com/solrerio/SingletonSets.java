package com.solrerio;

import java.util.Collections;
import java.util.Set;

public class SingletonSets {
    public static final <T> Set<T> singletonSet(T t) {
        // The set is immutable, so add or remove throws UnsupportedOperationException.
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.a(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
}
