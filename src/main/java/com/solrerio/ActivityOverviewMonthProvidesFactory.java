package com.solrerio;

public final class ActivityOverviewMonthProvidesFactory {
    public static ActivityChartView provide(ActivityOverviewComponentBinder module) {
        return Preconditions4.checkNotNull(module.provideMonthView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
