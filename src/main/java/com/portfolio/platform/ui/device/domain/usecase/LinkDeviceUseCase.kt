/*
 * Links a wearable to the account by driving the button service's pairing flow and answering each
 * step it asks about. runUseCase stores the serial and MAC and asks the app to connect; the result
 * then arrives later through BleReceiver, which is registered for LINK mode and turns each
 * ServiceActionResult into a ResponseValue or ErrorValue on the callback. When the service asks
 * for a server link, a Device is built from the reported profile, its settings are fetched in
 * getDeviceSetting, then requestLinkDeviceToServer force-links it, and each outcome is sent back
 * to the device as a pairing response. The fields serial, macAddress, device, isExecuted and
 * errorValue are shared mutable state across these calls, and registerBleReceiver must be in place
 * before service results can reach the use case.
 */
package com.portfolio.platform.ui.device.domain.usecase

import android.content.Intent
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.solrerio.UseCaseError
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.EmptyFirmwareData
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.ShineDevice
import com.evlaria.frameworks.buttonservice.model.SkipFirmwareData
import com.evlaria.frameworks.buttonservice.model.pairing.PairingAuthorizeResponse
import com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.service.BleCommandResultManager
import kotlinx.coroutines.launch

/**
 * All four collaborators are injected and held privately; the use case keeps per-link state in its
 * own fields, so one instance tracks one link attempt at a time.
 */
class LinkDeviceUseCase(mDeviceRepository: DeviceRepository, mDownloadFwByDeviceModel: DownloadFirmwareByDeviceModelUsecase, mSharedPreferencesManager: SharedPreferencesManager, mDeviceSettingFactory: DeviceUseCaseSelector) : CoroutineUseCase<LinkDeviceUseCase.LinkDeviceRequest, LinkDeviceUseCase.ResponseValue, LinkDeviceUseCase.ErrorValue>() {

    companion object {
        val TAG: String = LinkDeviceUseCase::class.java.simpleName
    }

    /**
     * Serial of the device being linked. It is set by runUseCase, onRetrieveLinkAction or the
     * device profile in ASK_FOR_LINK_SERVER, and BleReceiver compares it case-insensitively with
     * each incoming result.
     */
    var serial: String? = ""
    var macAddress: String? = ""
    /**
     * Stays null until ASK_FOR_LINK_SERVER supplies a profile. While null,
     * requestLinkDeviceToServer does nothing, and the SUCCEEDED branch dereferences it with !!.
     */
    var device: Device? = null
    /**
     * Filled from the GET_LATEST_FW extras and used to pick which firmware to download and send.
     */
    var deviceModel: String = ""
    /**
     * Gate for BleReceiver: results are handled only while this is true. It is set by either entry
     * point and cleared on SUCCEEDED, FAILED or a failed firmware download.
     */
    var isExecuted: Boolean = false
    /**
     * Last server-side failure code. It is written by the settings and force-link failures, and by
     * the FAILED branch for codes up to 1000.
     */
    var errorValue: ServerError? = null
    private val deviceRepository: DeviceRepository = mDeviceRepository
    private val downloadFwByDeviceModel: DownloadFirmwareByDeviceModelUsecase = mDownloadFwByDeviceModel
    private val sharedPreferencesManager: SharedPreferencesManager = mSharedPreferencesManager
    private val deviceSettingFactory: DeviceUseCaseSelector = mDeviceSettingFactory
    /**
     * A single receiver instance, so that registerBleReceiver and unregisterBleReceiver add and
     * remove the same observer.
     */
    private val bleReceiver = BleReceiver()

    override val logTag: String get() {
        return TAG
    }

    /**
     * A null request returns ErrorValue(600, "", ""). Otherwise it returns a bare Any right after
     * asking to connect; the real outcome is delivered later through the callback by BleReceiver.
     */
    override suspend fun runUseCase(requestValues: LinkDeviceRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        requestValues?.apply {
            isExecuted = true
            serial = device
            this@LinkDeviceUseCase.macAddress = ""
            this@LinkDeviceUseCase.macAddress = requestValues.macAddress
            try {
                // A failure to start the connection is only logged. The use case still returns
                // normally and waits for service results that may never come.
                PortfolioApp.instance.connectDevice(serial!!, this@LinkDeviceUseCase.macAddress!!)
            } catch (e: Exception) {
                FLogger.local.e(TAG, "Error inside $TAG.connectDevice - e=$e")
            }
        } ?: kotlin.run {
            return ErrorValue(600, "", "")
        }
        return Any()
    }

    /**
     * Sends the given timestamp to the service as the authorization answer. serial must already be
     * set or the !! throws.
     */
    fun requestAuthorizeDevice(timeStamp: Long) {
        synchronized(this) {
            FLogger.local.d(TAG, "requestAuthorizeDevice()")
            PortfolioApp.instance.authorizeDevice(serial!!, PairingAuthorizeResponse(timeStamp))
        }
    }

    /**
     * Alternative entry that adopts a scanned device's serial and MAC and attaches the callback
     * without connecting, so service results for that serial start being handled.
     */
    fun onRetrieveLinkAction(closestDevice: ShineDevice, caseCallback: Callback<ResponseValue, ErrorValue>) {
        FLogger.local.d(TAG, "onRetrieveLinkAction")
        isExecuted = true
        closestDevice.apply {
            this@LinkDeviceUseCase.serial = closestDevice.serial
            this@LinkDeviceUseCase.macAddress = closestDevice.macAddress
        }
        setCallback(caseCallback)
    }

    /**
     * The settings use case is chosen per serial by deviceSettingFactory. This must run after
     * ASK_FOR_LINK_SERVER has set serial and device, since the success path goes on to the
     * force-link call.
     */
    fun getDeviceSetting() {
        synchronized(this) {
            // SuccessResource moves on to requestLinkDeviceToServer. Failure keeps the code as a
            // ServerError and answers the device with a failed link-server response carrying that
            // code.
            deviceSettingFactory.getSettingUseCase(serial!!).executeUseCase(DeviceSettingRequest(serial!!), object : Callback<DeviceSettingResponse, UseCaseError> {
                override fun onError(errorValue: UseCaseError) {
                    FLogger.local.d(TAG, " get device setting fail!!")
                    FLogger.remote.e(FLogger.Component.API, FLogger.Session.PAIR, serial!!, TAG, "Get device setting of ${serial!!}, server error=${errorValue.errorCode}, error = ${ErrorCodeBuilder.build(ErrorCodeBuilder.Step.LINK_DEVICE, ErrorCodeBuilder.Component.APP, ErrorCodeBuilder.AppError.NETWORK_ERROR)}")
                    this@LinkDeviceUseCase.errorValue = ServerError(errorValue.errorCode, serial!!, "")
                    PortfolioApp.instance.sendPairingResponse(serial!!, PairingResponse.buildPairingLinkServerResponse(false, errorValue.errorCode))
                }

                override fun onSuccess(responseValue: DeviceSettingResponse) {
                    FLogger.local.d(TAG, " get device setting success")
                    requestLinkDeviceToServer()
                }
            })
        }
    }

    fun requestLinkDeviceToServer() {
        synchronized(this) {
            device?.run {
                // The server call runs in a launched coroutine, so the synchronized block guards
                // only the launch, not the network request or the response sent afterwards.
                scope.launch {
                    FLogger.remote.i(FLogger.Component.API, FLogger.Session.PAIR, this@run.deviceId, TAG, "Steal a device with serial ${this@run.deviceId}")
                    PortfolioApp.instance.sendLinkTimeoutTracking(CommunicateMode.LINK, this@run.deviceId, "Force link a device with serial ${this@run.deviceId}")
                    when (val forceLinkResponse =
                        deviceRepository.forceLinkDevice(this@run)) {
                        is SuccessResource -> {
                            FLogger.remote.i(FLogger.Component.API, FLogger.Session.PAIR, this@run.deviceId, TAG, "Steal a device with serial ${this@run.deviceId} success")
                            FLogger.local.d(TAG, "forceLinkDevice onSuccess device=${this@run.deviceId}")
                            // Success is reported to the device as a link-server response with
                            // code 0.
                            PortfolioApp.instance.sendPairingResponse(this@run.deviceId, PairingResponse.buildPairingLinkServerResponse(true, 0))
                        }
                        is Failure -> {
                            FLogger.remote.e(FLogger.Component.API, FLogger.Session.PAIR, this@run.deviceId, TAG, "Steal a device with serial ${this@run.deviceId}, server error=${forceLinkResponse.code}, error = ${ErrorCodeBuilder.build(ErrorCodeBuilder.Step.LINK_DEVICE, ErrorCodeBuilder.Component.APP, ErrorCodeBuilder.AppError.NETWORK_ERROR)}")
                            FLogger.local.d(TAG, "forceLinkDevice onFail errorCode=${forceLinkResponse.code}")
                            // Failure keeps the server code both in errorValue and in the failed
                            // response sent to the device.
                            errorValue = ServerError(forceLinkResponse.code, this@run.deviceId, "")
                            PortfolioApp.instance.sendPairingResponse(this@run.deviceId, PairingResponse.buildPairingLinkServerResponse(false, forceLinkResponse.code))
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers the device's firmware question: either tell it to skip the update, or download the
     * latest firmware for deviceModel and send that.
     */
    fun sendLatestFWResponseToDevice() {
        FLogger.local.d(TAG, "sendLatestFWResponseToDevice(), deviceModel=$deviceModel, isSkipOTA=${sharedPreferencesManager.isSkipOta()}")
        // Skipping happens only when the skip-OTA preference is set and isMainThreadRunning
        // reports false; any other combination goes to the download.
        if (!PortfolioApp.instance.isMainThreadRunning() && sharedPreferencesManager.isSkipOta()) {
            PortfolioApp.instance.sendPairingResponse(serial!!, PairingResponse.buildPairingUpdateFWResponse(SkipFirmwareData()))
        } else {
            downloadFwByDeviceModel.executeUseCase(DownloadFirmwareByDeviceModelUsecase.RequestValues(deviceModel), object : Callback<DownloadFirmwareByDeviceModelUsecase.ResponseValue, DownloadFirmwareByDeviceModelUsecase.ErrorValue> {
                override fun onError(errorValue: DownloadFirmwareByDeviceModelUsecase.ErrorValue) {
                    FLogger.remote.e(FLogger.Component.API, FLogger.Session.PAIR, serial!!, TAG, " downloadFw FAILED!!!, latestFwVersion=${serial!!} but device is DianaEV1!!!")
                    FLogger.local.e(TAG, "checkFirmware - downloadFw FAILED!!!")
                    // A download failure reaches the caller as DefaultDeviceError with code -1.
                    // The pending command is removed and isExecuted is cleared, so later results
                    // for this serial are ignored.
                    this@LinkDeviceUseCase.onError(DefaultDeviceError(serial!!, ""))
                    PortfolioApp.instance.removeBleCommand(serial!!)
                    isExecuted = false
                }

                override fun onSuccess(responseValue: DownloadFirmwareByDeviceModelUsecase.ResponseValue) {
                    scope.launch {
                        val latestFwVersion = responseValue.latestFwVersion
                        FLogger.local.d(TAG, "checkFirmware - downloadFw SUCCESS, latestFwVersion=$latestFwVersion")
                        // If no stored firmware data exists for the model, an EmptyFirmwareData is
                        // sent instead, so the device still gets an answer.
                        val firmwareData = UpdateFirmwareUsecase.get(sharedPreferencesManager, deviceModel)
                                ?: EmptyFirmwareData()
                        PortfolioApp.instance.sendPairingResponse(serial!!, PairingResponse.buildPairingUpdateFWResponse(firmwareData))
                    }
                }
            })
        }
    }

    /**
     * Call before connecting; without the observer, no LINK results reach this use case.
     */
    fun registerBleReceiver() {
        BleCommandResultManager.registerObserver(bleReceiver, CommunicateMode.LINK)
    }

    /**
     * Call when done linking, so that results for later sessions no longer touch this instance's
     * state.
     */
    fun unregisterBleReceiver() {
        BleCommandResultManager.unregisterObserver(bleReceiver, CommunicateMode.LINK)
    }

    /**
     * Translates button-service broadcasts into callback events and into the next pairing step. It
     * reads and writes the outer class's fields directly.
     */
    inner class BleReceiver : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            val serial = intent.getStringExtra("serial_number") ?: ""
            // If the extra is absent, 9999 is used, which the FAILED branch treats as above 1000
            // and reports as a DeviceError.
            val lastErrorCode = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, 9999)
            // The result is stored as an ordinal and mapped back through values(). A missing extra
            // becomes UNALLOWED_ACTION, which falls into the empty else branch.
            val serviceActionResult = ServiceActionResult.values()[intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, ServiceActionResult.UNALLOWED_ACTION.ordinal)]
            FLogger.local.d(TAG, "Inside .bleReceiver communicateMode=$communicateMode, isExecuted=$isExecuted, isSuccess=${intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1)}")
            when {
                serial.equals(this@LinkDeviceUseCase.serial, true) && communicateMode == CommunicateMode.LINK && isExecuted -> {
                    when (serviceActionResult) {
                        ServiceActionResult.GET_LATEST_FW -> {
                            assert(intent.extras != null)
                            val extras = intent.extras!!
                            deviceModel = extras.getString("device_model", "")
                            // The caller is told the step started with SerialValue before the
                            // firmware lookup begins.
                            onSuccess(SerialValue(serial))
                            sendLatestFWResponseToDevice()
                        }
                        ServiceActionResult.LATEST_FW -> onSuccess(LatestFwValue(serial))
                        ServiceActionResult.UPDATE_FW_FAILED -> onSuccess(UpdateFwValue(serial, false))
                        ServiceActionResult.UPDATE_FW_SUCCESS -> onSuccess(UpdateFwValue(serial, true))
                        ServiceActionResult.SUCCEEDED -> {
                            // Cleared before pairing, so any later results for this serial are
                            // ignored once the link is reported.
                            isExecuted = false
                            PortfolioApp.instance.pairDevice(serial, macAddress)
                            onSuccess(DeviceLinkedValue(device!!))
                        }
                        // The flag tells the two steps apart: AUTHORIZE_DEVICE_SUCCESS gives
                        // false, START_TIMER gives true.
                        ServiceActionResult.AUTHORIZE_DEVICE_SUCCESS -> onSuccess(SerialFlagValue(serial, false))
                        ServiceActionResult.START_TIMER -> onSuccess(SerialFlagValue(serial, true))
                        ServiceActionResult.ASK_FOR_LINK_SERVER -> {
                            FLogger.local.d(TAG, "onReceive(), ASK_FOR_LINK_SERVER")
                            assert(intent.extras != null)
                            val isJustOTA = intent.extras?.getBoolean("IS_JUST_OTA", false)
                            val evlariaDevice = intent.extras!!.getParcelable<EvlariaDeviceProfile>("device")
                            // The profile replaces the serial and MAC with what the device itself
                            // reported, and becomes the Device object used for the server link and
                            // for the final DeviceLinkedValue.
                            if (evlariaDevice != null) {
                                this@LinkDeviceUseCase.serial = evlariaDevice.deviceSerial
                                macAddress = evlariaDevice.address
                                device = Device(evlariaDevice.deviceSerial, evlariaDevice.address,
                                        evlariaDevice.deviceModel, evlariaDevice.firmwareVersion,
                                        evlariaDevice.batteryLevel, 50)
                                device?.appendAdditionalInfo(evlariaDevice)
                                getDeviceSetting()
                            } else {
                                // Without a profile, the link cannot continue: the caller gets a
                                // DeviceError with code 9999 and the pending command is dropped.
                                onError(DeviceError(9999, this@LinkDeviceUseCase.serial!!, "No device profile"))
                                PortfolioApp.instance.removeBleCommand(this@LinkDeviceUseCase.serial!!)
                            }
                        }
                        ServiceActionResult.FAILED -> {
                            isExecuted = false
                            FLogger.local.d(TAG, "Pair device failed due to $lastErrorCode, remove this device on button service")
                            // Cleanup exceptions are logged and swallowed, so the error below is
                            // still delivered to the caller.
                            try {
                                PortfolioApp.instance.stopDeviceScan(this@LinkDeviceUseCase.serial!!)
                                PortfolioApp.instance.removePairedDevice(this@LinkDeviceUseCase.serial!!)
                            } catch (e: Exception) {
                                FLogger.local.d(TAG, "Pair device failed, remove this device on button service exception=${e.message}")
                            }
                            // Codes above 1000 reach the caller as a DeviceError. Codes up to 1000
                            // reach the caller as a ServerError, and errorValue is then cleared.
                            if (lastErrorCode > 1000) {
                                onError(DeviceError(lastErrorCode, this@LinkDeviceUseCase.serial!!, ""))
                            } else {
                                errorValue = ServerError(lastErrorCode, this@LinkDeviceUseCase.serial!!, "")
                                errorValue!!.apply { onError(this); errorValue = null }
                            }
                        }
                        // Other results are not part of linking.
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Callers tell the pairing steps apart by subclass: SerialValue for GET_LATEST_FW,
     * LatestFwValue, UpdateFwValue with its result flag, SerialFlagValue, and DeviceLinkedValue on
     * SUCCEEDED.
     */
    abstract class ResponseValue : CoroutineUseCase.ResponseValue

    class DeviceLinkedValue(val device: Device) : ResponseValue()

    class SerialValue(val serial: String) : ResponseValue()

    class LatestFwValue(val serial: String) : ResponseValue()

    class UpdateFwValue(val serial: String, val isSuccess: Boolean) : ResponseValue()

    /**
     * The serial is a plain constructor parameter, not a property, so callers can read only
     * isSuccess.
     */
    class SerialFlagValue(serial: String, val isSuccess: Boolean) : ResponseValue()

    /**
     * Base for failures. Subclasses fix the meaning: DeviceError holds device-side codes (for
     * example above 1000 in FAILED), ServerError holds server-side codes.
     */
    open class ErrorValue(val errorCode: Int, val deviceId: String, val message: String?) : CoroutineUseCase.ErrorValue

    class DeviceError(errorCode: Int, deviceId: String, message: String?) : ErrorValue(errorCode, deviceId, message)

    class ServerError(errorCode: Int, deviceId: String, message: String?) : ErrorValue(errorCode, deviceId, message)

    /**
     * Uses the fixed code -1; it is raised when the firmware download fails.
     */
    class DefaultDeviceError(deviceId: String, message: String?) : ErrorValue(-1, deviceId, message)

    /**
     * device carries the serial, which runUseCase copies into the serial field.
     */
    class LinkDeviceRequest(val device: String, val macAddress: String) : CoroutineUseCase.RequestValues
}
