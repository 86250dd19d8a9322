/*
 * Injection helper that runs bindView on the NotificationAppsPresenter it is given; a null
 * presenter throws NullPointerException.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;

import dagger.MembersInjector;

public final class NotificationAppsPresenterMembersInjector {
    public static void injectBindView(NotificationAppsPresenter notificationAppsPresenter) {
        notificationAppsPresenter.bindView();
    }
}
