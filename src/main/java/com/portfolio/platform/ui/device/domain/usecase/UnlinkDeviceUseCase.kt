/*
 * Removes a paired device by serial. runUseCase stores the request and launches a coroutine in the
 * inherited scope. That coroutine looks the device up and asks the repository to remove it. On
 * success it notifies the app and deletes that device's stored watch faces or presets. Outcomes
 * are reported later through onSuccess or onError, not through runUseCase's return value.
 */
package com.portfolio.platform.ui.device.domain.usecase

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.helper.DeviceHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Unlink/Remove Device Use Case
 */
class UnlinkDeviceUseCase(
        private val mDeviceRepository: DeviceRepository,
        private val mHybridPresetRepository: HybridPresetRepository,
        private val mDianaPresetRepository: DianaPresetRepository,
        private val mApp: PortfolioApp,
        private val watchFaceRepository: WatchFaceRepository
) : CoroutineUseCase<UnlinkDeviceUseCase.RemoveDeviceRequest, UnlinkDeviceUseCase.RemoveDeviceSuccess, UnlinkDeviceUseCase.RemoveDeviceResult>() {
    /**
     * Holds the latest request, and doRemoveDevice reads it, so it must be set before that call.
     */
    private var currentRequest: RemoveDeviceRequest? = null

    /**
     * A null request returns a RemoveDeviceResult with empty codes and null errorCodes. Otherwise
     * the method returns a bare Any() as soon as the job is launched, without waiting for removal
     * to finish.
     */
    override suspend fun runUseCase(requestValues: RemoveDeviceRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        requestValues?.run {
            currentRequest = this
            val deviceId = currentRequest?.deviceSerial
            // The active serial is read only for the log line and does not affect which device is
            // removed.
            val currentActiveSerial = mApp.getActiveSerial()
            FLogger.local.d(TAG, "remove device $deviceId currentActive $currentActiveSerial")
            doRemoveDevice()
        } ?: return RemoveDeviceResult("", null, "")

        return Any()
    }

    /**
     * Returns the launched Job, which runUseCase never joins.
     */
    private fun doRemoveDevice(): Job {
        val request = currentRequest
        return scope.launch {
            // This uses the request captured when the coroutine is launched, so a later execute
            // call cannot change which serial is removed.
            request?.deviceSerial!!.let { serial ->
                val deviceModel = mDeviceRepository.getDeviceBySerial(serial)
                FLogger.local.d(TAG, "doRemoveDevice ${deviceModel?.deviceId}")
                // If no device matches the serial, the error path reports code 600 without
                // contacting the repository's remove call.
                if (deviceModel != null) {
                    val result = mDeviceRepository.removeDevice(deviceModel)
                    result.let {
                        when (it) {
                            is com.solrerio.SuccessResource -> {
                                val currentDeviceId = deviceModel.deviceId
                                // Uses the stored model's deviceId rather than the request serial
                                // for all cleanup below.
                                PortfolioApp.instance().onDeviceUnlinked(currentDeviceId)
                                // delete preset in preset repository
                                if (DeviceHelper.isDianaDevice(currentDeviceId)) {
                                    // Serials DeviceHelper treats as Diana have their watch faces
                                    // and Diana presets deleted; any other serial has only hybrid
                                    // presets cleared.
                                    watchFaceRepository.deleteWatchFacesWithSerial(currentDeviceId)
                                    mDianaPresetRepository.deleteAllPresetBySerial(currentDeviceId)
                                } else {
                                    mHybridPresetRepository.deleteAllPresetBySerial(currentDeviceId)
                                }
                                // Success is reported only after the local cleanup calls return.
                                onSuccess(RemoveDeviceSuccess())
                            }

                            is com.solrerio.Failure -> {
                                // Passes on the failure's code, plus the server's user message or
                                // an empty string when there is none.
                                onError(RemoveDeviceResult(lastErrorCode = "UNLINK_FAIL_ON_SERVER", errorCodes = arrayListOf(it.code), errorMessage = it.serverError?.userMessage ?: ""))
                            }
                        }
                    }
                } else {
                    onError(RemoveDeviceResult(lastErrorCode = "UNLINK_FAIL_ON_SERVER", errorCodes = arrayListOf(600), errorMessage = ""))
                }
            }
        }
    }

    class RemoveDeviceRequest(val deviceSerial: String) : CoroutineUseCase.RequestValues
    /**
     * errorCodes is null only on the null-request path in runUseCase.
     */
    class RemoveDeviceResult(val lastErrorCode: String, val errorCodes: ArrayList<Int>?, val errorMessage: String?) : CoroutineUseCase.ErrorValue
    class RemoveDeviceSuccess : CoroutineUseCase.ResponseValue

    companion object {
        val TAG: String = UnlinkDeviceUseCase::class.java.simpleName
    }

    override val logTag: String get() {
        return TAG
    }
}
