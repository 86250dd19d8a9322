/*
 * Method injection for ActivityOverviewDayPresenter: once it is built, injectMembers calls its
 * attachView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;

public final class ActivityOverviewDayPresenterMembersInjector {
    public static void injectMembers(ActivityOverviewDayPresenter presenter) {
        presenter.attachView();
    }
}
