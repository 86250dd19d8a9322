/*
 * Sends user biometric data to a BLE device in one auto-settings session. initSettings reads the
 * biometric data last saved for the context. Only when the adapter reports the configuration
 * feature and the data differs does it save the new data with the biometric setting flag raised
 * and pick the send state; otherwise it picks the done state. The send state turns the data into
 * an SDK biometric profile and writes it through setDeviceConfig with itself as the listener. Its
 * success, failure and timeout callbacks either move to the done state or stop the session with a
 * code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.ConfigurationFeature;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.blesdk.device.data.config.BiometricProfile;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.SetAutoSettingsSession;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.UserBiometricData;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.Map;

public final class SetAutoBiometricDataSession extends SetAutoSettingsSession {
    public UserBiometricData mNewBiometricData;
    /**
     * Data saved before this session, read in initSettings and used only for the sameness check.
     */
    public UserBiometricData mOldBiometricData;
    /**
     * Starts as the done state until initSettings chooses; getStartState returns whatever this
     * holds at the time.
     */
    public BleState startState;

    public SetAutoBiometricDataSession(UserBiometricData userBiometricData, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_AUTO_BIOMETRIC_DATA, bleAdapterImpl, bleSessionCallback);
        this.mNewBiometricData = userBiometricData;
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
    }

    // Persists the data; when raiseSettingFlag is set, the biometric setting is flagged as well.
    private final void storeBiometricData(UserBiometricData userBiometricData, boolean raiseSettingFlag) {
        // Stored as Gson JSON with the context alone and no device serial, unlike the background
        // image config.
        DevicePreferenceUtils.setAutoBiometricSettings(getBleAdapter().getContext(), new Gson().toJson(userBiometricData));
        if (raiseSettingFlag) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.BIOMETRIC);
        }
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // Only the new data, adapter, callback and device are copied; the copy's initSettings
        // reads the old data and picks the start state again.
        BleSession baseSetAutoSetting = new SetAutoBiometricDataSession(this.mNewBiometricData, getBleAdapter(), getBleSessionCallback());
        baseSetAutoSetting.setDevice(getDevice());
        return baseSetAutoSetting;
    }

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    @Override
    public void initSettings() {
        BleState bleState;
        super.initSettings();
        this.mOldBiometricData = DevicePreferenceUtils.getAutoBiometricSettings(getContext());
        if (getBleAdapter().isSupportedFeature(ConfigurationFeature.class) != null) {
            // UserBiometricData.CREATOR.isSame decides sameness; when it reports the same, nothing
            // is saved or sent.
            if (UserBiometricData.CREATOR.isSame(this.mOldBiometricData, this.mNewBiometricData)) {
                log("New biometric data and old biometric data are the same. No need to set again.");
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            } else {
                // The data is saved and flagged before the send, so the flag is raised whatever
                // the send's outcome.
                storeBiometricData(this.mNewBiometricData, true);
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_BIOMETRIC_DATA_STATE);
            }
        } else {
            log("This device does not support set complication apps.");
            bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
        setStartState(bleState);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // Ties each session state to the class name of the inner state that handles it, adding the
        // send and done states to the parent's map.
        Map sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_BIOMETRIC_DATA_STATE;
        String name = SetBiometricDataState.class.getName();
        sessionStateMap.put(sessionState, name);
        Map sessionStateMap2 = getSessionStateMap();
        BleSessionAbs.SessionState sessionState2 = BleSessionAbs.SessionState.SET_SETTING_DONE_STATE;
        String name2 = DoneState.class.getName();
        sessionStateMap2.put(sessionState2, name2);
    }

    public void setStartState(BleState bleState) {
        this.startState = bleState;
    }

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetAutoBiometricDataSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d(getTAG(), "All done of " + getTAG());
            // Stop code 0 ends the session on the done path, whether data was sent or skipped.
            SetAutoBiometricDataSession.this.stop(0);
            return true;
        }
    }

    public final class SetBiometricDataState extends BleStateAbs {
        /**
         * Handle for the pending device-config write, kept so that onTimeout can cancel it; it
         * stays null if the adapter started nothing.
         */
        public Observable<DeviceConfigKey[]> task;

        public SetBiometricDataState() {
            super(SetAutoBiometricDataSession.this.getTAG());
        }

        private final DeviceConfigItem[] prepareConfigData() {
            DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
            try {
                // The conversion and addBiometricProfile both run inside the try, so if either
                // throws, the message is logged and the builder's array is returned without a
                // biometric profile entry.
                BiometricProfile biometricProfile = SetAutoBiometricDataSession.this.mNewBiometricData.toSDKBiometricProfile();
                deviceConfigBuilder.addBiometricProfile(biometricProfile.getAge(), biometricProfile.getGender(), biometricProfile.getHeightInCentimeter(), biometricProfile.getWeightInKilogram(), biometricProfile.getWearingPosition());
            } catch (Exception e) {
                SetAutoBiometricDataSession setAutoBiometricDataSession = SetAutoBiometricDataSession.this;
                setAutoBiometricDataSession.log("Set Biometric Data: exception=" + e.getMessage());
            }
            return deviceConfigBuilder.toArray();
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            SetAutoBiometricDataSession.this.log("Set Biometric Data, " + SetAutoBiometricDataSession.this.mNewBiometricData);
            // prepareConfigData runs here, so a conversion failure still leads to a
            // setDeviceConfig call with whatever the builder produced.
            this.task = SetAutoBiometricDataSession.this.getBleAdapter().setDeviceConfig(SetAutoBiometricDataSession.this.getLogSession(), prepareConfigData(), this);
            // A null task means no write was started, so the session stops at once with code 10000
            // and no timeout is armed.
            if (this.task == null) {
                SetAutoBiometricDataSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetComplicationFailed(LoggableCode loggableCode) {
            // This failure path has no retry: the timeout is stopped, the data is saved again with
            // the flag raised, and the session stops with code 1922.
            stopTimeout();
            SetAutoBiometricDataSession setAutoBiometricDataSession = SetAutoBiometricDataSession.this;
            setAutoBiometricDataSession.storeBiometricData(setAutoBiometricDataSession.mNewBiometricData, true);
            SetAutoBiometricDataSession.this.stop(1922);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            SetAutoBiometricDataSession setAutoBiometricDataSession = SetAutoBiometricDataSession.this;
            // On success the data is saved again without raising the flag, and the done state is
            // then entered asynchronously, which stops the session with 0.
            setAutoBiometricDataSession.storeBiometricData(setAutoBiometricDataSession.mNewBiometricData, false);
            SetAutoBiometricDataSession setAutoBiometricDataSession2 = SetAutoBiometricDataSession.this;
            setAutoBiometricDataSession2.enterStateAsync(setAutoBiometricDataSession2.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // After the parent's timeout handling, the pending config write is cancelled if one
            // was started.
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }
}
