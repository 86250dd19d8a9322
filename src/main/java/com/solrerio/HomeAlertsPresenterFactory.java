/*
 * Builds a new alerts presenter on each call. It passes the view, use-case handler, alarm helper,
 * app and contact-group use cases, app-filter saver, notification and do-not-disturb settings
 * databases, set-alarms use case, alarm repository and preferences manager to its constructor.
 */
package com.solrerio;

import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter;

public final class HomeAlertsPresenterFactory {
    /**
     * All eleven arguments go on in the order received, and no value is checked.
     */
    public static HomeAlertsPresenter newInstance(HomeAlertsView mView, UseCaseHandler mUseCaseHandler, AlarmHelper mAlarmHelper, GetApps mGetApps, GetAllContactGroupUseCase mGetAllContactGroup, SaveAppFiltersUseCase mSaveAppsNotification, NotificationSettingsDatabase mNotificationSettingsDatabase, SetAlarms mSetAlarms, AlarmsRepository mAlarmRepository, SharedPreferencesManager mSharedPreferencesManager, DNDSettingsDatabase mDNDSettingsDatabase) {
        return new HomeAlertsPresenter(mView, mUseCaseHandler, mAlarmHelper, mGetApps, mGetAllContactGroup, mSaveAppsNotification, mNotificationSettingsDatabase, mSetAlarms, mAlarmRepository, mSharedPreferencesManager, mDNDSettingsDatabase);
    }
}
