/*
 * Builds an InactivityNudgeTimePresenter from its view and the reminder settings database; it does
 * not call attachView, which InactivityNudgeTimePresenterInjector.injectSetup does.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter;

public final class InactivityNudgeTimePresenterFactory {
    public static InactivityNudgeTimePresenter newInstance(InactivityNudgeTimeView view, RemindersSettingsDatabase remindersSettingsDatabase) {
        return new InactivityNudgeTimePresenter(view, remindersSettingsDatabase);
    }
}
