package com.solrerio;

/**
 * Subclasses must handle completion, errors, retries and state changes.
 */
public abstract class StateCallback extends BasePresenter {
    /** Shows the view the ranges its pickers may take. */
    public abstract void loadRanges();

    /** Drops the picked values. */
    public abstract void reset();

    /** Picked values are dropped when the view stops. */
    @Override
    public void stop() {
        reset();
    }

    public abstract void onComplete();

    public abstract void onError(int i);

    public abstract void onRetry(int i);

    public abstract void onStateChanged(int i);
}
