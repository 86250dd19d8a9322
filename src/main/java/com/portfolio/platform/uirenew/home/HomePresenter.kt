/*
 * Drives the home screen: it listens for sync and firmware-update results from the device layer,
 * keeps the view's update progress and completion state in step, and decides when to start a
 * firmware update, show a rating prompt or open user feedback. start registers a broadcast
 * receiver and two result observers, retrieves stored results, checks whether a previous update
 * already finished and begins observing in-app notifications; stop undoes those registrations. A
 * successful sync of the active device leads to checkFirmware, which may call updateFirmware, and
 * to fetchServerSettings, which ends in checkIfHappyUser. The isOtaInProgress flag is shared by
 * the receivers, the update callback and isLoading.
 */
package com.portfolio.platform.uirenew.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrerio.BaseHomePresenter
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.GetServerSettingUseCase
import com.solrerio.GetZendeskInformation
import com.solrerio.HomeFragment
import com.solrerio.HomeView
import com.solrerio.InAppManager
import com.solrerio.SharedPreferencesManager
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.OtaEvent
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.InAppNotification
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.ServerSettingRepository
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase
import com.portfolio.platform.util.DeviceUtils
import com.portfolio.platform.util.UserUtils
import com.zendesk.sdk.feedback.BaseZendeskFeedbackConfiguration
import com.zendesk.sdk.model.access.AnonymousIdentity
import com.zendesk.sdk.network.impl.ZendeskConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePresenter(
    private val view: HomeView,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val deviceRepository: DeviceRepository,
    private val app: PortfolioApp,
    private val updateFirmwareUsecase: UpdateFirmwareUsecase,
    private val useCaseHandler: UseCaseHandler,
    private val deviceSettingFactory: DeviceUseCaseSelector,
    private val getServerSettingUseCase: GetServerSettingUseCase,
    private val userUtils: UserUtils,
    private val serverSettingRepository: ServerSettingRepository,
    private val getZendeskInformationUseCase: GetZendeskInformation,
    private val inAppManager: InAppManager
) : BaseHomePresenter(), InAppManager.Listener {

    companion object {
        val TAG: String = HomePresenter::class.java.simpleName
    }

    /**
     * Volatile so a write on one thread is visible to readers on another; progress events and a
     * started update set it, and only the completion observer clears it.
     */
    @Volatile
    var isOtaInProgress: Boolean = false

    /**
     * Kept so stop can remove the observers that start attached; null until start runs.
     */
    private var inAppNotifications: LiveData<List<InAppNotification>>? = null
    /**
     * Holds the value last passed to setTab, which getBadgeCount returns as is; starts at 0.
     */
    private var currentTab: Int = 0

    /**
     * Handles sync results; events for any serial other than the active one are dropped before the
     * view sees them.
     */
    private val syncResultListener = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            val serial = intent.getStringExtra("SERIAL")
            // An empty or missing serial drops the event entirely, with no view update.
            if (!TextUtils.isEmpty(serial)) {
                if (!serial.equals(app.getActiveSerial(), ignoreCase = true)) {
                    return
                }
                view.handleIntent(intent)
                // Defaults used when an extra is absent: sync result 3, error code -1, an empty
                // permission list and original mode 10; only the result affects control flow.
                val syncResult = intent.getIntExtra("sync_result", 3)
                val errorCode = intent.getIntExtra("LAST_ERROR_CODE", -1)
                val permissionErrorCodes = intent.getIntegerArrayListExtra("LIST_ERROR_CODE") ?: arrayListOf()
                val originalSyncMode = intent.getIntExtra(ButtonService.ORIGINAL_SYNC_MODE, 10)
                FLogger.INSTANCE.getLocal().d(TAG, "Inside .syncReceiver syncResult=$syncResult, serial=$serial, errorCode=$errorCode permissionErrors $permissionErrorCodes originalSyncMode $originalSyncMode")
                // Only result 1 goes on to the firmware and settings checks, so a missing result
                // (default 3) ends here after the view has already received the intent.
                if (syncResult != 1) {
                    return
                }
                FLogger.INSTANCE.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[Sync OK] Check FW to OTA")
                checkFirmware()
                fetchServerSettings()
            }
        }
    }

    /**
     * Receives update progress broadcasts registered in start under the package name plus the
     * progress action.
     */
    private val otaProgressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The non-null assertion makes a broadcast without the ota_process extra throw here.
            val otaEvent = intent.getParcelableExtra<OtaEvent>("ota_process")!!
            FLogger.INSTANCE.getLocal().d(TAG, "---Inside .otaProgressReceiver ota progress ${otaEvent.process}, serial=${otaEvent.serial}")

            if (TextUtils.isEmpty(otaEvent.serial)) {
                return
            }
            // Any event with a non-empty serial raises the flag, even one for another device; only
            // the active device's progress reaches the view, converted to Int.
            if (!isOtaInProgress) {
                isOtaInProgress = true
            }
            if (otaEvent.serial.equals(app.getActiveSerial(), ignoreCase = true)) {
                view.updateOtaProgress(otaEvent.process.toInt())
            }
        }
    }

    /**
     * Clears the flag first, so isLoading then depends only on the app's own update state.
     */
    private val otaCompleteListener = object : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            isOtaInProgress = false
            val isSuccess = intent.getBooleanExtra("OTA_RESULT", false)
            val isDeviceStillOta = app.isActiveDeviceOta()
            FLogger.INSTANCE.getLocal().d(TAG, "ota complete isSuccess$isSuccess isDeviceStillOta $isDeviceStillOta")
            // Cases: a failure always notifies the view; a success notifies it only when the app
            // no longer reports the device as updating, so a success while still updating is not
            // shown here.
            if (!isDeviceStillOta || !isSuccess) {
                view.onUpdateFwComplete(isSuccess)
            }
            // On success the user's update delay for the active serial is reset to -1 and device
            // settings are applied again through the selector.
            if (isSuccess) {
                sharedPreferencesManager.setDelayOtaByUser(app.getActiveSerial(), -1L)
                PortfolioApp.instance.applyDeviceSettings(deviceSettingFactory, false, 13)
            }
        }
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // The action string is prefixed with the package name, so a broadcast only arrives here if
        // its action carries the same prefix.
        app.registerReceiver(otaProgressReceiver, IntentFilter(app.packageName + ButtonService.ACTION_OTA_PROGRESS))
        BleCommandResultManager.registerObserver(otaCompleteListener, CommunicateMode.OTA)
        BleCommandResultManager.registerObserver(syncResultListener, CommunicateMode.SYNC)
        // Called after both observers are registered, so any results it retrieves can be delivered
        // to them.
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SYNC, CommunicateMode.OTA)
        checkLastOTASuccess()
        // The view must be a HomeFragment to act as lifecycle owner, or the cast throws; each
        // emitted list is shown item by item, and a null list shows nothing.
        inAppNotifications = inAppManager.getInAppNotifications().also {
            it.observe(view as HomeFragment, Observer { list -> list?.forEach { notification -> showInAppNotification(notification) } })
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        // All steps share one try, so if one throws, the later ones are skipped and the exception
        // is only logged; Android throws when unregistering a receiver that was never registered.
        try {
            BleCommandResultManager.unregisterObserver(otaCompleteListener, CommunicateMode.OTA)
            BleCommandResultManager.unregisterObserver(syncResultListener, CommunicateMode.SYNC)
            app.unregisterReceiver(otaProgressReceiver)
            inAppNotifications?.removeObservers(view as HomeFragment)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "Exception when stop presenter=$e")
        }
    }

    override fun showInAppNotification(inAppNotification: InAppNotification) {
        view.showInAppNotification(inAppNotification)
    }

    override fun isLoading(): Boolean {
        // True while either the local flag or the app's state for the active device reports an
        // update.
        return if (isOtaInProgress || app.isActiveDeviceOta()) {
            true
        } else {
            false
        }
    }

    /**
     * Returns the value last stored by setTab, 0 before any call.
     */
    override fun getBadgeCount(): Int = currentTab

    override fun setTab(tab: Int) {
        FLogger.INSTANCE.getLocal().d(TAG, "setTab $tab")
        currentTab = tab
    }

    override fun onActiveSerialChange(serial: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "on active serial change serial $serial")

        // 0: no user id, 2: supported device serial, 1: otherwise
        val profileStatus = when {
            // A missing user id takes precedence over any serial: with no id the status is 0 even
            // for a supported device; with an id, a non-empty supported serial gives 2 and
            // anything else, including an empty serial, gives 1.
            TextUtils.isEmpty(app.getCurrentUser()?.userId) -> {
                0
            }
            !TextUtils.isEmpty(serial) && DeviceHelper.isSupportedDevice(serial) -> {
                2
            }
            else -> {
                1
            }
        }
        // An empty serial passes a null device, so the view receives a status with no device type.
        if (!TextUtils.isEmpty(serial)) {
            view.updateFragmentList(FossilDeviceSerialPatternUtil.getDeviceBySerial(serial), profileStatus)
        } else {
            view.updateFragmentList(null, profileStatus)
        }
    }

    override fun onDismissed(notification: InAppNotification?) {
        // Null notifications are ignored; others are handed to the manager, which calls back here
        // once setupListeners has registered this presenter.
        if (notification != null) {
            inAppManager.dismiss(notification)
        }
    }

    override fun refresh() {
        inAppManager.refresh()
    }

    /**
     * Forwards activity results to the view unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view.onActivityResult(requestCode, resultCode, data)
    }

    fun checkFirmware() {
        FLogger.INSTANCE.getLocal().d(TAG, "checkFirmware(), isSkipOTA=${sharedPreferencesManager.isSkipOta()}")
        // The skip setting only has effect in debug builds; in other builds this check never
        // returns early.
        if (PortfolioApp.isDebug() && sharedPreferencesManager.isSkipOta()) {
            return
        }
        val serial = app.getActiveSerial()
        val isDeviceOtaing = app.isActiveDeviceOta()
        FLogger.INSTANCE.getLocal().d(TAG, "checkFirmware() isDeviceOtaing=$isDeviceOtaing")
        FLogger.INSTANCE.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[Sync OK] Is device OTAing $isDeviceOtaing")
        // No new update is started while the app already reports the active device as updating.
        if (isDeviceOtaing) {
            return
        }
        presenterScope().launch {
            FLogger.INSTANCE.getLocal().d(TAG, "checkFirmware() enter checkFirmware")
            // The latest-firmware check runs on the main dispatcher with the serial captured
            // before launch, even if the active device changes meanwhile.
            val isLatest = withContext(mainDispatcher()) {
                DeviceUtils.getInstance().isLatestFirmware(serial, null)
            }

            FLogger.INSTANCE.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[Sync OK] Is device has latest FW $isLatest")
            if (isLatest) {
                FLogger.INSTANCE.getLocal().d(TAG, "checkFirmware() fw is latest, skip OTA after sync success")
            } else {
                // updateFirmware reads the active serial again rather than using the captured one.
                updateFirmware()
            }

            FLogger.INSTANCE.getLocal().d(TAG, "checkFirmware() exit checkFirmware")
        }
    }

    /**
     * Whether the fetch succeeds only decides if checkIfHappyUser reads stored settings; both
     * callbacks continue to it.
     */
    fun fetchServerSettings() {
        useCaseHandler.execute(getServerSettingUseCase, GetServerSettingUseCase.Values.RequestValues(), object : UseCase.UseCaseCallback<GetServerSettingUseCase.Values.ResponseValue, GetServerSettingUseCase.Values.ErrorValue> {
            override fun onSuccess(responseValue: GetServerSettingUseCase.Values.ResponseValue?) {
                FLogger.INSTANCE.getLocal().d(TAG, "GetServerSettingUseCase onSuccess")
                checkIfHappyUser(true)
            }

            override fun onError(errorValue: GetServerSettingUseCase.Values.ErrorValue?) {
                FLogger.INSTANCE.getLocal().d(TAG, "GetServerSettingUseCase onError")
                checkIfHappyUser(false)
            }
        })
    }

    fun checkIfHappyUser(hasServerSettings: Boolean) {
        presenterScope().launch {
            withContext(ioDispatcher()) {
                // Defaults, used when no server settings were fetched or a key is missing: crash
                // threshold 3, successful syncs 4, post-sync delay 5.
                var crashThresholdSetting = serverSettingRepository.generateSetting("crash-threshold", 3.toString())
                var successThresholdSetting = serverSettingRepository.generateSetting("successful-sync-threshold", 4.toString())
                var delayToAskRating = serverSettingRepository.generateSetting("post-sync-threshold", 5.toString())

                // Each stored setting replaces its default only if found, so stored and default
                // values can be mixed.
                if (hasServerSettings) {
                    serverSettingRepository.getServerSettingByKey("crash-threshold")?.run {
                        crashThresholdSetting = this
                    }
                    serverSettingRepository.getServerSettingByKey("successful-sync-threshold")?.run {
                        successThresholdSetting = this
                    }
                    serverSettingRepository.getServerSettingByKey("post-sync-threshold")?.run {
                        delayToAskRating = this
                    }
                }

                // A setting whose value is null becomes 0; a non-numeric value throws from the
                // conversion.
                val crashThreshold = if (crashThresholdSetting.value != null) crashThresholdSetting.value?.toInt()!! else 0
                val successThreshold = if (successThresholdSetting.value != null) successThresholdSetting.value?.toInt()!! else 0
                // The delay is in milliseconds, as passed to delay; with the defaults the prompt
                // waits 5 ms.
                val delayTime = if (delayToAskRating.value != null) delayToAskRating.value?.toLong()!! else 0L

                FLogger.INSTANCE.getLocal().d(TAG, "Crash threshold: $crashThresholdSetting, " + "sync success: $successThresholdSetting, post sync: $delayToAskRating")

                // Example with defaults: onboarding complete and isHappyUser(3, 4) true lead to a
                // 5 ms wait, the rating dialog, and then the rating prompt flag set to false after
                // the dialog call returns.
                if (userUtils.isOnboardingComplete() && userUtils.isHappyUser(crashThreshold, successThreshold)) {
                    delay(delayTime)
                    // The view call runs on the main dispatcher, not on the IO dispatcher used for
                    // the settings reads.
                    withContext(mainDispatcher()) {
                        view.showRatingDialog()
                    }
                    sharedPreferencesManager.setRatingPromptCurrentVersion(false)
                }
            }
        }
    }

    fun checkLastOTASuccess() {
        val activeSerial = app.getActiveSerial()
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .checkLastOTASuccess, activeSerial=$activeSerial")
        // Returns early when there is no active serial or no stored temporary firmware string for
        // it.
        if (TextUtils.isEmpty(activeSerial)) {
            return
        }
        val lastFwTemp = sharedPreferencesManager.getTempDeviceFirmwareInfo(activeSerial)
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .checkLastOTASuccess, lastTempFw=$lastFwTemp")
        if (TextUtils.isEmpty(lastFwTemp)) {
            return
        }
        presenterScope().launch {
            // The device is read from the repository on the IO dispatcher, and the comparison
            // below runs back in the presenter's scope.
            val deviceFromDb = withContext(ioDispatcher()) {
                deviceRepository.getDeviceBySerial(activeSerial)
            }

            FLogger.INSTANCE.getLocal()
                .d(TAG, "Inside .checkLastOTASuccess, getDeviceBySerial success currentDeviceFw ${deviceFromDb?.firmwareRevision}")
            // Check last temp fw and current fw
            if (deviceFromDb != null && !lastFwTemp.equals(deviceFromDb.firmwareRevision, ignoreCase = true)) {
                FLogger.INSTANCE.getLocal().d(TAG, "Handle OTA complete on check last OTA success")
                sharedPreferencesManager.removeTempDeviceFirmwareInfo(activeSerial)
                sharedPreferencesManager.setDelayOtaByUser(app.getActiveSerial(), -1L)
                view.onUpdateFwComplete(true)
            }
        }
    }

    /**
     * Links the view back to this presenter and registers it for dismiss callbacks that arrive in
     * onDismissed; start does neither, so this needs its own call.
     */
    fun setupListeners() {
        view.setPresenter(this)
        inAppManager.addDismissListener(this)
    }

    override fun startCollectingUserFeedback(subject: String) {
        // The request carries only the subject; name, email, custom fields, tags and extra info
        // all come from the response.
        getZendeskInformationUseCase.executeUseCase(GetZendeskInformation.RequestValues(subject), object : CoroutineUseCase.Callback<GetZendeskInformation.ResponseValues, GetZendeskInformation.Failure> {

            override fun onSuccess(responseValue: GetZendeskInformation.ResponseValues) {

                FLogger.INSTANCE.getLocal().d(TAG, "startCollectingUserFeedback onSuccess")
                val identity = AnonymousIdentity.Builder()
                    .withNameIdentifier(responseValue.userName)
                    .withEmailIdentifier(responseValue.email)
                    .build()
                // Identity and custom fields are set on the shared config instance before the view
                // opens feedback, so they are in place for that request.
                ZendeskConfig.INSTANCE.setIdentity(identity)
                ZendeskConfig.INSTANCE.setCustomFields(responseValue.customFieldList)
                // Each getter returns the response value captured here whenever it is asked.
                val feedbackConfig = object : BaseZendeskFeedbackConfiguration() {
                    override fun getAdditionalInfo(): String {
                        FLogger.INSTANCE.getLocal().d(TAG, "Inside. getAdditionalInfo: \n${responseValue.additionalInfo}")
                        return responseValue.additionalInfo
                    }

                    override fun getRequestSubject(): String {
                        return responseValue.subject
                    }

                    override fun getTags(): List<String> {
                        return responseValue.tags
                    }
                }
                view.openZendeskFeedback(feedbackConfig)
            }

            // A failure is only logged; the view is not opened.
            override fun onError(errorValue: GetZendeskInformation.Failure) {
                FLogger.INSTANCE.getLocal().d(TAG, "startCollectingUserFeedback onError")
            }
        })
    }

    fun updateFirmware() {
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .updateFirmware")
        val serial = app.getActiveSerial()
        FLogger.INSTANCE.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER, serial, TAG, "[Sync OK] Start update FW")
        // The start of the update is logged before the empty-serial check, so an empty serial
        // still produces that log but no request.
        if (TextUtils.isEmpty(serial)) {
            return
        }
        // The second request value is false; on success the flag is raised and the view told,
        // which isLoading then reports; an error leaves both unchanged.
        updateFirmwareUsecase.executeUseCase(UpdateFirmwareUsecase.RequestValues(serial, false), object : CoroutineUseCase.Callback<UpdateFirmwareUsecase.ResponseValue, UpdateFirmwareUsecase.ErrorValue> {
            override fun onSuccess(responseValue: UpdateFirmwareUsecase.ResponseValue) {
                isOtaInProgress = true
                view.onStartUpdateFw()
            }

            override fun onError(errorValue: UpdateFirmwareUsecase.ErrorValue) {
            }
        })
    }
}
