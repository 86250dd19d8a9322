/*
 * Returns the module's day view, a WorkoutDetailView, and throws through Preconditions if the
 * module holds null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class CaloriesOverviewDayViewFactory {
    public static WorkoutDetailView provide(CaloriesOverviewModule module) {
        return Preconditions.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
