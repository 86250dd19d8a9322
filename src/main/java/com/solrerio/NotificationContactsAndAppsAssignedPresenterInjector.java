/*
 * Runs setupPresenter on a presenter that is already built. Nothing is returned or kept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter;

public final class NotificationContactsAndAppsAssignedPresenterInjector {
    public static void inject(NotificationContactsAndAppsAssignedPresenter presenter) {
        presenter.setupPresenter();
    }
}
