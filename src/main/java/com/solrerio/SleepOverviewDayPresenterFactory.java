/*
 * Builds a SleepOverviewDayPresenter from its day view, the sleep summaries and sessions
 * repositories and the app object, passed in that order; each call returns a new presenter and
 * keeps nothing.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;

public final class SleepOverviewDayPresenterFactory {
    public static SleepOverviewDayPresenter newInstance(SleepOverviewDayView mView, SleepSummariesRepository mSummariesRepository, SleepSessionsRepository mSessionsRepository, PortfolioApp mApp) {
        return new SleepOverviewDayPresenter(mView, mSummariesRepository, mSessionsRepository, mApp);
    }
}
