/*
 * Pushes complication app mapping settings to a device over BLE and keeps a copy of them in device
 * preferences. initSettings reads the stored settings and chooses the start state. It picks
 * SetComplicationsState only when the adapter reports PresetFeature support, the settings differ
 * and the new timestamp is newer; otherwise it picks DoneState. SetComplicationsState hands the
 * settings to the adapter and waits for its success or failure callback. Both outcomes store the
 * settings again before moving on, and DoneState ends the session with code 0.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.PresetFeature;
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
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetAutoComplicationSession extends SetAutoSettingsSession {
    /**
     * Fixed for the life of the session; copyObject passes this same reference to the copy.
     */
    public final ComplicationAppMappingSettings mNewComplicationAppMappingSettings;
    /**
     * Filled by initSettings from preferences keyed by the device serial, and only used for the
     * comparisons there.
     */
    public ComplicationAppMappingSettings mOldComplicationAppMappingSettings;
    public BleState startState;

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    public void setStartState(BleState bleState) {
        this.startState = bleState;
    }

    public SetAutoComplicationSession(ComplicationAppMappingSettings complicationAppMappingSettings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_AUTO_COMPLICATION_APPS, bleAdapterImpl, bleSessionCallback);
        this.mNewComplicationAppMappingSettings = complicationAppMappingSettings;
        // Fallback start state, so a session that never runs initSettings goes straight to
        // DoneState.
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        setLogSession(FLogger.Session.SET_COMPLICATION);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        BleAdapterImpl bleAdapter = getBleAdapter();
        BleSession.BleSessionCallback bleSessionCallback = getBleSessionCallback();
        // The copy gets only the new settings, adapter, callback and device; its old settings and
        // start state are rebuilt when its own initSettings runs.
        SetAutoComplicationSession setAutoComplicationSession = new SetAutoComplicationSession(this.mNewComplicationAppMappingSettings, bleAdapter, bleSessionCallback);
        setAutoComplicationSession.setDevice(getDevice());
        return setAutoComplicationSession;
    }

    @Override
    public void initSettings() {
        // The parent runs first, before the old settings are read and a start state is chosen.
        super.initSettings();
        this.mOldComplicationAppMappingSettings = DevicePreferenceUtils.getAutoComplicationAppSettings(getContext(), getSerial());
        BleState createConcreteState;
        // A non-null result means the device supports the feature; a null result skips straight to
        // DoneState.
        if (getBleAdapter().isSupportedFeature(PresetFeature.class) != null) {
            if (ComplicationAppMappingSettings.Companion.isSettingsSame(this.mOldComplicationAppMappingSettings, this.mNewComplicationAppMappingSettings)) {
                log("New complication settings and complication settings are the same, no need to store again.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            } else if (ComplicationAppMappingSettings.Companion.compareTimeStamp(this.mNewComplicationAppMappingSettings, this.mOldComplicationAppMappingSettings) > 0) {
                // The settings are stored and the flag raised before any BLE transfer starts, so
                // they are recorded even if the session ends early.
                storeMappings(this.mNewComplicationAppMappingSettings, true);
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_COMPLICATIONS_STATE);
            } else {
                log("Old complication settings timestamp is greater then the new one, no need to store again.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
        } else {
            log("This device does not support set complication apps.");
            createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
        setStartState(createConcreteState);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // The map links each SessionState to a state class name, which createConcreteState
        // resolves; without these entries neither state could be built.
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_COMPLICATIONS_STATE, SetComplicationsState.class.getName());
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE, DoneState.class.getName());
    }

    // Saves the settings locally and, if requested, raises the setting flag for complication apps.
    private final void storeMappings(ComplicationAppMappingSettings complicationAppMappingSettings, boolean updateFlag) {
        DevicePreferenceUtils.setAutoComplicationAppSettings(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(complicationAppMappingSettings));
        if (updateFlag) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.COMPLICATION_APPS);
        }
    }

    public final class SetComplicationsState extends BleStateAbs {
        /**
         * Kept so onTimeout can cancel the pending request.
         */
        public Observable<Unit> task;

        public SetComplicationsState() {
            super(SetAutoComplicationSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            BleAdapterImpl bleAdapter = SetAutoComplicationSession.this.getBleAdapter();
            FLogger.Session logSession = SetAutoComplicationSession.this.getLogSession();
            ComplicationAppMappingSettings complicationAppMappingSettings = SetAutoComplicationSession.this.mNewComplicationAppMappingSettings;
            // This state is passed as the receiver for the adapter's onSetComplicationSuccess and
            // onSetComplicationFailed callbacks.
            this.task = bleAdapter.setComplications(logSession, complicationAppMappingSettings, this);
            // A null task means the request never started, so the session stops with code 10000
            // and no timeout is armed.
            if (this.task == null) {
                SetAutoComplicationSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetComplicationSuccess() {
            // Stops the timer first so it cannot fire after the result has arrived.
            stopTimeout();
            // Success stores the settings without raising the flag and then moves on to DoneState.
            SetAutoComplicationSession.this.storeMappings(SetAutoComplicationSession.this.mNewComplicationAppMappingSettings, false);
            SetAutoComplicationSession.this.enterStateAsync(SetAutoComplicationSession.this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onSetComplicationFailed(LoggableCode loggableCode) {
            stopTimeout();
            // When retry returns false the limit is reached: the settings are stored with the flag
            // raised and the session stops with code 1920; when it returns true, this method does
            // nothing more.
            if (!retry(SetAutoComplicationSession.this.getContext(), SetAutoComplicationSession.this.getSerial())) {
                SetAutoComplicationSession.this.log("Reach the limit retry. Stop.");
                SetAutoComplicationSession.this.storeMappings(SetAutoComplicationSession.this.mNewComplicationAppMappingSettings, true);
                SetAutoComplicationSession.this.stop(1920);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // The task is cancelled after the parent's timeout handling; the null check covers a
            // timeout with no task.
            Observable<Unit> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetAutoComplicationSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            local.d(tag, "All done of " + getTAG());
            // Every path ends the session here with code 0.
            SetAutoComplicationSession.this.stop(0);
            return true;
        }
    }
}
