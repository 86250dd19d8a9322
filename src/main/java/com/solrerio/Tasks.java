package com.solrerio;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Task4 factories of the copied RxJava code (RxJava's Disposables).
 */
public final class Tasks {
    private Tasks() {
    }

    /**
     * A Task4 that runs the runnable when first disposed, and only then.
     */
    public static Task4 fromRunnable(Runnable runnable) {
        final AtomicReference<Runnable> ref = new AtomicReference<>(runnable);
        return new Task4() {
            @Override
            public void dispose() {
                Runnable pending = ref.getAndSet(null);
                if (pending != null) {
                    pending.run();
                }
            }
        };
    }
}
