package com.solrerio;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerProvider {
    public static final HandlerProvider INSTANCE = new HandlerProvider();
    public static final HandlerProvider instance = INSTANCE;

    /** A handler on the current thread's looper, else the main looper. */
    public static Handler getHandler() {
        return INSTANCE.createHandler();
    }

    // Uses the current thread's looper, falling back to the main looper.
    public final Handler createHandler() {
        // The Handler is bound to the looper chosen at creation time, not the one of the thread
        // that later posts.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        if (myLooper != null) {
            return new Handler(myLooper);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
