/*
 * inject takes an already built SleepOverviewDayPresenter and calls its refreshView; it assigns no
 * fields.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewDayPresenter;

public final class SleepOverviewDayPresenterInjector {
    public static void inject(SleepOverviewDayPresenter presenter) {
        presenter.refreshView();
    }
}
