/*
 * Runs the week presenter's attachView once it has been built, with no other member to set.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;

public final class ActiveTimeOverviewWeekPresenterMembersInjector {
    public static void injectMembers(ActiveTimeOverviewWeekPresenter presenter) {
        presenter.attachView();
    }
}
