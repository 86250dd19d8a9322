/*
 * Calls registerPagingListener on the given presenter; nothing else is injected or checked here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.DashboardActivityPresenter;

public final class DashboardActivityPresenterInjector {
    public static void inject(DashboardActivityPresenter presenter) {
        presenter.registerPagingListener();
    }
}
