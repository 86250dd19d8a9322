package com.solrerio;

public final class GoalTrackingOverviewWeekProvidesFactory {
    public static SettingsCallback provide(GoalTrackingOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideWeekView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
