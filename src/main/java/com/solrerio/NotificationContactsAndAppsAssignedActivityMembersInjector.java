/*
 * Sets the activity's presenter field by plain assignment, so that field must be public; a null
 * value is stored as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter;

public final class NotificationContactsAndAppsAssignedActivityMembersInjector {
    public static void injectPresenter(NotificationContactsAndAppsAssignedActivity target, NotificationContactsAndAppsAssignedPresenter value) {
        target.presenter = value;
    }
}
