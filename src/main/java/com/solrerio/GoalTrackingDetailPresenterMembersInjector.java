/*
 * Member injection of GoalTrackingDetailPresenter is a single step: calling registerPresenter on
 * the given presenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter;

public final class GoalTrackingDetailPresenterMembersInjector {
    public static void injectMembers(GoalTrackingDetailPresenter presenter) {
        presenter.registerPresenter();
    }
}
