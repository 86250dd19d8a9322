/*
 * Loads a hybrid device's settings from the server and applies them to the device. The run method
 * validates the request and then calls start. start launches a coroutine in the use case's scope
 * that downloads categories, micro apps, presets, alarms and the micro app variant, and makes sure
 * one preset is active. It then applies that preset's second timezone and button mappings.
 * Notification filters are sent from a separate Dispatchers.Default coroutine, and onSuccess is
 * reported without waiting for it. The serialNumber field carries the serial from run to start, so
 * start must only be called after run has set it.
 */
package com.portfolio.platform.uirenew.pairing.usecase

import android.text.TextUtils
import android.util.SparseArray
import com.solrerio.DeviceSettingRequest
import com.solrerio.DeviceSettingResponse
import com.solrerio.UseCaseError
import com.evlaria.frameworks.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import com.solrerio.toMicroAppMappingBLE
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.util.NotificationAppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetHybridDeviceSettingUseCase(
    private val mPresetRepository: HybridPresetRepository,
    private val mMicroAppRepository: MicroAppRepository,
    private val mDeviceRepository: DeviceRepository,
    private val mNotificationsRepository: NotificationsRepository,
    private val mCategoryRepository: CategoryRepository,
    private val mAlarmsRepository: AlarmsRepository
) : CoroutineUseCase<DeviceSettingRequest, DeviceSettingResponse, UseCaseError>() {
    /**
     * Written by run and read with !! throughout start, so calling start on a fresh instance
     * throws NullPointerException.
     */
    private var serialNumber: String? = null

    companion object {
        val TAG: String = GetHybridDeviceSettingUseCase::class.java.simpleName
    }

    override val logTag: String get() = TAG

    /**
     * The outcome is delivered through onError or onSuccess, never through this return value,
     * which is always null.
     */
    override suspend fun runUseCase(inputValues: DeviceSettingRequest?): Any? {
        run(inputValues)
        return null
    }

    /**
     * Checks run in a fixed order: a null request gives 600, no network gives 601, and an empty or
     * unsupported serial gives 600. So an offline call with an unsupported serial reports 601.
     */
    suspend fun run(inputValues: DeviceSettingRequest?) {
        if (inputValues == null) {
            onError(UseCaseError(600, ""))
            return
        }
        serialNumber = inputValues.serial
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .GetHybridDeviceSettingUseCase executing!!! with serial=${serialNumber!!}")
        if (!NetworkUtils.isNetworkAvailable(PortfolioApp.instance)) {
            onError(UseCaseError(601, ""))
            return
        }
        if (TextUtils.isEmpty(serialNumber) || !DeviceHelper.isSupportedDevice(serialNumber!!)) {

            onError(UseCaseError(600, ""))
            return
        }
        start()
    }

    /**
     * Returns the launched Job without joining it, so run finishes before any download does. The
     * repository calls inside run one after another in this coroutine.
     */
    fun start() = scope.launch {

        // download apps, metadata
        mCategoryRepository.downloadCategories()
        mMicroAppRepository.downloadAllMicroApp(serialNumber!!)
        mPresetRepository.downloadRecommendPresetList(serialNumber!!)
        // download preset of user
        mPresetRepository.downloadPresetList(serialNumber!!)
        mAlarmsRepository.downloadAlarms()

        // download micro apps variant
        val device = mDeviceRepository.getDeviceBySerial(serialNumber!!)
        // When the device is not stored locally, the variant is requested as major "1" and minor
        // "0".
        var major = 1
        var minor = 0
        if (device != null) {
            major = device.major
            minor = device.minor
        }
        FLogger.INSTANCE.getLocal().d(TAG, "download variant with major $major minor $minor")
        mMicroAppRepository.downloadMicroAppVariant(serialNumber!!, major.toString(), minor.toString())

        // check if is empty presetList anh active preset
        val presets = mPresetRepository.getPresetList(serialNumber!!)
        // A user with no presets gets copies of the recommended presets, which are stored before
        // use. This needs the list returned by getPresetList to accept add.
        if (presets.isEmpty()) {
            // fill the list with the recommended presets
            val recommendPresetList = mPresetRepository.getHybridRecommendPresetList(serialNumber!!)
            recommendPresetList.forEach { recommendPreset ->
                presets.add(HybridPreset.cloneFromDefault(recommendPreset))
            }
            mPresetRepository.upsertHybridPresetList(presets)
        }
        var activePreset = presets.firstOrNull { it.isActive }

        // Only reachable when no presets or recommended presets exist; success is then never
        // reported.
        if (activePreset == null && presets.isEmpty()) {
            // no preset available at all
            FLogger.INSTANCE.getLocal().d(TAG, "activePreset is null, preset list is empty?????")
            onError(UseCaseError(600, ""))
            return@launch
        }
        // With presets but none active, the first one is marked active and saved, so later calls
        // find it already active.
        if (activePreset == null) {
            // mark the first preset is active
            activePreset = presets[0]
            FLogger.INSTANCE.getLocal().d(TAG, "Active preset is null ,pick $activePreset")
            activePreset.isActive = true
            mPresetRepository.upsertHybridPreset(activePreset)
        }
        FLogger.INSTANCE.getLocal().d(TAG, "activePreset=" + activePreset)

        // preset settings --> Timezone2
        activePreset.buttons.forEach { button ->
            if (button.appId == MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value) {
                // Only buttons with the second-timezone app id are read. An empty settings string
                // or an empty timeZoneId leaves the second timezone untouched.
                button.let {
                    val settings = it.settings
                    if (!TextUtils.isEmpty(settings)) {
                        // A parse failure is logged and the loop moves on, so one bad button does
                        // not stop the mappings or the notification step.
                        try {
                            val gson = Gson()
                            val secondTimezoneSetting = gson.fromJson(settings, SecondTimezoneSetting::class.java)
                            secondTimezoneSetting?.let {
                                if (!TextUtils.isEmpty(secondTimezoneSetting.timeZoneId)) {
                                    PortfolioApp.instance
                                        .updateSecondTimezone(secondTimezoneSetting.timeZoneId)
                                }
                            }
                        } catch (e: Exception) {
                            FLogger.INSTANCE.getLocal().e(TAG, "parse secondTimezone, ex=$e")
                            e.printStackTrace()
                        }
                    }
                }

            }
        }

        // map buttons to BLE micro app mappings
        activePreset.let {
            val bleMappingList = it.toMicroAppMappingBLE(
                serialNumber!!,
                mDeviceRepository,
                mMicroAppRepository
            )
            FLogger.INSTANCE.getLocal().d(TAG, "bleMappingList $bleMappingList")
            // When the preset yields no mappings, setMicroAppMapping is not called at all.
            if (bleMappingList.isNotEmpty()) {
                PortfolioApp.instance
                    .setMicroAppMapping(serialNumber!!, bleMappingList)
            }
        }

        // notification filters
        val listAppNotificationFilter: SparseArray<List<BaseFeatureModel>> =
            mNotificationsRepository.getAllNotificationsByHour(
                serialNumber!!,
                MFDeviceFamily.DEVICE_FAMILY_SAM.getValue()
            )
        // The SKU is looked up by the serial's prefix and passed to the helper along with the full
        // serial.
        val isMovemberModel = NotificationAppHelper.isMovemberSku(
            mDeviceRepository.getSkuModelBySerialPrefix(
                DeviceHelper.getSerialPrefix(serialNumber!!)
            ), serialNumber!!
        )
        // Launched and not awaited, so onSuccess below can be reported before the filters reach
        // the device.
        saveNotificationSettingToDevice(
            listAppNotificationFilter,
            serialNumber!!,
            isMovemberModel
        )

        // complete
        onSuccess(DeviceSettingResponse())
    }

    /**
     * Runs in its own scope from Dispatchers.Default, not the use case's scope.
     */
    private fun saveNotificationSettingToDevice(
        data: SparseArray<List<BaseFeatureModel>>,
        serialNumber: String, isMovemberModel: Boolean
    ) = CoroutineScope(Dispatchers.Default).launch {
        // The hourly filter data is turned into filter settings using the Movember flag computed
        // in start, then sent for the serial passed in rather than the field.
        val listAppNotificationFilter =
            NotificationAppHelper.buildAppNotificationFilterSettings(data, isMovemberModel)
        PortfolioApp.instance
            .setNotificationFilterSettings(listAppNotificationFilter, serialNumber)
        // The logged total is the size of notificationFilters after the settings have been sent.
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "saveNotificationSettingToDevice, total: " + listAppNotificationFilter.notificationFilters.size + " items"
        )
    }
}
