/*
 * Injects a NotificationHybridContactPresenter into the activity's presenter field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactPresenter;

import dagger.MembersInjector;

public final class NotificationHybridContactActivity_MembersInjector {
    /**
     * Plain field assignment with no null check, so a null presenter is stored as it is.
     */
    public static void injectPresenter(NotificationHybridContactActivity notificationHybridContactActivity, NotificationHybridContactPresenter notificationHybridContactPresenter) {
        notificationHybridContactActivity.presenter = notificationHybridContactPresenter;
    }
}
