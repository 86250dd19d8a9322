/*
 * Injection step for a sleep presenter, whose only work is calling bindView on it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter;

public final class DashboardSleepPresenterInjector {
    public static void inject(DashboardSleepPresenter presenter) {
        presenter.bindView();
    }
}
