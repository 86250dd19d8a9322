package com.solrerio;

public final class SleepOverviewMonthViewFactory {
    public static StepsChartView provideView(SleepOverviewPresenterModule module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
