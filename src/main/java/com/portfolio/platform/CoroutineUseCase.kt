/*
 * Base for asynchronous use cases. executeUseCase runs the subclass's runUseCase on the Default
 * dispatcher and routes the result by its type to onSuccess or onError. Those two post to the
 * stored callback on the Main dispatcher. The callback and tag are kept on the instance and
 * overwritten by every execution.
 */
package com.portfolio.platform

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.evlaria.frameworks.buttonservice.log.FLogger

abstract class CoroutineUseCase<Q : CoroutineUseCase.RequestValues, R : CoroutineUseCase.ResponseValue, E : CoroutineUseCase.ErrorValue> {
    interface UseCaseValue
    interface RequestValues

    interface ResponseValue : UseCaseValue

    interface ErrorValue : UseCaseValue

    interface Callback<R, E> {
        fun onSuccess(response: R)

        fun onError(errorValue: E)
    }

    private var tag = "CoroutineUseCase"
    private var callBack: Callback<in R, in E>? = null
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    abstract val logTag: String

    /**
     * Runs the use case and hands its result to the callback on the main dispatcher.
     */
    fun executeUseCase(requestValues: Q?, callback: Callback<in R, in E>?): Job = scope.launch {
        // The callback is kept on the instance, so a later execution replaces the receiver for any
        // result still pending.
        this@CoroutineUseCase.callBack = callback
        this@CoroutineUseCase.tag = this@CoroutineUseCase.logTag
        FLogger.INSTANCE.getLocal().d(tag, "Start UseCase")
        val cr = runUseCase(requestValues)
        // A result that is neither a ResponseValue nor an ErrorValue, null included, triggers no
        // callback.
        if (cr is ResponseValue) {
            onSuccess(cr as R)
        } else if (cr is ErrorValue) {
            onError(cr as E)
        }
    }

    /**
     * The callback is read when this coroutine runs on Main, not when it is launched; if it is
     * null, only the log line happens.
     */
    fun onSuccess(response: R): Job = scope.launch(Dispatchers.Main) {
        FLogger.INSTANCE.getLocal().d(tag, "Trigger UseCase callback success")
        callBack?.onSuccess(response)
    }

    fun onError(errorValue: E): Job = scope.launch(Dispatchers.Main) {
        FLogger.INSTANCE.getLocal().d(tag, "Trigger UseCase callback failed")
        callBack?.onError(errorValue)
    }

    @Suppress("UNCHECKED_CAST")
    fun getCallback(): Callback<R, E>? = callBack as Callback<R, E>?

    fun setCallback(callback: Callback<in R, in E>) {
        callBack = callback
    }

    abstract suspend fun runUseCase(requestValues: Q?): Any?
}
