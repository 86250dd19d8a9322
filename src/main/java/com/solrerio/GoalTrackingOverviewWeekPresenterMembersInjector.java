/*
 * Method injection for the week presenter: injectMembers calls bindView on the given presenter and
 * does nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview.GoalTrackingOverviewWeekPresenter;

public final class GoalTrackingOverviewWeekPresenterMembersInjector {
    public static void injectMembers(GoalTrackingOverviewWeekPresenter presenter) {
        presenter.bindView();
    }
}
