package com.solrerio;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Errors no observer can take, handed on to RxJava's global error handler.
 */
public final class GlobalErrorHandler {
    private GlobalErrorHandler() {
    }

    public static void onError(Throwable throwable) {
        RxJavaPlugins.onError(throwable);
    }
}
