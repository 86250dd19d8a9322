package com.solrerio;

public final class ThrowableExtKt {
    public static final String getWrappedLocalizedMessage(Throwable throwable) {
        Intrinsics.b(throwable, "$this$wrappedLocalizedMessage");
        String localizedMessage = throwable.getLocalizedMessage();
        return localizedMessage != null ? localizedMessage : throwable.toString();
    }
}
