package com.portfolio.platform.ui.device.domain.usecase

import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.service.BleCommandResultManager
import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager

/**
 * Makes another of the user's watches the active one. The device service runs the switch and
 * answers through SwitchDeviceReceiver (CommunicateMode.SWITCH_DEVICE): it may first ask for the
 * watch to be linked on the server (switchDevice), then ends the switch with SwitchSuccess (the
 * new current serial) or SwitchError (code, the device's error codes, message).
 */
class SwitchActiveDeviceUseCase(
    val deviceRepository: DeviceRepository,
    val perSessionHeartRateManager: SharedPreferencesManager
) : CoroutineUseCase<SwitchActiveDeviceUseCase.RequestValues, SwitchActiveDeviceUseCase.SwitchSuccess, SwitchActiveDeviceUseCase.SwitchError>() {

    class RequestValues(val serial: String) : CoroutineUseCase.RequestValues

    class SwitchSuccess(val serial: String?) : CoroutineUseCase.ResponseValue

    class SwitchError(val errorCode: Int, val errorCodes: ArrayList<Int>?, val message: String) : CoroutineUseCase.ErrorValue

    /** The switch in progress; null before the first one. */
    private var requestValues: RequestValues? = null

    /** The server's answer when linking the watch failed during the switch in progress. */
    private var switchError: SwitchError? = null

    private val receiver = SwitchDeviceReceiver(this)

    override val logTag: String
        get() = SwitchLogTag

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        if (requestValues == null) {
            return SwitchError(600, null, "")
        }
        FLogger.INSTANCE.getLocal().d(SwitchLogTag, "switch active device to ${requestValues.serial}")
        this.requestValues = requestValues
        switchError = null
        val service = PortfolioApp.getButtonConnectivity() ?: return SwitchError(600, null, "")
        BleCommandResultManager.registerObserver(receiver, CommunicateMode.SWITCH_DEVICE)
        val started = service.switchActiveDevice(requestValues.serial, PortfolioApp.instance.getCurrentUserProfile())
        if (started == ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD) {
            BleCommandResultManager.unregisterObserver(receiver, CommunicateMode.SWITCH_DEVICE)
            return SwitchError(600, null, "")
        }
        return null
    }

    /** The request of the switch in progress: its serial is the watch being made active. */
    fun getActiveDeviceSerial(): RequestValues? = requestValues

    fun setActiveDeviceSerial(serial: String?) {
        PortfolioApp.instance.setActiveDeviceSerial(serial, PortfolioApp.instance.getMacAddress(serial))
    }

    fun getCurrentDeviceSerial(): String? = PortfolioApp.instance.getCurrentSerial()

    fun getSwitchError(): SwitchError? = switchError

    /**
     * Links the watch of the profile to the user on the server. Returns whether it worked and the
     * server's error code (0 on success); a failure is kept for getSwitchError.
     */
    suspend fun switchDevice(serial: String?, device: EvlariaDeviceProfile): Pair<Boolean, Int> {
        val newDevice = Device(device.deviceSerial, device.address, device.deviceModel, device.firmwareVersion, device.batteryLevel, 50)
        newDevice.appendAdditionalInfo(device)
        val response = deviceRepository.forceLinkDevice(newDevice)
        if (response is Failure<*>) {
            FLogger.INSTANCE.getLocal().d(SwitchLogTag, "link $serial on server failed, code=${response.code}")
            switchError = SwitchError(response.code, null, "")
            return Pair(false, response.code)
        }
        FLogger.INSTANCE.getLocal().d(SwitchLogTag, "link $serial on server success")
        return Pair(true, 0)
    }

    /** Ends the workout session running on the watch being switched to. */
    fun stopCurrentWorkout() {
        val serial = requestValues?.serial ?: return
        try {
            PortfolioApp.getButtonConnectivity()?.deviceStopCurrentWorkoutSession(serial)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().e(SwitchLogTag, "stopCurrentWorkout exception=$e")
        }
    }

    /** Ends the switch with its result: a SwitchSuccess or a SwitchError. */
    fun postResult(result: Any): Any? {
        BleCommandResultManager.unregisterObserver(receiver, CommunicateMode.SWITCH_DEVICE)
        return when (result) {
            is SwitchSuccess -> onSuccess(result)
            is SwitchError -> onError(result)
            else -> null
        }
    }

    companion object {
        const val SwitchLogTag = "SwitchActiveDeviceUseCase"
    }
}
