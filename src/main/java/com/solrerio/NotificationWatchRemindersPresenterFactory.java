/*
 * Builds a NotificationWatchRemindersPresenter from a hybrid alert view, shared preferences and
 * the reminders settings database.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersPresenter;

import dagger.internal.Factory;

public final class NotificationWatchRemindersPresenterFactory {
    /**
     * Passes all three arguments through unchanged, with no validation or caching.
     */
    public static NotificationWatchRemindersPresenter newInstance(HybridAlertView hybridAlertView, SharedPreferencesManager sharedPreferencesManager, RemindersSettingsDatabase remindersSettingsDatabase) {
        return new NotificationWatchRemindersPresenter(hybridAlertView, sharedPreferencesManager, remindersSettingsDatabase);
    }
}
