/*
 * Static factory that builds a GoalTrackingDetailPresenter from its view, repository, DAO,
 * database and executors. Each argument goes to the constructor unchanged and in the same order;
 * the class keeps no state and adds no checks.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter;

import dagger.internal.Factory;

public final class GoalTrackingDetailPresenterFactory {
    public static GoalTrackingDetailPresenter newInstance(GoalTrackingDetailView goalTrackingDetailView, GoalTrackingRepository goalTrackingRepository, GoalTrackingDao goalTrackingDao, GoalTrackingDatabase goalTrackingDatabase, DataLayerExecutors appExecutors) {
        return new GoalTrackingDetailPresenter(goalTrackingDetailView, goalTrackingRepository, goalTrackingDao, goalTrackingDatabase, appExecutors);
    }
}
