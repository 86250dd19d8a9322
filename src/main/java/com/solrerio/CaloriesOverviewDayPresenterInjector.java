/*
 * Once the CaloriesOverviewDayPresenter is built, calls its attachPresenter method to complete
 * setup.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewDayPresenter;

public final class CaloriesOverviewDayPresenterInjector {
    public static void inject(CaloriesOverviewDayPresenter presenter) {
        presenter.attachPresenter();
    }
}
