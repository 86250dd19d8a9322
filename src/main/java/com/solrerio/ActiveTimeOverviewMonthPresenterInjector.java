/*
 * Static injection hook that, given the presenter, calls its attachView method; it keeps no state
 * of its own.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter;

import dagger.MembersInjector;

public final class ActiveTimeOverviewMonthPresenterInjector {
    public static void injectAttachView(ActiveTimeOverviewMonthPresenter activeTimeOverviewMonthPresenter) {
        activeTimeOverviewMonthPresenter.attachView();
    }
}
