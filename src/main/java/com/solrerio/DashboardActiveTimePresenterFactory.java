/*
 * Builds a DashboardActiveTimePresenter by passing eight dependencies, in the given order,
 * straight to its constructor. The class holds no state, so each newInstance call yields a fresh
 * presenter and nothing is shared between calls.
 */
package com.solrerio;

import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter;

import dagger.internal.Factory;

public final class DashboardActiveTimePresenterFactory {
    /**
     * Arguments pass through unchanged, so a null reaches the presenter's constructor as it is.
     */
    public static DashboardActiveTimePresenter newInstance(ActiveTimeView activeTimeView, SummariesRepository summariesRepository, FitnessDataRepository fitnessDataRepository, ActivitySummaryDao activitySummaryDao, FitnessDatabase fitnessDatabase, UserRepository userRepository, DataLayerExecutors appExecutors, FitnessHelper fitnessHelper) {
        return new DashboardActiveTimePresenter(activeTimeView, summariesRepository, fitnessDataRepository, activitySummaryDao, fitnessDatabase, userRepository, appExecutors, fitnessHelper);
    }
}
