/*
 * Drives the watch setting screen from one watch serial. setSerial subscribes to that watch's row
 * in the DeviceRepository, and each non-null Device it delivers is handed to OnDeviceChangedRun in
 * viewModelScope. The remove, switch and vibration actions run use cases whose callbacks toggle
 * the loading LiveData, write into mUiModelWrapper and then call emitUiModel, which publishes one
 * UiState and drops its one-shot events. A main-looper Handler refreshes the last sync text: start
 * posts it, and stop and onCleared remove it. setSerial must come first, because the sync task and
 * removeDevice return early while serial is null.
 */
package com.portfolio.platform.uirenew.watchsetting

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.ui.device.domain.usecase.SetVibrationStrengthUseCase
import com.portfolio.platform.ui.device.domain.usecase.SwitchActiveDeviceUseCase
import com.portfolio.platform.ui.device.domain.usecase.UnlinkDeviceUseCase
import com.solrerio.SharedPreferencesManager
import kotlinx.coroutines.launch

/**
 * State holder of the watch setting screen: the selected watch, its vibration level, last sync
 * and the remove / switch / connect actions.
 */
class WatchSettingViewModel(
    val mDeviceRepository: DeviceRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mSetVibrationStrengthUseCase: SetVibrationStrengthUseCase,
    private val mUnlinkDeviceUseCase: UnlinkDeviceUseCase,
    private val mSwitchActiveDeviceUseCase: SwitchActiveDeviceUseCase
) : ViewModel() {

    /** The watch as the screens show it. */
    data class WatchSetting(
        val device: Device,
        val deviceName: String?,
        val isConnected: Boolean,
        val isActive: Boolean,
        val isVibrationSupported: Boolean? = null
    )

    /**
     * Both flags are published together; updateLoadingState defaults each to false, so a call sets
     * only the one it names, e.g. showLoading = true gives (true, false).
     */
    class LoadingState(private val startLoading: Boolean, private val stopLoading: Boolean) {
        fun shouldStartLoading(): Boolean = startLoading
        fun shouldStopLoading(): Boolean = stopLoading
    }

    /**
     * Immutable snapshot that toUiState builds by position; the wrapper's showUnavailableError
     * arrives here as showDeviceDisconnected.
     */
    class UiState(
        private val watchSetting: WatchSetting?,
        private val finish: Boolean,
        private val lastSync: String?,
        private val vibrationStrength: Int?,
        private val errorCodeAndMessage: Pair<Int, String>?,
        private val openTroubleshooting: Boolean,
        private val removeDeviceWorkoutSerial: String?,
        private val removeDeviceSyncFailSerial: String?,
        private val switchDeviceEraseFailSerial: String?,
        private val switchDeviceWorkoutSerial: String?,
        private val switchDeviceSyncFailSerial: String?,
        private val showDeviceDisconnected: Boolean,
        private val resetConnectButton: Boolean,
        private val missingPermissions: List<PermissionCodes>?
    ) {
        fun getWatchSetting(): WatchSetting? = watchSetting
        fun shouldFinish(): Boolean = finish
        fun getLastSync(): String? = lastSync
        fun getVibrationStrength(): Int? = vibrationStrength
        fun getErrorCodeAndMessage(): Pair<Int, String>? = errorCodeAndMessage
        fun shouldOpenTroubleshooting(): Boolean = openTroubleshooting
        fun getRemoveDeviceWorkoutSerial(): String? = removeDeviceWorkoutSerial
        fun getRemoveDeviceSyncFailSerial(): String? = removeDeviceSyncFailSerial
        fun getSwitchDeviceEraseFailSerial(): String? = switchDeviceEraseFailSerial
        fun getSwitchDeviceWorkoutSerial(): String? = switchDeviceWorkoutSerial
        fun getSwitchDeviceSyncFailSerial(): String? = switchDeviceSyncFailSerial
        fun shouldShowDeviceDisconnected(): Boolean = showDeviceDisconnected
        fun shouldResetConnectButton(): Boolean = resetConnectButton
        fun getMissingPermissions(): List<PermissionCodes>? = missingPermissions

        /**
         * Only the watch, finish, sync, vibration, error and permission fields appear in logs; the
         * serial events and flags are left out.
         */
        override fun toString(): String =
            "UiState(watchSetting=$watchSetting, finish=$finish, lastSync=$lastSync, vibrationStrength=$vibrationStrength, " +
                "error=$errorCodeAndMessage, missingPermissions=$missingPermissions)"
    }

    /**
     * What the next emitted UiState holds. The watch, last sync and vibration level stay until
     * replaced; every other field is a one-shot event cleared after each emit.
     */
    class UiModelWrapper {
        /**
         * These three fields survive clearEvents, so every UiState repeats the last known watch,
         * sync text and vibration level.
         */
        var deviceWrapper: WatchSetting? = null
        var lastSync: String? = null
        var vibrationLevel: Int? = null
        /**
         * Every field from here down is reset by clearEvents after each emit.
         */
        var finish = false
        var errorCodeAndMessage: Pair<Int, String>? = null
        var openTroubleshooting = false
        var removeDeviceWorkoutSerial: String? = null
        var removeDeviceSyncFailSerial: String? = null
        var switchDeviceEraseFailSerial: String? = null
        var switchDeviceWorkoutSerial: String? = null
        var switchDeviceSyncFailSerial: String? = null
        var showUnavailableError = false
        var showGeneralError = false
        var resetConnectButton = false
        var permissionErrorCodes: ArrayList<PermissionCodes>? = null

        /**
         * Merges rather than assigns: a null argument leaves its field as it was, and a Boolean is
         * ORed, so a true flag stays true until clearEvents. For example, update(finish = true)
         * followed by update(lastSync = "5 minutes ago") still emits finish = true. Because null
         * is ignored, update can never clear a field.
         */
        fun update(
            deviceWrapper: WatchSetting? = null,
            lastSync: String? = null,
            vibrationLevel: Int? = null,
            finish: Boolean = false,
            errorCodeAndMessage: Pair<Int, String>? = null,
            openTroubleshooting: Boolean = false,
            removeDeviceWorkoutSerial: String? = null,
            removeDeviceSyncFailSerial: String? = null,
            switchDeviceEraseFailSerial: String? = null,
            switchDeviceWorkoutSerial: String? = null,
            switchDeviceSyncFailSerial: String? = null,
            showUnavailableError: Boolean = false,
            showGeneralError: Boolean = false,
            resetConnectButton: Boolean = false,
            permissionErrorCodes: ArrayList<PermissionCodes>? = null
        ) {
            deviceWrapper?.let { this.deviceWrapper = it }
            lastSync?.let { this.lastSync = it }
            vibrationLevel?.let { this.vibrationLevel = it }
            // OR keeps a true that an earlier update set since the last emit.
            this.finish = this.finish || finish
            errorCodeAndMessage?.let { this.errorCodeAndMessage = it }
            this.openTroubleshooting = this.openTroubleshooting || openTroubleshooting
            removeDeviceWorkoutSerial?.let { this.removeDeviceWorkoutSerial = it }
            removeDeviceSyncFailSerial?.let { this.removeDeviceSyncFailSerial = it }
            switchDeviceEraseFailSerial?.let { this.switchDeviceEraseFailSerial = it }
            switchDeviceWorkoutSerial?.let { this.switchDeviceWorkoutSerial = it }
            switchDeviceSyncFailSerial?.let { this.switchDeviceSyncFailSerial = it }
            this.showUnavailableError = this.showUnavailableError || showUnavailableError
            this.showGeneralError = this.showGeneralError || showGeneralError
            this.resetConnectButton = this.resetConnectButton || resetConnectButton
            permissionErrorCodes?.let { this.permissionErrorCodes = it }
        }

        /**
         * Arguments are positional and must keep UiState's constructor order. An explicit error
         * pair wins over the general-error fallback.
         */
        fun toUiState(): UiState = UiState(
            deviceWrapper, finish, lastSync, vibrationLevel,
            // A general error carries no code of its own, so the dialog gets the unknown-code one.
            errorCodeAndMessage ?: if (showGeneralError) Pair(-1, "") else null,
            openTroubleshooting, removeDeviceWorkoutSerial, removeDeviceSyncFailSerial,
            switchDeviceEraseFailSerial, switchDeviceWorkoutSerial, switchDeviceSyncFailSerial,
            showUnavailableError, resetConnectButton, permissionErrorCodes
        )

        /**
         * Leaves deviceWrapper, lastSync and vibrationLevel untouched.
         */
        fun clearEvents() {
            finish = false
            errorCodeAndMessage = null
            openTroubleshooting = false
            removeDeviceWorkoutSerial = null
            removeDeviceSyncFailSerial = null
            switchDeviceEraseFailSerial = null
            switchDeviceWorkoutSerial = null
            switchDeviceSyncFailSerial = null
            showUnavailableError = false
            showGeneralError = false
            resetConnectButton = false
            permissionErrorCodes = null
        }
    }

    /**
     * Read by getDeviceName, setVibrationStrength and onConnectClicked, which return null or do
     * nothing while it is null.
     */
    var mDeviceWrapper: WatchSetting? = null
    val mUiModelWrapper = UiModelWrapper()
    /**
     * Tied to the main looper, so lastSyncTask runs on the main thread, where LiveData.setValue in
     * emitUiModel is allowed.
     */
    val mHandler = Handler(Looper.getMainLooper())
    private val loadingState = MutableLiveData<LoadingState>()
    private val uiState = MutableLiveData<UiState>()
    /**
     * Null until setSerial, and replaced by a successful switch.
     */
    private var serial: String? = null
    private var deviceLiveData: LiveData<Device>? = null

    /**
     * Null emissions are ignored. Each device is handed on in the scope that is cleared with this
     * ViewModel, and the same instance is passed twice.
     */
    private val deviceObserver = Observer<Device?> { device ->
        if (device != null) {
            viewModelScope.launch { OnDeviceChangedRun(this@WatchSettingViewModel, device, device).invoke(this) }
        }
    }

    /** Refreshes the last sync text once a minute while the screen is started. */
    private val lastSyncTask = object : Runnable {
        // With no serial the task returns without reposting, so the refresh chain stops until
        // start posts it again.
        override fun run() {
            val watchSerial = serial ?: return
            val lastSyncTime = mSharedPreferencesManager.getLastSyncTimeSuccess(watchSerial)
            // A stored time of 0 or below leaves the previous text in place, but the task still
            // reposts.
            if (lastSyncTime > 0) {
                // Relative text from the stored epoch millis, e.g. a sync five minutes ago shows
                // as "5 minutes ago".
                mUiModelWrapper.update(lastSync = DateUtils.getRelativeTimeSpanString(lastSyncTime).toString())
                emitUiModel()
            }
            // Reposts itself every minute until stop or onCleared removes it.
            mHandler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS)
        }
    }

    fun getLoadingState(): LiveData<LoadingState> = loadingState

    fun getUiState(): LiveData<UiState> = uiState

    fun getWatchSerial(): String? = serial

    fun getDeviceName(): String? = mDeviceWrapper?.deviceName

    /**
     * Posts the task at once, so the text refreshes immediately. Pair each call with stop, because
     * every start adds another self-reposting chain.
     */
    fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        startHandlerTask()
    }

    fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        // Passing null removes every callback and message on this Handler, including lastSyncTask.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun setSerial(serial: String) {
        this.serial = serial
        // The old observer is detached first, so only the current serial's device reaches
        // deviceObserver. observeForever is not lifecycle-bound and must be removed by hand, as
        // here and in onCleared.
        deviceLiveData?.removeObserver(deviceObserver)
        deviceLiveData = mDeviceRepository.getDeviceBySerialAsLiveData(serial).also { it.observeForever(deviceObserver) }
    }

    fun startHandlerTask() {
        mHandler.post(lastSyncTask)
    }

    /**
     * Publishes before clearing; the reverse order would lose that emit's events. Must be called
     * on the main thread.
     */
    fun emitUiModel() {
        uiState.value = mUiModelWrapper.toUiState()
        mUiModelWrapper.clearEvents()
    }

    fun updateLoadingState(showLoading: Boolean = false, hideLoading: Boolean = false) {
        loadingState.value = LoadingState(showLoading, hideLoading)
    }

    /**
     * No-op with no watch shown or an unchanged level, e.g. asking for 2 on a device already at 2
     * shows no loading and runs no use case.
     */
    fun setVibrationStrength(vibrationLevel: Int) {
        val wrapper = mDeviceWrapper ?: return
        if (wrapper.device.vibrationStrength == vibrationLevel) {
            return
        }
        updateLoadingState(showLoading = true)
        mSetVibrationStrengthUseCase.executeUseCase(
            SetVibrationStrengthUseCase.RequestValues(wrapper.device.deviceId, vibrationLevel),
            VibrationLevelCallback(wrapper.device, wrapper.device.deviceId, this, vibrationLevel)
        )
    }

    /** Connects the shown watch: an inactive one becomes the active watch, an active one reconnects. */
    fun onConnectClicked() {
        val wrapper = mDeviceWrapper ?: return
        if (wrapper.isActive) {
            PortfolioApp.instance.setDeviceConnection(wrapper.device.deviceId, true)
        } else {
            switchDevice(wrapper.device.deviceId)
        }
    }

    /**
     * Works on the stored serial. Success emits finish; failure emits an error pair. Both hide the
     * loading indicator first.
     */
    fun removeDevice() {
        val watchSerial = serial ?: return
        updateLoadingState(showLoading = true)
        mUnlinkDeviceUseCase.executeUseCase(UnlinkDeviceUseCase.RemoveDeviceRequest(watchSerial), object :
            CoroutineUseCase.Callback<UnlinkDeviceUseCase.RemoveDeviceSuccess, UnlinkDeviceUseCase.RemoveDeviceResult> {
            override fun onSuccess(response: UnlinkDeviceUseCase.RemoveDeviceSuccess) {
                updateLoadingState(hideLoading = true)
                mUiModelWrapper.update(finish = true)
                emitUiModel()
            }

            override fun onError(errorValue: UnlinkDeviceUseCase.RemoveDeviceResult) {
                FLogger.INSTANCE.getLocal().d(TAG, "removeDevice fail, lastErrorCode=${errorValue.lastErrorCode}")
                updateLoadingState(hideLoading = true)
                // The first code from the list, or -1 when the list is null or empty, e.g. [x, y]
                // gives x.
                val errorCode = errorValue.errorCodes?.firstOrNull() ?: -1
                mUiModelWrapper.update(errorCodeAndMessage = Pair(errorCode, errorValue.errorMessage ?: ""))
                emitUiModel()
            }
        })
    }

    /**
     * The primary button of the workout dialog confirms stopping the workout, then goes ahead with
     * the removal.
     */
    fun onRemoveDeviceWorkoutPrimaryButtonClicked(serial: String) {
        confirmStopWorkout(serial, true)
        removeDevice()
    }

    /**
     * The flexible button declines stopping the workout and goes no further.
     */
    fun onRemoveDeviceWorkoutFlexibleButtonClicked(serial: String) {
        confirmStopWorkout(serial, false)
    }

    /**
     * Retries the removal on the stored serial.
     */
    fun onRemoveDeviceSyncFailConfirmed(serial: String) {
        removeDevice()
    }

    /**
     * Stops the workout on the given watch, then switches to it.
     */
    fun onSwitchDeviceWorkoutPrimaryButtonClicked(serial: String) {
        confirmStopWorkout(serial, true)
        switchDevice(serial)
    }

    /**
     * Declines stopping the workout and emits resetConnectButton, so the screen restores its
     * connect button.
     */
    fun onSwitchDeviceWorkoutFlexibleButtonClicked(serial: String) {
        confirmStopWorkout(serial, false)
        mUiModelWrapper.update(resetConnectButton = true)
        emitUiModel()
    }

    /**
     * Both failure confirmations retry the same switch.
     */
    fun onSwitchDeviceEraseFailConfirmed(serial: String) {
        switchDevice(serial)
    }

    fun onSwitchDeviceSyncFailConfirmed(serial: String) {
        switchDevice(serial)
    }

    /**
     * An exception is logged and swallowed, so the remove or switch that follows still runs. With
     * no button connectivity nothing is sent.
     */
    private fun confirmStopWorkout(serial: String, stopWorkout: Boolean) {
        try {
            PortfolioApp.getButtonConnectivity()?.confirmStopWorkout(serial, stopWorkout)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().e(TAG, "confirmStopWorkout exception=$e")
        }
    }

    /**
     * Success re-points the screen to newSerial through setSerial, which moves the observer to
     * that device.
     */
    private fun switchDevice(newSerial: String) {
        updateLoadingState(showLoading = true)
        mSwitchActiveDeviceUseCase.executeUseCase(SwitchActiveDeviceUseCase.RequestValues(newSerial), object :
            CoroutineUseCase.Callback<SwitchActiveDeviceUseCase.SwitchSuccess, SwitchActiveDeviceUseCase.SwitchError> {
            override fun onSuccess(response: SwitchActiveDeviceUseCase.SwitchSuccess) {
                updateLoadingState(hideLoading = true)
                setSerial(newSerial)
            }

            override fun onError(errorValue: SwitchActiveDeviceUseCase.SwitchError) {
                FLogger.INSTANCE.getLocal().d(TAG, "switchDevice fail, errorCode=${errorValue.errorCode}")
                updateLoadingState(hideLoading = true)
                // Exactly one branch adds the failure detail. The wrapper ORs and merges it with
                // the reset below, so both reach the screen in one UiState.
                when (errorValue.errorCode) {
                    // 113 carries the missing Bluetooth permissions, 116 a failed sync before the switch.
                    113 -> mUiModelWrapper.update(
                        permissionErrorCodes = PermissionCodes.convertBLEPermissionErrorCode(errorValue.errorCodes ?: ArrayList()) as ArrayList<PermissionCodes>
                    )
                    116 -> mUiModelWrapper.update(switchDeviceSyncFailSerial = newSerial)
                    else -> mUiModelWrapper.update(errorCodeAndMessage = Pair(errorValue.errorCode, errorValue.message))
                }
                // Every failure also restores the connect button, whatever the code.
                mUiModelWrapper.update(resetConnectButton = true)
                emitUiModel()
            }
        })
    }

    /**
     * Detaches the forever observer and removes pending handler tasks, so neither outlives the
     * ViewModel.
     */
    override fun onCleared() {
        deviceLiveData?.removeObserver(deviceObserver)
        mHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        const val TAG = "WatchSettingViewModel"
    }
}
