package com.solrerio

import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.error.Error

/**
 * The outcome of a device operation that is still running: it ends once, with a result or an
 * error, and tells of its progress on the way. Every on* call returns the same object so calls
 * chain.
 */
open class Observable<V> : Promise<V, Error>() {

    override fun onSuccess(function1: Function1<in V, Unit>): Observable<V> = onSuccessObservable(function1)

    override fun onError(function1: Function1<in Error, Unit>): Observable<V> = onErrorObservable(function1)

    open fun onProgressChange(actionOnProgressChange: (Float) -> Unit): Observable<V> =
        onProgressChangeObservable(actionOnProgressChange)

    open fun onSuccessObservable(actionOnSuccess: (V) -> Unit): Observable<V> {
        super.onSuccess(actionOnSuccess)
        return this
    }

    open fun onErrorObservable(actionOnError: (Error) -> Unit): Observable<V> {
        super.onError(actionOnError)
        return this
    }

    open fun onCancelObservable(wq: (Error) -> Unit): Observable<V> {
        super.onCancel(wq)
        return this
    }

    open fun onCancelPromise(wq: (Error) -> Unit): Promise<V, Error> = onCancelObservable(wq)

    open fun onFinalObservable(actionOnFinal: (Unit) -> Unit): Observable<V> {
        super.onFinally(actionOnFinal)
        return this
    }

    open fun onProgressChangeObservable(actionOnProgressChange: (Float) -> Unit): Observable<V> {
        super.onProgress(actionOnProgressChange)
        return this
    }

    /** Tells every progress action of the new progress, from 0 to 1. */
    fun setProgress(progress: Float) {
        notifyProgress(progress)
    }

    /** Stops the operation: its cancel actions run, or, with none, it ends as interrupted. */
    fun cancel() {
        notifyError(FeatureError(FeatureErrorCode.INTERRUPTED))
    }
}
