/*
 * Returns the month view held by the module, a StepsChartView, throwing NullPointerException when
 * it is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class SleepOverviewMonthViewFactory {
    public static StepsChartView provideView(SleepOverviewPresenterModule module) {
        return Preconditions.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
