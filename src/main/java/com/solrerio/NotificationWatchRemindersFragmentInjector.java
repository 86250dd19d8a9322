/*
 * Writes the two time-picker presenters into a NotificationWatchRemindersFragment's fields, one
 * static method per field, so they can be set in any order and each call touches only its own
 * field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter;

public final class NotificationWatchRemindersFragmentInjector {
    public static void injectInactivityNudgeTimePresenter(NotificationWatchRemindersFragment target, InactivityNudgeTimePresenter value) {
        target.inactivityNudgeTimePresenter = value;
    }
    public static void injectRemindTimePresenter(NotificationWatchRemindersFragment target, RemindTimePresenter value) {
        target.remindTimePresenter = value;
    }
}
