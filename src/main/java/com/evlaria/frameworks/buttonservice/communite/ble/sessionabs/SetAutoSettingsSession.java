/*
 * Device-setting session that runs the connection-maintaining step from EnableMaintainingSession
 * and then continues to the state that the subclass returns from getStartState.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;

public abstract class SetAutoSettingsSession extends EnableMaintainingSession {

    public SetAutoSettingsSession(CommunicateMode communicateMode, BleAdapterImpl device, BleSession.BleSessionCallback callback) {
        super(SessionType.DEVICE_SETTING, communicateMode, device, callback);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        return true;
    }

    @Override
    public BleState getStateAfterEnableMaintainingConnection() {
        return getStartState();
    }

    public abstract BleState getStartState();
}
