/*
 * Pushes a watch-app mapping to a device over BLE as an automatic settings session, and keeps a
 * JSON copy of the mapping in device preferences. initSettings loads the mapping already stored
 * for the serial and picks the start state. SetWatchAppsState is chosen only when the device
 * reports PresetFeature and the new mapping differs from the stored one and compares as newer;
 * otherwise the session starts in DoneState. SetWatchAppsState calls the adapter's setWatchApps
 * under a timeout, retries on failure, and moves to DoneState on success. DoneState ends the
 * session with code 0, and initStateMap must register both state classes so createConcreteState
 * can build them from their SessionState keys.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.PresetFeature;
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
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetAutoWatchAppsSession extends SetAutoSettingsSession {
    /**
     * Mapping requested by the caller; it is sent to the device, written to preferences, and
     * handed on to any copy made by copyObject.
     */
    public final WatchAppMappingSettings mNewWatchAppMappingSettings;
    /**
     * Mapping read from preferences for this serial in initSettings; it stays null until
     * initSettings runs.
     */
    public WatchAppMappingSettings mOldWatchAppMappingSettings;
    /**
     * Gives getStartState a value from construction onward; initSettings replaces it with the
     * state it selects.
     */
    public BleState startState;

    /**
     * Terminal state: it logs and ends the session with code 0 as soon as it is entered.
     */
    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetAutoWatchAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            StringBuilder sb = new StringBuilder();
            sb.append("All done of ");
            sb.append(getTAG());
            local.d(tag, sb.toString());
            SetAutoWatchAppsSession.this.stop(0);
            return true;
        }
    }

    public final class SetWatchAppsState extends BleStateAbs {
        /**
         * Handle to the pending setWatchApps request, kept so that onTimeout can cancel it.
         */
        public Observable<Unit> task;

        public SetWatchAppsState() {
            super(SetAutoWatchAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The state passes itself as the listener, so the adapter reports back through
            // onSetWatchAppFailed or onSetWatchAppSuccess below.
            this.task = SetAutoWatchAppsSession.this.getBleAdapter().setWatchApps(SetAutoWatchAppsSession.this.getLogSession(), SetAutoWatchAppsSession.this.mNewWatchAppMappingSettings, this);
            // A null task means the request never started, so the session ends at once with 10000
            // and no timeout is armed.
            if (this.task == null) {
                SetAutoWatchAppsSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetWatchAppFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            // The running timeout is stopped before retry is asked, so a new attempt starts
            // without the old timer.
            stopTimeout();
            // retry is keyed by context and serial and returns false once its limit is reached;
            // only then does the session give up.
            if (!retry(SetAutoWatchAppsSession.this.getContext(), SetAutoWatchAppsSession.this.getSerial())) {
                SetAutoWatchAppsSession.this.log("Reach the limit retry. Stop.");
                SetAutoWatchAppsSession setAutoWatchAppsSession = SetAutoWatchAppsSession.this;
                // Even when giving up, the new mapping is written to preferences and the
                // watch-apps setting flag is raised before stopping with 1921.
                setAutoWatchAppsSession.storeMappings(setAutoWatchAppsSession.mNewWatchAppMappingSettings, true);
                SetAutoWatchAppsSession.this.stop(1921);
            }
        }

        @Override
        public void onSetWatchAppSuccess() {
            stopTimeout();
            SetAutoWatchAppsSession setAutoWatchAppsSession = SetAutoWatchAppsSession.this;
            // After a successful write the mapping is stored again, this time without raising the
            // setting flag.
            setAutoWatchAppsSession.storeMappings(setAutoWatchAppsSession.mNewWatchAppMappingSettings, false);
            SetAutoWatchAppsSession setAutoWatchAppsSession2 = SetAutoWatchAppsSession.this;
            // Ends through the state machine rather than by calling stop here, so
            // DoneState.onEnter performs the final stop(0).
            setAutoWatchAppsSession2.enterStateAsync(setAutoWatchAppsSession2.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            Observable<Unit> observable = this.task;
            if (observable != null) {
                // Cancels the in-flight request after the base timeout handling has run.
                observable.cancel();
            }
        }
    }

    public SetAutoWatchAppsSession(WatchAppMappingSettings watchAppMappingSettings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_AUTO_WATCH_APPS, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(watchAppMappingSettings, "mNewWatchAppMappingSettings");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mNewWatchAppMappingSettings = watchAppMappingSettings;
        // The start state defaults to the done state; initSettings may replace it.
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        setLogSession(FLogger.Session.SET_WATCH_APPS);
    }

    // Persists the mappings; when updateSettingFlag is set, the watch apps setting is also flagged on the device preferences.
    private final void storeMappings(WatchAppMappingSettings watchAppMappingSettings, boolean updateSettingFlag) {
        // The mapping is stored as Gson JSON under the adapter's serial and replaces whatever was
        // stored before.
        DevicePreferenceUtils.setAutoWatchAppSettings(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(watchAppMappingSettings));
        if (updateSettingFlag) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.WATCH_APPS);
        }
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy gets only the requested mapping, adapter, callback and device; its old mapping
        // and start state are rebuilt when it runs initSettings.
        BleSession setAutoWatchAppsSession = new SetAutoWatchAppsSession(this.mNewWatchAppMappingSettings, getBleAdapter(), getBleSessionCallback());
        setAutoWatchAppsSession.setDevice(getDevice());
        return setAutoWatchAppsSession;
    }

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    @Override
    public void initSettings() {
        super.initSettings();
        // Read after super.initSettings; the comparisons below decide whether anything needs
        // sending.
        this.mOldWatchAppMappingSettings = DevicePreferenceUtils.getAutoWatchAppSettings(getContext(), getSerial());
        BleState createConcreteState;
        // A non-null result from isSupportedFeature counts as support; without it the session goes
        // straight to DoneState.
        if (getBleAdapter().isSupportedFeature(PresetFeature.class) != null) {
            if (WatchAppMappingSettings.Companion.isSettingsSame(this.mOldWatchAppMappingSettings, this.mNewWatchAppMappingSettings)) {
                log("New complication settings and complication settings are the same, no need to store again.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            } else if (WatchAppMappingSettings.Companion.compareTimeStamp(this.mNewWatchAppMappingSettings, this.mOldWatchAppMappingSettings) > 0) {
                // The mapping is stored and flagged before the device write begins, so preferences
                // already hold it if the send later fails.
                storeMappings(this.mNewWatchAppMappingSettings, true);
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_WATCH_APPS_STATE);
            } else {
                log("Old complication settings timestamp is greater than the new one, no need to store again.");
                createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
        } else {
            log("This device does not support set complication apps.");
            createConcreteState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
        // The chosen state must be set here, before getStartState is read to run the session.
        setStartState(createConcreteState);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // Every key that createConcreteState is called with in this class must be mapped here to
        // its inner state class name.
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_WATCH_APPS_STATE, SetWatchAppsState.class.getName());
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE, DoneState.class.getName());
    }

    public void setStartState(BleState bleState) {
        Intrinsics.checkParameterIsNotNull(bleState, "<set-?>");
        this.startState = bleState;
    }
}
