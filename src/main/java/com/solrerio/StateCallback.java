package com.solrerio;

/**
 * Subclasses must handle completion, errors, retries and state changes.
 */
public abstract class StateCallback extends BasePresenter3 {
    public abstract void onComplete();

    public abstract void onError(int i);

    public abstract void onRetry(int i);

    public abstract void onStateChanged(int i);
}
