/*
 * Builds a new ActivityOverviewDayPresenter on each call from the day view, the summary, activity
 * and workout-session repositories and the app. It passes them to the constructor in that order
 * and checks none of them.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;

public final class ActivityOverviewDayPresenterFactory {
    public static ActivityOverviewDayPresenter create(WorkoutSummaryView mView, SummariesRepository mSummariesRepository, ActivitiesRepository mActivitiesRepository, WorkoutSessionRepository mWorkoutSessionRepository, PortfolioApp mApp) {
        return new ActivityOverviewDayPresenter(mView, mSummariesRepository, mActivitiesRepository, mWorkoutSessionRepository, mApp);
    }
}
