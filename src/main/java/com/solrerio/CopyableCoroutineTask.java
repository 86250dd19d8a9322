package com.solrerio;

/**
 * A dispatcher that can produce a copy of itself through copy().
 */
public abstract class CopyableCoroutineTask extends CoroutineDispatcher {
    public abstract CopyableCoroutineTask copy();
}
