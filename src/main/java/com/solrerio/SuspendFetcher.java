package com.solrerio;

public abstract class SuspendFetcher<T> {
    /**
     * The Continuation lets an implementation suspend. The Object result follows the Kotlin
     * coroutine calling convention.
     */
    public abstract Object fetch(T t, Continuation<? super KotlinUnit> continuation);
}
