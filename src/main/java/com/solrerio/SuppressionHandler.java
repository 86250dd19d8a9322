/*
 * An abstract hook for attaching one throwable as suppressed under another; subclasses decide how.
 */
package com.solrerio;

public abstract class SuppressionHandler {
    public abstract void addSuppressed(Throwable owner, Throwable suppressed);
}
