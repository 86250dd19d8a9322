/*
 * Declares a coroutine job as an element of a coroutine context. A job can attach children,
 * register completion handlers, be started and cancelled, and report whether it is active.
 * DefaultImpls holds static bodies for the default behaviors, and each one takes the job as an
 * explicit argument. Most of these forward to the CoroutineContext.Element defaults. Key is the
 * single context key under which a job is stored and looked up.
 */
package com.solrerio;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface CoroutineJob extends CoroutineContext.Element {
    /**
     * A shared singleton key, so looking it up in any context finds the job stored there.
     */
    Key KEY = Key.INSTANCE;

    ChildHandle attachChild(ChildJob child);

    DisposableHandleWrapper invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    DisposableHandleWrapper invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    CancellationException getCancellationException();

    void cancel(CancellationException cause);

    void cancel();

    boolean isActive();

    boolean start();

    public final class DefaultImpls {
        /**
         * defaults is a bit mask of omitted arguments. Bit 1 turns onCancelling into false and bit
         * 2 turns invokeImmediately into true, so defaults 3 calls invokeOnCompletion(false, true,
         * handler). A non-null superCall throws instead.
         */
        public static DisposableHandleWrapper invokeOnCompletion$default(CoroutineJob job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int defaults, Object superCall) {
            if (superCall == null) {
                if ((defaults & 1) != 0) {
                    onCancelling = false;
                }
                if ((defaults & 2) != 0) {
                    invokeImmediately = true;
                }
                return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
        }

        public static <R> R fold(CoroutineJob job, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(job, initial, operation);
        }

        public static <E extends CoroutineContext.Element> E get(CoroutineJob job, CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(job, key);
        }

        public static CoroutineContext plus(CoroutineJob job, CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(job, context);
        }

        public static void cancel(CoroutineJob job) {
            // Cancelling without a cause passes null to the one-argument cancel.
            job.cancel((CancellationException) null);
        }

        public static CoroutineContext minusKey(CoroutineJob job, CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(job, key);
        }
    }

    public final class Key implements CoroutineContext.Key<CoroutineJob> {
        public static final Key INSTANCE = new Key();

        static {
            CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        }
    }
}
