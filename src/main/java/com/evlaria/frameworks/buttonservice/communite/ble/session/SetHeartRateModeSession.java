/*
 * Writes one heart-rate-mode setting to the device and ends the session with a result code.
 * getFirstState creates SetHeartRateModeState from the key that initStateMap registers. On entry
 * that state either stops at once because the mode is NONE, or sends a one-item config through the
 * BLE adapter and arms a timeout. The adapter calls back into the same state object: success stops
 * the session with 0, and failure stops it with 1301. If the timeout fires, the pending request is
 * cancelled.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode;

import java.util.Map;

public final class SetHeartRateModeSession extends QuickResponseSession {
    /**
     * The mode requested by the caller; NONE means nothing is sent and the session stops with
     * 1301.
     */
    public final HeartRateMode heartRateMode;

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(BleSessionAbs.SessionState.SET_HEART_RATE_MODE_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // Adds this session's single state to the map the superclass has already filled, under the
        // same key that getFirstState passes to createConcreteState.
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_HEART_RATE_MODE_STATE;
        String name = SetHeartRateModeState.class.getName();
        sessionStateMap.put(sessionState, name);
    }

    public SetHeartRateModeSession(HeartRateMode heartRateMode, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_HEART_RATE_MODE, bleAdapterImpl, bleSessionCallback);
        this.heartRateMode = heartRateMode;
    }

    @Override
    public BleSession copyObject() {
        // Only the mode, adapter, callback and device are carried into the copy.
        BleSession bleSession = new SetHeartRateModeSession(this.heartRateMode, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    public final class SetHeartRateModeState extends BleStateAbs {
        /**
         * Handle from setDeviceConfig, kept so onTimeout can cancel the request; it stays null
         * when the mode is NONE or the adapter returned null.
         */
        public Observable<DeviceConfigKey[]> task;

        public SetHeartRateModeState() {
            super(SetHeartRateModeSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            if (SetHeartRateModeSession.this.heartRateMode != HeartRateMode.NONE) {
                SetHeartRateModeSession setHeartRateModeSession = SetHeartRateModeSession.this;
                StringBuilder sb = new StringBuilder();
                sb.append("Set Heart Rate Mode: ");
                sb.append(SetHeartRateModeSession.this.heartRateMode);
                setHeartRateModeSession.log(sb.toString());
                DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
                deviceConfigBuilder.addHeartRateMode(SetHeartRateModeSession.this.heartRateMode.toSDKHeartRateMode());
                // This state is passed as the listener, so the adapter's success and failure
                // results arrive in the two callbacks below.
                this.task = SetHeartRateModeSession.this.getBleAdapter().setDeviceConfig(SetHeartRateModeSession.this.getLogSession(), deviceConfigBuilder.toArray(), this);
                // A null task means no request was started, so the session stops with 10000 and no
                // timeout is armed.
                if (this.task == null) {
                    SetHeartRateModeSession.this.stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                SetHeartRateModeSession setHeartRateModeSession2 = SetHeartRateModeSession.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Not Set Heart Rate Mode: ");
                sb2.append(SetHeartRateModeSession.this.heartRateMode);
                setHeartRateModeSession2.log(sb2.toString());
                SetHeartRateModeSession.this.stop(1301);
            }
            return true;
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
            // The timeout is cleared first because the request has already settled.
            stopTimeout();
            SetHeartRateModeSession.this.stop(1301);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            SetHeartRateModeSession.this.stop(0);
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // Runs after the superclass timeout handling; the null check covers a state whose
            // request never started.
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }
}
