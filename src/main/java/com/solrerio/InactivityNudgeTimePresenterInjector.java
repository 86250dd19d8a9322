/*
 * Finishes setting up an already built InactivityNudgeTimePresenter, and its only step is calling
 * attachView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter;

public final class InactivityNudgeTimePresenterInjector {
    public static void injectSetup(InactivityNudgeTimePresenter presenter) {
        presenter.attachView();
    }
}
