/*
 * Writes a presenter straight into the reminders activity's presenter field, replacing whatever it
 * held, for use once that presenter has been built.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersPresenter;

public final class NotificationWatchRemindersActivityInjector {
    public static void injectPresenter(NotificationWatchRemindersActivity target, NotificationWatchRemindersPresenter value) {
        target.presenter = value;
    }
}
