/*
 * Wraps Collections.singleton: it returns an immutable one-element set holding t, after a Kotlin
 * non-null check on the returned set.
 */
package com.solrerio;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class SingletonSets {
    public static final <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkExpressionValueIsNotNull(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
}
