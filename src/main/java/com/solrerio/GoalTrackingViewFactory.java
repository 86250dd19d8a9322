/*
 * Supplies the dashboard view from SummaryViews.getGoalTrackingView, throwing a
 * NullPointerException with the shown message if it returns null.
 */
package com.solrerio;

import dagger.internal.Preconditions;

public final class GoalTrackingViewFactory {
    public static GoalTrackingDashboardView provideView(SummaryViews module) {
        return Preconditions.checkNotNull(module.getGoalTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
