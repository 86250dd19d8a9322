package com.solrerio;

public final class GoalTrackingViewFactory {
    public static GoalTrackingDashboardView provideView(SummaryViews module) {
        return Preconditions4.checkNotNull(module.getGoalTrackingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
