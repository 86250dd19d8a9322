/*
 * Receives values through emit: one overload takes a continuation and returns an Object, the other
 * returns nothing.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Collector {
    Object emit(Object value, Continuation<? super Unit> callback);

    void emit(Object value);
}
