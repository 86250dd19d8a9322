/*
 * Runs one unit of work against a peripheral once a scheduler has given it the resources it needs,
 * then reports a single outcome to registered callbacks. `requestResource` registers the phase
 * with the delegate's `PhaseScheduler` and starts an allocation timeout.
 * `resourceCallback.onAllocated` then cancels that timeout, begins listening for connection
 * changes and runs `internalStart`, which may first run an authentication sub-phase before calling
 * the subclass's `startExecution`. The subclass drives requests through `executeRequest`,
 * `executeRequestThen` or `tryExecuteRequest`, and nested phases through `executeSubPhase`. Every
 * ending passes through `completePhase`, which acts only the first time. The shared fields
 * `result`, `isCompleted`, `isAborted`, `currentRequest` and `subPhase` decide how a stop or an
 * error ends the phase.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail
import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import android.os.Handler
import com.solrerio.AbortFileOperationRequest
import com.solrerio.VerifyFileCommand
import com.solrerio.BaseFileOperation
import com.solrerio.BleConstants
import com.solrerio.BleSessionRegistry
import com.solrerio.GetHardwareLogPhase
import com.solrerio.HandlerProvider
import com.solrerio.HardwareLogInBackgroundCommand
import com.solrerio.SdkEventLogger
import com.solrerio.OnceRunnable
import com.solrerio.RawHardwareLog
import com.solrerio.RawMinuteDataConfig
import com.solrerio.SessionConfig
import com.solrerio.plus
import com.solrerio.putLoggable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.log.debuglog.LogLevel
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * `phaseUuid` defaults to a fresh random UUID; it tags every log entry and is copied onto each
 * request this phase runs, so the phase and its requests can be matched in logs.
 */
abstract class Phase(val peripheral: Peripheral, val delegate: PhaseDelegate, val id: RequestType, val phaseUuid: String = UUID.randomUUID().toString()) {
    /**
     * Set once by `requestResource`, so later calls return early and the phase is never added to
     * the scheduler twice.
     */
    private var resourceRequested = false
    val identifier: String = id.logName
    /** The kind of this phase; the same as id. */
    val phaseId: RequestType get() = id

    /** Whether the device, as known when this is asked, lets this phase run. */
    fun isExecutable(): Boolean = SessionConfig.isOperationSupported(delegate.deviceInformation, this)
    /**
     * `copy()` is used throughout to change `resultCode` or `requestResult` while keeping the
     * other fields; when not given, the request result defaults to a successful one.
     */
    data class PhaseResult @JvmOverloads constructor(val phaseId: RequestType = RequestType.UNKNOWN, val resultCode: ResultCode, val requestResult: RequestResult = RequestResult(resultCode = RequestResult.ResultCode.SUCCESS)): JSONAbleObject() {
        enum class ResultCode(val id: Int) {
            SUCCESS(0),
            NOT_START(1),
            REQUEST_ERROR(2),
            LACK_OF_SERVICE(3),
            LACK_OF_CHARACTERISTIC(4),
            INVALID_SERIAL_NUMBER(5),
            DATA_TRANSFER_RETRY_REACH_THRESHOLD(6),
            FLOW_BROKEN(7),
            EXCHANGED_VALUE_NOT_SATISFIED(8),
            CONNECTION_DROPPED(9),
            INVALID_FILE_LENGTH(10),
            MISMATCH_VERSION(11),
            INVALID_FILE_CRC(12),
            INVALID_RESPONSE(13),
            INVALID_DATA_LENGTH(14),
            UNSUPPORTED_FORMAT(15),
            WAITING_FOR_EXECUTION_TIMEOUT(16),
            NOT_ENOUGH_FILE_TO_PROCESS(17),
            INCOMPATIBLE_FIRMWARE(18),
            REQUEST_UNSUPPORTED(19),
            UNSUPPORTED_FILE_HANDLE(20),
            BLUETOOTH_OFF(21),
            AUTHENTICATION_FAILED(22),
            INVALID_PARAMETER(23),
            WRONG_RANDOM_NUMBER(24),
            SECRET_KEY_IS_REQUIRED(25),
            NOT_ALLOW_TO_START(26),
            DATABASE_ERROR(27),
            HID_INPUT_DEVICE_DISABLED(0x101),
            INTERRUPTED(0xFE);
            /**
             * Lowercased with `Locale.US` so the logged name does not depend on the device locale;
             * for example, `CONNECTION_DROPPED` becomes "connection_dropped".
             */
            val logName: String = name.toLowerCase(Locale.US)
            companion object {
                // `HID_FAIL_TO_INVOKE_PRIVATE_METHOD` folds into `REQUEST_UNSUPPORTED`, and any
                // request code not listed, such as a timeout-type code, becomes `REQUEST_ERROR`.
                fun fromRequestResult(requestResult: RequestResult): ResultCode {
                    return when (requestResult.resultCode) {
                        RequestResult.ResultCode.SUCCESS -> SUCCESS
                        RequestResult.ResultCode.INTERRUPTED -> INTERRUPTED
                        RequestResult.ResultCode.CONNECTION_DROPPED -> CONNECTION_DROPPED
                        RequestResult.ResultCode.REQUEST_UNSUPPORTED -> REQUEST_UNSUPPORTED
                        RequestResult.ResultCode.UNSUPPORTED_FILE_HANDLE -> UNSUPPORTED_FILE_HANDLE
                        RequestResult.ResultCode.BLUETOOTH_OFF -> BLUETOOTH_OFF
                        RequestResult.ResultCode.HID_FAIL_TO_INVOKE_PRIVATE_METHOD -> REQUEST_UNSUPPORTED
                        RequestResult.ResultCode.HID_INPUT_DEVICE_DISABLED -> HID_INPUT_DEVICE_DISABLED
                        else -> REQUEST_ERROR
                    }
                }
            }
        }

        // The request result is added only on failure, which keeps success logs short; a
        // `JSONException` is logged and whatever was already put is returned.
        override fun toJSONObject(): JSONObject {
            return JSONObject().apply {
                try {
                    putLoggable(LogKey.PHASE_ID, phaseId.logName).putLoggable(LogKey.RESULT_CODE, resultCode.logName)
                    if (requestResult.resultCode != RequestResult.ResultCode.SUCCESS) {
                        putLoggable(LogKey.REQUEST_RESULT, requestResult.toJSONObject())
                    }
                } catch (e: JSONException) {
                    SdkEventLogger.instance.logException(e)
                }
            }
        }
    }

    enum class AuthState {
        NOT_AUTHENTICATED,
        AUTHENTICATING,
        AUTHENTICATED;
    }

    /**
     * `deviceInformation` is read by `isExecutable` and `shouldAuthenticate`, and `phaseScheduler`
     * receives `addPhase` and `removePhase`.
     */
    interface PhaseDelegate {
        val state: Device.State
        val deviceInformation: DeviceInformation
        fun isActive(): Boolean
        val phaseScheduler: PhaseScheduler
    }

    /**
     * Added in `onAllocated` and removed in `completePhase`, so connection changes reach
     * `onPeripheralStateChanged` only while the phase holds its resources and has not finished.
     */
    private val hidStateListener: Peripheral.EventListener = object : Peripheral.EventListener {

        override fun onHidStateChanged(peripheral: Peripheral, previousHIDState: Peripheral.ConnectionState, newHIDState: Peripheral.ConnectionState) {
            /* HID state changes do not affect the phase. */
        }

        override fun onPeripheralStateChanged(peripheral: Peripheral, newState: Peripheral.ConnectionState) {
            if (!isCompleted) {
                this@Phase.onPeripheralStateChanged(newState)
            }
        }
    }

    /**
     * The timeout is cancelled before the `isCompleted` check so it cannot fire after allocation.
     * A phase that was stopped or timed out while waiting does nothing here. The result moves from
     * `NOT_START` to `SUCCESS`, so a run that completes without changing it is reported as a
     * success. Prepare callbacks run before `internalStart`.
     */
    private val resourceCallback: PhaseScheduler.AllocationCallback = object: PhaseScheduler.AllocationCallback {
        override fun onAllocated() {
            cancelTimeout(timeoutTask)
            if (isCompleted) {
                return
            }
            peripheral.log(LogLevel.DEBUG, identifier, "onResourceAllocated, phase started: phaseUuid=$phaseUuid, option=${getOptionJson().toString(2)}")
            SdkEventLogger.instance.log(DeviceLog(id.logName, LogEventType.PHASE_START, peripheral.identifier, id.logName, phaseUuid, true, extraInfo = getOptionJson()))
            result = result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)
            peripheral.addListener(hidStateListener)
            onPrepareCallbacks.forEach { it(this@Phase) }
            startTime = System.currentTimeMillis() // update the start timestamp since the real execution has started at this moment.
            internalStart()
        }
    }

    /**
     * Copy-on-write lists let callbacks be added from other threads, or during a callback, without
     * disturbing an iteration already in progress.
     */
    private val onPrepareCallbacks = CopyOnWriteArrayList<(Phase) -> Unit>()
    private val onSuccessCallbacks = CopyOnWriteArrayList<(Phase) -> Unit>()
    private val onErrorCallbacks = CopyOnWriteArrayList<(Phase) -> Unit>()
    private val onDoneCallbacks = CopyOnWriteArrayList<(Phase) -> Unit>()
    private val onProgressCallbacks = CopyOnWriteArrayList<(Phase, Float) -> Unit>()
    /**
     * Reported in the `requestResource` log; subclasses override it to name other categories.
     */
    open fun getRequiredResources(): ArrayList<RequestCategory> = arrayListOf(RequestCategory.DEVICE_INFORMATION)
    open fun getOptionJson(): JSONObject = JSONObject()
    private var skipped = false

    open var executionMode: ExecutionMode = ExecutionMode.NORMAL

    /**
     * Becomes true only in `completePhase`. After that, registrations run at once or are dropped,
     * and no request or sub-phase starts.
     */
    var isCompleted = false
        private set

    /**
     * Set by `stopWithResultCode` and cleared on completion. While it is set, `executeRequest`
     * runs only the requests that `canExecuteRequest` approves.
     */
    private var isAborted = false

    init {
        SdkEventLogger.instance.log(DeviceLog(id.logName, LogEventType.PHASE_INIT, peripheral.identifier, id.logName, phaseUuid, true))
    }

    /**
     * Starts as `NOT_START`; it is overwritten by allocation, stops, request errors and
     * completion, and the value held when `completePhase` runs decides which callbacks fire.
     */
    var result: PhaseResult = PhaseResult(id, PhaseResult.ResultCode.NOT_START)

    /**
     * Set at construction and reset in `onAllocated`, so it ends up marking the real start rather
     * than the time spent waiting in the queue.
     */
    var startTime = System.currentTimeMillis()

    /**
     * Shared by every request this phase runs through `executeRequestThen`, including across
     * different request ids, and reset to 0 only when a request there ends with `SUCCESS`.
     */
    private var retryCount = 0

    open fun getResultData(): JSONObject = JSONObject()

    /**
     * Holds the last request passed to `executeRequest`; `stopWithResultCode` interrupts it if it
     * has not finished.
     */
    var currentRequest: BaseRequest? = null

    var subPhase: Phase? = null
        private set

    /**
     * Returns `this` so registrations can be chained. Prepare and progress callbacks given after
     * completion are silently dropped, because those events cannot happen again.
     */
    fun onPrepareToStart(actionOnPrepareToStart: (Phase) -> Unit): Phase {
        if (!isCompleted) {
            onPrepareCallbacks.add(actionOnPrepareToStart)
        }
        return this
    }

    fun onPhaseProgressChanged(actionOnPhaseProgressChanged: (Phase, Float) -> Unit): Phase {
        if (!isCompleted) {
            onProgressCallbacks.add(actionOnPhaseProgressChanged)
        }
        return this
    }

    /**
     * A late registration runs at once if the finished phase succeeded; otherwise it is ignored.
     */
    fun onPhaseSuccess(actionOnPhaseSuccess: (Phase) -> Unit): Phase {
        if (!isCompleted) {
            onSuccessCallbacks.add(actionOnPhaseSuccess)
        } else if (result.resultCode == PhaseResult.ResultCode.SUCCESS) {
            actionOnPhaseSuccess(this)
        }
        return this
    }

    /**
     * Mirror of `onPhaseSuccess`: a late registration runs at once for any non-success result.
     */
    fun onPhaseError(actionOnPhaseError: (Phase) -> Unit): Phase {
        if (!isCompleted) {
            onErrorCallbacks.add(actionOnPhaseError)
        } else if (result.resultCode != PhaseResult.ResultCode.SUCCESS) {
            actionOnPhaseError(this)
        }
        return this
    }

    /**
     * Runs at once on a completed phase whatever its result.
     */
    fun onPhaseDone(actionOnPhaseDone: (Phase) -> Unit): Phase {
        if (!isCompleted) {
            onDoneCallbacks.add(actionOnPhaseDone)
        } else {
            actionOnPhaseDone(this)
        }
        return this
    }

    /**
     * With the default null, `executeRequestThen` completes the phase with `FLOW_BROKEN`.
     */
    open fun findRequest(requestId: RequestId): BaseRequest? {
        /* Do nothing here, required to be overridden in sub class */
        return null
    }

    fun notifyProgress(progress: Float) {
        onProgressCallbacks.forEach { it(this, progress) }
    }

    /**
     * Only `DISCONNECTED` ends the phase, with `CONNECTION_DROPPED`; every other state is ignored.
     */
    open fun onPeripheralStateChanged(newState: Peripheral.ConnectionState) {
        when (newState) {
            Peripheral.ConnectionState.DISCONNECTED -> stopWithResultCode(PhaseResult.ResultCode.CONNECTION_DROPPED)
            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Guarded so a second stop, or a stop after completion, does nothing. Clearing the handler
     * removes the pending allocation timeout along with anything else posted on it. When a request
     * is still running, it is interrupted and the phase ends through that request's callbacks.
     * When a sub-phase is running, it is stopped with the same code and the phase ends through the
     * `onPhaseError` wrapper set in `executeSubPhase`. Only when neither is running does the phase
     * complete here.
     */
    open fun stopWithResultCode(resultCode: PhaseResult.ResultCode) {
        if (!isCompleted && !isAborted) {
            peripheral.log(LogLevel.DEBUG, identifier, "stopWithResultCode: phaseUuid=$phaseUuid, resultCode=${resultCode.logName}.")
            handler.removeCallbacksAndMessages(null)
            isAborted = true
            result = result.copy(resultCode = resultCode)
            when {
                currentRequest?.isFinished == false -> {
                    currentRequest?.interrupt()
                }
                subPhase?.isCompleted == false -> {
                    subPhase?.stopWithResultCode(resultCode)
                }
                else -> {
                    completeWithResult(result)
                }
            }
        }
    }

    /**
     * `stopWithResultCode` leaves `isAborted` set, so by default any request that an error handler
     * starts after a stop is refused, and `executeRequest` completes the phase instead.
     */
    open fun canExecuteRequest(request: BaseRequest): Boolean {
        // by default, the phase should not execute any request after phase aborted. Concrete phase should override this function.
        return false
    }

    /**
     * By default the terminal errors are an interrupt, a dropped connection, Bluetooth being off,
     * or a GATT null status. These complete this phase directly with the sub-phase's result. Other
     * errors are left to `onError`, which must either continue the work or complete the phase.
     */
    fun executeSubPhase(subPhase: Phase,
                        onSuccess: (Phase) -> Unit,
                        onError: (Phase) -> Unit,
                        onProgressChanged: (Phase, Float) -> Unit = { _, _ -> },
                        onDone: (Phase) -> Unit = {},
                        isTerminatedPhaseError: ((PhaseResult) -> Boolean) = { it.resultCode == PhaseResult.ResultCode.INTERRUPTED ||
                                it.resultCode == PhaseResult.ResultCode.CONNECTION_DROPPED ||
                                it.resultCode == PhaseResult.ResultCode.BLUETOOTH_OFF ||
                                it.requestResult.commandResult.gattResult.resultCode == GattResultDetail.GattStatus.GATT_NULL }) {
        // When this phase is already completed, the sub-phase is never started, and the
        // `completeWithResult` call only re-stores the current result because `completePhase` no
        // longer acts.
        if (!isCompleted) {
            this.subPhase = subPhase
            subPhase.onPhaseSuccess(onSuccess)
                    .onPhaseError {
                        // Terminal errors finish this phase with the sub-phase's result, re-tagged
                        // with this phase's id. All other errors go to onError.
                        if (isTerminatedPhaseError(it.result)) {
                            this.completeWithResult(it.result.copy(phaseId = id))
                        } else {
                            onError(it)
                        }
                    }
                    .onPhaseProgressChanged(onProgressChanged)
                    .onPhaseDone(onDone)
                    .requestResource()
        } else {
            completeWithResult(result)
        }
    }

    /**
     * For example, a request result of `BLUETOOTH_OFF` completes the phase with `BLUETOOTH_OFF`,
     * while an unlisted code completes it with `REQUEST_ERROR`; the full request result is kept
     * for the end log.
     */
    fun onRequestResult(requestResult: RequestResult) {
        result = result.copy(resultCode = PhaseResult.ResultCode.fromRequestResult(requestResult), requestResult = requestResult)
        completePhase()
    }

    /**
     * `completeOnSuccess` is registered as a second success callback, so callers can keep moving
     * on separate from finishing up. Terminal errors, by default the same four as in
     * `executeSubPhase`, complete the phase through `onRequestResult`; other errors go to
     * `onError`.
     */
    fun executeRequest(request: BaseRequest,
                       onSuccess: (BaseRequest) -> Unit,
                       onError: (BaseRequest) -> Unit,
                       onProgressChanged: (BaseRequest, Float) -> Unit = { _, _ -> },
                       onDone: (BaseRequest) -> Unit = {},
                       completeOnSuccess: (BaseRequest) -> Unit = {},
                       isTerminatedRequestError: ((RequestResult) -> Boolean) = { it.resultCode == RequestResult.ResultCode.INTERRUPTED ||
                               it.resultCode == RequestResult.ResultCode.CONNECTION_DROPPED ||
                               it.resultCode == RequestResult.ResultCode.BLUETOOTH_OFF ||
                               it.commandResult.gattResult.resultCode == GattResultDetail.GattStatus.GATT_NULL }) {
        // After an abort, a request only runs if the phase allows it.
        if (!isCompleted && (!isAborted || (isAborted && canExecuteRequest(request)))) {
            // Tags the request with this phase's uuid and log name so request log entries can be
            // traced back to the phase.
            request.requestDetail = this.phaseUuid
            request.requestTag = id.logName
            currentRequest = request
            currentRequest?.let {
                it.onRequestSuccess(onSuccess)
                        .onRequestSuccess(completeOnSuccess)
                        .onRequestError {
                            if (isTerminatedRequestError(it.result)) {
                                this.onRequestResult(it.result)
                            } else {
                                onError(it)
                            }
                        }
                        .onRequestProgressChanged(onProgressChanged)
                        .onRequestDone(onDone)
                        .start()
            }
        } else {
            // A refused request ends the phase with its current result. For example, after an
            // allocation timeout the phase completes with `WAITING_FOR_EXECUTION_TIMEOUT`.
            completeWithResult(result)
        }
    }

    /**
     * `nextAction` runs only after a failed attempt; a success only resets `retryCount`, and
     * nothing here moves on or completes the phase. `INTERRUPTED` is not terminal in this path, so
     * an interrupted attempt takes the retry route, where the abort check in `executeRequest`
     * normally ends the phase. Worked example with `retryLimit` 3: three attempts fail,
     * `retryCount` reaches 3, and the fourth call fails the `3 < 3` check, so the phase completes
     * with the third failure's mapped code.
     */
    fun executeRequestThen(requestId: RequestId, nextAction: () -> Unit) {
        // If no request is found for the id, the phase completes with `FLOW_BROKEN`.
        findRequest(requestId)?.let { request ->
            if (retryCount < request.retryLimit) {
                executeRequest(request,
                        onSuccess = {},
                        onError = {
                            retryCount++
                            result = result.copy(resultCode = PhaseResult.ResultCode.fromRequestResult(it.result), requestResult = it.result)
                            when (it.result.resultCode) {
                                // A dropped connection or Bluetooth being off is handled here too,
                                // as a safeguard; it ends the phase at once rather than retrying.
                                RequestResult.ResultCode.CONNECTION_DROPPED, RequestResult.ResultCode.BLUETOOTH_OFF -> {
                                    onRequestResult(it.result)
                                }
                                else -> {
                                    // A GATT null status means the link itself failed, so the
                                    // phase ends instead of retrying.
                                    if (it.result.commandResult.gattResult.resultCode == GattResultDetail.GattStatus.GATT_NULL) {
                                        onRequestResult(it.result)
                                    } else {
                                        // Only file-operation requests and handle-based requests
                                        // carry a handle that must be released before a retry.
                                        val handle = when (it) {
                                            is BaseFileOperation -> it.fileHandle
                                            is HandleBasedRequest -> it.fileHandle
                                            else -> null
                                        }
                                        // File requests have their handle aborted first.
                                        // nextAction only runs if the abort succeeds, the request
                                        // is not a file verification, and it was not interrupted.
                                        // Otherwise the phase ends with the failed request's
                                        // result.
                                        if (handle != null) {
                                            // Abort the file handle before going on.
                                            executeRequest(AbortFileOperationRequest(handle, peripheral, 1),
                                                    onSuccess = { _ ->
                                                        if (it !is VerifyFileCommand && it.result.resultCode != RequestResult.ResultCode.INTERRUPTED) {
                                                            // A failed verification, or an interrupted attempt,
                                                            // is not retried even after a clean abort.
                                                            nextAction()
                                                        } else {
                                                            onRequestResult(it.result)
                                                        }
                                                    },
                                                    onError = { abortRequest ->
                                                        if (result.resultCode != PhaseResult.ResultCode.INTERRUPTED) {
                                                            // By this point `result` already holds the failed
                                                            // request's mapped code, so only an interrupted
                                                            // phase keeps it; otherwise the abort's own failure
                                                            // becomes the outcome.
                                                            onRequestResult(abortRequest.result)
                                                        } else {
                                                            completeWithResult(result)
                                                        }
                                                    })
                                        } else {
                                            // No handle to release, so the retry or next step goes
                                            // ahead at once.
                                            nextAction()
                                        }
                                    }
                                }
                            }
                        },
                        isTerminatedRequestError = {
                            (it.resultCode == RequestResult.ResultCode.CONNECTION_DROPPED ||
                                    it.resultCode == RequestResult.ResultCode.BLUETOOTH_OFF ||
                                    it.commandResult.gattResult.resultCode == GattResultDetail.GattStatus.GATT_NULL)
                        },
                        onDone = {
                            if (it.result.resultCode == RequestResult.ResultCode.SUCCESS) {
                                // Only a successful request clears the counter; a failure followed
                                // by a success starts the next request with a fresh budget.
                                retryCount = 0
                            }
                        })
            } else {
                // The retry budget is used up, so the phase ends with the last failure, which was
                // stored when that failure occurred.
                this.completeWithResult(result)
            }
        } ?: completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.FLOW_BROKEN))
    }

    /**
     * The first attempt uses `requestId`, and every later attempt uses `nextRequestId`. For
     * example, with `tryExecuteRequest(A, B)`, if A fails then B runs, and if B fails B runs
     * again. `retryCount` is shared, so switching ids does not refresh the budget.
     */
    fun tryExecuteRequest(requestId: RequestId, nextRequestId: RequestId = requestId) {
        executeRequestThen(requestId) {
            tryExecuteRequest(nextRequestId)
        }
    }

    fun hasSubPhase(subPhase: Phase): Boolean {
        // Walks the whole nested chain, so a sub-phase of a sub-phase counts.
        return this.subPhase == subPhase || this.subPhase?.hasSubPhase(subPhase) == true
    }

    open fun isConflictingPhase(otherPhase: Phase): Boolean {
        // A phase of a different type always conflicts; a phase of the same type conflicts only if
        // it is nested inside this one.
        return hasSubPhase(otherPhase) || id != otherPhase.id
    }

    /**
     * The result is replaced even on a completed phase, but callbacks and logging run only the
     * first time, through `completePhase`.
     */
    fun completeWithResult(newResult: PhaseResult) {
        result = newResult.copy()
        completePhase()
    }

    /**
     * Both the allocation timeout and any work the subclass posts share this handler, and
     * `stopWithResultCode` clears all of it.
     */
    val handler: Handler = HandlerProvider.instance.createHandler()
    /**
     * Fires only if allocation does not arrive within `resourceAllocationTimeout`. At that point
     * no request or sub-phase has started, so the stop completes the phase directly with
     * `WAITING_FOR_EXECUTION_TIMEOUT`.
     */
    private val timeoutTask = OnceRunnable {
        stopWithResultCode(PhaseResult.ResultCode.WAITING_FOR_EXECUTION_TIMEOUT)
    }
    /** In milliseconds */
    open val resourceAllocationTimeout: Long = 30000L

    open fun getDefaultResult(): Any? = Unit

    /**
     * Called after allocation, and after authentication when that is required. Subclasses must end
     * it through `completeWithResult`, `onRequestResult`, a terminal error or a stop, or the phase
     * never leaves the scheduler.
     */
    abstract fun startExecution()

    /**
     * Hook that runs before the authentication decision, on every start path.
     */
    open fun onStart() {
    }

    /**
     * Feeds `shouldAuthenticate`; the private flag starts false and is only read here.
     */
    open fun isSkipped(): Boolean {
        return skipped
    }

    /**
     * The authentication sub-phase uses the session's stored secret key and this phase's uuid. On
     * success, the random numbers from both sides are stored in the session before real execution
     * starts. On failure, the phase ends with the authentication result re-tagged with this
     * phase's id.
     */
    private fun internalStart() {
        onStart()
        if (!shouldAuthenticate()) {
            startExecution()
        } else {
            executeSubPhase(PhaseAuthenticateDevice(peripheral, delegate, CryptoKeyType.SIXTEEN_BYTES_MSB_ECDH_SHARED_SECRET_KEY,
                    BleSessionRegistry.getSession(peripheral.identifier).secretKey, this.phaseUuid),
                    onSuccess = {
                        val authPhase = it as PhaseAuthenticateDevice
                        BleSessionRegistry.setRandomNumbers(peripheral.identifier, authPhase.phoneRandomNumber, authPhase.deviceRandomNumber)
                        startExecution()
                    },
                    onError = {
                        completeWithResult(it.result.copy(phaseId = id))
                    })
        }
    }

    /**
     * Both conditions are needed: `isSkipped()` must return true and the device security version
     * must be at least `BleConstants.initialVersion`.
     */
    fun shouldAuthenticate(): Boolean {
        return (isSkipped() && delegate.deviceInformation.deviceSecurityVersion >= BleConstants.initialVersion)
    }

    /**
     * Acts only once. Removing the phase from the scheduler frees its resources for waiting
     * phases. Clearing `isAborted` means a later `stopWithResultCode` is still blocked by
     * `isCompleted`. Callbacks fire as success or error according to the final result, and the
     * done callbacks always fire last.
     */
    fun completePhase() {
        if (!isCompleted) {
            isCompleted = true
            isAborted = false
            peripheral.removeListener(hidStateListener)
            delegate.phaseScheduler.removePhase(this)
            // write log entry
            val deviceLog = buildPhaseEndEvent()
            SdkEventLogger.instance.log(deviceLog)
            // Sync and hardware-log phases also write their end event to their own data logs.
            if (this is SyncPhase) {
                RawMinuteDataConfig.instance.log(deviceLog)
            } else if (this is GetHardwareLogPhase || this is HardwareLogInBackgroundCommand) {
                RawHardwareLog.instance.log(deviceLog)
            }

            if (result.resultCode == PhaseResult.ResultCode.SUCCESS) {
                peripheral.log(LogLevel.DEBUG, identifier, "completePhase: phaseUuid=$phaseUuid, result=${result.toJSONString()},\ndata=${getResultData().toString(2)}")
                onSuccessCallbacks.forEach { it(this) }
            } else {
                peripheral.log(LogLevel.ERROR, identifier, "completePhase: ERROR, phaseUuid=$phaseUuid, result=${result.toJSONString()}")
                onErrorCallbacks.forEach { it(this) }
            }
            onDoneCallbacks.forEach { it(this) }
        }
    }

    /**
     * The message is "success" or the mapped `FeatureErrorCode` name, merged with
     * `getResultData()`; failures also carry the full result under `ERROR_DETAIL`.
     */
    fun buildPhaseEndEvent(): DeviceLog {
        val infoWithMessage = JSONObject().putLoggable(
                LogKey.MESSAGE,
                        if (result.resultCode == PhaseResult.ResultCode.SUCCESS) {
                            "success"
                        } else {
                            FeatureErrorCode.fromPhaseResult(result).logName
                        }) + getResultData()

        if (result.resultCode != PhaseResult.ResultCode.SUCCESS) {
            infoWithMessage.putLoggable(LogKey.ERROR_DETAIL, result.toJSONObject())
        }
        return DeviceLog(id.logName, LogEventType.PHASE_END, peripheral.identifier, id.logName, phaseUuid,
                result.resultCode == PhaseResult.ResultCode.SUCCESS, extraInfo = infoWithMessage)
    }

    /**
     * A timeout of zero or less turns it off, so the phase can wait for allocation without limit.
     */
    fun startResourceAllocationTimeout() {
        peripheral.log(LogLevel.DEBUG, identifier, "startResourceAllocationWaitingTimeOut: phaseUuid=$phaseUuid, resourceAllocationWaitingTimeoutInMillis=$resourceAllocationTimeout")
        if (resourceAllocationTimeout > 0) {
            handler.postDelayed(timeoutTask, resourceAllocationTimeout)
        }
    }

    /**
     * Acts only if the task is not already marked cancelled, so repeated calls from `onAllocated`
     * are harmless.
     */
    private fun cancelTimeout(task: OnceRunnable) {
        if (!task.isCancelled) {
            task.cancel()
            handler.removeCallbacksAndMessages(task)
        }
    }

    /**
     * The timeout starts before `addPhase`, so the wait is counted from the request, including
     * when the scheduler calls back right away.
     */
    fun requestResource() {
        synchronized(resourceRequested) {
            if (resourceRequested) {
                return
            }
            resourceRequested = true
        }
        peripheral.log(LogLevel.DEBUG, identifier, "requestResource: phaseUuid=$phaseUuid, requiredResource=${getRequiredResources()}")
        startResourceAllocationTimeout()
        delegate.phaseScheduler.addPhase(this, resourceCallback)
    }
}
