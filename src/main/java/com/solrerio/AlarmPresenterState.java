/*
 * Immutable holder that gives a presenter an alarm view, a device id, an alarm list and one
 * selected alarm; the constructor stores the list by reference, so later changes to it through
 * other holders show here.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.alarm.Alarm;

import java.util.ArrayList;

public final class AlarmPresenterState {
    public final ArrayList<Alarm> alarms;
    public final Alarm alarm;
    public final String deviceId;
    public final AlarmView view;

    public AlarmPresenterState(AlarmView alarmView, String deviceId, ArrayList<Alarm> alarms, Alarm alarm) {
        this.view = alarmView;
        this.deviceId = deviceId;
        this.alarms = alarms;
        this.alarm = alarm;
    }

    public final Alarm getAlarm() {
        return this.alarm;
    }

    public final ArrayList<Alarm> getAlarms() {
        return this.alarms;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final AlarmView getView() {
        return this.view;
    }
}
