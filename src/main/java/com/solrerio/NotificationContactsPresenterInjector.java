/*
 * Runs bindToView on a NotificationContactsPresenter that is already built. Nothing is returned or
 * kept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;

public final class NotificationContactsPresenterInjector {
    public static void inject(NotificationContactsPresenter presenter) {
        presenter.bindToView();
    }
}
