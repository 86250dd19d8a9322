package com.solrerio;

public final class GoalTrackingOverviewMonthProvidesFactory {
    public static HeartRateChartView provide(GoalTrackingOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
