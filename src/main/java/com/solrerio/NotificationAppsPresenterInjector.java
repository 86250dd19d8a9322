/*
 * Runs the presenter's bindView step on an already built presenter, which must not be null.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;

public final class NotificationAppsPresenterInjector {
    public static void injectSetup(NotificationAppsPresenter presenter) {
        presenter.bindView();
    }
}
