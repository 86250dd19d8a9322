/*
 * Base for handlers that are also Kotlin functions from Throwable to Unit. Subclasses supply
 * handleException.
 */
package com.solrerio;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class ThrowableHandler implements Function1<Throwable, Unit> {
    public abstract void handleException(Throwable throwable);
}
