/*
 * Lets global hooks replace schedulers as they are created and assembled. initScheduler calls the
 * callable itself, or passes it to initHandler when one is set. assembleScheduler returns the
 * scheduler unchanged, or the result of schedulerHandler when one is set. Null arguments and a
 * null scheduler from the callable raise NullPointerException.
 */
package com.solrerio;

import java.util.concurrent.Callable;

public final class RxSchedulersHooks {
    /**
     * Both handlers are volatile, so a handler set on one thread is seen by the threads creating
     * schedulers.
     */
    public static volatile ThrowingFunction<Callable<RxScheduler>, RxScheduler> initHandler;
    public static volatile ThrowingFunction<RxScheduler, RxScheduler> schedulerHandler;

    public static RxScheduler applyInitHandler(ThrowingFunction<Callable<RxScheduler>, RxScheduler> handler, Callable<RxScheduler> callable) {
        RxScheduler scheduler = applyFunction(handler, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    public static RxScheduler assembleScheduler(RxScheduler scheduler) {
        if (scheduler != null) {
            // The volatile field is read once into a local so the check and the call see the same
            // handler.
            ThrowingFunction<RxScheduler, RxScheduler> handler = schedulerHandler;
            if (handler == null) {
                return scheduler;
            }
            return applyFunction(handler, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static RxScheduler callRequireScheduler(Callable<RxScheduler> callable) {
        try {
            RxScheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            // Each failure ends in an exception: either one thrown by toRuntimeException or, if it
            // returns, the NullPointerException from throw null. This catch also takes the
            // null-result exception thrown above.
            RxExceptions.toRuntimeException(th);
            throw null;
        }
    }

    public static <T, R> R applyFunction(ThrowingFunction<T, R> function, T input) {
        try {
            return function.apply(input);
        } catch (Throwable th) {
            RxExceptions.toRuntimeException(th);
            throw null;
        }
    }

    public static RxScheduler initScheduler(Callable<RxScheduler> callable) {
        if (callable != null) {
            ThrowingFunction<Callable<RxScheduler>, RxScheduler> handler = initHandler;
            return handler == null ? callRequireScheduler(callable) : applyInitHandler(handler, callable);
        }
        throw new NullPointerException("scheduler == null");
    }
}
