/*
 * Sends localization data to a device over BLE and keeps a copy of it in device preferences.
 * initSettings reads the stored data and chooses the start state. It picks SetLocalizationState
 * only when the adapter reports LocalizationFeature support, the new data is valid and it is not
 * the same file as the stored data; otherwise it picks DoneState. storeMappings writes a fresh
 * checksum into the data object before saving it, so the object that is sent already carries that
 * checksum. The success and failure callbacks store the data again, then either go to DoneState or
 * stop the session.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.LoggableCode;
import com.solrerio.LocalizationFeature;
import com.solrerio.ProgressTask;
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
import com.evlaria.frameworks.buttonservice.model.LocalizationData;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetAutoLocalizationDataSession extends SetAutoSettingsSession {
    /**
     * Not final: storeMappings changes this object's checksum, and copyObject hands the same
     * object to the copy.
     */
    public LocalizationData mNewLocalizationData;
    /**
     * Filled by initSettings from preferences keyed by serial, and only compared against the new
     * data.
     */
    public LocalizationData mOldLocalizationData;
    public BleState startState;

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    public void setStartState(BleState bleState) {
        this.startState = bleState;
    }

    public SetAutoLocalizationDataSession(LocalizationData localizationData, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_LOCALIZATION_DATA, bleAdapterImpl, bleSessionCallback);
        this.mNewLocalizationData = localizationData;
        // Fallback start state until initSettings replaces it.
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        setLogSession(FLogger.Session.OTHER);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        BleAdapterImpl bleAdapter = getBleAdapter();
        BleSession.BleSessionCallback bleSessionCallback = getBleSessionCallback();
        // Only the new data, adapter, callback and device carry over; the copy's own initSettings
        // rebuilds the old data and start state.
        SetAutoLocalizationDataSession setAutoLocalizationDataSession = new SetAutoLocalizationDataSession(this.mNewLocalizationData, bleAdapter, bleSessionCallback);
        setAutoLocalizationDataSession.setDevice(getDevice());
        return setAutoLocalizationDataSession;
    }

    @Override
    public void initSettings() {
        super.initSettings();
        this.mOldLocalizationData = DevicePreferenceUtils.getAutoLocalizationDataSettings(getContext(), getSerial());
        BleState createConcreteState;
        if (getBleAdapter().isSupportedFeature(LocalizationFeature.class) != null) {
            // Invalid data is never stored or sent; the session goes straight to DoneState.
            if (!this.mNewLocalizationData.isDataValid()) {
                log("New localization data is invalid.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            } else if (!LocalizationData.Companion.isTheSameFile(this.mOldLocalizationData, this.mNewLocalizationData)) {
                storeMappings(this.mNewLocalizationData, true);
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_LOCALIZATION_STATE);
            } else {
                log("Old localization data is the same with the new one, no need to store again.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
        } else {
            log("This device does not support set localization data.");
            createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
        setStartState(createConcreteState);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // These entries let createConcreteState build each state from its SessionState key.
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_LOCALIZATION_STATE, SetLocalizationState.class.getName());
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE, DoneState.class.getName());
    }

    // Updates the checksum, saves the data locally and, if requested, raises the setting flag for localization data.
    private final void storeMappings(LocalizationData localizationData, boolean updateFlag) {
        localizationData.setCheckSum(LocalizationData.Companion.getLocalizationDataCheckSum(localizationData));
        DevicePreferenceUtils.setAutoLocalizationData(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(localizationData));
        if (updateFlag) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.LOCALIZATION_DATA);
        }
    }

    public final class SetLocalizationState extends BleStateAbs {
        /**
         * Kept so onTimeout can cancel the transfer.
         */
        public ProgressTask<String> task;

        public SetLocalizationState() {
            super(SetAutoLocalizationDataSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Validity is checked again on entry; when it fails, the state only logs and returns
            // true, with no task and no timeout started.
            if (SetAutoLocalizationDataSession.this.mNewLocalizationData.isDataValid()) {
                // This state receives the adapter's onSetLocalizationDataSuccess and
                // onSetLocalizationDataFail callbacks.
                this.task = SetAutoLocalizationDataSession.this.getBleAdapter().setLocalizationData(SetAutoLocalizationDataSession.this.mNewLocalizationData, SetAutoLocalizationDataSession.this.getLogSession(), this);
                // A null task means the transfer could not start, so the session stops with code
                // 10000.
                if (this.task == null) {
                    SetAutoLocalizationDataSession.this.stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                SetAutoLocalizationDataSession.this.log("Localization data is invalid!");
            }
            return true;
        }

        @Override
        public void onSetLocalizationDataSuccess() {
            // The timer is stopped before the result is handled, so a late timeout cannot cancel a
            // finished task.
            stopTimeout();
            // Success stores the data again, which recomputes the checksum, and leaves the flag
            // untouched before moving on to DoneState.
            SetAutoLocalizationDataSession.this.storeMappings(SetAutoLocalizationDataSession.this.mNewLocalizationData, false);
            SetAutoLocalizationDataSession.this.enterStateAsync(SetAutoLocalizationDataSession.this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onSetLocalizationDataFail(LoggableCode loggableCode) {
            stopTimeout();
            // A false result from retry means the limit is reached: the data is stored with the
            // flag raised and the session stops with code 1926; a true result leaves nothing else
            // to do here.
            if (!retry(SetAutoLocalizationDataSession.this.getContext(), SetAutoLocalizationDataSession.this.getSerial())) {
                SetAutoLocalizationDataSession.this.log("Reach the limit retry. Stop.");
                SetAutoLocalizationDataSession.this.storeMappings(SetAutoLocalizationDataSession.this.mNewLocalizationData, true);
                SetAutoLocalizationDataSession.this.stop(1926);
            }
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // The null check covers a timeout that fires when no task was created.
            ProgressTask<String> progressTask = this.task;
            if (progressTask != null) {
                progressTask.cancel();
            }
        }
    }

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetAutoLocalizationDataSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            local.d(tag, "All done of " + getTAG());
            // All paths that finish normally end the session here with code 0.
            SetAutoLocalizationDataSession.this.stop(0);
            return true;
        }
    }
}
