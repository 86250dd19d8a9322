package com.solrerio;

public final class CaloriesOverviewDayViewFactory {
    public static WorkoutDetailView provide(CaloriesOverviewModule module) {
        return Preconditions4.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
