/*
 * Provides the month tab's ActivityChartView from ActivityOverviewComponentBinder, failing with an
 * explicit message rather than injecting null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class ActivityOverviewMonthProvidesFactory {
    public static ActivityChartView provide(ActivityOverviewComponentBinder module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
