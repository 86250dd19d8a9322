/*
 * Returns the module's month view, or throws a NullPointerException with the given message if it
 * is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActiveTimeOverviewMonthProvidesFactory {
    public static ActiveTimeOverviewMonthView provide(ActiveTimeOverviewModule module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
