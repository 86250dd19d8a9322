/*
 * Builds a new ActivityOverviewWeekPresenter on each call from the week view, typed as
 * ProfileCallback, the user and summary repositories and the app, passed in constructor order.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewWeekPresenter;

public final class ActivityOverviewWeekPresenterFactory {
    public static ActivityOverviewWeekPresenter create(ProfileCallback mView, UserRepository userRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new ActivityOverviewWeekPresenter(mView, userRepository, mSummariesRepository, mApp);
    }
}
