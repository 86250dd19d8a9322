/*
 * Calls addDataSourceObserver on the given presenter; nothing else is injected or checked here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter;

public final class DashboardCaloriesPresenterInjector {
    public static void inject(DashboardCaloriesPresenter presenter) {
        presenter.addDataSourceObserver();
    }
}
