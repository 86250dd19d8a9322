/*
 * Finishes setting up a built RemindTimePresenter by calling its bindView.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter;

public final class RemindTimePresenterInjector {
    public static void injectSetup(RemindTimePresenter presenter) {
        presenter.bindView();
    }
}
