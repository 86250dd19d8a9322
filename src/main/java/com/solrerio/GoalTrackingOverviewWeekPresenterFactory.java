/*
 * Builds a new GoalTrackingOverviewWeekPresenter on each call from the week view, user repository,
 * SharedPreferencesManager and goal-tracking repository, passed unchanged in constructor order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewWeekPresenter;

public final class GoalTrackingOverviewWeekPresenterFactory {
    public static GoalTrackingOverviewWeekPresenter create(SettingsCallback mView, UserRepository userRepository, SharedPreferencesManager mSharedPreferencesManager, GoalTrackingRepository mGoalTrackingRepository) {
        return new GoalTrackingOverviewWeekPresenter(mView, userRepository, mSharedPreferencesManager, mGoalTrackingRepository);
    }
}
