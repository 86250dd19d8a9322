package com.solrerio;

public final class CaloriesOverviewMonthViewFactory {
    public static SleepChartView provide(CaloriesOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
