/*
 * Asks a device to play its animation through a BLE session of URGENT type and reports the outcome
 * through the stop code. After the base EnableMaintainingSession steps, the
 * PLAY_DEVICE_ANIMATION_STATE key leads to PlayDeviceAnimationState, registered by initStateMap.
 * That state starts the adapter call with itself as listener and arms a timeout.
 * onPlayDeviceAnimation stops the timeout and ends the session, while onTimeout cancels the
 * pending task.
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
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayAnimationSession extends EnableMaintainingSession {
    public PlayAnimationSession(@NotNull BleAdapterImpl bleAdapterImpl, @NotNull BleSessionCallback bleSessionCallback) {
        super(SessionType.URGENT, CommunicateMode.PLAY_ANIMATION, bleAdapterImpl, bleSessionCallback);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    @NotNull
    public BleSession copyObject() {
        // The copy reuses adapter, callback and device; it carries nothing from a running
        // animation.
        BleSession playAnimationSession = new PlayAnimationSession(getBleAdapter(), getBleSessionCallback());
        playAnimationSession.setDevice(getDevice());
        return playAnimationSession;
    }

    @Override
    @NotNull
    public BleState getStateAfterEnableMaintainingConnection() {
        return createConcreteState(BleSessionAbs.SessionState.PLAY_DEVICE_ANIMATION_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(BleSessionAbs.SessionState.PLAY_DEVICE_ANIMATION_STATE, PlayDeviceAnimationState.class.getName());
    }

    public final class PlayDeviceAnimationState extends BleStateAbs {
        /**
         * Kept so onTimeout can cancel the request still in flight; it is null when the adapter
         * started none.
         */
        public Observable<Unit> task;

        public PlayDeviceAnimationState() {
            super(PlayAnimationSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The state passes itself as listener, so the adapter's answer arrives in
            // onPlayDeviceAnimation below.
            this.task = PlayAnimationSession.this.getBleAdapter().playDeviceAnimation(PlayAnimationSession.this.getLogSession(), this);
            if (this.task == null) {
                // No task was started, so no reply can come: the session ends at once with code
                // 10000 and no timeout is armed.
                PlayAnimationSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onPlayDeviceAnimation(boolean success, @Nullable LoggableCode loggableCode) {
            // The reply has arrived, so the timeout armed in onEnter is stopped before the session
            // ends.
            stopTimeout();
            if (success) {
                // Success ends with code 0 and any failure with 201; the loggable code is not
                // passed on.
                PlayAnimationSession.this.stop(0);
                return;
            }
            PlayAnimationSession.this.stop(201);
        }

        @Override
        public void onTimeout() {
            // Base timeout handling runs first, then the pending task, if one was started, is
            // cancelled.
            super.onTimeout();
            Observable<Unit> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }
}
