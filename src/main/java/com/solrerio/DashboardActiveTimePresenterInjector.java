/*
 * Calls attachView on the given presenter; nothing else is injected or checked here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter;

public final class DashboardActiveTimePresenterInjector {
    public static void inject(DashboardActiveTimePresenter presenter) {
        presenter.attachView();
    }
}
