/*
 * Calls attach on the given presenter; nothing else is injected or checked here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter;

public final class DashboardGoalTrackingPresenterInjector {
    public static void inject(DashboardGoalTrackingPresenter presenter) {
        presenter.attach();
    }
}
