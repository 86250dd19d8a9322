/*
 * Finishes member injection of the reminders presenter by calling its attachView once the
 * presenter exists.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersPresenter;

public final class NotificationWatchRemindersPresenterInjector {
    public static void injectMembers(NotificationWatchRemindersPresenter presenter) {
        presenter.attachView();
    }
}
