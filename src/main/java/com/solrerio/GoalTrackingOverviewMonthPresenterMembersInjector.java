/*
 * Method injection for the month presenter: injectMembers only calls setupPresenter on the
 * presenter it is given.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewMonthPresenter;

public final class GoalTrackingOverviewMonthPresenterMembersInjector {
    public static void injectMembers(GoalTrackingOverviewMonthPresenter presenter) {
        presenter.setupPresenter();
    }
}
