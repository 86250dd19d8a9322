/*
 * Cancel handler that disposes its wrapped handle when invoked; the Throwable passed in only goes
 * through a cast and is otherwise ignored.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeOnCancel extends CancelHandler {
    public final DisposableHandleWrapper handle;

    public DisposeOnCancel(DisposableHandleWrapper disposableHandleWrapper) {
        Intrinsics.checkParameterIsNotNull(disposableHandleWrapper, "handle");
        this.handle = disposableHandleWrapper;
    }

    /**
     * The argument must be a Throwable or null, or the cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        handleException((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void handleException(Throwable th) {
        this.handle.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + ((Object) this.handle) + ']';
    }
}
