/*
 * Sends one inactive-nudge configuration to the device as a session with a single state. The
 * constructor stores the data. initStateMap registers the inner state class under
 * SET_INACTIVE_NUDGE_STATE, which is the same key getFirstState asks for. On entry the state
 * builds the config and starts the adapter request with itself as the listener. The timeout and
 * the success and failure callbacks then decide whether the session stops, and with which code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.InactiveNudgeConfig;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import com.solrerio.LoggableCode;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData;

public final class SetInactiveNudgeConfigSession extends QuickResponseSession {
    /**
     * Read only when the state is entered; copyObject hands the same instance to the copy.
     */
    public final InactiveNudgeData mInactiveNudgeData;

    public final class SetInactiveNudgeConfigState extends BleStateAbs {
        /**
         * Handle returned by setDeviceConfig, kept so onTimeout can cancel the request; it is null
         * when the adapter could not start the request.
         */
        public Observable<DeviceConfigKey[]> task;

        public SetInactiveNudgeConfigState() {
            super(SetInactiveNudgeConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
            // The six arguments go in the order start hour, start minute, stop hour, stop minute,
            // repeat interval, state, with the boolean isEnable mapped to ENABLE or DISABLE.
            deviceConfigBuilder.addInactiveNudge(mInactiveNudgeData.getStartHour(),
                    mInactiveNudgeData.getStartMinute(),
                    mInactiveNudgeData.getStopHour(),
                    mInactiveNudgeData.getStopMinute(),
                    mInactiveNudgeData.getRepeatInterval(),
                    mInactiveNudgeData.isEnable() ? InactiveNudgeConfig.State.ENABLE : InactiveNudgeConfig.State.DISABLE);
            // Passing this state as the listener is what routes the adapter's result to
            // onSetDeviceConfigSuccess or onSetDeviceConfigFailed below.
            task = SetInactiveNudgeConfigSession.this.getBleAdapter().setDeviceConfig(SetInactiveNudgeConfigSession.this.getLogSession(), deviceConfigBuilder.toArray(), this);
            // With no task the session stops at once with 10000 and no timer is started, so no
            // timeout can fire for a request that never began.
            if (task == null) {
                SetInactiveNudgeConfigSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            SetInactiveNudgeConfigSession.this.log("Set Inactive nudge timeout. Cancel.");
            // Cancels the pending configuration request when the timer runs out.
            if (task != null) {
                task.cancel();
            }
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode error) {
            // The timer is stopped before the retry decision, so the failed attempt's timeout
            // cannot fire later.
            stopTimeout();
            // Only a false result from retry ends the session, with 1925; when it returns true the
            // session is left running.
            if (!retry(SetInactiveNudgeConfigSession.this.getContext(), SetInactiveNudgeConfigSession.this.getSerial())) {
                SetInactiveNudgeConfigSession.this.log("Reach the limit retry. Stop.");
                SetInactiveNudgeConfigSession.this.stop(1925);
            }
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            // The success path is the only one here that stops with 0.
            SetInactiveNudgeConfigSession.this.stop(0);
        }
    }

    public void buildExtraInfoReturned() {
    }

    /**
     * Despite its name, the first parameter is the nudge data object, stored as it is.
     */
    public SetInactiveNudgeConfigSession(InactiveNudgeData inactiveNudgeConfig, BleAdapterImpl bleAdapterV2, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_INACTIVE_NUDGE_CONFIG, bleAdapterV2, bleSessionCallback);
        this.mInactiveNudgeData = inactiveNudgeConfig;
    }

    /**
     * The copy reuses the same nudge data, adapter and callback, and carries over the current
     * device.
     */
    public BleSession copyObject() {
        BleSession bleSession = new SetInactiveNudgeConfigSession(this.mInactiveNudgeData, this.getBleAdapter(), this.getBleSessionCallback());
        bleSession.setDevice(this.getDevice());
        return bleSession;
    }

    public BleState getFirstState() {
        return this.createConcreteState(BleSessionAbs.SessionState.SET_INACTIVE_NUDGE_STATE);
    }

    public void initStateMap() {
        super.initStateMap();
        this.getSessionStateMap().put(BleSessionAbs.SessionState.SET_INACTIVE_NUDGE_STATE, SetInactiveNudgeConfigState.class.getName());
    }
}
