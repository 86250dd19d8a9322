/*
 * Builds a RemindTimePresenter, passing its view and the reminders settings database to the
 * constructor as given.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter;

public final class RemindTimePresenterFactory {
    public static RemindTimePresenter newInstance(RemindTimeContractView view, RemindersSettingsDatabase remindersSettingsDatabase) {
        return new RemindTimePresenter(view, remindersSettingsDatabase);
    }
}
