/*
 * inject calls setupPresenter on the given SleepOverviewWeekPresenter and sets no fields.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.sleep.overview.SleepOverviewWeekPresenter;

public final class SleepOverviewWeekPresenterInjector {
    public static void inject(SleepOverviewWeekPresenter presenter) {
        presenter.setupPresenter();
    }
}
