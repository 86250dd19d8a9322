/*
 * Calls registerRetryListener on the given presenter; nothing else is injected or checked here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter;

public final class DashboardHeartRatePresenterInjector {
    public static void inject(DashboardHeartRatePresenter presenter) {
        presenter.registerRetryListener();
    }
}
