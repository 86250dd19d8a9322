/*
 * Static provider that returns the module's month view as a StepsChartView and throws
 * NullPointerException if it is null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondProviderFactory {
    public static StepsChartView provide(SleepOverviewPresenterModule module) {
        StepsChartView chartView = module.provideMonthView();
        Preconditions.checkNotNull(chartView, "Cannot return null from a non-@Nullable @Provides method");
        return chartView;
    }
}
