/*
 * Writes a watch-app mapping to the device and, after the device confirms it, saves the mapping as
 * JSON in preferences under the adapter's serial. The single state issues setWatchApps with itself
 * as the callback and arms a timeout. On failure it asks retry whether to try again, and stops
 * with 1921 once retry returns false. Success saves the mapping and stops with 0; a null task
 * stops with 10000. accept refuses sessions of the same mode or of SET_AUTO_WATCH_APPS.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.Map;

public final class SetWatchAppsSession extends QuickResponseSession {
    /**
     * Mapping to send, checked non-null in the constructor; it is also the object serialized on
     * success.
     */
    public final WatchAppMappingSettings mWatchAppMappingSettings;

    public final class SetWatchAppsState extends BleStateAbs {

        /**
         * Handle of the pending write, which produces no value; onTimeout uses it to cancel.
         */
        public Observable<Unit> task;

        public SetWatchAppsState() {
            super(SetWatchAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Passes this state as the callback for onSetWatchAppSuccess and onSetWatchAppFailed.
            this.task = SetWatchAppsSession.this.getBleAdapter().setWatchApps(SetWatchAppsSession.this.getLogSession(), SetWatchAppsSession.this.mWatchAppMappingSettings, this);
            if (this.task == null) {
                // The adapter issued no request, so the session ends with 10000 before any timeout
                // is armed.
                SetWatchAppsSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetWatchAppFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // A true result from retry leaves the session running with the timeout already
            // stopped; only a false result ends it with 1921.
            if (!retry(SetWatchAppsSession.this.getContext(), SetWatchAppsSession.this.getSerial())) {
                SetWatchAppsSession.this.log("Reach the limit retry. Stop.");
                SetWatchAppsSession.this.stop(1921);
            }
        }

        @Override
        public void onSetWatchAppSuccess() {
            stopTimeout();
            // The mapping is serialized with Gson and stored for this serial only after a
            // confirmed write, so a failed attempt never overwrites the saved settings.
            DevicePreferenceUtils.setAutoWatchAppSettings(SetWatchAppsSession.this.getBleAdapter().getContext(), SetWatchAppsSession.this.getBleAdapter().getSerial(), new Gson().toJson(SetWatchAppsSession.this.mWatchAppMappingSettings));
            SetWatchAppsSession.this.stop(0);
        }

        @Override
        public void onTimeout() {
            // Cancels the in-flight request, if any, after the base timeout handling.
            super.onTimeout();
            Observable<Unit> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    /**
     * The session type is always UI and the mode SET_WATCH_APPS.
     */
    public SetWatchAppsSession(WatchAppMappingSettings watchAppMappingSettings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_WATCH_APPS, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(watchAppMappingSettings, "mWatchAppMappingSettings");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mWatchAppMappingSettings = watchAppMappingSettings;
    }

    /**
     * Returns false for a session with the same mode or with SET_AUTO_WATCH_APPS, and true for any
     * other mode, such as SET_VIBRATION_STRENGTH.
     */
    @Override
    public boolean accept(BleSession bleSession) {
        Intrinsics.checkParameterIsNotNull(bleSession, "bleSession");
        if (getCommunicateMode() == bleSession.getCommunicateMode() || bleSession.getCommunicateMode() == CommunicateMode.SET_AUTO_WATCH_APPS) {
            return false;
        }
        return true;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    /**
     * The copy reuses the same mapping object, adapter, callback and device.
     */
    @Override
    public BleSession copyObject() {
        BleSession bleSession = new SetWatchAppsSession(this.mWatchAppMappingSettings, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(BleSessionAbs.SessionState.SET_WATCH_APPS_STATE);
    }

    /**
     * Registers only SET_WATCH_APPS_STATE alongside the inherited entries; success stops directly
     * with no done state.
     */
    @Override
    public void initStateMap() {
        super.initStateMap();
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_WATCH_APPS_STATE;
        String name = SetWatchAppsState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "SetWatchAppsState::class.java.name");
        sessionStateMap.put(sessionState, name);
    }
}
