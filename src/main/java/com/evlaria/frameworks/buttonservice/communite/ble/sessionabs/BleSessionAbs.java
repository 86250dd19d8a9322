/*
 * Base for BLE sessions. It holds the adapter, the current state and a map from SessionState keys
 * to state class names. Each constructor starts in a NullBleState and builds the map through
 * initMap, which calls the subclass's initStateMap while the base constructor is still running.
 * createConcreteState turns a key into a state through that map and falls back to a null state on
 * any miss. The logging helpers pair startLogSession in preStart with a summary in onStop, and
 * errorLog sends one built error code to the local, MFLog and remote logs.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.session.NullSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.MFLog;

import java.util.HashMap;

public abstract class BleSessionAbs extends BleSession {
    /**
     * Holds the factory for the idle session; the static createNullSession below forwards to it.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Left null by the Context-only constructor, so the idle session has no adapter.
     */
    public BleAdapterImpl bleAdapter;
    /**
     * Each constructor sets a NullBleState, and setCurrentState replaces any state that is not a
     * BleStateAbs with one, so this class never stores null here.
     */
    public BleStateAbs mState;
    /**
     * Values are class names, not instances; a state is built on each lookup.
     */
    public HashMap<com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs.SessionState, String> sessionStateMap;

    /**
     * Keys for the state map; only keys that some initStateMap registers produce a real state.
     */
    public enum SessionState {
        SCANNING_STATE,
        ENABLE_MAINTAINING_CONNECTION_STATE,
        FETCH_DEVICE_INFO_STATE,
        GET_DEVICE_CONFIG_STATE,
        PLAY_DEVICE_ANIMATION_STATE,
        ERASE_DATA_FILE_STATE,
        DONE_STATE,
        OTA_STATE,
        SET_DEVICE_CONFIG_STATE,
        READ_OR_ERASE_STATE,
        READ_DATA_FILE_STATE,
        PROCESS_AND_STORE_DATA_STATE,
        SET_COMPLICATIONS_STATE,
        SET_WATCH_APPS_STATE,
        SET_BACKGROUND_IMAGE_CONFIG_STATE,
        SET_NOTIFICATION_FILTERS_STATE,
        SET_INACTIVE_NUDGE_STATE,
        SET_DISPLAY_UNIT_STATE,
        SET_LOCALIZATION_STATE,
        CLEAR_CACHE_DEVICE,
        CLOSE_CONNECTION_STATE,
        REQUEST_HAND_CONTROL_STATE,
        RESET_HANDS_STATE,
        MOVE_HAND_STATE,
        APPLY_HAND_STATE,
        RELEASE_HAND_CONTROL_STATE,
        SET_STEP_GOAL_STATE,
        READ_RSSI_STATE,
        READ_REAL_TIME_STEPS_STATE,
        UPDATE_CURRENT_TIME_STATE,
        GET_BATTERY_LEVEL_STATE,
        SET_VIBRATION_STRENGTH_STATE,
        GET_VIBRATION_STRENGTH_STATE,
        SET_LIST_ALARMS_STATE,
        SET_BIOMETRIC_DATA_STATE,
        SET_SETTING_DONE_STATE,
        SET_HEART_RATE_MODE_STATE,
        SET_FRONT_LIGHT_ENABLE_STATE,
        READ_CURRENT_WORKOUT_STATE,
        STOP_CURRENT_WORKOUT_STATE,
        TRANSFER_DATA_SUB_FLOW,
        TRANSFER_SETTINGS_SUB_FLOW,
        PAIRING_CHECK_FIRMWARE,
        LINK_SERVER,
        EXCHANGE_SECRET_KEY_SUB_FLOW,
        AUTHENTICATE_DEVICE,
        EXCHANGE_SECRET_KEY,
        VERIFY_SECRET_KEY,
        GET_SECRET_KEY,
        GET_SECRET_KEY_THROUGH_SDK,
        AUTHORIZE_DEVICE,
        PLAY_ANIMATION_STATE,
        ERASE_FILE_STATE,
        SET_ALARM_AFTER_PAIRING_STATE,
        SET_MULTIPLE_ALAMRS_AFTER_PAIRING_STATE,
        CLEAR_ALL_MAPPINGS_STATE,
        DISABLE_GOAL_TRACKING_STATE,
        SET_MAPPING_STATE,
        SET_MICRO_APP_MAPPING_STATE,
        DONE_PAIRING_NEW_DEVICE_SESSION_STATE,
        PROCESS_OLD_MAPPING,
        PROCESS_MAPPING,
        PROCESS_HID,
        PROCESS_STREAMING,
        STOP_STREAMING_STATE,
        PLAY_SYNC_ANIMATION_STATE,
        READ_HARDWARE_LOG_STATE,
        GET_DEVICE_CONFIGURATION_STATE,
        SET_DEVICE_CONFIGURATION_STATE,
        GET_DEVICE_CONFIGURATION_AFTER_SYNC_STATE,
        SET_ALARM_IF_FULL_SYNC_STATE,
        SET_MULTIPLE_ALARMS_IF_FULL_SYNC_STATE,
        SET_MICRO_APP_MAPPING_AFTER_SYNCING_STATE,
        SET_MAPPING_AFTER_SYNCING_STATE,
        SET_GOAL_TRACKING_STATE,
        START_STREAMING_AFTER_SYNCING_STATE,
        HID_CONNECT_AFTER_SYNCING_STATE,
        DONE_SYNC_STATE,
        GET_DEVICE_CONFIGURATION_AFTER_OTA_STATE,
        READ_FIRMWARE_VERSION_AFTER_OTA_STATE,
        DONE_OTA_STATE,
        SET_SECOND_TIMEZONE_STATE,
        PLAY_VIBRATION_STATE,
        DONE_CONNECT_DEVICE
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BleSessionAbs createNullSession(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Each call returns a new idle session for the given context.
            return new NullSession(context);
        }
    }

    /**
     * Static form for Kotlin callers, which cannot reach the Companion field past the class of the
     * same name.
     */
    public static BleSessionAbs createNullSession(Context context) {
        return Companion.createNullSession(context);
    }

    public BleSessionAbs(CommunicateMode communicateMode, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        // The adapter is used here for context, serial and firmware version, so a null adapter
        // throws at this call.
        super(communicateMode, bleAdapterImpl.getContext(), bleAdapterImpl.getSerial(), bleAdapterImpl.getFirmwareVersion(), bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(communicateMode, "communicateMode");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.bleAdapter = bleAdapterImpl;
        // Sessions start in a null state until a real state is entered.
        this.mState = new NullBleState(getTAG());
        // Must run after mState is set; subclass overrides of initStateMap run before the subclass
        // constructor body.
        initMap();
    }

    public BleSessionAbs(SessionType sessionType, CommunicateMode communicateMode, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        this(communicateMode, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
        Intrinsics.checkParameterIsNotNull(communicateMode, "communicateMode");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        // Delegates first, then records the session type, which the two-argument form leaves
        // unset.
        setSessionType(sessionType);
    }

    /**
     * The idle session: no adapter, no serial, IDLE mode.
     */
    public BleSessionAbs(Context context) {
        // Empty serial and firmware version and a null callback; bleAdapter stays null.
        super(CommunicateMode.IDLE, context, "", "", null);
        this.mState = new NullBleState(getTAG());
        initMap();
    }

    private final void initMap() {
        // The map must exist before initStateMap, because overrides fill it through
        // getSessionStateMap.
        this.sessionStateMap = new HashMap<>();
        initStateMap();
    }

    @Override
    public boolean canRetry(int i, int i2) {
        // Returns false for any pair of arguments.
        return false;
    }

    /**
     * Example: FETCH_DEVICE_INFO_STATE in a pairing session maps to its inner class name, and
     * createConcreteState(String) builds that state. An unmapped key or a null build result gives
     * a fresh NullBleState.
     */
    public final BleState createConcreteState(SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, "state");
        HashMap<SessionState, String> hashMap = this.sessionStateMap;
        if (hashMap != null) {
            String str = hashMap.get(sessionState);
            if (str != null) {
                BleState createConcreteState = createConcreteState(str);
                if (createConcreteState != null) {
                    return createConcreteState;
                }
                return createNullState();
            }
            return createNullState();
        }
        // Reached only if the map was never set; the call throws, so the throw below is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("sessionStateMap");
        throw null;
    }

    @Override
    public BleState createNullState() {
        // Each call makes a new null state tagged with this session's TAG.
        return new NullBleState(getTAG());
    }

    public final void endLogSession(int i) {
        // Sends the result code as the remote summary of this session's log session.
        FLogger.INSTANCE.getRemote().summary(i, FLogger.Component.BLE, getLogSession(), getSerial(), getTAG());
    }

    public final void errorLog(String str, ErrorCodeBuilder.Step step, com.solrerio.blesdk.error.Error error) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        Intrinsics.checkParameterIsNotNull(step, "step");
        Intrinsics.checkParameterIsNotNull(error, "sdkError");
        // The same code string, built from step, the SDK component and the error, goes to all
        // three logs.
        String build = ErrorCodeBuilder.INSTANCE.build(step, ErrorCodeBuilder.Component.SDK, error);
        FLogger.INSTANCE.getLocal().e(getTAG(), str + ", error=" + build);
        // MFLog is optional, and its line is prefixed with the serial, as in "[serial] message ,
        // error=code".
        if (getMfLog() != null) {
            MFLog mfLog = getMfLog();
            if (mfLog != null) {
                mfLog.log('[' + getSerial() + "] " + str + " , error=" + build);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The remote entry also carries the step and the raw message.
        FLogger.INSTANCE.getRemote().e(FLogger.Component.BLE, getLogSession(), getSerial(), getTAG(), build, step, str);
    }

    public final void errorLog(String str, ErrorCodeBuilder.Step step, ErrorCodeBuilder.AppError appError) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        Intrinsics.checkParameterIsNotNull(step, "step");
        Intrinsics.checkParameterIsNotNull(appError, "error");
        // Same flow as the SDK overload, but the code is built with the APP component.
        String build = ErrorCodeBuilder.INSTANCE.build(step, ErrorCodeBuilder.Component.APP, appError);
        FLogger.INSTANCE.getLocal().e(getTAG(), str + ", error=" + build);
        if (getMfLog() != null) {
            MFLog mfLog = getMfLog();
            if (mfLog != null) {
                mfLog.log('[' + getSerial() + "] " + str + " , error=" + build);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        FLogger.INSTANCE.getRemote().e(FLogger.Component.BLE, getLogSession(), getSerial(), getTAG(), build, step, str);
    }

    public final BleAdapterImpl getBleAdapter() {
        return this.bleAdapter;
    }

    @Override
    public BleState getCurrentState() {
        return this.mState;
    }

    public final BleStateAbs getCurrentStateV2() {
        // Same object as getCurrentState, typed as BleStateAbs.
        return this.mState;
    }

    public final HashMap<SessionState, String> getSessionStateMap() {
        HashMap<SessionState, String> hashMap = this.sessionStateMap;
        if (hashMap != null) {
            return hashMap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionStateMap");
        throw null;
    }

    public final boolean handleUnexpectedDisconnection() {
        log("Handle device disconnected.");
        // Always stops with code 1801 and reports the disconnection as handled.
        stop(1801);
        return true;
    }

    public abstract void initStateMap();

    @Override
    public void onStop(int i) {
        // The parent's stop handling runs before the remote summary, which uses the same code.
        super.onStop(i);
        endLogSession(i);
    }

    @Override
    public void preStart() {
        // Opens the remote log session that onStop closes through endLogSession.
        super.preStart();
        startLogSession();
    }

    public final void setBleAdapter(BleAdapterImpl bleAdapterImpl) {
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "<set-?>");
        this.bleAdapter = bleAdapterImpl;
    }

    @Override
    public void setCurrentState(BleState bleState) {
        BleStateAbs bleStateAbs;
        Intrinsics.checkParameterIsNotNull(bleState, "value");
        // Only BleStateAbs states are kept; any other state is logged and replaced by a null
        // state.
        if (bleState instanceof BleStateAbs) {
            bleStateAbs = (BleStateAbs) bleState;
        } else {
            FLogger.INSTANCE.getLocal().e(getTAG(), ".setCurrentState(), this state is not BleStateV2. Move to null state");
            bleStateAbs = new NullBleState(getTAG());
        }
        this.mState = bleStateAbs;
    }

    public final void setSessionStateMap(HashMap<SessionState, String> hashMap) {
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.sessionStateMap = hashMap;
    }

    public final void startLogSession() {
        // Opened under this session's log session, serial and TAG, the same values endLogSession
        // reports with.
        FLogger.INSTANCE.getRemote().startSession(getLogSession(), getSerial(), getTAG());
    }
}
