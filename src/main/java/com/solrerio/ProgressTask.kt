/*
 * Wraps the Observable callback methods so that each registration returns ProgressTask and calls
 * can chain without losing the type. onError, onSuccess, onProgressChange and onCancel route to
 * the Observable variants, and their results are cast back. onCancelObservable and onCancelPromise
 * both route through onCancel. map builds a dependent task by registering handlers on this one.
 */
package com.solrerio

import com.solrerio.blesdk.error.Error

/**
 * Task that additionally reports progress changes.
 */
class ProgressTask<V> : Observable<V>() {

    override fun onError(wq: (Error) -> Unit): ProgressTask<V> =
        onErrorObservable(wq)

    override fun onSuccess(wq: (V) -> Unit): ProgressTask<V> =
        onSuccessObservable(wq)

    override fun onErrorObservable(actionOnError: (Error) -> Unit): ProgressTask<V> =
        super.onErrorObservable(actionOnError) as ProgressTask<V>

    override fun onCancelObservable(wq: (Error) -> Unit): Observable<V> =
        onCancel(wq)

    override fun onCancelPromise(wq: (Error) -> Unit): Promise<V, Error> =
        onCancel(wq)

    override fun onSuccessObservable(actionOnSuccess: (V) -> Unit): ProgressTask<V> =
        super.onSuccessObservable(actionOnSuccess) as ProgressTask<V>

    override fun onFinalObservable(actionOnFinal: (Unit) -> Unit): ProgressTask<V> =
        super.onFinalObservable(actionOnFinal) as ProgressTask<V>

    override fun onProgressChange(actionOnProgressChange: (Float) -> Unit): ProgressTask<V> =
            super.onProgressChangeObservable(actionOnProgressChange) as ProgressTask<V>

    override fun onCancel(actionOnCancel: (Error) -> Unit): ProgressTask<V> =
            super.onCancelObservable(actionOnCancel) as ProgressTask<V>

    /**
     * A task that follows this one: the same progress and error, the result passed through
     * transform. Cancelling it cancels this task.
     */
    fun <R> map(transform: (V) -> R): ProgressTask<R> {
        val mapped = ProgressTask<R>()
        // Cancellation flows backward to this task, while progress, success and error flow forward
        // to mapped, so transform runs only on success.
        mapped.onCancel { cancel() }
        onProgressChange { mapped.notifyProgress(it) }
        onSuccess { mapped.setResult(transform(it)) }
        onError { mapped.setError(it) }
        return mapped
    }

}
