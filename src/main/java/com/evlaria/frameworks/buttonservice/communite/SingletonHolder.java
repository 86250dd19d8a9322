/*
 * Lazily builds one shared instance from a creator function using double-checked locking. The
 * volatile field lets callers skip the lock once the instance exists. The creator is cleared after
 * its first successful call.
 */
package com.evlaria.frameworks.buttonservice.communite;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SingletonHolder<T, A> {
    public Function1<? super A, ? extends T> creator;
    public volatile T instance = null;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        this.creator = creator;
    }

    /**
     * Only the first successful call's argument reaches the creator; later calls ignore their
     * argument and return the cached instance.
     */
    public final T getInstance(A arg) {
        T current = instance;
        if (null != current) {
            return current;
        }
        synchronized (this) {
            // Re-read under the lock because another thread may have finished creation between the
            // unlocked check and entering the block.
            T instance2 = instance;
            if (null != instance2) {
                return instance2;
            }
            Function1<? super A, ? extends T> function1 = creator;
            if (null == function1) {
                Intrinsics.throwNpe();
            }
            // The creator is used once and dropped after the first call.
            T t = function1.invoke(arg);
            // If invoke throws, neither field changes, so the next call retries with its own
            // argument.
            instance = t;
            creator = null;
            return t;
        }
    }
}
