/*
 * Registers cleanup on a cancellable coroutine continuation. On cancellation, either a wrapped
 * disposable handle is disposed through DisposeOnCancel, or a list node is removed through
 * RemoveOnCancel.
 */
package com.solrerio;

import kotlinx.coroutines.CancellableContinuation;

public final class CancellableExtensions {
    public static final void disposeOnCancellation(CancellableContinuation<?> continuation, DisposableHandleWrapper disposableHandleWrapper) {
        continuation.invokeOnCancellation(new DisposeOnCancel(disposableHandleWrapper));
    }

    public static final void removeOnCancellation(CancellableContinuation<?> continuation, ListNode listNode) {
        continuation.invokeOnCancellation(new RemoveOnCancel(listNode));
    }
}
