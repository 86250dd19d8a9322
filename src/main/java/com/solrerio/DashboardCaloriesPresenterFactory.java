/*
 * Builds a DashboardCaloriesPresenter from its eight dependencies by calling the presenter's
 * constructor with them in the same order. No argument is checked here, so a null dependency
 * reaches the constructor as it is.
 */
package com.solrerio;

import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter;

public final class DashboardCaloriesPresenterFactory {
    /**
     * The order must match the constructor's: view, summaries, fitness data, summary DAO,
     * database, users, executors, fitness helper.
     */
    public static DashboardCaloriesPresenter newInstance(CaloriesDashboardView mView, SummariesRepository mSummariesRepository, FitnessDataRepository mFitnessDataRepository, ActivitySummaryDao mActivitySummaryDao, FitnessDatabase mFitnessDatabase, UserRepository mUserRepository, DataLayerExecutors mAppExecutors, FitnessHelper mFitnessHelper) {
        return new DashboardCaloriesPresenter(mView, mSummariesRepository, mFitnessDataRepository, mActivitySummaryDao, mFitnessDatabase, mUserRepository, mAppExecutors, mFitnessHelper);
    }
}
