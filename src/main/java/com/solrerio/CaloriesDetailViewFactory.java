/*
 * Returns the CaloriesDetailModule's SleepOverviewWeekContract view; Preconditions throws if the
 * module holds null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CaloriesDetailViewFactory {
    public static SleepOverviewWeekContract provide(CaloriesDetailModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
