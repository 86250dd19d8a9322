/*
 * Builds a new hybrid alerts presenter on each call. The view, alarm helper, set-alarms use case,
 * alarm repository and shared preferences manager go to its constructor in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;
import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter;

public final class HomeAlertsHybridPresenterFactory {
    public static HomeAlertsHybridPresenter newInstance(HomeAlertsHybridView mView, AlarmHelper mAlarmHelper, SetAlarms mSetAlarms, AlarmsRepository mAlarmRepository, SharedPreferencesManager mSharedPreferencesManager) {
        return new HomeAlertsHybridPresenter(mView, mAlarmHelper, mSetAlarms, mAlarmRepository, mSharedPreferencesManager);
    }
}
