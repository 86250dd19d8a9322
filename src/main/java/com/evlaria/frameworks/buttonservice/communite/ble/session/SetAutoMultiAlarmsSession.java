/*
 * Runs the same alarm transfer as SetMultiAlarmsSession, but under the DEVICE_SETTING type and
 * SET_AUTO_MULTI_ALARM mode. Its only added step flags MULTI_ALARM in initSettings.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.List;

/**
 * The background form of SetMultiAlarmsSession: a changed alarm list is flagged first, so the
 * settings transfer of the next connection or sync sets it when this run cannot.
 */
public final class SetAutoMultiAlarmsSession extends SetMultiAlarmsSession {
    public SetAutoMultiAlarmsSession(List<AlarmSetting> alarms, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.DEVICE_SETTING, CommunicateMode.SET_AUTO_MULTI_ALARM, bleAdapterImpl, alarms, bleSessionCallback);
    }

    @Override
    public void initSettings() {
        super.initSettings();
        // Checked after the parent's initSettings using list equality. An identical alarm list
        // leaves the flag as it was, so it adds no pending transfer.
        if (!mAlarmSettingList.equals(mOldMultiAlarmSettings)) {
            DevicePreferenceUtils.setSettingFlag(getContext(), DeviceSettings.MULTI_ALARM);
        }
    }

    @Override
    public BleSession copyObject() {
        // Builds the copy from the current alarm list and carries over only the device.
        BleSession bleSession = new SetAutoMultiAlarmsSession(mAlarmSettingList, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }
}
