package com.solrerio;

public final class SleepOverviewDayViewFactory {
    public static SleepOverviewDayView provideView(SleepOverviewPresenterModule module) {
        return Preconditions4.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
