/*
 * Runs a multi-step BLE operation as a state that itself holds one active sub-state at a time,
 * built on BleStateAbs and receiving device SDK callbacks through ISessionSdkCallback. A subclass
 * fills sessionStateMap in initStateMap, mapping SessionState keys to class names of its inner
 * state classes. createConcreteState builds those states by reflection, and enterSubState or
 * enterSubStateAsync swaps mCurrentState, exiting the old state and entering the new one.
 * Stopping, through stopSubFlow or onExit, first stops the active sub-state's timeout and drops to
 * a NullBleState. Every SDK callback here only calls logUnexpectedCallback, so a subclass
 * overrides just the ones it waits for.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.subflow

import com.solrerio.LoggableCode
import com.solrerio.blesdk.adapter.ScanError
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.error.Error
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs.SessionState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ISessionSdkCallback
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.NullBleState
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Constructor arguments are copied into the properties below, and then init calls initMap.
 * initStateMap therefore runs during base-class construction, before the subclass's own property
 * initializers have run, so an implementation must not depend on them.
 */
abstract class SubFlow constructor(tagName: String, bleSession: BleSession,
                                   mfLog: MFLog?, logSession: FLogger.Session, serial: String,
                                   bleAdapter: BleAdapterImpl) : BleStateAbs(tagName), ISessionSdkCallback {

    val bleSession: BleSession
    /**
     * Optional extra log sink; when it is null, log and errorLog skip it and still write locally
     * and remotely.
     */
    val mfLog: MFLog?
    val logSession: FLogger.Session
    /**
     * Device serial, written as a "[serial]" prefix on mfLog lines and passed to the remote
     * logger.
     */
    val serial: String
    val bleAdapter: BleAdapterImpl
    /**
     * Maps each SessionState to a binary class name; for an inner class ScanState of MyFlow in
     * package p that is "p.MyFlow$ScanState". It is filled by initStateMap and read by
     * createConcreteState.
     */
    lateinit var sessionStateMap: HashMap<SessionState, String>
    /**
     * The active sub-state. NullBleState stands for none, and the code tests for that with
     * BleState.isNull rather than by comparing to null.
     */
    var mCurrentState: BleStateAbs = NullBleState(TAG)

    init {
        this.bleSession = bleSession
        this.mfLog = mfLog
        this.logSession = logSession
        this.serial = serial
        this.bleAdapter = bleAdapter
        // Comes after the assignments above, so initStateMap can already read serial, bleSession
        // and the log sinks.
        initMap()
    }

    /**
     * Hook run by stopSubFlow on the main thread, after the sub-state has been cleared and before
     * isExist is set to false; failureCode is passed through unchanged.
     */
    abstract fun onStop(failureCode: Int)

    abstract fun initStateMap()

    /**
     * Schedules the stop on the main dispatcher and returns at once, so the sub-state can still be
     * active when this call returns.
     */
    fun stopSubFlow(failureCode: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!BleState.isNull(mCurrentState)) {
                mCurrentState.stopTimeout()
                // Done while isExist is still true; enterSubState ignores every request once it is
                // false, so flipping the flag first would skip the current state's onExit.
                enterSubState(NullBleState(TAG))
            }
            onStop(failureCode)
            // From here on, enterSubState and enterSubStateAsync return false and leave
            // mCurrentState unchanged.
            isExist = false
        }
    }

    /**
     * Returns the launched Job so a caller can join or cancel it; the Boolean result of the
     * transition is dropped.
     */
    fun enterSubStateAsync(newState: BleStateAbs): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            enterSubState(newState)
        }
    }

    private fun enterSubState(state: BleStateAbs): Boolean {
        if (isExist) {
            // A matching class name, compared ignoring case, counts as the same state: the active
            // instance stays, gets no onExit or onEnter, and the new instance is discarded with a
            // true result.
            if (!BleState.isNull(mCurrentState) && !BleState.isNull(state) && mCurrentState.javaClass.name.equals(state.javaClass.name, true)) {
                return true
            }

            if (!BleState.isNull(mCurrentState)) {
                mCurrentState.onExit()
            }

            mCurrentState = state
            // Entering NullBleState is how a flow clears its sub-state: the old state has already
            // exited, nothing is entered and the result is false.
            if (BleState.isNull(mCurrentState)) {
                return false
            }

            val result = mCurrentState.onEnter()
            if (!result) {
                FLogger.getLocal().e(TAG, "Failed to enter state: $mCurrentState")
                // A state whose onEnter returns false is dropped without an onExit call, which
                // leaves the flow with no active sub-state.
                mCurrentState = NullBleState(TAG)
            }
            return result
        }
        return false
    }

    /**
     * A key missing from sessionStateMap makes stateName null, so the !! throws inside the try and
     * the method returns NullBleState like any other reflection failure. Callers always get a
     * non-null state and can check it with BleState.isNull.
     */
    fun createConcreteState(state: SessionState): BleStateAbs {
        val stateName = sessionStateMap[state]
        var concreteState: BleStateAbs? = null
        try {
            // States are inner classes, so their constructor takes the enclosing flow
            val stateClass = Class.forName(stateName!!)
            // Asks for the constructor whose single parameter is the enclosing class, which an
            // inner class has. newInstance(this) then works when this flow is that enclosing class
            // or extends it.
            val constructor = stateClass.getDeclaredConstructor(*arrayOf<Class<*>>(stateClass.declaringClass))
            // Lets a private or otherwise non-public constructor be called.
            constructor.isAccessible = true
            concreteState = constructor.newInstance(this) as BleStateAbs
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, "Inside getState method, cannot instance state $stateName, e = $e")
        }

        if (concreteState == null) {
            return NullBleState(TAG)
        }
        return concreteState
    }

    private fun initMap() {
        sessionStateMap = HashMap()
        initStateMap()
    }

    /**
     * Open so subclasses can change or add sinks. The base writes the message at debug level
     * locally, with the serial prefix to mfLog, and at info level remotely under the BLE
     * component.
     */
    open fun log(message: String) {
        FLogger.getLocal().d(TAG, message)
        mfLog?.log("[$serial] $message")
        FLogger.getRemote().i(FLogger.Component.BLE, logSession, serial, TAG, message)
    }

    /**
     * Builds an SDK-component error code from the step and the SDK error, then sends the message
     * with that code to all three sinks; the remote entry is filed under the BLE component.
     */
    fun errorLog(
            message: String,
            errorLevel: ErrorCodeBuilder.Step,
            sdkError: Error
    ) {
        val errorCode = ErrorCodeBuilder.build(errorLevel, ErrorCodeBuilder.Component.SDK, sdkError)
        FLogger.getLocal().e(TAG, "$message, error=$errorCode")
        mfLog?.log("[$serial] $message , error=$errorCode")
        FLogger.getRemote().e(
                FLogger.Component.BLE,
                logSession,
                serial,
                TAG,
                errorCode,
                errorLevel,
                message
        )
    }

    /**
     * Records the code on the shared bleSession, not on this flow.
     */
    fun addFailureCode(failureCode: Int) {
        bleSession.addFailureCode(failureCode)
    }

    /**
     * Works like the SDK overload, but builds the code with the APP component from an app-level
     * error and lets the caller choose the remote logging component.
     */
    fun errorLog(
            message: String,
            component: FLogger.Component,
            errorLevel: ErrorCodeBuilder.Step,
            appError: ErrorCodeBuilder.AppError
    ) {
        val errorCode = ErrorCodeBuilder.build(errorLevel, ErrorCodeBuilder.Component.APP, appError)
        FLogger.getLocal().e(TAG, "$message, error=$errorCode")
        mfLog?.log("[$serial] $message , error=$errorCode")
        FLogger.getRemote().e(
                component,
                logSession,
                serial,
                TAG,
                errorCode,
                errorLevel,
                message
        )
    }

    /**
     * Stops the active sub-state's timeout and clears it before the base exit runs. Unlike
     * stopSubFlow, this runs synchronously, calls no onStop and leaves isExist untouched.
     */
    override fun onExit() {
        if (!BleState.isNull(mCurrentState)) {
            mCurrentState.stopTimeout()
            enterSubState(NullBleState(TAG))
        }
        super.onExit()
    }

    /**
     * Each SDK callback from here down only calls logUnexpectedCallback. A subclass overrides the
     * ones its current steps wait for, and any other callback goes no further than that call.
     */
    override fun onScanFail(scanError: ScanError) {
        logUnexpectedCallback()
    }

    override fun onDeviceFound(device: Device, rssi: Int) {
        logUnexpectedCallback()
    }

    override fun onFetchDeviceInfoSuccess(deviceInformation: DeviceInformation) {
        logUnexpectedCallback()
    }

    override fun onFetchDeviceInfoFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onPlayDeviceAnimation(success: Boolean, error: LoggableCode?) {
        logUnexpectedCallback()
    }

    override fun onEraseDataFilesSuccess() {
        logUnexpectedCallback()
    }

    override fun onEraseDataFilesFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onReadCurrentWorkoutSessionSuccess(workoutSession: WorkoutSession) {
        logUnexpectedCallback()
    }

    override fun onReadCurrentWorkoutSessionFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onStopCurrentWorkoutSessionSuccess() {
        logUnexpectedCallback()
    }

    override fun onStopCurrentWorkoutSessionFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    /**
     * Progress callbacks are covered too, so a flow that doesn't override them sends every
     * progress tick to logUnexpectedCallback.
     */
    override fun onReadDataFilesProgressChanged(progress: Float) {
        logUnexpectedCallback()
    }

    override fun onReadDataFilesSuccess(data: Array<FitnessData>) {
        logUnexpectedCallback()
    }

    override fun onReadDataFilesFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onEraseHWLogSuccess() {
        logUnexpectedCallback()
    }

    override fun onEraseHWLogFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onReadHWLogProgressChanged(progress: Float) {
        logUnexpectedCallback()
    }

    override fun onReadHWLogSuccess() {
        logUnexpectedCallback()
    }

    override fun onReadHWLogFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onGetDeviceConfigSuccess(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
        logUnexpectedCallback()
    }

    override fun onGetDeviceConfigFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetDeviceConfigSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetDeviceConfigFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetAlarmSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetAlarmFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetWatchAppSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetWatchAppFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetBackgroundImageSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetBackgroundImageFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetComplicationSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetComplicationFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onSetFrontLightSuccess() {
        logUnexpectedCallback()
    }

    override fun onSetFrontLightFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onDataTransferProgressChange(progress: Float) {
        logUnexpectedCallback()
    }

    override fun onDataTransferCompleted() {
        logUnexpectedCallback()
    }

    override fun onDataTransferFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onVerifySecretKeySuccess(verified: Boolean) {
        logUnexpectedCallback()
    }

    override fun onVerifySecretKeyFail(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onRequestHandControlSuccess() {
        logUnexpectedCallback()
    }

    override fun onRequestHandControlFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onResetHandsSuccess() {
        logUnexpectedCallback()
    }

    override fun onResetHandsFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onMoveHandSuccess() {
        logUnexpectedCallback()
    }

    override fun onMoveHandFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onApplyHandPositionSuccess() {
        logUnexpectedCallback()
    }

    override fun onApplyHandPositionFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    override fun onReleaseHandControlSuccess() {
        logUnexpectedCallback()
    }

    override fun onReleaseHandControlFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    /**
     * Even a single RSSI read needs an override in the flow that requests it, or the value goes no
     * further than logUnexpectedCallback.
     */
    override fun onReadRssiSuccess(rssi: Int) {
        logUnexpectedCallback()
    }

    override fun onReadRssiFailed(error: LoggableCode) {
        logUnexpectedCallback()
    }

    /**
     * Keys for sessionStateMap. A subclass registers only the steps it uses, and
     * createConcreteState returns NullBleState for any other value.
     */
    enum class SessionState {
        SCANNING_STATE,
        ENABLE_MAINTAINING_CONNECTION_STATE,
        FETCH_DEVICE_INFO_STATE,
        GET_DEVICE_CONFIG_STATE,
        PLAY_DEVICE_ANIMATION_STATE,
        ERASE_DATA_FILE_STATE,
        DONE_STATE,
        OTA_STATE,
        SET_DEVICE_CONFIG_STATE,
        SET_WATCH_PARAMS,
        READ_OR_ERASE_STATE,
        READ_DATA_FILE_STATE,
        PROCESS_AND_STORE_DATA_STATE,
        SET_COMPLICATIONS_STATE,
        SET_WATCH_APPS_STATE,
        SET_BACKGROUND_IMAGE_CONFIG_STATE,
        SET_LOCALIZATION_STATE,
        SET_MICRO_APP_MAPPING,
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
        SET_NOTIFICATION_FILTERS_STATE,
        VERIFY_SECRET_KEY,
        GENERATE_RANDOM_KEY,
        AUTHENTICATE_DEVICE,
        EXCHANGE_SECRET_KEY,
        PROCESS_MAPPING,
        SET_MICRO_APP_MAPPING_AFTER_OTA_STATE,
        PROCESS_HID
    }
}
