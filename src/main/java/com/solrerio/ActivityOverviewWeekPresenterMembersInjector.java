package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewWeekPresenter;

/**
 * Method injection of ActivityOverviewWeekPresenter: the presenter hands itself to its view.
 */
public final class ActivityOverviewWeekPresenterMembersInjector {
    public static void injectMembers(ActivityOverviewWeekPresenter presenter) {
        presenter.bindView();
    }
}
