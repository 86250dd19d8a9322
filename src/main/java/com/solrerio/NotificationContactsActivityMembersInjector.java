/*
 * Assigns the presenter straight to the activity's presenter field, which therefore has to be
 * public; no check or copy happens here.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;

public final class NotificationContactsActivityMembersInjector {
    public static void injectPresenter(NotificationContactsActivity target, NotificationContactsPresenter value) {
        target.presenter = value;
    }
}
