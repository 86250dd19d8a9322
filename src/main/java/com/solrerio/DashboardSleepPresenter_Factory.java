/*
 * Builds a DashboardSleepPresenter by handing the view, the sleep, fitness and user repositories,
 * the sleep DAO and database, and the data layer executors straight to its constructor, in the
 * same order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;

public final class DashboardSleepPresenter_Factory {
    /**
     * Each call returns a new presenter, so callers that need one shared instance must keep it
     * themselves.
     */
    public static DashboardSleepPresenter newInstance(DashboardSleepView view, SleepSummariesRepository sleepSummariesRepository, SleepSessionsRepository sleepSessionsRepository, FitnessDataRepository fitnessDataRepository, SleepDao sleepDao, SleepDatabase sleepDatabase, UserRepository userRepository, DataLayerExecutors appExecutors) {
        return new DashboardSleepPresenter(view, sleepSummariesRepository, sleepSessionsRepository, fitnessDataRepository, sleepDao, sleepDatabase, userRepository, appExecutors);
    }
}
