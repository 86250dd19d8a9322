/*
 * Builds a new GoalTrackingOverviewDayPresenter on every call, passing the view, the shared
 * preferences manager and the goal-tracking repository straight to its constructor in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;

public final class GoalTrackingOverviewDayPresenterFactory {
    public static GoalTrackingOverviewDayPresenter create(GoalTrackingOverviewDayView mView, SharedPreferencesManager mSharedPreferencesManager, GoalTrackingRepository mGoalTrackingRepository) {
        return new GoalTrackingOverviewDayPresenter(mView, mSharedPreferencesManager, mGoalTrackingRepository);
    }
}
