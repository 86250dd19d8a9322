/*
 * Builds a SleepOverviewMonthPresenter whose view is a StepsChartView, passing the view, user
 * repository, sleep summaries repository and app in that order; each call returns a new presenter.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewMonthPresenter;

public final class SleepOverviewMonthPresenterFactory {
    public static SleepOverviewMonthPresenter newInstance(StepsChartView mView, UserRepository mUserRepository, SleepSummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new SleepOverviewMonthPresenter(mView, mUserRepository, mSummariesRepository, mApp);
    }
}
