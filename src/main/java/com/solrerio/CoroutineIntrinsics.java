package com.solrerio;

/** The marker a suspending call returns when it suspends (kotlin.coroutines.intrinsics). */
public final class CoroutineIntrinsics {

    private CoroutineIntrinsics() {
    }

    public static Object getCoroutineSuspended() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
