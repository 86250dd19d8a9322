/*
 * Static helper that assigns a NotificationAppsPresenter directly to a NotificationAppsActivity's
 * presenter field, in the form of a Dagger members-injection method.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;

import dagger.MembersInjector;

public final class NotificationAppsActivityMembersInjector {
    public static void injectPresenter(NotificationAppsActivity notificationAppsActivity, NotificationAppsPresenter notificationAppsPresenter) {
        notificationAppsActivity.presenter = notificationAppsPresenter;
    }
}
