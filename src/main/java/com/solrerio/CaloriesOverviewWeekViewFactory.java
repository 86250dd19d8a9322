package com.solrerio;

public final class CaloriesOverviewWeekViewFactory {
    public static WeekChartCallback provide(CaloriesOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
