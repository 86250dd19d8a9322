/*
 * Pairs a completion result with a cancellation callback that takes a Throwable; toString shows
 * only the result.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelledCompletion {
    public Object result;
    public Function1<Throwable, Unit> onCancellation;

    @Override
    public String toString() {
        return "CompletedWithCancellation[" + this.result + ']';
    }
}
