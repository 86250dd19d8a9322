package com.solrerio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scalar (single value) delivery of the copied RxJava code, as RxJava's ObservableScalarXMap does it for the
 * copies' RxObserver and Disposable.
 */
public final class ObservableScalarXMap {
    private ObservableScalarXMap() {
    }

    /**
     * Emits one value then completes when run, unless disposed first; runs at most once.
     */
    public static final class ScalarDisposable<T> extends AtomicInteger implements Disposable, Runnable {
        public static final int START = 0;
        public static final int ON_NEXT = 2;
        public static final int ON_COMPLETE = 3;
        public static final int DISPOSED = 4;

        public final RxObserver<? super T> observer;
        public final T value;

        public ScalarDisposable(RxObserver<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public void dispose() {
            set(DISPOSED);
        }

        public boolean isDisposed() {
            return get() == DISPOSED;
        }

        @Override
        public void run() {
            if (get() == START && compareAndSet(START, ON_NEXT)) {
                this.observer.onNext(this.value);
                if (get() == ON_NEXT) {
                    lazySet(ON_COMPLETE);
                    this.observer.onComplete();
                }
            }
        }
    }
}
