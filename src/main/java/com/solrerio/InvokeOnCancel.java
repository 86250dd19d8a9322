/*
 * Adapts a Kotlin function that takes a Throwable into a CancelHandler. Both handleException and
 * invoke pass the throwable straight to the wrapped function, and invoke returns Unit. toString
 * shows the function's simple class name and this object's hex address.
 */
package com.solrerio;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeOnCancel extends CancelHandler {
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(Function1<? super Throwable, Unit> function1) {
        this.handler = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public void handleException(Throwable th) {
        this.handler.invoke(th);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException when obj is not a Throwable.
        handleException((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugStrings.classSimpleName(this.handler) + '@' + DebugStrings.hexAddress(this) + ']';
    }
}
