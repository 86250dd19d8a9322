/*
 * Once the CaloriesOverviewWeekPresenter is built, calls its attachView method to finish setup.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewWeekPresenter;

public final class CaloriesOverviewWeekPresenterInjector {
    public static void inject(CaloriesOverviewWeekPresenter presenter) {
        presenter.attachView();
    }
}
