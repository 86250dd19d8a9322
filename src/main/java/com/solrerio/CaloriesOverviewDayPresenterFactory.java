/*
 * Builds a CaloriesOverviewDayPresenter from the day view and the data sources it reads.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewDayPresenter;

public final class CaloriesOverviewDayPresenterFactory {
    /**
     * Passes the WorkoutDetailView, the three repositories and the app to the constructor in that
     * order. Each call returns a new presenter.
     */
    public static CaloriesOverviewDayPresenter newInstance(WorkoutDetailView mView, SummariesRepository mSummariesRepository, ActivitiesRepository mActivitiesRepository, WorkoutSessionRepository mWorkoutSessionRepository, PortfolioApp mApp) {
        return new CaloriesOverviewDayPresenter(mView, mSummariesRepository, mActivitiesRepository, mWorkoutSessionRepository, mApp);
    }
}
