/*
 * Suppression handler that records the second throwable as suppressed on the first one.
 */
package com.solrerio;

public final class AddSuppressedStrategy extends SuppressionHandler {
    @Override // com.solrerio.SuppressionHandler
    public final void addSuppressed(Throwable th, Throwable th2) {
        th.addSuppressed(th2);
    }
}
