/*
 * Pushes a second-timezone offset to a connected device over BLE and, once the device confirms it,
 * records the new timezone id in device preferences. onStart first calls initSettings to load the
 * stored id into mOldSecondTimezoneId. If that id equals the requested one, the session jumps
 * straight to the done state without writing to the device. Otherwise it defers to the superclass
 * start, and getFirstState names SET_SECOND_TIMEZONE_STATE, which initStateMap maps to
 * SetSecondTimezoneState. That state sends the config and arms a timeout. Success saves the id,
 * clears the SECOND_TIMEZONE setting flag and moves to the done state, which stops with 0; failure
 * stops with 1321, and a null task stops with 10000.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;
import com.evlaria.frameworks.buttonservice.utils.SettingsUtils;

import java.util.Arrays;
import java.util.Map;

public class SetSecondTimezoneSession extends QuickResponseSession {
    /**
     * Requested timezone id, checked non-null in the constructor; it is the source of the raw
     * offset and is the value saved on success.
     */
    public String mSecondTimezoneId;
    /**
     * Id read back from preferences by initSettings; onStart compares it with mSecondTimezoneId to
     * skip redundant writes.
     */
    public String mOldSecondTimezoneId;

    public final class SetSecondTimezoneState extends BleStateAbs {

        /**
         * Handle of the pending config write, kept so onTimeout can cancel it; it stays null if
         * the adapter could not issue the request.
         */
        public Observable<DeviceConfigKey[]> task;

        public SetSecondTimezoneState() {
            super(SetSecondTimezoneSession.this.getTAG());
        }

        /**
         * Converts the id to its raw offset and range-checks that value after the cast to short.
         * An in-range value is added as the only item. An out-of-range value is logged and the
         * builder's array is returned without an offset item.
         */
        private final DeviceConfigItem[] prepareConfigData() {
            int timezoneRawOffsetById = ConversionUtils.INSTANCE.getTimezoneRawOffsetById(SetSecondTimezoneSession.this.mSecondTimezoneId);
            DeviceConfigBuilder builder = new DeviceConfigBuilder();
            if (SettingsUtils.INSTANCE.isSecondTimezoneInRange((short) timezoneRawOffsetById)) {
                builder.addSecondTimezoneOffset((short) timezoneRawOffsetById);
            } else {
                BleSession bleSession = SetSecondTimezoneSession.this;
                bleSession.log("Set Device Config: Timezone is out of range: " + timezoneRawOffsetById);
            }
            return builder.toArray();
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Passes this state as the callback, so the adapter reports back through
            // onSetDeviceConfigSuccess or onSetDeviceConfigFailed below.
            this.task = SetSecondTimezoneSession.this.getBleAdapter().setDeviceConfig(SetSecondTimezoneSession.this.getLogSession(), prepareConfigData(), this);
            if (this.task == null) {
                // A null task means no request was issued, so the session ends with 10000 and no
                // timeout is armed.
                SetSecondTimezoneSession.this.stop(10000);
            } else {
                // The timeout is armed only after a request is in flight; every outcome callback
                // stops it first.
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // On failure nothing is written to preferences, so the stored id and the pending
            // setting flag keep their previous values.
            SetSecondTimezoneSession.this.stop(1321);
        }

        @Override
        public void onSetDeviceConfigSuccess() {
            stopTimeout();
            // Saving the id here is what lets a later onStart with the same id take the skip path.
            DevicePreferenceUtils.setAutoSecondTimezone(SetSecondTimezoneSession.this.getBleAdapter().getContext(), SetSecondTimezoneSession.this.mSecondTimezoneId);
            DevicePreferenceUtils.removeSettingFlag(SetSecondTimezoneSession.this.getBleAdapter().getContext(), DeviceSettings.SECOND_TIMEZONE);
            SetSecondTimezoneSession setSecondTimezoneSession = SetSecondTimezoneSession.this;
            // Moves on asynchronously to the state registered under SET_SETTING_DONE_STATE, which
            // is DoneSetAutoSecondTimezoneState.
            setSecondTimezoneSession.enterStateAsync(setSecondTimezoneSession.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            // Cancels the in-flight write so a late reply cannot drive this state after the
            // timeout.
            Observable<DeviceConfigKey[]> observable = this.task;
            if (observable != null) {
                observable.cancel();
            }
        }
    }

    /**
     * Terminal state reached after a confirmed write or when the ids already match; it only logs
     * and ends the session with code 0.
     */
    public final class DoneSetAutoSecondTimezoneState extends BleStateAbs {
        public DoneSetAutoSecondTimezoneState() {
            super(SetSecondTimezoneSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            local.d(tag, "All done of " + getTAG());
            SetSecondTimezoneSession.this.stop(0);
            return true;
        }
    }

    /**
     * Convenience constructor that fixes the session type to UI and the mode to
     * SET_SECOND_TIMEZONE.
     */
    public SetSecondTimezoneSession(String secondTimezoneId, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        this(SessionType.UI, CommunicateMode.SET_SECOND_TIMEZONE, secondTimezoneId, bleAdapterImpl, bleSessionCallback);
    }

    public SetSecondTimezoneSession(SessionType sessionType, CommunicateMode communicateMode, String secondTimezoneId, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(sessionType, communicateMode, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(secondTimezoneId, "mSecondTimezoneId");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mSecondTimezoneId = secondTimezoneId;
    }

    /**
     * Returns false for another session with this session's mode or with SET_AUTO_SECOND_TIMEZONE,
     * and true for any other mode.
     */
    @Override
    public boolean accept(BleSession bleSession) {
        Intrinsics.checkParameterIsNotNull(bleSession, "bleSession");
        if (getCommunicateMode() == bleSession.getCommunicateMode() || bleSession.getCommunicateMode() == CommunicateMode.SET_AUTO_SECOND_TIMEZONE) {
            return false;
        }
        return true;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    /**
     * The copy carries the requested id, adapter, callback and device; mOldSecondTimezoneId is not
     * copied because onStart reloads it.
     */
    @Override
    public BleSession copyObject() {
        BleSession bleSession = new SetSecondTimezoneSession(this.mSecondTimezoneId, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(BleSessionAbs.SessionState.SET_SECOND_TIMEZONE_STATE);
    }

    /**
     * The Kotlin null check throws if preferences return null, so after this call
     * mOldSecondTimezoneId is set.
     */
    @Override
    public void initSettings() {
        String autoSecondTimezoneId = DevicePreferenceUtils.getAutoSecondTimezoneId(getContext());
        Intrinsics.checkExpressionValueIsNotNull((Object) autoSecondTimezoneId, "DevicePreferenceUtils.ge\u2026SecondTimezoneId(context)");
        this.mOldSecondTimezoneId = autoSecondTimezoneId;
    }

    @Override
    public void initStateMap() {
        // Adds the two states this session uses on top of the inherited entries, keyed by
        // SessionState and stored as class names.
        super.initStateMap();
        Map<BleSessionAbs.SessionState, String> sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_SECOND_TIMEZONE_STATE;
        String name = SetSecondTimezoneState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "SetSecondTimezoneState::class.java.name");
        sessionStateMap.put(sessionState, name);
        Map<BleSessionAbs.SessionState, String> sessionStateMap2 = getSessionStateMap();
        BleSessionAbs.SessionState sessionState2 = BleSessionAbs.SessionState.SET_SETTING_DONE_STATE;
        String name2 = DoneSetAutoSecondTimezoneState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name2, "DoneSetAutoSecondTimezoneState::class.java.name");
        sessionStateMap2.put(sessionState2, name2);
    }

    @Override
    public boolean onStart(Object... params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Must run before the comparison below, because it is what fills mOldSecondTimezoneId.
        initSettings();
        String oldSecondTimezoneId = this.mOldSecondTimezoneId;
        if (oldSecondTimezoneId != null) {
            // Example: stored id and requested id are the same string, so the device is not
            // contacted and the done state stops with 0.
            if (Intrinsics.areEqual(oldSecondTimezoneId, this.mSecondTimezoneId)) {
                log("The second timezone ids are the same. No need to set again");
                enterStateAsync(createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
                return true;
            }
            return super.onStart(Arrays.copyOf(params, params.length));
        }
        // Reached only when mOldSecondTimezoneId is null, which the check in initSettings rules
        // out; the call throws.
        Intrinsics.throwUninitializedPropertyAccessException("mOldSecondTimezoneId");
        throw null;
    }
}
