package com.solrerio;

/**
 * A Disposable with nothing left to cancel, returned for work refused by a disposed worker.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    public static Disposable disposed() {
        return INSTANCE;
    }

    @Override
    public void dispose() {
        // Nothing was scheduled, so there is nothing to cancel.
    }
}
