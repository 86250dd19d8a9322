/*
 * Returns the module's month view, a SleepChartView, and throws through Preconditions if the
 * module holds null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CaloriesOverviewMonthViewFactory {
    public static SleepChartView provide(CaloriesOverviewModule module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
