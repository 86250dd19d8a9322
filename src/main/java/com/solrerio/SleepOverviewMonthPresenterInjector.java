/*
 * inject calls attachView on the given SleepOverviewMonthPresenter and sets no fields.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewMonthPresenter;

public final class SleepOverviewMonthPresenterInjector {
    public static void inject(SleepOverviewMonthPresenter presenter) {
        presenter.attachView();
    }
}
