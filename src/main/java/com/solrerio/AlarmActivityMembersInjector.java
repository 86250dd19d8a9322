/*
 * Assigns the alarm presenter straight to an alarm activity's presenter field, so injection can
 * supply it once the activity exists.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.alarm.AlarmActivity;
import com.portfolio.platform.uirenew.alarm.AlarmPresenter;

import dagger.MembersInjector;

public final class AlarmActivityMembersInjector {
    public static void injectAlarmPresenter(AlarmActivity alarmActivity, AlarmPresenter alarmPresenter) {
        alarmActivity.presenter = alarmPresenter;
    }
}
