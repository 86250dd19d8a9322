/*
 * Assigns the given presenter to the goal tracking detail activity's presenter field, as a member
 * injection step.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailPresenter;

import dagger.MembersInjector;

public final class GoalTrackingDetailInjector {
    public static void injectPresenter(GoalTrackingDetailActivity goalTrackingDetailActivity, GoalTrackingDetailPresenter goalTrackingDetailPresenter) {
        goalTrackingDetailActivity.presenter = goalTrackingDetailPresenter;
    }
}
