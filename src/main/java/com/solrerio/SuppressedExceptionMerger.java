/*
 * Platform implementation that attaches one Throwable to another as suppressed, through
 * Throwable.addSuppressed.
 */
package com.solrerio;

import kotlin.internal.PlatformImplementations;

public final class SuppressedExceptionMerger extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
