/*
 * Turns a callback-based CoroutineUseCase into a suspend call. awaitUseCase starts the use case
 * with a callback that resumes a cancellable continuation with either the error value or the
 * response value. It returns that value directly if a callback already fired during execute, and
 * the suspension marker otherwise.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.CoroutineUseCase;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UseCaseCoroutineKt {
    // Suspends until the use case reports success or failure, then resumes with that value.
    public static final <R extends CoroutineUseCase.RequestValues, P extends CoroutineUseCase.ResponseValue, E extends CoroutineUseCase.ErrorValue> Object awaitUseCase(
            CoroutineUseCase<? super R, P, E> useCase, R requestValues, Continuation<? super CoroutineUseCase.UseCaseResult> continuation) {
        // Wraps the caller's intercepted continuation, so resumption goes through the caller's
        // dispatcher.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        useCase.execute(requestValues, new CoroutineUseCase.UseCaseCallback<P, E>() {
            @Override
            public void onError(E errorValue) {
                Intrinsics.checkParameterIsNotNull(errorValue, "errorValue");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = useCase.getTag();
                StringBuilder builder = new StringBuilder();
                builder.append("fail continuation ");
                builder.append(cancellableContinuation.hashCode());
                local.d(tag, builder.toString());
                // The isActive check skips a continuation that was cancelled or already resumed,
                // so a late or second callback is ignored.
                if (cancellableContinuation.isActive()) {
                    Result.Companion companion = Result.Companion;
                    // The error is delivered as an ordinary Result value, not as a thrown
                    // exception, so the caller receives the ErrorValue object itself.
                    cancellableContinuation.resumeWith(Result.constructor_impl(errorValue));
                }
            }

            @Override
            public void onSuccess(P responseValue) {
                Intrinsics.checkParameterIsNotNull(responseValue, "responseValue");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = useCase.getTag();
                StringBuilder builder = new StringBuilder();
                builder.append("success continuation ");
                builder.append(cancellableContinuation.hashCode());
                local.d(tag, builder.toString());
                // Same guard as in onError, so whichever callback fires first wins.
                if (cancellableContinuation.isActive()) {
                    Result.Companion companion = Result.Companion;
                    cancellableContinuation.resumeWith(Result.constructor_impl(responseValue));
                }
            }
        });
        // getResult returns the value if a callback already resumed during execute, and
        // COROUTINE_SUSPENDED otherwise.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // The debug probes are notified only when the call really suspends.
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
