/*
 * Creates a new ActiveTimeOverviewWeekPresenter on each call, passing its four dependencies
 * straight to the constructor.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;

public final class ActiveTimeOverviewWeekPresenterFactory {
    public static ActiveTimeOverviewWeekPresenter create(ActiveTimeOverviewWeekView mView, UserRepository userRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new ActiveTimeOverviewWeekPresenter(mView, userRepository, mSummariesRepository, mApp);
    }
}
