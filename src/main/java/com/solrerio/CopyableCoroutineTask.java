/*
 * Declares a coroutine dispatcher whose subclasses must return a copy.
 */
package com.solrerio;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CopyableCoroutineTask extends CoroutineDispatcher {
    public abstract CopyableCoroutineTask copy();
}
