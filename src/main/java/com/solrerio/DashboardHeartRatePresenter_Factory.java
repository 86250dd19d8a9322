/*
 * Builds a DashboardHeartRatePresenter from its seven dependencies by calling the presenter's
 * constructor with them in the same order. No argument is checked here, so a null dependency
 * reaches the constructor as it is.
 */
package com.solrerio;

import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;

public final class DashboardHeartRatePresenter_Factory {
    /**
     * The order must match the constructor's: view, summary repository, fitness data, daily
     * summary DAO, database, users, executors.
     */
    public static DashboardHeartRatePresenter newInstance(DashboardHeartRateView mView, HeartRateSummaryRepository mHeartRateSummaryRepository, FitnessDataRepository mFitnessDataRepository, HeartRateDailySummaryDao mHeartRateDailySummaryDao, FitnessDatabase mFitnessDatabase, UserRepository mUserRepository, DataLayerExecutors mAppExecutors) {
        return new DashboardHeartRatePresenter(mView, mHeartRateSummaryRepository, mFitnessDataRepository, mHeartRateDailySummaryDao, mFitnessDatabase, mUserRepository, mAppExecutors);
    }
}
