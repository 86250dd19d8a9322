/*
 * Builds a new GoalTrackingOverviewMonthPresenter on each call. It passes the view, user
 * repository, SharedPreferencesManager and goal-tracking repository straight to the constructor in
 * that order, and nothing is cached or checked.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewMonthPresenter;

public final class GoalTrackingOverviewMonthPresenterFactory {
    public static GoalTrackingOverviewMonthPresenter create(HeartRateChartView mView, UserRepository mUserRepository, SharedPreferencesManager mSharedPreferencesManager, GoalTrackingRepository mGoalTrackingRepository) {
        return new GoalTrackingOverviewMonthPresenter(mView, mUserRepository, mSharedPreferencesManager, mGoalTrackingRepository);
    }
}
