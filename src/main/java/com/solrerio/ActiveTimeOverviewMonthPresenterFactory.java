/*
 * Creates a new ActiveTimeOverviewMonthPresenter on each call, passing its four dependencies
 * straight to the constructor.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter;

public final class ActiveTimeOverviewMonthPresenterFactory {
    public static ActiveTimeOverviewMonthPresenter create(ActiveTimeOverviewMonthView mView, UserRepository mUserRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new ActiveTimeOverviewMonthPresenter(mView, mUserRepository, mSummariesRepository, mApp);
    }
}
