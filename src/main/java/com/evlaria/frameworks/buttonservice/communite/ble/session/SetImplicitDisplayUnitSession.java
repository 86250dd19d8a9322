/*
 * Sends the current time and the user's display units to the device in one setDeviceConfig
 * request. The constructor makes SetDisplayUnitState the start state, and setStartState can
 * replace it; initStateMap registers that state together with DoneState. SetDisplayUnitState
 * builds two config items, sends them with itself as listener and arms a timeout. Success moves
 * asynchronously to DoneState, which stops with 0; failure stops with 1301, a null task stops with
 * 10000, and a timeout cancels the request.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import com.solrerio.blesdk.device.data.enumerate.CaloriesUnit;
import com.solrerio.blesdk.device.data.enumerate.DateFormat;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.SetAutoSettingsSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit;
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils;

import java.util.Map;
import java.util.TimeZone;

public final class SetImplicitDisplayUnitSession extends SetAutoSettingsSession {
    public BleState startState;
    /**
     * Must not be null: prepareConfigData dereferences it without a check, so a null value throws
     * when the state is entered.
     */
    public final UserDisplayUnit mUserDisplayUnit;

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_DISPLAY_UNIT_STATE;
        String name = SetDisplayUnitState.class.getName();
        sessionStateMap.put(sessionState, name);
        Map<BleSessionAbs.SessionState, String> sessionStateMap2 = getSessionStateMap();
        BleSessionAbs.SessionState sessionState2 = BleSessionAbs.SessionState.SET_SETTING_DONE_STATE;
        String name2 = DoneState.class.getName();
        sessionStateMap2.put(sessionState2, name2);
    }

    public void setStartState(BleState bleState) {
        this.startState = bleState;
    }

    public SetImplicitDisplayUnitSession(UserDisplayUnit userDisplayUnit, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_IMPLICIT_DISPLAY_UNIT, bleAdapterImpl, bleSessionCallback);
        this.mUserDisplayUnit = userDisplayUnit;
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_DISPLAY_UNIT_STATE);
    }

    @Override
    public BleSession copyObject() {
        // The copy gets a fresh default start state from its constructor, so a state set through
        // setStartState is not carried over.
        BleSession bleSession = new SetImplicitDisplayUnitSession(this.mUserDisplayUnit, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    public final class SetDisplayUnitState extends BleStateAbs {
        public Observable<DeviceConfigKey[]> task;

        public SetDisplayUnitState() {
            super(SetImplicitDisplayUnitSession.this.getTAG());
        }

        private final DeviceConfigItem[] prepareConfigData() {
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            // Whole seconds plus the millisecond remainder. For example, 1699999999987 ms gives
            // 1699999999 seconds and 987 millis.
            long seconds = currentTimeMillis / millisPerSecond;
            short millis = (short) ((int) (currentTimeMillis - (millisPerSecond * seconds)));
            // time zone offset in minutes
            short offset = (short) (TimeZone.getDefault().getOffset(currentTimeMillis) / 1000 / 60);
            DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
            // The offset is in minutes and can be negative: a -05:00 zone gives -18000000 ms,
            // which becomes -300.
            deviceConfigBuilder.addTime(seconds, millis, offset);
            // Calories are fixed at kcal and dates at month-day-year. Temperature and distance
            // come from mUserDisplayUnit, and the time format is read from the adapter's context.
            deviceConfigBuilder.addDisplayUnit(SetImplicitDisplayUnitSession.this.mUserDisplayUnit.getTemperatureUnit().toSDKTemperatureUnit(), CaloriesUnit.KCAL, SetImplicitDisplayUnitSession.this.mUserDisplayUnit.getDistanceUnit().toSDKDistanceUnit(), ConversionUtils.INSTANCE.getTimeFormat(SetImplicitDisplayUnitSession.this.getBleAdapter().getContext()), DateFormat.MONTH_DAY_YEAR);
            return deviceConfigBuilder.toArray();
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The items are built at entry so the time is current when sent; this state is passed
            // as the listener for the callbacks below.
            this.task = SetImplicitDisplayUnitSession.this.getBleAdapter().setDeviceConfig(SetImplicitDisplayUnitSession.this.getLogSession(), prepareConfigData(), this);
            // With a null task the session stops with 10000 and no timeout is armed.
            if (this.task == null) {
                SetImplicitDisplayUnitSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
            stopTimeout();
            SetImplicitDisplayUnitSession.this.stop(1301);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            // On success the session moves to DoneState rather than stopping here; DoneState stops
            // with 0.
            stopTimeout();
            SetImplicitDisplayUnitSession setImplicitDisplayUnitSession = SetImplicitDisplayUnitSession.this;
            setImplicitDisplayUnitSession.enterStateAsync(setImplicitDisplayUnitSession.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            SetImplicitDisplayUnitSession.this.log("Set Display Unit timeout. Cancel.");
            // Cancels the pending request after the superclass timeout handling; the null check
            // covers a request that never started.
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetImplicitDisplayUnitSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            // Reached only after a successful write; it logs and ends the session with 0.
            FLogger.INSTANCE.getLocal().d(getTAG(), "All done of " + getTAG());
            SetImplicitDisplayUnitSession.this.stop(0);
            return true;
        }
    }
}
