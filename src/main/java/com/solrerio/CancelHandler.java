package com.solrerio;

import kotlin.jvm.functions.Function1;

/**
 * Handler a cancellable continuation runs when it is cancelled; handleException gets the cause.
 */
public abstract class CancelHandler implements Function1 {
    public abstract void handleException(Throwable th);
}
