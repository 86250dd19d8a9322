/*
 * Runs a coroutine block on the calling thread and blocks until it finishes, returning its result.
 * The event loop it uses comes from one of three places. With no interceptor in the context, a new
 * loop is created and added to the context. With a usable EventLoopDispatcher interceptor, that
 * dispatcher is reused. In every other case the thread's loop comes from EventLoopHolder.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;

public final class BlockingKt {
    public static final <T> T runBlocking(CoroutineContext coroutineContext, BinaryFunction<? super CoroutineContextHolder, ? super Continuation<? super T>, ? extends Object> binaryFunction) throws InterruptedException {
        Intrinsics.checkParameterIsNotNull(coroutineContext, "context");
        Intrinsics.checkParameterIsNotNull(binaryFunction, "block");
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor continuationInterceptor = coroutineContext.get(ContinuationInterceptor.Key);
        EventLoopDispatcher eventLoop;
        CoroutineContext coroutineContext2;
        // Only in this branch is the event loop added into the context that the coroutine sees. In
        // the else branch the caller's context is kept as is.
        if (continuationInterceptor == null) {
            eventLoop = EventLoopHolder.INSTANCE.createEventLoop();
            coroutineContext2 = CoroutineContexts.newContext(GlobalCoroutineScope.INSTANCE, coroutineContext.plus(eventLoop));
        } else {
            ContinuationInterceptor continuationInterceptor2 = continuationInterceptor;
            if (!(continuationInterceptor instanceof EventLoopDispatcher)) {
                continuationInterceptor2 = null;
            }
            eventLoop = (EventLoopDispatcher) continuationInterceptor2;
            if (eventLoop != null) {
                // An EventLoopDispatcher that reports itself unusable is swapped for the thread's
                // loop from EventLoopHolder, the same fallback used for interceptors of any other
                // type.
                if (!eventLoop.isUsable()) {
                    eventLoop = null;
                }
                if (eventLoop == null) {
                    eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
                }
            } else {
                eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
            }
            coroutineContext2 = CoroutineContexts.newContext(GlobalCoroutineScope.INSTANCE, coroutineContext);
        }
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "currentThread");
        BlockingCoroutine<T> blockingCoroutine = new BlockingCoroutine<>(coroutineContext2, currentThread, eventLoop);
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, binaryFunction);
        // joinBlocking blocks the current thread until the block completes. Its result is cast to
        // T without a check.
        return (T) blockingCoroutine.joinBlocking();
    }

    public static Object runBlocking$default(CoroutineContext coroutineContext, BinaryFunction binaryFunction, int i, Object obj) throws InterruptedException {
        // Bit 1 of the mask marks the context as omitted, so EmptyCoroutineContext is used. The
        // call then goes to CoroutineBuilders.runBlocking.
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        return CoroutineBuilders.runBlocking(coroutineContext, binaryFunction);
    }
}
