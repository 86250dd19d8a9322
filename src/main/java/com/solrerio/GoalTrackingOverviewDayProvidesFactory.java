/*
 * Hands out the module's day view, and throws a NullPointerException with the given message if
 * that view is null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class GoalTrackingOverviewDayProvidesFactory {
    public static GoalTrackingOverviewDayView provide(GoalTrackingOverviewModule module) {
        return Preconditions.checkNotNull(module.provideDayView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
