/*
 * Runs the same timezone transfer as SetSecondTimezoneSession, but under the DEVICE_SETTING type
 * and SET_AUTO_SECOND_TIMEZONE mode. Its only added step flags SECOND_TIMEZONE in initSettings.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

/**
 * The background form of SetSecondTimezoneSession: a changed timezone is flagged first, so the
 * next connection or sync sets it when this run cannot. A success clears the flag.
 */
public final class SetAutoSecondTimezoneSession extends SetSecondTimezoneSession {
    public SetAutoSecondTimezoneSession(String secondTimezoneId, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.DEVICE_SETTING, CommunicateMode.SET_AUTO_SECOND_TIMEZONE, secondTimezoneId, bleAdapterImpl, bleSessionCallback);
    }

    @Override
    public void initSettings() {
        super.initSettings();
        // Checked after the parent's initSettings. When the new id equals the old one, the flag is
        // left as it was, so an unchanged timezone adds no pending transfer.
        if (!mSecondTimezoneId.equals(mOldSecondTimezoneId)) {
            DevicePreferenceUtils.setSettingFlag(getContext(), DeviceSettings.SECOND_TIMEZONE);
        }
    }

    @Override
    public BleSession copyObject() {
        // Builds the copy from the current timezone id and carries over only the device.
        BleSession bleSession = new SetAutoSecondTimezoneSession(mSecondTimezoneId, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }
}
