/*
 * Sets the day, week and month presenters of GoalTrackingOverviewFragment by writing its fields
 * directly, with one static method per field. Each method only assigns: it neither checks for null
 * nor calls the presenters, so the order of the three calls does not matter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewWeekPresenter;

public final class GoalTrackingOverviewFragmentMembersInjector {
    public static void injectDayPresenter(GoalTrackingOverviewFragment target, GoalTrackingOverviewDayPresenter value) {
        target.dayPresenter = value;
    }
    public static void injectMonthPresenter(GoalTrackingOverviewFragment target, GoalTrackingOverviewMonthPresenter value) {
        target.monthPresenter = value;
    }
    public static void injectWeekPresenter(GoalTrackingOverviewFragment target, GoalTrackingOverviewWeekPresenter value) {
        target.weekPresenter = value;
    }
}
