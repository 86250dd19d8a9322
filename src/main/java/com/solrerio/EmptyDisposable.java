package com.solrerio;

/**
 * A Task4 with nothing left to cancel, returned for work refused by a disposed worker.
 */
public enum EmptyDisposable implements Task4 {
    INSTANCE;

    public static Task4 disposed() {
        return INSTANCE;
    }

    @Override
    public void dispose() {
        // Nothing was scheduled, so there is nothing to cancel.
    }
}
