/*
 * Returns the module's week view, a WeekChartCallback, and throws through Preconditions if the
 * module holds null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CaloriesOverviewWeekViewFactory {
    public static WeekChartCallback provide(CaloriesOverviewModule module) {
        return Preconditions.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
