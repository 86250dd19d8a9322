/*
 * Fixed-size buffer of values tied to a coroutine context. push fills it and pop reads it back,
 * both moving one shared index that reset() returns to zero.
 */
package com.solrerio;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ValueStack {
    public final CoroutineContext context;
    public Object[] stack;
    public int top;

    public ValueStack(CoroutineContext coroutineContext, int i) {
        Intrinsics.checkParameterIsNotNull(coroutineContext, "context");
        this.context = coroutineContext;
        // Capacity is fixed here; a push or pop past i slots throws
        // ArrayIndexOutOfBoundsException.
        this.stack = new Object[i];
    }

    public final CoroutineContext getContext() {
        return this.context;
    }

    public final void push(Object obj) {
        Object[] values = this.stack;
        int index = this.top;
        this.top = index + 1;
        // Example: with capacity 2, push a, push b, reset, then pop returns a.
        values[index] = obj;
    }

    public final void reset() {
        this.top = 0;
    }

    // Reads advance the same cursor as writes, so values come back in insertion order after reset().
    public final Object pop() {
        Object[] values = this.stack;
        int index = this.top;
        this.top = index + 1;
        return values[index];
    }
}
