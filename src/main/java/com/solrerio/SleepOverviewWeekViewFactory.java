package com.solrerio;

public final class SleepOverviewWeekViewFactory {
    public static LoginCallback provideView(SleepOverviewPresenterModule module) {
        return Preconditions4.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
