/*
 * Immutable holder for six dashboard views, one of each kind, each required at construction and
 * handed back unchanged by its getter.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryViews {
    public final ActivityView activityView;
    public final ActiveTimeView activeTimeView;
    public final CaloriesDashboardView caloriesView;
    public final DashboardHeartRateView heartRateView;
    public final DashboardSleepView sleepView;
    public final GoalTrackingDashboardView goalTrackingView;

    /**
     * Arguments must come in the order activity, active time, calories, heart rate, sleep, goal
     * tracking; each has a distinct type, so a swap fails to compile.
     */
    public SummaryViews(ActivityView activityView, ActiveTimeView activeTimeView, CaloriesDashboardView caloriesDashboardView, DashboardHeartRateView dashboardHeartRateView, DashboardSleepView sleepDashboardView, GoalTrackingDashboardView goalTrackingDashboardView) {
        // Each check throws before any field is assigned, so a SummaryViews never holds a null
        // view; the names in the messages, such as mHeartrateView, differ from the parameter
        // names.
        Intrinsics.checkParameterIsNotNull(activityView, "mActivityView");
        Intrinsics.checkParameterIsNotNull(activeTimeView, "mActiveTimeView");
        Intrinsics.checkParameterIsNotNull(caloriesDashboardView, "mCaloriesView");
        Intrinsics.checkParameterIsNotNull(dashboardHeartRateView, "mHeartrateView");
        Intrinsics.checkParameterIsNotNull(sleepDashboardView, "mSleepView");
        Intrinsics.checkParameterIsNotNull(goalTrackingDashboardView, "mGoalTrackingView");
        this.activityView = activityView;
        this.activeTimeView = activeTimeView;
        this.caloriesView = caloriesDashboardView;
        this.heartRateView = dashboardHeartRateView;
        this.sleepView = sleepDashboardView;
        this.goalTrackingView = goalTrackingDashboardView;
    }

    public final ActiveTimeView getActiveTimeView() {
        return this.activeTimeView;
    }

    public final ActivityView getActivityView() {
        return this.activityView;
    }

    public final CaloriesDashboardView getCaloriesView() {
        return this.caloriesView;
    }

    public final GoalTrackingDashboardView getGoalTrackingView() {
        return this.goalTrackingView;
    }

    public final DashboardHeartRateView getHeartRateView() {
        return this.heartRateView;
    }

    public final DashboardSleepView getSleepView() {
        return this.sleepView;
    }
}
