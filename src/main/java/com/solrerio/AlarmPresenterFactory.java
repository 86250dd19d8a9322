/*
 * Builds an AlarmPresenter from its view, device id, alarm list, the alarm, the set and delete use
 * cases, the alarm helper and the user repository, passing each argument straight through in the
 * same order with no checks.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.uirenew.alarm.AlarmPresenter;
import com.portfolio.platform.uirenew.alarm.usecase.DeleteAlarm;
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms;

import java.util.ArrayList;

public final class AlarmPresenterFactory {
    public static AlarmPresenter create(AlarmView view, String deviceId, ArrayList<Alarm> alarms, Alarm alarm, SetAlarms setAlarms, AlarmHelper alarmHelper, DeleteAlarm deleteAlarm, UserRepository userRepository) {
        return new AlarmPresenter(view, deviceId, alarms, alarm, setAlarms, alarmHelper, deleteAlarm, userRepository);
    }
}
