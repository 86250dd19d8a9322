/*
 * Writes the phone's current time and time zone offset to the device as a background session.
 * After the base class hands over through getStateAfterEnableMaintainingConnection, SetTimeState
 * builds one time config item and sends it with setDeviceConfig. It then arms a timeout. The
 * session ends with 0 from the success callback, 1301 from the failure callback, or 10000 when the
 * adapter returns no task, and a timeout cancels the pending task. accept returns true without
 * reading its argument.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession;

import java.util.Map;
import java.util.TimeZone;

public final class UpdateCurrentTimeSession extends EnableMaintainingSession {

    public UpdateCurrentTimeSession(BleAdapterImpl bleAdapter, BleSession.BleSessionCallback callback) {
        super(SessionType.BACK_GROUND, CommunicateMode.UPDATE_CURRENT_TIME, bleAdapter, callback);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        // The argument is never read, so any session passed in is accepted.
        return true;
    }

    @Override
    public BleState getStateAfterEnableMaintainingConnection() {
        return createConcreteState(SessionState.UPDATE_CURRENT_TIME_STATE);
    }

    public final class SetTimeState extends BleStateAbs {

        /**
         * Handle to the pending config write, kept so that onTimeout can cancel it.
         */
        public Observable<DeviceConfigKey[]> task;

        @Override
        public boolean onEnter() {
            super.onEnter();
            DeviceConfigItem[] prepareConfigData = prepareConfigData();
            this.task = UpdateCurrentTimeSession.this.getBleAdapter().setDeviceConfig(UpdateCurrentTimeSession.this.getLogSession(), prepareConfigData, this);
            // A null task means no write is running, so the session stops at once without arming a
            // timeout.
            if (this.task == null) {
                UpdateCurrentTimeSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        // Current time as epoch seconds, millisecond remainder and time zone offset in minutes.
        private final DeviceConfigItem[] prepareConfigData() {
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            // Integer division splits the time, so for example 5123 ms gives 5 seconds here and
            // 123 below.
            long seconds = currentTimeMillis / millisPerSecond;
            // For a non-negative clock the remainder lies between 0 and 999, so the later short
            // cast keeps the value.
            int millis = (int) (currentTimeMillis - (millisPerSecond * seconds));
            TimeZone timeZone = TimeZone.getDefault();
            // The offset is taken at the current instant, so daylight saving is included, and it
            // is truncated toward zero when converted to minutes; for example, 19800000 ms gives
            // 19800 s and 330 minutes, and zones west of UTC give negative values.
            short offset = (short) ((timeZone.getOffset(currentTimeMillis) / 1000) / 60);
            DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
            deviceConfigBuilder.addTime(seconds, (short) millis, offset);
            return deviceConfigBuilder.toArray();
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode error) {
            stopTimeout();
            // The timeout is stopped before the session ends, so the 1301 result is not followed
            // by timeout handling from this state.
            UpdateCurrentTimeSession.this.stop(1301);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            UpdateCurrentTimeSession.this.stop(0);
        }

        @Override
        public void onTimeout() {
            // The base timeout handling runs first, then the pending write is cancelled if one was
            // started.
            super.onTimeout();
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }

        public SetTimeState() {
            super(UpdateCurrentTimeSession.this.getTAG());
        }
    }

    @Override
    public void initStateMap() {
        // The base class's entries are kept and UPDATE_CURRENT_TIME_STATE is added for
        // getStateAfterEnableMaintainingConnection.
        super.initStateMap();
        Map<SessionState, String> sessionStateMap = getSessionStateMap();
        SessionState sessionState = SessionState.UPDATE_CURRENT_TIME_STATE;
        String name = SetTimeState.class.getName();
        sessionStateMap.put(sessionState, name);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy shares the adapter, callback and device, and it recomputes the time when its
        // own state is entered.
        UpdateCurrentTimeSession updateCurrentTimeSession = new UpdateCurrentTimeSession(getBleAdapter(), getBleSessionCallback());
        updateCurrentTimeSession.setDevice(getDevice());
        return updateCurrentTimeSession;
    }
}
