package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;

/**
 * Method injection of HeartRateOverviewDayPresenter: the presenter hands itself to its view.
 */
public final class HeartRateOverviewDayMembersInjector {
    public static void injectMembers(HeartRateOverviewDayPresenter presenter) {
        presenter.bindView();
    }
}
