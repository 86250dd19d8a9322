/*
 * Stops the device's current workout as a UI-type session with a single state. Once the base class
 * hands over through getStateAfterEnableMaintainingConnection, StopCurrentWorkoutState asks the
 * BLE adapter to stop the workout and arms a timeout. The session then ends with code 0 from the
 * success callback, 1509 from the failure callback, or 10000 if the adapter returned no task.
 * initStateMap links STOP_CURRENT_WORKOUT_STATE to the state's class name, which is the key that
 * getStateAfterEnableMaintainingConnection passes to createConcreteState.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession;

import java.util.Map;

public final class StopCurrentWorkoutSessionSession extends EnableMaintainingSession {

    public StopCurrentWorkoutSessionSession(BleAdapterImpl bleAdapter, BleSession.BleSessionCallback callback) {
        super(SessionType.UI, CommunicateMode.STOP_CURRENT_WORKOUT_SESSION, bleAdapter, callback);
    }

    @Override
    public BleState getStateAfterEnableMaintainingConnection() {
        // The key must match the one registered in initStateMap below, or no state is built for
        // it.
        return createConcreteState(SessionState.STOP_CURRENT_WORKOUT_STATE);
    }

    public final class StopCurrentWorkoutState extends BleStateAbs {

        /**
         * Handle to the pending adapter request, kept so that onTimeout can cancel it.
         */
        public Observable<Unit> task;

        @Override
        public boolean onEnter() {
            super.onEnter();
            this.task = StopCurrentWorkoutSessionSession.this.getBleAdapter().stopCurrentWorkoutSession(StopCurrentWorkoutSessionSession.this.getLogSession(), this);
            // A null task means no request is running and no callback can be expected, so the
            // session stops at once without arming a timeout.
            if (this.task == null) {
                StopCurrentWorkoutSessionSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onStopCurrentWorkoutSessionFailed(LoggableCode error) {
            // The timeout is stopped before the session ends, in the failure callback as in the
            // success callback.
            stopTimeout();
            StopCurrentWorkoutSessionSession.this.stop(1509);
        }

        @Override
        public void onStopCurrentWorkoutSessionSuccess() {
            stopTimeout();
            StopCurrentWorkoutSessionSession.this.stop(0);
        }

        @Override
        public void onTimeout() {
            // The base timeout handling runs first, then the pending request is cancelled if one
            // was started.
            super.onTimeout();
            Observable<Unit> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }

        public StopCurrentWorkoutState() {
            super(StopCurrentWorkoutSessionSession.this.getTAG());
        }
    }

    @Override
    public void initStateMap() {
        // The base class's entries are kept and this session's one state is added.
        super.initStateMap();
        Map<SessionState, String> sessionStateMap = getSessionStateMap();
        SessionState sessionState = SessionState.STOP_CURRENT_WORKOUT_STATE;
        String name = StopCurrentWorkoutState.class.getName();
        sessionStateMap.put(sessionState, name);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy gets the same adapter, callback and device but starts with no task.
        StopCurrentWorkoutSessionSession stopCurrentWorkoutSessionSession = new StopCurrentWorkoutSessionSession(getBleAdapter(), getBleSessionCallback());
        stopCurrentWorkoutSessionSession.setDevice(getDevice());
        return stopCurrentWorkoutSessionSession;
    }
}
