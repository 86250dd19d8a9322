package com.solrerio;

import io.reactivex.internal.functions.Functions;

/**
 * Shared function instances of the copied RxJava operators, handed on to RxJava's Functions.
 */
public final class FunctionConstants {
    public static final OverflowAction EMPTY_ACTION = Functions.EMPTY_ACTION::run;

    private FunctionConstants() {
    }
}
