/*
 * Drives the firmware-update screen. start registers an OTA progress broadcast receiver and an OTA
 * result observer, then loads the active device. Unless an update is already running, it decides
 * whether to show the continue button or begin an update. That decision runs checkLastOTASuccess,
 * then checkFirmware, then updateFirmware: a stored temporary firmware revision that differs from
 * the device's current one counts as a finished update; otherwise the latest firmware for the SKU
 * is downloaded and compared. Progress broadcasts and the final result feed the view, and a
 * successful result starts a sync; stop unregisters both listeners that start registered.
 */
package com.portfolio.platform.uirenew.onboarding.ota

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.OnboardingUpdateFirmwareBasePresenter
import com.solrerio.ExploreView
import com.solrerio.LanguageHelper
import com.solrerio.SharedPreferencesManager
import com.solrerio.Tracer
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.OtaEvent
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.Explore
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.ui.device.domain.usecase.DownloadFirmwareByDeviceModelUsecase
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase
import com.portfolio.platform.util.DeviceUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The receivers, coroutines and view callbacks share the fields below, and the coroutines mutate
 * them asynchronously.
 */
class UpdateFirmwarePresenter(
    val view: ExploreView,
    val deviceRepository: DeviceRepository,
    userRepository: UserRepository,
    private val deviceSettingFactory: DeviceUseCaseSelector,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val updateFirmwareUsecase: UpdateFirmwareUsecase,
    private val downloadFirmwareUsecase: DownloadFirmwareByDeviceModelUsecase
) : OnboardingUpdateFirmwareBasePresenter() {
    companion object {
        /**
         * Log tag for every local message written by this presenter.
         */
        val TAG = UpdateFirmwarePresenter::class.java.simpleName
    }

    /**
     * Set through setOnboardingFlow before start; it decides whether start shows loading and where
     * onContinueClicked navigates.
     */
    private var isOnBoardingFlow = false
    /**
     * Stays null until start's repository lookup finishes. While it is null,
     * onNetworkErrorConfirmed does nothing and retryUpdateFirmware skips the update.
     */
    private var currentDevice: Device? = null
    /**
     * Every progress broadcast overwrites this, including broadcasts whose serial is empty.
     * showExploreList reads it, so the explore content depends on whether a broadcast arrived
     * first.
     */
    private var serial = "" // Updated serial that we are doing ota on
    /**
     * Assigned at the end of start's coroutine. If updateFirmware runs before then, no firmware
     * attributes are recorded.
     */
    private var analyticsSession: Tracer? = null

    private val otaProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The non-null assertion throws if a broadcast arrives without the ota_process extra.
            val otaEvent: OtaEvent = intent.getParcelableExtra("ota_process")!!
            FLogger.local.d(TAG, "otaProgressReceiver - progress=${otaEvent.process}, serial=${otaEvent.serial}")
            serial = otaEvent.serial
            // An event with an empty serial is still stored in serial above, but it goes no
            // further.
            if (TextUtils.isEmpty(otaEvent.serial)) {
                return
            }
            // Only events for the active device move the progress bar. process is multiplied by 10
            // and truncated by toInt, so 4.56 would show as 45.
            if (otaEvent.serial.equals(PortfolioApp.instance.activeDeviceSerial, ignoreCase = true)) {
                view.updateOTAProgress((otaEvent.process * 10).toInt())
            }
        }
    }
    private val otaCompleteReceiver: BleCommandResultManager.BleResultObserver = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            // A result intent without the OTA_RESULT extra counts as a failure.
            val isSuccess = intent.getBooleanExtra("OTA_RESULT", false)
            FLogger.local.d(TAG, "otaCompleteReceiver - isSuccess=$isSuccess")
            view.onUpdateFirmwareFinished(isSuccess)
            // The temporary firmware record is cleared whatever the outcome, so
            // checkLastOTASuccess will not see this update as pending later.
            sharedPreferencesManager.removeTempDeviceFirmwareInfo(PortfolioApp.instance.activeDeviceSerial)
            if (isSuccess) {
                FLogger.remote.i(
                    FLogger.Component.APP,
                    FLogger.Session.OTHER,
                    serial,
                    TAG,
                    "[Sync Start] AUTO SYNC after OTA")
                PortfolioApp.instance.startSync(deviceSettingFactory, false, 13)
            }
        }
    }

    override fun setOnboardingFlow(status: Boolean) {
        isOnBoardingFlow = status
    }

    /**
     * A null device does nothing. If there is no stored temporary revision, it goes straight to
     * checkFirmware. Otherwise the device is reloaded from the repository, and if that returns
     * null nothing further happens.
     */
    private fun checkLastOTASuccess(device: Device?) {
        device?.let {
            val deviceId = it.deviceId
            FLogger.local.d(TAG, "checkLastOTASuccess - deviceId=$deviceId, sku=${device.sku}")
            if (TextUtils.isEmpty(deviceId)) {
                FLogger.local.e(TAG, "checkLastOTASuccess - DEVICE ID IS EMPTY!!!")
                return
            }

            // Keyed by device id. A value is present here only while an earlier update's outcome
            // is unresolved, because otaCompleteReceiver removes it.
            val lastTempFw = sharedPreferencesManager.getTempDeviceFirmwareInfo(deviceId)
            FLogger.local.d(TAG, "checkLastOTASuccess - lastTempFw=$lastTempFw")
            if (TextUtils.isEmpty(lastTempFw)) {
                checkFirmware(it)
                return
            }
            presenterScope.launch {
                val currentFw = withContext(ioDispatcher) {
                    deviceRepository.getDeviceBySerial(deviceId)
                }
                FLogger.local.d(TAG, "checkLastOTASuccess - getDeviceBySerial SUCCESS")
                currentFw?.let { device ->
                    FLogger.local.d(TAG, "checkLastOTASuccess - currentDeviceFw=${device.firmwareRevision}")
                    // Case-insensitive comparison. If the stored value is "A1" and the repository
                    // reports "B2", the update is treated as completed; if it reports "a1", the
                    // firmware is checked again.
                    if (!lastTempFw.equals(device.firmwareRevision, true)) {
                        FLogger.local.d(TAG, "Handle OTA complete on check last OTA success")
                        sharedPreferencesManager.removeTempDeviceFirmwareInfo(deviceId)
                        view.showContinueButton()
                    } else {
                        // The device passed in is checked, not the copy just loaded from the
                        // repository.
                        checkFirmware(it)
                    }
                }
            }
        }
    }

    private fun checkFirmware(device: Device) {
        val deviceId = device.deviceId
        FLogger.local.d(TAG, "checkFirmware - deviceId=$deviceId, sku=${device.sku}, fw=${device.firmwareRevision}")
        // With the skip flag set and no sync in progress, the user can continue without any
        // firmware download.
        if (!PortfolioApp.instance.isSyncing && sharedPreferencesManager.isSkipOta) {
            view.showContinueButton()
            return
        }
        // A null SKU is replaced rather than passed to the download request.
        val sku = device.sku ?: ""
        downloadFirmwareUsecase.executeUseCase(
            DownloadFirmwareByDeviceModelUsecase.RequestValues(sku),
            object : CoroutineUseCase.Callback<DownloadFirmwareByDeviceModelUsecase.ResponseValue, DownloadFirmwareByDeviceModelUsecase.ErrorValue> {
                override fun onSuccess(responseValue: DownloadFirmwareByDeviceModelUsecase.ResponseValue) {
                    presenterScope.launch {
                        val latestFwVersion: String = responseValue.latestFwVersion
                        FLogger.local.d(TAG, "checkFirmware - downloadFw SUCCESS, latestFwVersion=$latestFwVersion")
                        // When this check is true, nothing else is called on the view: no continue
                        // button and no update.
                        val isDianaEV1 = withContext(ioDispatcher) {
                            DeviceUtils.getInstance().hasDianaEV1Firmware(deviceId)
                        }
                        if (isDianaEV1) {
                            FLogger.local.e(TAG, "checkFirmware - downloadFw SUCCESS, latestFwVersion=$latestFwVersion but device is DianaEV1!!!")
                            return@launch
                        } else {
                            // Compares the device against the firmware just downloaded. Only a
                            // non-latest result leads to updateFirmware.
                            val isLatest = withContext(ioDispatcher) {
                                DeviceUtils.getInstance().isLatestFirmware(deviceId, device)
                            }
                            if (isLatest) {
                                view.showContinueButton()
                            } else {
                                updateFirmware(device)
                            }
                        }
                    }
                }

                override fun onError(errorValue: DownloadFirmwareByDeviceModelUsecase.ErrorValue) {
                    FLogger.local.e(TAG, "checkFirmware - downloadFw FAILED!!!")
                    // A download failure only stops the loading indicator. No update is attempted.
                    view.hideLoading()
                }
            })
    }

    /**
     * Returns at once if an update is already in progress. Otherwise it reads the old and new
     * firmware versions on the IO dispatcher and starts the update use case. Its callbacks are
     * empty, so the view learns the outcome only from the progress receiver and the OTA result
     * observer.
     */
    fun updateFirmware(device: Device) {
        val activeSerial = device.deviceId
        val isDeviceOtaing = PortfolioApp.instance.isDeviceOtaing
        FLogger.local.d(TAG, "updateFirmware - activeSerial=$activeSerial, isDeviceOtaing=$isDeviceOtaing")
        if (isDeviceOtaing) {
            return
        }
        presenterScope.launch {
            // The first value is recorded as old_firmware and the second as new_firmware.
            val (first, second) = withContext(ioDispatcher) {
                DeviceUtils.getInstance().fetchFirmwaresInfo(activeSerial, null)
            }
            // The trace gets the versions and is ended only when both are known. If either is
            // missing, finishUpdateFlow later stops the trace instead.
            if (first != null && second != null) {
                analyticsSession?.also {
                    it.putAttribute("old_firmware", first)
                    it.putAttribute("new_firmware", second)
                    it.end(activeSerial, false, "")
                }
            }
            updateFirmwareUsecase.executeUseCase(
                UpdateFirmwareUsecase.RequestValues(activeSerial),
                object : CoroutineUseCase.Callback<UpdateFirmwareUsecase.ResponseValue, UpdateFirmwareUsecase.ErrorValue> {
                    override fun onSuccess(responseValue: UpdateFirmwareUsecase.ResponseValue) {
                    }

                    override fun onError(errorValue: UpdateFirmwareUsecase.ErrorValue) {
                    }
                })
        }
    }

    /**
     * Registers both listeners before any work starts, so progress and results are captured from
     * the beginning.
     */
    override fun start() {
        FLogger.local.d(TAG, "start - mIsOnBoardingFlow=$isOnBoardingFlow")
        if (!isOnBoardingFlow) {
            view.showLoading()
        }

        // Registered before retrieveBleResult below, so the observer is already in place when OTA
        // results are retrieved.
        BleCommandResultManager.registerObserver(otaCompleteReceiver, CommunicateMode.OTA)

        // Listen to OTA progress
        val otaProgressFilter = IntentFilter(PortfolioApp.instance.packageName + ButtonService.ACTION_OTA_PROGRESS)
        // The action string is the app package name with ACTION_OTA_PROGRESS appended.
        PortfolioApp.instance.registerReceiver(otaProgressReceiver, otaProgressFilter)

        view.showUpdatingFirmware()
        BleCommandResultManager.retrieveBleResult(CommunicateMode.OTA)
        presenterScope.launch {
            val activeSerial = PortfolioApp.instance.activeDeviceSerial
            // This may be null; the later steps that use currentDevice handle null by doing
            // nothing.
            currentDevice = withContext(ioDispatcher) {
                deviceRepository.getDeviceBySerial(activeSerial)
            }
            val isOtaing = PortfolioApp.instance.isDeviceOtaing
            FLogger.local.d(TAG, "start - activeSerial=$activeSerial, isDeviceOtaing=$isOtaing")
            // While an update is running, the checks are skipped and the incoming progress and
            // results drive the screen.
            if (!isOtaing) {
                checkLastOTASuccess(currentDevice)
            }
            showExploreList()
            // Log Ota Tracer
            val tracer = AnalyticsHelper.createTrace("ota_session").also { it.start() }
            analyticsSession = tracer
            AnalyticsHelper.putTrace("ota_session", tracer)
        }
    }

    override fun stop() {
        // Both unregistrations share one try block. An exception from the first is logged and
        // skips the second.
        try {
            PortfolioApp.instance.unregisterReceiver(otaProgressReceiver)
            BleCommandResultManager.unregisterObserver(otaCompleteReceiver, CommunicateMode.OTA)
        } catch (e: Exception) {
            FLogger.local.e(TAG, "stop - e=$e")
        }
    }

    /**
     * Asks again for any OTA result on each resume, so the observer registered in start can handle
     * it.
     */
    fun onResume() {
        BleCommandResultManager.retrieveBleResult(CommunicateMode.OTA)
    }

    /** Ends the OTA session trace, whether or not the update reported its versions. */
    override fun finishUpdateFlow() {
        FLogger.local.d(TAG, "finishUpdateFlow")
        // Stops the trace if one exists and removes its registration under ota_session.
        analyticsSession?.stop("")
        AnalyticsHelper.removeTrace("ota_session")
    }

    /**
     * The continue button ends the update flow, then leads on to the watch tour in onboarding, or
     * home otherwise.
     */
    override fun onContinueClicked() {
        finishUpdateFlow()
        if (isOnBoardingFlow) {
            view.navigateToExploreWatch()
        } else {
            view.navigateToHome()
        }
    }

    /**
     * Reruns the whole check from the start, using the device loaded in start.
     */
    override fun onNetworkErrorConfirmed() {
        FLogger.local.d(TAG, "checkFwAgain")
        checkLastOTASuccess(currentDevice)
    }

    override fun isOnboardingFlow(): Boolean {
        return isOnBoardingFlow
    }

    /**
     * Decides by the active device serial, not by the serial field last set from a broadcast.
     */
    fun checkOtaState() {
        val currentDevice = PortfolioApp.instance.activeDeviceSerial
        val deviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(currentDevice)
        // Diana devices hide the loading state. Every other device type shows loading instead.
        if (deviceType == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            view.hideLoading()
        } else {
            view.showLoading()
        }
    }

    /**
     * Starts the update only if start has loaded the device, but switches the view to the updating
     * state in every case.
     */
    override fun retryUpdateFirmware() {
        FLogger.local.d(TAG, "tryOtaAgain")
        currentDevice?.let {
            updateFirmware(it)
        }
        view.showUpdatingFirmware()
    }

    /**
     * Always builds four entries. The strings and backgrounds depend on whether the serial field
     * matches the DIANA pattern; the first and third backgrounds are the same in both branches.
     */
    private fun showExploreList() {
        val exploreList = ArrayList<Explore>()
        val explore1 = Explore()
        val explore2 = Explore()
        val explore3 = Explore()
        val explore4 = Explore()
        val mCurrentDeviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial)
        FLogger.local.d(TAG, "serial=$serial, mCurrentDeviceType=$mCurrentDeviceType")
        if (mCurrentDeviceType == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            explore1.description = LanguageHelper.getString(PortfolioApp.instance, 2131821129)
            explore1.background = 2131231359
            explore2.description = LanguageHelper.getString(PortfolioApp.instance, 2131821130)
            explore2.background = 2131231357
            explore3.description = LanguageHelper.getString(PortfolioApp.instance, 2131821127)
            explore3.background = 2131231360
            explore4.description = LanguageHelper.getString(PortfolioApp.instance, 2131821128)
            explore4.background = 2131231356
        } else {
            explore1.description = LanguageHelper.getString(PortfolioApp.instance, 2131821136)
            explore1.background = 2131231359
            explore2.description = LanguageHelper.getString(PortfolioApp.instance, 2131821135)
            explore2.background = 2131231361
            explore3.description = LanguageHelper.getString(PortfolioApp.instance, 2131821133)
            explore3.background = 2131231360
            explore4.description = LanguageHelper.getString(PortfolioApp.instance, 2131821134)
            explore4.background = 2131231358
        }

        exploreList.add(explore1)
        exploreList.add(explore2)
        exploreList.add(explore3)
        exploreList.add(explore4)
        this.view.showExploreData(exploreList)
    }

    /**
     * Hands this presenter to the view so the view's events call back into it.
     */
    fun bindView() {
        view.setPresenter(this)
    }
}
