/*
 * Runs the day presenter's bindView once it has been built, with no other member to set.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewDayPresenter;

public final class ActiveTimeOverviewDayPresenterMembersInjector {
    public static void injectMembers(ActiveTimeOverviewDayPresenter presenter) {
        presenter.bindView();
    }
}
