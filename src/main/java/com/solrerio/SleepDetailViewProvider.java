/*
 * Returns the module's SleepDetailView from provideView, throwing NullPointerException when it is
 * null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SleepDetailViewProvider {
    public static SleepDetailView provide(SleepDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
