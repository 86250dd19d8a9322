package com.solrerio;

public final class GoalTrackingOverviewDayProvidesFactory {
    public static GoalTrackingOverviewDayView provide(GoalTrackingOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
