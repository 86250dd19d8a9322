/*
 * Builds a DashboardGoalTrackingPresenter from its six dependencies by calling the presenter's
 * constructor with them in the same order. No argument is checked here, so a null dependency
 * reaches the constructor as it is.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter;

public final class DashboardGoalTrackingPresenterFactory {
    /**
     * The order must match the constructor's: view, repository, users, DAO, database, executors.
     */
    public static DashboardGoalTrackingPresenter newInstance(GoalTrackingDashboardView view, GoalTrackingRepository goalTrackingRepository, UserRepository userRepository, GoalTrackingDao goalTrackingDao, GoalTrackingDatabase goalTrackingDatabase, DataLayerExecutors appExecutors) {
        return new DashboardGoalTrackingPresenter(view, goalTrackingRepository, userRepository, goalTrackingDao, goalTrackingDatabase, appExecutors);
    }
}
