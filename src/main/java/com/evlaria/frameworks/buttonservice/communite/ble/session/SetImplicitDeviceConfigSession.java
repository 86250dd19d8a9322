/*
 * Pushes a bundle of settings built from a UserProfile to the device in one setDeviceConfig
 * request. The bundle holds the current time, daily activity and sleep totals with their goals,
 * display units, the inactive-nudge window and the biometric profile. The constructor makes
 * SetDeviceConfigState the start state, and setStartState can replace it; initStateMap registers
 * that state and DoneState. SetDeviceConfigState builds the item array, sends it with itself as
 * listener and arms a timeout. Success moves asynchronously to DoneState, which stops with 0;
 * failure stops with 1301, a null task stops with 10000, and a timeout cancels the request.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.data.config.BiometricProfile;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.InactiveNudgeConfig;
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
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData;
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit;
import com.evlaria.frameworks.buttonservice.model.UserProfile;
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils;

import java.util.Map;
import java.util.TimeZone;

public final class SetImplicitDeviceConfigSession extends SetAutoSettingsSession {
    /**
     * Returned by getStartState; it holds a SetDeviceConfigState created in the constructor until
     * setStartState replaces it.
     */
    public BleState startState;
    public final UserProfile userProfile;

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_DEVICE_CONFIG_STATE;
        String name = SetDeviceConfigState.class.getName();
        sessionStateMap.put(sessionState, name);
        Map<BleSessionAbs.SessionState, String> sessionStateMap2 = getSessionStateMap();
        BleSessionAbs.SessionState sessionState2 = BleSessionAbs.SessionState.SET_SETTING_DONE_STATE;
        String name2 = DoneState.class.getName();
        sessionStateMap2.put(sessionState2, name2);
    }

    public void setStartState(BleState bleState) {
        this.startState = bleState;
    }

    public SetImplicitDeviceConfigSession(UserProfile userProfile, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_IMPLICIT_DEVICE_CONFIG, bleAdapterImpl, bleSessionCallback);
        this.userProfile = userProfile;
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_DEVICE_CONFIG_STATE);
    }

    @Override
    public BleSession copyObject() {
        // The copy gets a fresh default start state from its constructor, so a state set on this
        // session through setStartState is not carried over.
        BleSession bleSession = new SetImplicitDeviceConfigSession(this.userProfile, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    public class SetDeviceConfigState extends BleStateAbs {
        public Observable<DeviceConfigKey[]> task;

        public SetDeviceConfigState() {
            super(SetImplicitDeviceConfigSession.this.getTAG());
        }

        private final DeviceConfigItem[] prepareConfigData() {
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            // Splits the clock into whole seconds and a millisecond remainder. For example,
            // 1700000000123 ms gives seconds 1700000000 and millis 123. The remainder is always
            // below 1000, so the short cast keeps it exactly.
            long seconds = currentTimeMillis / millisPerSecond;
            short millis = (short) ((int) (currentTimeMillis - (millisPerSecond * seconds)));
            // time zone offset in minutes
            short offset = (short) (TimeZone.getDefault().getOffset(currentTimeMillis) / 1000 / 60);
            DeviceConfigBuilder deviceConfigBuilder = new DeviceConfigBuilder();
            // The offset is the zone's offset at this same instant, including any daylight saving
            // then in force. A +05:30 zone gives 19800000 ms, which becomes 330 minutes; zones
            // west of UTC give negative minutes.
            deviceConfigBuilder.addTime(seconds, millis, offset);
            // Daily totals and goals are copied from the profile as they are: distance goes in
            // centimetres, and sleep goes as total, awake, light and deep minutes.
            deviceConfigBuilder.addDailyStep(SetImplicitDeviceConfigSession.this.userProfile.getCurrentSteps());
            deviceConfigBuilder.addDailyStepGoal(SetImplicitDeviceConfigSession.this.userProfile.getGoalSteps());
            deviceConfigBuilder.addDailyTotalActiveMinute(SetImplicitDeviceConfigSession.this.userProfile.getActiveMinute());
            deviceConfigBuilder.addDailyActiveMinuteGoal(SetImplicitDeviceConfigSession.this.userProfile.getActiveMinuteGoal());
            deviceConfigBuilder.addDailyCalorie(SetImplicitDeviceConfigSession.this.userProfile.getCalories());
            deviceConfigBuilder.addDailyCalorieGoal(SetImplicitDeviceConfigSession.this.userProfile.getCaloriesGoal());
            deviceConfigBuilder.addDailyDistance(SetImplicitDeviceConfigSession.this.userProfile.getDistanceInCentimeter());
            deviceConfigBuilder.addDailySleep(SetImplicitDeviceConfigSession.this.userProfile.getTotalSleepInMinute(), SetImplicitDeviceConfigSession.this.userProfile.getAwakeInMinute(), SetImplicitDeviceConfigSession.this.userProfile.getLightSleepInMinute(), SetImplicitDeviceConfigSession.this.userProfile.getDeepSleepInMinute());
            UserDisplayUnit displayUnit = SetImplicitDeviceConfigSession.this.userProfile.getDisplayUnit();
            // Without a display unit the unit item is left out and only a log line records it.
            // When it is present, calories are always kcal and dates month-day-year, and the time
            // format is read through ConversionUtils from the adapter's context.
            if (displayUnit != null) {
                deviceConfigBuilder.addDisplayUnit(displayUnit.getTemperatureUnit().toSDKTemperatureUnit(), CaloriesUnit.KCAL, displayUnit.getDistanceUnit().toSDKDistanceUnit(), ConversionUtils.INSTANCE.getTimeFormat(SetImplicitDeviceConfigSession.this.getBleAdapter().getContext()), DateFormat.MONTH_DAY_YEAR);
            } else {
                SetImplicitDeviceConfigSession.this.log("Set Device Config: No user display unit.");
            }
            InactiveNudgeData inactiveNudgeData = SetImplicitDeviceConfigSession.this.userProfile.getInactiveNudgeData();
            if (inactiveNudgeData != null) {
                byte startHour = inactiveNudgeData.getStartHour();
                byte startMinute = inactiveNudgeData.getStartMinute();
                byte stopHour = inactiveNudgeData.getStopHour();
                byte stopMinute = inactiveNudgeData.getStopMinute();
                short repeatInterval = inactiveNudgeData.getRepeatInterval();
                // Defaults to DISABLE and becomes ENABLE only when the nudge data says so; the
                // window and repeat interval are sent in both cases.
                InactiveNudgeConfig.State state = InactiveNudgeConfig.State.DISABLE;
                if (inactiveNudgeData.isEnable()) {
                    state = InactiveNudgeConfig.State.ENABLE;
                }
                deviceConfigBuilder.addInactiveNudge(startHour, startMinute, stopHour, stopMinute, repeatInterval, state);
            } else {
                SetImplicitDeviceConfigSession.this.log("Set Device Config: No inactive nudge config.");
            }
            // Any exception while reading or converting the biometric data, including a null
            // biometric object, is logged and the profile item is skipped. The items already added
            // are still sent.
            try {
                BiometricProfile biometricProfile = SetImplicitDeviceConfigSession.this.userProfile.getUserBiometricData().toSDKBiometricProfile();
                deviceConfigBuilder.addBiometricProfile(biometricProfile.getAge(), biometricProfile.getGender(), biometricProfile.getHeightInCentimeter(), biometricProfile.getWeightInKilogram(), biometricProfile.getWearingPosition());
            } catch (Exception e) {
                SetImplicitDeviceConfigSession setImplicitDeviceConfigSession = SetImplicitDeviceConfigSession.this;
                StringBuilder sb = new StringBuilder();
                sb.append("Set Device Config: exception=");
                sb.append(e.getMessage());
                setImplicitDeviceConfigSession.log(sb.toString());
            }
            return deviceConfigBuilder.toArray();
        }

        @Override
        public boolean onEnter() {
            // The array is built here at entry rather than in the constructor, so the time item
            // reflects the moment the request is sent.
            super.onEnter();
            this.task = SetImplicitDeviceConfigSession.this.getBleAdapter().setDeviceConfig(SetImplicitDeviceConfigSession.this.getLogSession(), prepareConfigData(), this);
            // With a null task the session stops with 10000 and no timeout is armed.
            if (this.task == null) {
                SetImplicitDeviceConfigSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
            stopTimeout();
            SetImplicitDeviceConfigSession.this.stop(1301);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            // Success does not stop the session here; it hands over to DoneState through
            // enterStateAsync, and DoneState reports 0.
            stopTimeout();
            SetImplicitDeviceConfigSession setImplicitDeviceConfigSession = SetImplicitDeviceConfigSession.this;
            setImplicitDeviceConfigSession.enterStateAsync(setImplicitDeviceConfigSession.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            SetImplicitDeviceConfigSession.this.log("Set Device Config timeout. Cancel.");
            // Runs after the superclass timeout handling; the task is null only if the request
            // never started.
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetImplicitDeviceConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            // Reached only after a successful write; it logs and ends the session with 0.
            FLogger.INSTANCE.getLocal().d(getTAG(), "All done of " + getTAG());
            SetImplicitDeviceConfigSession.this.stop(0);
            return true;
        }
    }
}
