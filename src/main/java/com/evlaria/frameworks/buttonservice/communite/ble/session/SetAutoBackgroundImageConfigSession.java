/*
 * Sends a background image config to a BLE device in one auto-settings session, and decides in
 * initSettings whether the device needs it at all. initSettings reads the config last saved for
 * this device serial. It saves the new config with the setting flag raised and picks the send
 * state only when the adapter reports the preset feature and the new config differs and has a
 * later timestamp. Otherwise it picks the done state. The send state asks the adapter to write the
 * config, and its success, failure and timeout callbacks either move to the done state or stop the
 * session with a code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.PresetFeature;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.SetAutoSettingsSession;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;
import com.evlaria.frameworks.common.log.MFLogger;

import java.util.Map;

public final class SetAutoBackgroundImageConfigSession extends SetAutoSettingsSession {
    public final BackgroundConfig mNewBackgroundImageConfig;
    /**
     * Config saved before this session, read in initSettings; when nothing was saved for this
     * serial it is null, and the timestamp check then treats it as 0.
     */
    public BackgroundConfig mOldBackgroundImageConfig;
    /**
     * Starts as the done state and is replaced in initSettings, so getStartState gives the real
     * choice only after initSettings has run.
     */
    public BleState startState;

    public SetAutoBackgroundImageConfigSession(BackgroundConfig backgroundConfig, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_AUTO_BACKGROUND_IMAGE_CONFIG, bleAdapterImpl, bleSessionCallback);
        this.mNewBackgroundImageConfig = backgroundConfig;
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
    }

    // Persists the config; when raiseSettingFlag is set, the background image setting is flagged as well.
    private final void storeMappings(BackgroundConfig backgroundConfig, boolean raiseSettingFlag) {
        // The config is stored as Gson JSON under this device's serial, which is what the next
        // session's initSettings compares against.
        DevicePreferenceUtils.setAutoBackgroundImageConfig(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(backgroundConfig));
        if (raiseSettingFlag) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.BACKGROUND_IMAGE);
        }
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // Only the new config, adapter, callback and device are carried over; the copy's own
        // initSettings works out the old config and start state again.
        BleSession baseSetAutoSetting = new SetAutoBackgroundImageConfigSession(this.mNewBackgroundImageConfig, getBleAdapter(), getBleSessionCallback());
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
        this.mOldBackgroundImageConfig = DevicePreferenceUtils.getAutoBackgroundImageConfig(getContext(), getSerial());
        if (getBleAdapter().isSupportedFeature(PresetFeature.class) != null) {
            // Intrinsics.areEqual is a null-safe equals, so a null old config never matches and
            // falls through to the timestamp check.
            if (Intrinsics.areEqual(this.mNewBackgroundImageConfig, this.mOldBackgroundImageConfig)) {
                log("New Background image config and the old one are the same, no need to store again.");
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            } else {
                long timestamp = this.mNewBackgroundImageConfig.getTimestamp();
                BackgroundConfig backgroundConfig = this.mOldBackgroundImageConfig;
                // Example: a new timestamp of 5 against no saved config compares 5 > 0 and sends;
                // against a saved timestamp of 7, or an equal 5, the session goes to done without
                // saving.
                if (timestamp > (backgroundConfig != null ? backgroundConfig.getTimestamp() : 0)) {
                    // The config is saved and flagged before anything is sent; the send callbacks
                    // only save it again.
                    storeMappings(this.mNewBackgroundImageConfig, true);
                    bleState = createConcreteState(BleSessionAbs.SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE);
                } else {
                    log("Old Background image config timestamp is greater than the new one, no need to store again.");
                    bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
                }
            }
        } else {
            log("This device does not support set background image.");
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
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE;
        String name = SetBackgroundImageConfigState.class.getName();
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
            super(SetAutoBackgroundImageConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            MFLogger.d(getTAG(), "All done of " + getTAG());
            // Stop code 0 ends the session on the done path, whether the config was sent or
            // skipped.
            SetAutoBackgroundImageConfigSession.this.stop(0);
            return true;
        }
    }

    public final class SetBackgroundImageConfigState extends BleStateAbs {
        public Observable<Unit> task;

        public SetBackgroundImageConfigState() {
            super(SetAutoBackgroundImageConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The state passes itself as the listener, so the adapter reports back through the
            // onSetBackgroundImage callbacks below.
            this.task = SetAutoBackgroundImageConfigSession.this.getBleAdapter().setBackgroundImage(SetAutoBackgroundImageConfigSession.this.getLogSession(), SetAutoBackgroundImageConfigSession.this.mNewBackgroundImageConfig, this);
            // A null task means no write was started, so the session stops at once with code 10000
            // and no timeout is armed.
            if (this.task == null) {
                SetAutoBackgroundImageConfigSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetBackgroundImageFailed(LoggableCode loggableCode) {
            stopTimeout();
            // retry gets this device's context and serial; only when it returns false does the
            // state log, save the config again with the flag and stop with code 1923, and
            // otherwise this callback does nothing more.
            if (!retry(SetAutoBackgroundImageConfigSession.this.getContext(), SetAutoBackgroundImageConfigSession.this.getSerial())) {
                SetAutoBackgroundImageConfigSession.this.log("Reach the limit retry. Stop.");
                SetAutoBackgroundImageConfigSession setAutoBackgroundImageConfigSession = SetAutoBackgroundImageConfigSession.this;
                setAutoBackgroundImageConfigSession.storeMappings(setAutoBackgroundImageConfigSession.mNewBackgroundImageConfig, true);
                SetAutoBackgroundImageConfigSession.this.stop(1923);
            }
        }

        @Override
        public void onSetBackgroundImageSuccess() {
            stopTimeout();
            SetAutoBackgroundImageConfigSession setAutoBackgroundImageConfigSession = SetAutoBackgroundImageConfigSession.this;
            // On success the config is saved again without raising the flag, and the done state is
            // then entered asynchronously, which stops the session with 0.
            setAutoBackgroundImageConfigSession.storeMappings(setAutoBackgroundImageConfigSession.mNewBackgroundImageConfig, false);
            SetAutoBackgroundImageConfigSession setAutoBackgroundImageConfigSession2 = SetAutoBackgroundImageConfigSession.this;
            setAutoBackgroundImageConfigSession2.enterStateAsync(setAutoBackgroundImageConfigSession2.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // After the parent's timeout handling, the pending write is cancelled if one was
            // started.
            Observable<Unit> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }
}
