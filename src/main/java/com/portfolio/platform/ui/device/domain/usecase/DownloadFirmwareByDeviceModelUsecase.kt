/*
 * Fetches the firmware list for a device model from the guest API, picks one matching entry and
 * asks DeviceUtils to download it, reporting that firmware's version number on success. runUseCase
 * is the single entry point: it takes RequestValues and returns either a ResponseValue or an
 * ErrorValue. A null request, a failed call, no matching firmware and a failed download all end in
 * ErrorValue.
 */
package com.portfolio.platform.ui.device.domain.usecase

import android.text.TextUtils
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Firmware
import com.portfolio.platform.data.source.remote.GuestApiService
import com.portfolio.platform.response.handleRequest
import com.portfolio.platform.util.DeviceUtils

class DownloadFirmwareByDeviceModelUsecase(private val app: PortfolioApp, private val guestApiService: GuestApiService) : CoroutineUseCase<DownloadFirmwareByDeviceModelUsecase.RequestValues, DownloadFirmwareByDeviceModelUsecase.ResponseValue, DownloadFirmwareByDeviceModelUsecase.ErrorValue>() {

    companion object {
        private const val TAG = "DownloadFirmwareByDeviceModelUsecase"
    }

    override val logTag: String get() {
        return "DownloadFirmwareByDeviceModelUsecase"
    }

    override suspend fun runUseCase(requestValues: RequestValues?): Any?{
        FLogger.local.d(TAG, "run")
        if (requestValues == null) {
            FLogger.local.e(TAG, "run - requestValues is NULL!!!")
            return ErrorValue()
        }
        FLogger.local.d(TAG, "run - getFirmwares of deviceModel=" + requestValues.deviceModel)

        val deviceModel = requestValues.deviceModel
        // The app version and the fixed platform string "android" are sent along with the model,
        // and handleRequest turns the call into either a SuccessResource or a Failure.
        return when(val response = handleRequest { guestApiService.getFirmwares(app.getAppVersion(), deviceModel, "android") }){
            is SuccessResource -> {
                val apiResponse = response.data
                val items = apiResponse?._items
                var latestFirmware: Firmware? = null
                items?.let {
                    // the last firmware whose model contains the requested model wins
                    for(item in it){
                        // Matching is by substring, so a requested model "X1" also matches an
                        // entry whose model is "X1B"; entries with an empty model are skipped.
                        if(!TextUtils.isEmpty(item.deviceModel) && item.deviceModel.contains(deviceModel)){
                            latestFirmware = item
                        }
                    }
                }
                latestFirmware?.let {
                    // A match alone is not enough: if downloadDetailFirmware returns false, the
                    // result is ErrorValue.
                    if(DeviceUtils.getInstance().downloadDetailFirmware(it)){
                        return ResponseValue(it.versionNumber)
                    }
                    return ErrorValue()
                }
                // Reached when the item list is null or empty, or when no entry matched.
                FLogger.local.e(TAG, "run - getFirmwares of deviceModel=" + deviceModel + " not found on server")
                ErrorValue()
            }
            is Failure -> {
                // serverError may be null, in which case the code and message are logged as
                // "null".
                FLogger.local.e(TAG, "run - getFirmwares of deviceModel=" + deviceModel + " not found on server code=" + response.serverError?.code + ", message=" + response.serverError?.message)
                ErrorValue()
            }
        }
    }

    class RequestValues(val deviceModel: String) : CoroutineUseCase.RequestValues
    class ResponseValue(val latestFwVersion: String) : CoroutineUseCase.ResponseValue
    class ErrorValue : CoroutineUseCase.ErrorValue
}
