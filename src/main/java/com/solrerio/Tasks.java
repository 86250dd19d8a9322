package com.solrerio;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposable factories of the copied RxJava code (RxJava's Disposables).
 */
public final class Tasks {
    private Tasks() {
    }

    /**
     * A Disposable that runs the runnable when first disposed, and only then.
     */
    public static Disposable fromRunnable(Runnable runnable) {
        final AtomicReference<Runnable> ref = new AtomicReference<>(runnable);
        return new Disposable() {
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
