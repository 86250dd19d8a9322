/*
 * Reads the workout session a device currently holds and returns it to the caller in the session's
 * extra info bundle. After the base EnableMaintainingSession steps,
 * getStateAfterEnableMaintainingConnection yields READ_CURRENT_WORKOUT_STATE, which initStateMap
 * binds to the inner ReadCurrentWorkoutSession state. That state starts the adapter read with
 * itself as listener and arms a timeout. The success callback stores the result in
 * mCurrentWorkoutSession before ending with code 0, and buildExtraInfoReturned puts that field
 * into the bundle. The failure callback ends with code 1507 and leaves the field unset.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession;

import org.jetbrains.annotations.NotNull;

public final class ReadCurrentWorkoutSessionSession extends EnableMaintainingSession {
    /**
     * Null until a read succeeds; it is the only data this session hands back.
     */
    public WorkoutSession mCurrentWorkoutSession;

    public ReadCurrentWorkoutSessionSession(@NotNull BleAdapterImpl bleAdapterImpl, @NotNull BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.READ_CURRENT_WORKOUT_SESSION, bleAdapterImpl, bleSessionCallback);
    }

    @Override
    public void buildExtraInfoReturned() {
        // Stored under the key CURRENT_WORKOUT_SESSION. After a failed, timed-out or never-started
        // read, the value put here is null.
        getExtraInfoReturned().putParcelable("CURRENT_WORKOUT_SESSION", this.mCurrentWorkoutSession);
    }

    @Override
    @NotNull
    public BleSession copyObject() {
        // The copy starts fresh and takes only the adapter, callback and device;
        // mCurrentWorkoutSession is not carried over.
        BleSession readCurrentWorkoutSessionSession = new ReadCurrentWorkoutSessionSession(getBleAdapter(), getBleSessionCallback());
        readCurrentWorkoutSessionSession.setDevice(getDevice());
        return readCurrentWorkoutSessionSession;
    }

    @Override
    @NotNull
    public BleState getStateAfterEnableMaintainingConnection() {
        return createConcreteState(BleSessionAbs.SessionState.READ_CURRENT_WORKOUT_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // Uses the same key that getStateAfterEnableMaintainingConnection asks for, after the base
        // entries are in place.
        getSessionStateMap().put(BleSessionAbs.SessionState.READ_CURRENT_WORKOUT_STATE, ReadCurrentWorkoutSession.class.getName());
    }

    public final class ReadCurrentWorkoutSession extends BleStateAbs {
        public Observable<WorkoutSession> task;

        public ReadCurrentWorkoutSession() {
            super(ReadCurrentWorkoutSessionSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The adapter calls back into this state on success or failure, and the returned task
            // is kept so it can be cancelled on timeout.
            this.task = ReadCurrentWorkoutSessionSession.this.getBleAdapter().readCurrentWorkoutSession(ReadCurrentWorkoutSessionSession.this.getLogSession(), this);
            if (this.task == null) {
                // A null task means no read was started, so the session ends right away with code
                // 10000 instead of waiting for a timeout.
                ReadCurrentWorkoutSessionSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            Observable<WorkoutSession> observable = this.task;
            if (observable != null) {
                // Cancels the read still pending once base timeout handling has run.
                observable.cancel();
            }
        }

        @Override
        public void onReadCurrentWorkoutSessionFailed(@NotNull LoggableCode loggableCode) {
            stopTimeout();
            // The loggable code is dropped; every read failure ends the session with the same
            // code, 1507.
            ReadCurrentWorkoutSessionSession.this.stop(1507);
        }

        @Override
        public void onReadCurrentWorkoutSessionSuccess(@NotNull WorkoutSession workoutSession) {
            stopTimeout();
            // Stored before stop(0), so the value is already set if stopping leads to
            // buildExtraInfoReturned.
            ReadCurrentWorkoutSessionSession.this.mCurrentWorkoutSession = workoutSession;
            ReadCurrentWorkoutSessionSession.this.stop(0);
        }
    }
}
