/*
 * Sends a complication-app mapping to a device over BLE as a single-state quick-response UI
 * session. getFirstState builds SetComplicationsState, which calls the adapter's setComplications
 * with itself as the listener and arms a timeout. A failure is retried until the retry limit is
 * reached, and then the session stops with 1920. Only a successful write stores the mapping as
 * Gson JSON in device preferences under the adapter's serial and stops with 0. accept refuses a
 * session of the same mode or of SET_AUTO_COMPLICATION_APPS.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetComplicationSession extends QuickResponseSession {
    /**
     * Mapping given at construction; it is sent as is and passed to copies.
     */
    public final ComplicationAppMappingSettings mComplicationAppMappingSettings;

    public final class SetComplicationsState extends BleStateAbs {
        /**
         * Pending setComplications request, kept so that onTimeout can cancel it.
         */
        public Observable<Unit> task;

        public SetComplicationsState() {
            super(SetComplicationSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            this.task = SetComplicationSession.this.getBleAdapter().setComplications(SetComplicationSession.this.getLogSession(), SetComplicationSession.this.mComplicationAppMappingSettings, this);
            // A null task means the request never started, so the session stops with 10000 and no
            // timeout is armed.
            if (this.task == null) {
                SetComplicationSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetComplicationFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            // The timer is stopped first, so a retry does not run under the old timeout.
            stopTimeout();
            // retry returns false once its limit for this context and serial is reached; only then
            // does the session stop.
            if (!retry(SetComplicationSession.this.getContext(), SetComplicationSession.this.getSerial())) {
                SetComplicationSession.this.log("Reach the limit retry. Stop.");
                SetComplicationSession.this.stop(1920);
            }
        }

        @Override
        public void onSetComplicationSuccess() {
            stopTimeout();
            // The mapping is persisted only after the device confirms, so failures leave the
            // stored mapping unchanged.
            DevicePreferenceUtils.setAutoComplicationAppSettings(SetComplicationSession.this.getBleAdapter().getContext(), SetComplicationSession.this.getBleAdapter().getSerial(), new Gson().toJson(SetComplicationSession.this.mComplicationAppMappingSettings));
            SetComplicationSession.this.stop(0);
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

    public SetComplicationSession(ComplicationAppMappingSettings complicationAppMappingSettings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_COMPLICATION_APPS, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(complicationAppMappingSettings, "mComplicationAppMappingSettings");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mComplicationAppMappingSettings = complicationAppMappingSettings;
    }

    @Override
    public boolean accept(BleSession bleSession) {
        Intrinsics.checkParameterIsNotNull(bleSession, "bleSession");
        // Example: a session in SET_COMPLICATION_APPS or SET_AUTO_COMPLICATION_APPS gets false,
        // while one in SET_BACKGROUND_IMAGE_CONFIG gets true.
        return (getCommunicateMode() == bleSession.getCommunicateMode() || bleSession.getCommunicateMode() == CommunicateMode.SET_AUTO_COMPLICATION_APPS) ? false : true;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy gets the same mapping, adapter, callback and device.
        BleSession setComplicationSession = new SetComplicationSession(this.mComplicationAppMappingSettings, getBleAdapter(), getBleSessionCallback());
        setComplicationSession.setDevice(getDevice());
        return setComplicationSession;
    }

    @Override
    public BleState getFirstState() {
        // createConcreteState resolves this key through the entry added in initStateMap.
        return createConcreteState(BleSessionAbs.SessionState.SET_COMPLICATIONS_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_COMPLICATIONS_STATE, SetComplicationsState.class.getName());
    }
}
