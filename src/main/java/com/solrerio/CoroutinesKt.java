/*
 * Launches a suspending function as a coroutine. It creates the coroutine unintercepted with the
 * given completion, wraps it with the context's continuation interceptor, then resumes it with
 * Unit so the body starts running. The second overload does the same for a two-argument function,
 * binding r as its first argument.
 */
package com.solrerio;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CoroutinesKt {
    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation) {
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation)).resumeWith(Unit.INSTANCE);
    }

    public static final <R, T> void startCoroutine(BinaryFunction<? super R, ? super Continuation<? super T>, ? extends Object> binaryFunction, R r, Continuation<? super T> continuation) {
        IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted((Function2<R, Continuation<? super T>, Object>) binaryFunction::invoke, r, continuation)).resumeWith(Unit.INSTANCE);
    }
}
