/*
 * Static entry points for coroutine builders. async, launch and withContext pass their arguments
 * unchanged to BuildersCommon, and runBlocking passes them to BlockingBuilders, so behaviour and
 * exceptions come from those classes.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

public final class CoroutineBuilders {
    public static final <T> DeferredJob<T> async(CoroutineContextHolder coroutineContextHolder, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction<? super CoroutineContextHolder, ? super Continuation<? super T>, ? extends Object> binaryFunction) {
        return BuildersCommon.async(coroutineContextHolder, coroutineContext, coroutineStart, binaryFunction);
    }

    /**
     * The trailing int and Object follow Kotlin's $default calling convention, where the int is
     * the bitmask of arguments to replace with their defaults; both are passed through as given,
     * and launch$default works the same way.
     */
    public static DeferredJob async$default(CoroutineContextHolder coroutineContextHolder, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction function, int i, Object obj) {
        return BuildersCommon.async$default(coroutineContextHolder, coroutineContext, coroutineStart, function, i, obj);
    }

    public static Object runBlocking$default(CoroutineContext coroutineContext, BinaryFunction function, int i, Object obj) throws InterruptedException {
        return BlockingBuilders.runBlocking$default(coroutineContext, function, i, obj);
    }

    /**
     * By the Kotlin suspend convention, the caller's Continuation is passed last, and the return
     * value is either the block's result or the suspension marker when the work resumes later.
     */
    public static final <T> Object withContext(CoroutineContext coroutineContext, BinaryFunction<? super CoroutineContextHolder, ? super Continuation<? super T>, ? extends Object> binaryFunction, Continuation<? super T> continuation) {
        return BuildersCommon.withContext(coroutineContext, binaryFunction, continuation);
    }

    public static final CoroutineJob launch(CoroutineContextHolder coroutineContextHolder, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction<? super CoroutineContextHolder, ? super Continuation<? super kotlin.Unit>, ? extends Object> binaryFunction) {
        return BuildersCommon.launch(coroutineContextHolder, coroutineContext, coroutineStart, binaryFunction);
    }

    public static CoroutineJob launch$default(CoroutineContextHolder coroutineContextHolder, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction function, int i, Object obj) {
        return BuildersCommon.launch$default(coroutineContextHolder, coroutineContext, coroutineStart, function, i, obj);
    }

    /**
     * Blocks the calling thread until the block finishes, which is why it can throw
     * InterruptedException.
     */
    public static final <T> T runBlocking(CoroutineContext coroutineContext, BinaryFunction<? super CoroutineContextHolder, ? super Continuation<? super T>, ? extends Object> binaryFunction) throws InterruptedException {
        return BlockingBuilders.runBlocking(coroutineContext, binaryFunction);
    }
}
