/*
 * Sends one vibration strength level to the device as a config item and ends the session with the
 * result. There is a single state, registered by initStateMap and named by getFirstState. On entry
 * it logs the value, builds the config from the level converted to its SDK form, sends it through
 * the adapter with itself as the callback and arms a timeout. Success stops with 0, failure with
 * 1306 and a null task with 10000. Nothing is written to preferences.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj;

import java.util.Map;

public final class SetVibrationStrengthSession extends QuickResponseSession {
    /**
     * Requested level, checked non-null in the constructor and reused unchanged by copyObject.
     */
    public final VibrationStrengthObj mVibrationStrengthLevelObj;

    public final class SetVibrationStrengthState extends BleStateAbs {

        /**
         * Pending write handle kept for cancellation in onTimeout; it stays null if the adapter
         * issued no request.
         */
        public Observable<DeviceConfigKey[]> task;

        public SetVibrationStrengthState() {
            super(SetVibrationStrengthSession.this.getTAG());
        }

        /**
         * Builds a config array holding only the vibe-strength item.
         */
        private final DeviceConfigItem[] prepareData() {
            DeviceConfigBuilder builder = new DeviceConfigBuilder();
            builder.addVibeStrength(SetVibrationStrengthSession.this.mVibrationStrengthLevelObj.toSDKVibrationStrengthLevel());
            return builder.toArray();
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            BleSession bleSession = SetVibrationStrengthSession.this;
            bleSession.log("Set Vibration Strength, value=" + SetVibrationStrengthSession.this.mVibrationStrengthLevelObj);
            // This state is the callback, so the adapter's reply arrives in
            // onSetDeviceConfigSuccess or onSetDeviceConfigFailed below.
            this.task = SetVibrationStrengthSession.this.getBleAdapter().setDeviceConfig(SetVibrationStrengthSession.this.getLogSession(), prepareData(), this);
            if (this.task == null) {
                // No request was issued, so the session ends with 10000 and no timeout is armed.
                SetVibrationStrengthSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // Each outcome stops the timeout before ending the session; failure ends it with 1306.
            SetVibrationStrengthSession.this.stop(1306);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            // Success ends the session directly, so no done state is registered for it.
            SetVibrationStrengthSession.this.stop(0);
        }

        @Override
        public void onTimeout() {
            // Cancels the outstanding write if one was issued.
            super.onTimeout();
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    /**
     * The session type is always UI and the mode SET_VIBRATION_STRENGTH; there is no constructor
     * that takes other values.
     */
    public SetVibrationStrengthSession(VibrationStrengthObj vibrationStrengthObj, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_VIBRATION_STRENGTH, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(vibrationStrengthObj, "mVibrationStrengthLevelObj");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mVibrationStrengthLevelObj = vibrationStrengthObj;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    /**
     * The copy shares the same level object, adapter, callback and device.
     */
    @Override
    public BleSession copyObject() {
        BleSession bleSession = new SetVibrationStrengthSession(this.mVibrationStrengthLevelObj, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(BleSessionAbs.SessionState.SET_VIBRATION_STRENGTH_STATE);
    }

    /**
     * Registers only SET_VIBRATION_STRENGTH_STATE alongside the inherited entries.
     */
    @Override
    public void initStateMap() {
        super.initStateMap();
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_VIBRATION_STRENGTH_STATE;
        String name = SetVibrationStrengthState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "SetVibrationStrengthState::class.java.name");
        sessionStateMap.put(sessionState, name);
    }
}
