/*
 * Builds a CaloriesOverviewMonthPresenter from the month view, the user and summaries repositories
 * and the app, passed to the constructor in that order. Every call creates a new instance.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;

public final class CaloriesOverviewMonthPresenterFactory {
    public static CaloriesOverviewMonthPresenter newInstance(SleepChartView mView, UserRepository mUserRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new CaloriesOverviewMonthPresenter(mView, mUserRepository, mSummariesRepository, mApp);
    }
}
