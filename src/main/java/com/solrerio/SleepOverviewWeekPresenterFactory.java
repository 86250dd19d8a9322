/*
 * Builds a SleepOverviewWeekPresenter whose view is a LoginCallback, passing view, user
 * repository, sleep summaries repository and app in that order; each call returns a new presenter.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewWeekPresenter;

public final class SleepOverviewWeekPresenterFactory {
    public static SleepOverviewWeekPresenter newInstance(LoginCallback mView, UserRepository userRepository, SleepSummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new SleepOverviewWeekPresenter(mView, userRepository, mSummariesRepository, mApp);
    }
}
