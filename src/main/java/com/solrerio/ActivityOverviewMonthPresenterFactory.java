/*
 * Builds a new ActivityOverviewMonthPresenter on each call from the month chart view, the user and
 * summary repositories and the app. It passes them to the constructor in that order and checks
 * none of them.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewMonthPresenter;

public final class ActivityOverviewMonthPresenterFactory {
    public static ActivityOverviewMonthPresenter create(ActivityChartView mView, UserRepository mUserRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new ActivityOverviewMonthPresenter(mView, mUserRepository, mSummariesRepository, mApp);
    }
}
