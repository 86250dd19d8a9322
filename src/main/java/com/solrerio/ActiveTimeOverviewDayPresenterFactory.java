/*
 * Creates a new ActiveTimeOverviewDayPresenter on each call, passing its five dependencies
 * straight to the constructor.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewDayPresenter;

public final class ActiveTimeOverviewDayPresenterFactory {
    /**
     * The day presenter's view is a WorkoutListView, the same type
     * ActiveTimeOverviewModule.provideView returns.
     */
    public static ActiveTimeOverviewDayPresenter create(WorkoutListView mView, SummariesRepository mSummariesRepository, ActivitiesRepository mActivitiesRepository, WorkoutSessionRepository mWorkoutSessionRepository, PortfolioApp mApp) {
        return new ActiveTimeOverviewDayPresenter(mView, mSummariesRepository, mActivitiesRepository, mWorkoutSessionRepository, mApp);
    }
}
