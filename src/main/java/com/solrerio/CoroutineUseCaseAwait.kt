@file:JvmName("CoroutineUseCaseAwait")

package com.solrerio

import com.portfolio.platform.CoroutineUseCase
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a [CoroutineUseCase] and suspends until it reports success or failure; the response or
 * error value is returned as it is, so the caller checks its type.
 */
suspend fun <Q : CoroutineUseCase.RequestValues, R : CoroutineUseCase.ResponseValue, E : CoroutineUseCase.ErrorValue> CoroutineUseCase<Q, R, E>.awaitUseCase(
    requestValues: Q?
): CoroutineUseCase.UseCaseValue = suspendCancellableCoroutine { continuation ->
    executeUseCase(requestValues, object : CoroutineUseCase.Callback<R, E> {
        override fun onSuccess(response: R) {
            if (continuation.isActive) continuation.resume(response)
        }

        override fun onError(errorValue: E) {
            if (continuation.isActive) continuation.resume(errorValue)
        }
    })
}

@JvmName("awaitUseCaseOf")
suspend fun <Q : CoroutineUseCase.RequestValues, R : CoroutineUseCase.ResponseValue, E : CoroutineUseCase.ErrorValue> awaitUseCase(
    useCase: CoroutineUseCase<Q, R, E>,
    requestValues: Q?
): CoroutineUseCase.UseCaseValue = useCase.awaitUseCase(requestValues)
