/*
 * Has only static setup: loading the class creates a companion, reads the class's simple name and
 * checks that it is not null, and keeps neither.
 */
package com.solrerio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JsonObjectConverter {

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = JsonObjectConverter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "JsonObjectConverter::class.java.simpleName");
    }
}
