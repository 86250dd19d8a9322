/*
 * Assigns the presenter straight to the activity's presenter field, which therefore has to be
 * public; it returns nothing and keeps no reference of its own.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter;

public final class NotificationCallsAndMessagesActivityInjector {
    public static void injectPresenter(NotificationCallsAndMessagesActivity activity, NotificationCallsAndMessagesPresenter presenter) {
        activity.presenter = presenter;
    }
}
