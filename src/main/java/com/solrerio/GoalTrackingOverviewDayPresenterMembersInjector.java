/*
 * Member injection of GoalTrackingOverviewDayPresenter is one call, attachToView, made on the
 * given presenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewDayPresenter;

public final class GoalTrackingOverviewDayPresenterMembersInjector {
    public static void injectMembers(GoalTrackingOverviewDayPresenter presenter) {
        presenter.attachToView();
    }
}
