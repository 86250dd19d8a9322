/*
 * Runs use cases on a UseCaseScheduler and routes their outcomes back through it. execute stores
 * the request values, wraps the caller's callback in CallbackWrapper, calls
 * GlobalLogger.stopSession, and hands a UseCaseRunnable to the scheduler. When the use case
 * reports, the wrapper forwards to postSuccess or postError, so the scheduler decides where the
 * caller's callback runs.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

public class UseCaseHandler {
    public final UseCaseScheduler executor;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        this.executor = useCaseScheduler;
    }

    public static void runWithIdlingResource(UseCase useCase) {
        // Runs the use case synchronously on the calling thread, then calls
        // GlobalLogger.startSession only if the logger is not idle afterwards.
        FLogger.INSTANCE.getLocal().d("UseCaseHandler", "execute: getIdlingResource = " + GlobalLogger.getLogger());
        useCase.run();
        if (!GlobalLogger.getLogger().isIdleNow()) {
            GlobalLogger.startSession();
        }
    }

    public <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> void execute(UseCase<Q, R, E> useCase, Q requestValues, UseCase.UseCaseCallback<R, E> useCaseCallback) {
        // Request values and callback are set before scheduling, so they are in place whenever the
        // scheduler starts the runnable.
        useCase.setRequestValues(requestValues);
        useCase.setUseCaseCallback(new CallbackWrapper(useCaseCallback, this));
        GlobalLogger.stopSession();
        this.executor.execute(new UseCaseRunnable(useCase));
    }

    public <R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> void postSuccess(R r, UseCase.UseCaseCallback<R, E> useCaseCallback) {
        this.executor.postSuccess(r, useCaseCallback);
    }

    public <R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> void postError(E e, UseCase.UseCaseCallback<R, E> useCaseCallback) {
        this.executor.postError(e, useCaseCallback);
    }

    /**
     * One wrapper is made per execute call, pairing the caller's callback with the handler so
     * results pass through the scheduler rather than going straight to the caller.
     */
    public static final class CallbackWrapper<R extends UseCase.ResponseValue, E extends UseCase.ErrorValue> implements UseCase.UseCaseCallback<R, E> {
        public final UseCase.UseCaseCallback<R, E> callback;
        public final UseCaseHandler handler;

        public CallbackWrapper(UseCase.UseCaseCallback<R, E> useCaseCallback, UseCaseHandler useCaseHandler) {
            this.callback = useCaseCallback;
            this.handler = useCaseHandler;
        }

        @Override // com.solrerio.UseCase.UseCaseCallback
        public void onSuccess(R r) {
            this.handler.postSuccess(r, this.callback);
        }

        @Override // com.solrerio.UseCase.UseCaseCallback
        public void onError(E e) {
            this.handler.postError(e, this.callback);
        }
    }
}
