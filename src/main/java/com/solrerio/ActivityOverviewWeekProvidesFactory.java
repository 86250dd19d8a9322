package com.solrerio;

public final class ActivityOverviewWeekProvidesFactory {
    public static ProfileCallback provide(ActivityOverviewComponentBinder module) {
        return Preconditions4.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
