/*
 * Sends a background image configuration to a device over BLE as a single-state quick-response UI
 * session. getFirstState builds SetBackgroundImageConfigState, which calls the adapter's
 * setBackgroundImage with itself as the listener and arms a timeout. A failure is retried until
 * the retry limit is hit, and then the session stops with 1923. Only a successful write stores the
 * config as Gson JSON in device preferences and stops the session with 0. accept refuses a session
 * of the same mode or of SET_AUTO_BACKGROUND_IMAGE_CONFIG.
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
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetBackgroundImageConfigSession extends QuickResponseSession {
    /**
     * Config given at construction; it is sent unchanged and handed on to copies.
     */
    public final BackgroundConfig mBackgroundImageConfig;

    public final class SetBackgroundImageConfigState extends BleStateAbs {
        /**
         * Pending setBackgroundImage request, kept so that onTimeout can cancel it.
         */
        public Observable<Unit> task;

        public SetBackgroundImageConfigState() {
            super(SetBackgroundImageConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            this.task = SetBackgroundImageConfigSession.this.getBleAdapter().setBackgroundImage(SetBackgroundImageConfigSession.this.getLogSession(), SetBackgroundImageConfigSession.this.mBackgroundImageConfig, this);
            // A null task means the request never started, so the session ends with 10000 and no
            // timeout is armed.
            if (this.task == null) {
                SetBackgroundImageConfigSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetBackgroundImageFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // retry returns false once its limit for this context and serial is reached; until
            // then the session keeps running.
            if (!retry(SetBackgroundImageConfigSession.this.getContext(), SetBackgroundImageConfigSession.this.getSerial())) {
                SetBackgroundImageConfigSession.this.log("Reach the limit retry. Stop.");
                SetBackgroundImageConfigSession.this.stop(1923);
            }
        }

        @Override
        public void onSetBackgroundImageSuccess() {
            stopTimeout();
            // Preferences are written only on this path, so a failed or timed-out attempt leaves
            // the stored config as it was.
            DevicePreferenceUtils.setAutoBackgroundImageConfig(SetBackgroundImageConfigSession.this.getBleAdapter().getContext(), SetBackgroundImageConfigSession.this.getBleAdapter().getSerial(), new Gson().toJson(SetBackgroundImageConfigSession.this.mBackgroundImageConfig));
            SetBackgroundImageConfigSession.this.stop(0);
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

    public SetBackgroundImageConfigSession(BackgroundConfig backgroundConfig, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_BACKGROUND_IMAGE_CONFIG, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(backgroundConfig, "mBackgroundImageConfig");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mBackgroundImageConfig = backgroundConfig;
    }

    @Override
    public boolean accept(BleSession bleSession) {
        Intrinsics.checkParameterIsNotNull(bleSession, "bleSession");
        // Example: a session in SET_BACKGROUND_IMAGE_CONFIG or SET_AUTO_BACKGROUND_IMAGE_CONFIG
        // gets false, while one in SET_FRONT_LIGHT_ENABLE gets true.
        return (getCommunicateMode() == bleSession.getCommunicateMode() || bleSession.getCommunicateMode() == CommunicateMode.SET_AUTO_BACKGROUND_IMAGE_CONFIG) ? false : true;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy gets the same config, adapter, callback and device.
        BleSession setBackgroundImageConfigSession = new SetBackgroundImageConfigSession(this.mBackgroundImageConfig, getBleAdapter(), getBleSessionCallback());
        setBackgroundImageConfigSession.setDevice(getDevice());
        return setBackgroundImageConfigSession;
    }

    @Override
    public BleState getFirstState() {
        // Each call builds a new state through createConcreteState, which needs the key registered
        // in initStateMap.
        return createConcreteState(BleSessionAbs.SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE, SetBackgroundImageConfigState.class.getName());
    }
}
