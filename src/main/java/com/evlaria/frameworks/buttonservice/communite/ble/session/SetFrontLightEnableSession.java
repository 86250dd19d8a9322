/*
 * Turns a device's front light on or off over BLE in a single-state quick-response UI session.
 * SetFrontLightEnableState logs the requested value, calls the adapter's setFrontLightEnable with
 * itself as the listener, and arms a timeout. Success stops the session with 0, a failure stops it
 * at once with 1301 without any retry, and a timeout cancels the pending request. Nothing is
 * written to device preferences.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;

public final class SetFrontLightEnableSession extends QuickResponseSession {
    /**
     * Requested light state, true to enable; it is logged, sent to the device and passed to
     * copies.
     */
    public final boolean isFrontLightEnable;

    public final class SetFrontLightEnableState extends BleStateAbs {
        /**
         * Pending setFrontLightEnable request, kept so that onTimeout can cancel it.
         */
        public Observable<Unit> task;

        public SetFrontLightEnableState() {
            super(SetFrontLightEnableSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            SetFrontLightEnableSession setFrontLightEnableSession = SetFrontLightEnableSession.this;
            StringBuilder sb = new StringBuilder();
            sb.append("Set Front Light Enable: ");
            sb.append(SetFrontLightEnableSession.this.isFrontLightEnable);
            setFrontLightEnableSession.log(sb.toString());
            this.task = SetFrontLightEnableSession.this.getBleAdapter().setFrontLightEnable(SetFrontLightEnableSession.this.getLogSession(), SetFrontLightEnableSession.this.isFrontLightEnable, this);
            // A null task means the request never started, so the session stops with 10000 and no
            // timeout is armed.
            if (this.task == null) {
                SetFrontLightEnableSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetFrontLightFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // There is no retry here: a single failure ends the session.
            SetFrontLightEnableSession.this.stop(1301);
        }

        @Override
        public void onSetFrontLightSuccess() {
            stopTimeout();
            SetFrontLightEnableSession.this.stop(0);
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

    public SetFrontLightEnableSession(boolean isFrontLightEnable, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_FRONT_LIGHT_ENABLE, bleAdapterImpl, bleSessionCallback);
        // Only the adapter is null-checked, because the flag is a primitive and cannot be null.
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.isFrontLightEnable = isFrontLightEnable;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy gets the same flag, adapter, callback and device.
        BleSession setFrontLightEnableSession = new SetFrontLightEnableSession(this.isFrontLightEnable, getBleAdapter(), getBleSessionCallback());
        setFrontLightEnableSession.setDevice(getDevice());
        return setFrontLightEnableSession;
    }

    @Override
    public BleState getFirstState() {
        // createConcreteState resolves this key through the entry added in initStateMap.
        return createConcreteState(BleSessionAbs.SessionState.SET_FRONT_LIGHT_ENABLE_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_FRONT_LIGHT_ENABLE_STATE, SetFrontLightEnableState.class.getName());
    }
}
