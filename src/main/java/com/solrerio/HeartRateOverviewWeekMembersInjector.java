package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewWeekPresenter;

/**
 * Method injection of HeartRateOverviewWeekPresenter: the presenter hands itself to its view.
 */
public final class HeartRateOverviewWeekMembersInjector {
    public static void injectMembers(HeartRateOverviewWeekPresenter presenter) {
        presenter.bindView();
    }
}
