/*
 * Static injection hook that, given the presenter, calls its attachToView method; it keeps no
 * state of its own.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewMonthPresenter;

import dagger.MembersInjector;

public final class ActivityOverviewMonthPresenterInjector {
    public static void injectAttachToView(ActivityOverviewMonthPresenter activityOverviewMonthPresenter) {
        activityOverviewMonthPresenter.attachToView();
    }
}
