/*
 * Holds one list node and unlinks it when the handler fires; invoke is the function-type entry
 * point that hands its argument to handleException and returns Unit.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancel handler that unlinks a list node when the continuation is cancelled.
 */
public final class RemoveOnCancel extends CancelHandler {
    public final ListNode node;

    public RemoveOnCancel(ListNode listNode) {
        Intrinsics.checkParameterIsNotNull(listNode, "node");
        this.node = listNode;
    }

    @Override
    public void handleException(Throwable th) {
        this.node.remove();
    }

    @Override
    public Object invoke(Object obj) {
        // The cast accepts a Throwable or null; any other argument throws ClassCastException.
        handleException((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.node + ']';
    }
}
