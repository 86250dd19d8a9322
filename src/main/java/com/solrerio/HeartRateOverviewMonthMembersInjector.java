package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewMonthPresenter;

/**
 * Method injection of HeartRateOverviewMonthPresenter: the presenter hands itself to its view.
 */
public final class HeartRateOverviewMonthMembersInjector {
    public static void injectMembers(HeartRateOverviewMonthPresenter presenter) {
        presenter.attachView();
    }
}
