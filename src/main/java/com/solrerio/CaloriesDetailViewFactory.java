package com.solrerio;

public final class CaloriesDetailViewFactory {
    public static SleepOverviewWeekContract provide(CaloriesDetailModule module) {
        return Preconditions4.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
