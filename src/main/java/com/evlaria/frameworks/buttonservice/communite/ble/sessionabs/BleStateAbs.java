/*
 * Base class for BLE session states that gives every SDK callback a default handler: each default
 * first runs the Kotlin not-null check its non-null parameters need, then calls
 * logUnexpectedCallback. A concrete state overrides only the callbacks it expects, and any other
 * callback still reaches a log. The class also keeps retry bookkeeping. The constructor sets the
 * state timeout and a retry budget of three, and retry re-runs onEnter on the same instance until
 * retryCounter reaches maxRetries. A caller that gets false from retry has used up the budget and
 * must handle the failure itself.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.sessionabs;

import android.content.Context;

import com.solrerio.LoggableCode;
import com.solrerio.blesdk.adapter.ScanError;
import com.solrerio.blesdk.device.Device;
import com.solrerio.blesdk.device.DeviceInformation;
import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.fitness.FitnessData;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.log.MFLogManager;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract, so each session step is a subclass; it extends BleState for the tag, timeout and
 * onEnter lifecycle, and it implements ISessionSdkCallback so it can receive SDK results directly.
 */
public abstract class BleStateAbs extends BleState implements ISessionSdkCallback {

    /**
     * Kotlin-style companion holder; it has no members, so the constants below live on the outer
     * class and are read as BleStateAbs.X.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The constructor passes the literal 30000 to setTimeout, the same value as this constant and
     * PROGRESS_UPDATE_TIMEOUT; changing these constants does not change that default.
     */
    public static final int MAKE_DEVICE_READY_TIMEOUT = 30000;
    public static final int OTA_SUCCESS_TIMEOUT = 60000;
    /**
     * Not read in this class; retry compares against the maxRetries field instead.
     */
    public static final int PROGRESS_TASK_MAXIMUM_RETRY = 3;
    public static final int PROGRESS_UPDATE_TIMEOUT = 30000;
    public static final int TASK_MAXIMUM_RETRY = 3;

    /**
     * Upper bound for retry. The constructor sets it to 3, so one state gets at most three
     * re-entries after its first onEnter. A value of zero or less makes every retry call return
     * false at once.
     */
    public int maxRetries;
    /**
     * Starts at the Java default of 0 and counts the retries already granted. Only retry,
     * setRetryCounter or a direct write to this public field changes it, so it carries over
     * between re-entries of the same instance.
     */
    public int retryCounter;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; it exists only so the static field can call new
         * Companion(null).
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * tagName goes to the superclass before the null check runs, so BleState receives it
     * unchecked. The check then throws NullPointerException with "tagName" in its message.
     */
    public BleStateAbs(String tagName) {
        super(tagName);
        Intrinsics.checkParameterIsNotNull(tagName, "tagName");
        // Default timeout applied to every subclass; a subclass that needs longer must call
        // setTimeout again after super(...).
        setTimeout(30000);
        this.maxRetries = 3;
    }

    /**
     * A boolean parameter needs no null check, so this default only logs.
     */
    @Override
    public void onVerifySecretKeySuccess(boolean isValid) {
        logUnexpectedCallback();
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final int getRetryCounter() {
        return this.retryCounter;
    }

    @Override
    public void onVerifySecretKeyFail(LoggableCode loggableCode) {
        // The null check runs before logging, so a null code throws instead of being logged as an
        // unexpected callback.
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onExchangeSecretKeyFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onExchangeSecretKeySuccess(byte[] secretKey) {
        Intrinsics.checkParameterIsNotNull(secretKey, "secretKey");
        logUnexpectedCallback();
    }

    @Override
    public void onGetDeviceConfigFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onGetDeviceConfigSuccess(HashMap<DeviceConfigKey, DeviceConfigItem> deviceConfiguration) {
        Intrinsics.checkParameterIsNotNull(deviceConfiguration, "deviceConfiguration");
        logUnexpectedCallback();
    }

    @Override
    public void onNextSession() {
        logUnexpectedCallback();
    }

    @Override
    public void onMoveHandFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onMoveHandSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onPlayAnimationSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onReleaseHandControlSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onReleaseHandControlFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onRequestHandControlSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onRequestHandControlFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onResetHandsSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onResetHandsFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSendMicroAppDataSuccess() {
        logUnexpectedCallback();
    }

    /**
     * A float progress needs no null check. Each progress notification that arrives in a state
     * without an override becomes its own unexpected-callback log entry.
     */
    @Override
    public void onSetNotificationFilterProgressChanged(float progress) {
        logUnexpectedCallback();
    }

    @Override
    public void onSetNotificationFilterSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetNotificationFilterFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSendMicroAppDataFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetComplicationSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetWatchAppSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onPlayAnimationFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetWatchParamsSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetWatchParamsFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onScanFail(ScanError scanError) {
        Intrinsics.checkParameterIsNotNull(scanError, "scanError");
        logUnexpectedCallback();
    }

    /**
     * Only device is checked; rssi is a primitive and is ignored.
     */
    @Override
    public void onDeviceFound(Device device, int rssi) {
        Intrinsics.checkParameterIsNotNull(device, "device");
        logUnexpectedCallback();
    }

    @Override
    public void onAuthenticateDeviceSuccess(byte[] randomKey) {
        Intrinsics.checkParameterIsNotNull(randomKey, "randomKey");
        logUnexpectedCallback();
    }

    @Override
    public void onAuthenticateDeviceFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onAuthorizeDeviceSuccess() {
        logUnexpectedCallback();
    }

    /**
     * Carries no error code, so this default has nothing to check.
     */
    @Override
    public void onAuthorizeDeviceFailed() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetDeviceConfigSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetDeviceConfigFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onDataTransferFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onDataTransferCompleted() {
        logUnexpectedCallback();
    }

    @Override
    public void onDataTransferProgressChange(float progress) {
        logUnexpectedCallback();
    }

    @Override
    public void onSetLocalizationDataSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetLocalizationDataFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    /**
     * Unlike the other failure callbacks, loggableCode is not null-checked here, so a null code is
     * accepted.
     */
    @Override
    public void onPlayDeviceAnimation(boolean success, LoggableCode loggableCode) {
        logUnexpectedCallback();
    }

    @Override
    public void onApplyHandPositionSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onApplyHandPositionFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetWatchAppFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onConfigureMicroAppSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onConfigureMicroAppFail(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetBackgroundImageSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetBackgroundImageFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetComplicationFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetFrontLightFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetFrontLightSuccess() {
        logUnexpectedCallback();
    }

    /**
     * The info object is null-checked and then dropped; a state that needs the device details must
     * override this.
     */
    @Override
    public void onFetchDeviceInfoSuccess(DeviceInformation deviceInformation) {
        Intrinsics.checkParameterIsNotNull(deviceInformation, "deviceInformation");
        logUnexpectedCallback();
    }

    @Override
    public void onFetchDeviceInfoFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onReadRssiSuccess(int rssi) {
        logUnexpectedCallback();
    }

    @Override
    public void onReadRssiFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onSetAlarmSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onSetAlarmFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onEraseDataFilesSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onEraseDataFilesFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onEraseHWLogSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onEraseHWLogFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    /**
     * Both the workout read callbacks and the stop callbacks log by default, so a state reading a
     * session must override the success path and the failure path.
     */
    @Override
    public void onReadCurrentWorkoutSessionSuccess(WorkoutSession workoutSession) {
        Intrinsics.checkParameterIsNotNull(workoutSession, "workoutSession");
        logUnexpectedCallback();
    }

    @Override
    public void onReadCurrentWorkoutSessionFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onReadDataFilesProgressChanged(float progress) {
        logUnexpectedCallback();
    }

    /**
     * Only the array reference is checked; null elements inside it are not.
     */
    @Override
    public void onReadDataFilesSuccess(FitnessData[] data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        logUnexpectedCallback();
    }

    @Override
    public void onReadDataFilesFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onReadHWLogProgressChanged(float progress) {
        logUnexpectedCallback();
    }

    @Override
    public void onReadHWLogSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onReadHWLogFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    @Override
    public void onStopCurrentWorkoutSessionSuccess() {
        logUnexpectedCallback();
    }

    @Override
    public void onStopCurrentWorkoutSessionFailed(LoggableCode loggableCode) {
        Intrinsics.checkParameterIsNotNull(loggableCode, "error");
        logUnexpectedCallback();
    }

    /**
     * Takes no error code, unlike onSetWatchParamsFail above.
     */
    @Override
    public void onGetWatchParamsFail() {
        logUnexpectedCallback();
    }

    /**
     * Lowering this to or below the current retryCounter makes the next retry return false.
     */
    public final void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Setting 0 restores the full budget, for example before the state object is reused.
     */
    public final void setRetryCounter(int retryCounter) {
        this.retryCounter = retryCounter;
    }

    /**
     * Trace with maxRetries 3: counters 0, 1 and 2 each return true and end at 1, 2 and 3; the
     * fourth call sees 3 >= 3 and returns false. The initial onEnter plus three retries gives four
     * attempts in total.
     */
    public final boolean retry(Context context, String serial) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = getTAG();
        // The attempt is logged twice, once to the local logger and once to the active log for
        // this serial. Both writes happen before the budget check, so a refused retry is logged
        // too.
        local.d(tag, "Retry state: " + getTAG() + ", counter=" + this.retryCounter + ", maxRetries=" + this.maxRetries);
        MFLogManager.getInstance(context).addLogForActiveLog(serial, "Retry state: " + getTAG() + ", counter=" + this.retryCounter + ", maxRetries=" + this.maxRetries);
        // The counter is read once into a local, and the comparison and increment both use that
        // value.
        int counter = this.retryCounter;
        // On refusal the counter and state stay unchanged, and onEnter is not called.
        if (counter >= this.maxRetries) {
            return false;
        }
        // The counter is raised before onEnter runs. If onEnter fails synchronously and calls
        // retry again, that nested call sees the updated count and the budget still holds.
        this.retryCounter = counter + 1;
        // onEnter runs again on this same instance, so any fields set during the previous attempt
        // remain unless onEnter resets them.
        onEnter();
        return true;
    }
}
