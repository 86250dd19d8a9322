/*
 * Returns a throwable's localized message, or its toString() text when that message is null, so
 * the result is never null.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableExtKt {
    public static final String getWrappedLocalizedMessage(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "$this$wrappedLocalizedMessage");
        String localizedMessage = throwable.getLocalizedMessage();
        return localizedMessage != null ? localizedMessage : throwable.toString();
    }
}
