/*
 * Returns the module's week view, or throws a NullPointerException with the given message if it is
 * null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActiveTimeOverviewWeekProvidesFactory {
    public static ActiveTimeOverviewWeekView provide(ActiveTimeOverviewModule module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
