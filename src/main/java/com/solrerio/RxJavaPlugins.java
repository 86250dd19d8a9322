/*
 * Global hook points for a reactive library. Each on-method reads one volatile hook field into a
 * local and applies the hook if it is set, returning its result; if the field is null, it returns
 * the input unchanged. An exception thrown by a hook is rethrown through
 * ExceptionHelper.wrapOrThrow. onError is the last stop for errors that cannot be delivered: it
 * normalises the error, offers it to errorHandler, and otherwise prints it and sends it to the
 * current thread's uncaught-exception handler.
 */
package com.solrerio;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.functions.Consumer;

public final class RxJavaPlugins {
    /**
     * Receives every error passed to onError once it has been normalised. When this is null,
     * errors go straight to the thread's uncaught handler.
     */
    public static volatile Consumer<? super Throwable> errorHandler;
    public static volatile BiFunction<? super Single, ? super RxObserver, ? extends RxObserver> observableSubscribeHandler;
    public static volatile ThrowingFunction<? super BufferedObservable, ? extends BufferedObservable> observableAssembly;
    public static volatile ThrowingFunction<? super Single, ? extends Single> singleAssembly;
    public static volatile ThrowingFunction<? super BaseResultObserver, ? extends BaseResultObserver> maybeAssembly;
    public static volatile ThrowingFunction<? super AbstractSingleSource, ? extends AbstractSingleSource> completableAssembly;
    public static volatile ThrowingFunction<? super BaseListener, ? extends BaseListener> flowableAssembly;
    public static volatile ThrowingFunction<? super Runnable, ? extends Runnable> scheduleHandler;

    public static BaseListener onFlowableAssembly(BaseListener baseListener) {
        ThrowingFunction<? super BaseListener, ? extends BaseListener> throwingFunction = flowableAssembly;
        // The hook is copied into a local first, so a concurrent reset of the field to null
        // between the check and the call cannot cause a NullPointerException.
        return throwingFunction != null ? (BaseListener) callFunctionSafely(throwingFunction, baseListener) : baseListener;
    }

    public static <T> BufferedObservable<T> onObservableAssembly(BufferedObservable<T> bufferedObservable) {
        ThrowingFunction<? super BufferedObservable, ? extends BufferedObservable> throwingFunction = observableAssembly;
        return throwingFunction != null ? (BufferedObservable) callFunctionSafely(throwingFunction, bufferedObservable) : bufferedObservable;
    }

    public static <T> BaseResultObserver<T> onMaybeAssembly(BaseResultObserver<T> baseResultObserver) {
        ThrowingFunction<? super BaseResultObserver, ? extends BaseResultObserver> throwingFunction = maybeAssembly;
        return throwingFunction != null ? (BaseResultObserver) callFunctionSafely(throwingFunction, baseResultObserver) : baseResultObserver;
    }

    public static <T> Single<T> onSingleAssembly(Single<T> single) {
        ThrowingFunction<? super Single, ? extends Single> throwingFunction = singleAssembly;
        return throwingFunction != null ? (Single) callFunctionSafely(throwingFunction, single) : single;
    }

    public static <T> RxObserver<? super T> onSingleSubscribe(Single<T> single, RxObserver<? super T> rxObserver) {
        BiFunction<? super Single, ? super RxObserver, ? extends RxObserver> biFunction = observableSubscribeHandler;
        // This hook receives both the source and the observer, and the observer it returns
        // replaces the one passed in.
        return biFunction != null ? (RxObserver) callBiFunctionSafely(biFunction, single, rxObserver) : rxObserver;
    }

    public static <T> AbstractSingleSource<T> onCompletableAssembly(AbstractSingleSource<T> abstractSingleSource) {
        ThrowingFunction<? super AbstractSingleSource, ? extends AbstractSingleSource> throwingFunction = completableAssembly;
        return throwingFunction != null ? (AbstractSingleSource) callFunctionSafely(throwingFunction, abstractSingleSource) : abstractSingleSource;
    }

    public static <T, U, R> R callBiFunctionSafely(BiFunction<T, U, R> biFunction, T t, U u) {
        try {
            return biFunction.apply(t, u);
        } catch (Throwable th) {
            // wrapOrThrow rethrows an Error directly. It returns a RuntimeException unchanged or
            // wraps a checked exception in one, and this line throws the result.
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T, R> R callFunctionSafely(ThrowingFunction<T, R> throwingFunction, T t) {
        try {
            // The function's result is returned in place of the input.
            return throwingFunction.apply(t);
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static Runnable onScheduleRunnable(Runnable runnable) {
        ThrowingFunction<? super Runnable, ? extends Runnable> throwingFunction = scheduleHandler;
        return throwingFunction != null ? (Runnable) callFunctionSafely(throwingFunction, runnable) : runnable;
    }

    /**
     * Lists the exception types treated as bugs; onError passes these through unchanged instead of
     * wrapping them.
     */
    public static boolean isBugError(Throwable th) {
        if (th instanceof OnErrorNotImplementedException) {
            return true;
        }
        if (th instanceof MissingBackpressureException) {
            return true;
        }
        if (th instanceof IllegalStateException) {
            return true;
        }
        if (th instanceof NullPointerException) {
            return true;
        }
        if (th instanceof IllegalArgumentException) {
            return true;
        }
        if (th instanceof CompositeException) {
            return true;
        }
        return false;
    }

    /**
     * An IOException is not a bug error, so the handler receives an UndeliverableException
     * wrapping it, while an IllegalStateException reaches the handler unchanged. If the handler
     * itself throws, that second exception is printed and reported first, and then the original
     * one is printed and reported too.
     */
    public static void onError(Throwable th) {
        Consumer<? super Throwable> consumer = errorHandler;
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!isBugError(th)) {
            th = new UndeliverableException(th);
        }
        if (consumer != null) {
            try {
                consumer.accept(th);
                return;
            } catch (Throwable th2) {
                th2.printStackTrace();
                reportUncaught(th2);
            }
        }
        th.printStackTrace();
        reportUncaught(th);
    }

    public static void reportUncaught(Throwable th) {
        Thread currentThread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when the thread has
        // no handler of its own.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }
}
