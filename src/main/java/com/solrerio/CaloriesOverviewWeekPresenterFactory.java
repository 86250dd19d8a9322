/*
 * Builds a CaloriesOverviewWeekPresenter from the WeekChartCallback view, the user and summaries
 * repositories and the app, in that constructor order. Each call returns a new presenter.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewWeekPresenter;

public final class CaloriesOverviewWeekPresenterFactory {
    public static CaloriesOverviewWeekPresenter newInstance(WeekChartCallback mView, UserRepository userRepository, SummariesRepository mSummariesRepository, PortfolioApp mApp) {
        return new CaloriesOverviewWeekPresenter(mView, userRepository, mSummariesRepository, mApp);
    }
}
