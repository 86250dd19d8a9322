/*
 * Once the CaloriesOverviewMonthPresenter is built, calls its attachPresenter method to complete
 * its setup.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;

public final class CaloriesOverviewMonthPresenterInjector {
    public static void inject(CaloriesOverviewMonthPresenter presenter) {
        presenter.attachPresenter();
    }
}
