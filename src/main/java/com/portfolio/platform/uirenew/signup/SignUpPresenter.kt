package com.portfolio.platform.uirenew.signup

import android.text.TextUtils
import com.solrerio.AppDatabaseManager
import com.solrerio.DeviceSettingError
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.RepoFailure
import com.solrerio.RepoSuccess
import com.solrerio.a
import com.solrerio.awaitUseCase
import com.solrerio.b
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.ui.user.usecase.DownloadUserInfoUseCase
import com.portfolio.platform.usecase.GetSecretKeyUseCase
import com.portfolio.platform.util.DeviceUtils

class SignUpPresenter {

    /**
     * Receives the user-info download result; on failure the stored user is cleared before the
     * error is shown, as on every other failure path in this flow.
     */
    inner class DownloadUserInfoCallback : CoroutineUseCase.Callback<DownloadUserInfoUseCase.DownloadUserInfoSuccess, DownloadUserInfoUseCase.DownloadUserInfoError> {
        override fun onSuccess(responseValue: DownloadUserInfoUseCase.DownloadUserInfoSuccess) {
            val user = responseValue.user
            // A missing user is handled inside loadUserData
            b(uiScopeOf(this@SignUpPresenter)) {
                loadUserData(user)
            }
        }

        override fun onError(errorValue: DownloadUserInfoUseCase.DownloadUserInfoError) {
            FLogger.local.d(tag, "onLoginSuccess download userInfo failed ${errorValue.errorCode}")
            userRepository.clearAllUser()
            viewOf(this@SignUpPresenter).hideLoading()
            handleError(errorValue.errorCode, errorValue.errorMessage)
        }
    }

    /**
     * Finishes login after the user info download: registers the user, then downloads the device
     * list and sets up the active device before onboarding.
     */
    private suspend fun loadUserData(currentUser: MFUser?) {
        FLogger.local.d(tag, "onLoginSuccess download userInfo success user $currentUser")
        // With no user, the flow stops with error code 600 and an empty message.
        if (currentUser == null) {
            a(mainScopeOf(this)) {
                userRepository.clearAllUser()
            }
            viewOf(this).hideLoading()
            handleError(600, "")
            return
        }
        // The user id is registered before any device work, which passes currentUser.userId on.
        AppDatabaseManager.instance.initialize()
        analyticsHelper.setUserId(currentUser.userId)
        PortfolioApp.instance.setCurrentUserId(currentUser.userId)
        PortfolioApp.instance.onUserLoggedIn()
        downloadOptionalResources()
        a(ioScopeOf(this)) {
            loadSettingsBlock()
        }
        FLogger.local.d(tag, "onLoginSuccess download require device and preset")
        val downloadDeviceListRequest = a(ioScopeOf(this)) {
            deviceRepository.downloadDeviceList()
        }
        // Only RepoSuccess and RepoFailure are handled; any other result does nothing.
        if (downloadDeviceListRequest is RepoSuccess) {
            val allDevices: List<Device>? =
                (downloadDeviceListRequest.response as ApiResponse<Device>?)?.get_items()
            var activeDevice = ""
            FLogger.local.d(tag, "onLoginSuccess allDevices $allDevices")
            allDevices?.run {
                // Every device's MAC address is saved. If several are active, each one downloads
                // firmware, but the last one in the list wins as activeDevice.
                for (device in this) {
                    PortfolioApp.instance.saveDeviceMacAddress(device.deviceId, device.macAddress)
                    if (device.isActive) {
                        activeDevice = device.deviceId
                        PortfolioApp.instance.setActiveDevice(activeDevice, device.macAddress)
                        val deviceUtils = DeviceUtils.instance
                        deviceUtils.downloadActiveDeviceFirmware()
                    }
                }
            }
            // Device setup runs only for a found, supported active device; otherwise the flow goes
            // straight to the onboarding check.
            if (!TextUtils.isEmpty(activeDevice) && DeviceHelper.isSupportedDevice(activeDevice)) {
                // The last sync time for the new active device is reset to 0.
                sharedPreferencesManager.setLastSyncTime(activeDevice, 0L, false)
                sharedPreferencesManager.setDeviceEnabled(activeDevice, true)
                // The secret key request is awaited before device settings are requested.
                awaitUseCase(
                    getSecretKeyUseCase,
                    GetSecretKeyUseCase.RequestValue(
                        activeDevice,
                        currentUser.userId
                    )
                )
                deviceSettingFactory.create(activeDevice)
                    .execute(DeviceSettingRequest(activeDevice), object :
                        CoroutineUseCase.Callback<DeviceSettingResponse, DeviceSettingError> {
                        // The device is reconnected and settings applied before loading is hidden
                        // and onboarding is checked.
                        override fun onSuccess(responseValue: DeviceSettingResponse) {
                            FLogger.local.d(tag, "onLoginSuccess download device setting success")
                            reconnectDevice(activeDevice)
                            PortfolioApp.instance.applyDeviceSettings(deviceSettingFactory, false, 13)
                            viewOf(this@SignUpPresenter).hideLoading()
                            checkOnboardingProgress()
                        }

                        override fun onError(errorValue: DeviceSettingError) {
                            FLogger.local.d(
                                tag,
                                "onLoginSuccess download device setting fail ${errorValue.errorCode}"
                            )
                            b(uiScopeOf(this@SignUpPresenter)) {
                                onDeviceSettingError(errorValue)
                            }
                        }
                    }
                    )
            } else {
                viewOf(this).hideLoading()
                checkOnboardingProgress()
            }
        } else if (downloadDeviceListRequest is RepoFailure) {
            FLogger.local.d(
                tag,
                "onLoginSuccess get all device fail ${downloadDeviceListRequest.code}"
            )
            userRepository.clearAllUser()
            viewOf(this).hideLoading()
            // An empty message is used when the failure has no server error.
            handleError(
                downloadDeviceListRequest.code,
                downloadDeviceListRequest.serverError?.message ?: ""
            )
        }
    }
}
