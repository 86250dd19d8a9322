/*
 * Chooses how to build notification filter settings from the request's deviceId, then sends them
 * to that device. When `isDianaDevice` is false, the settings come from the stored hourly
 * notifications for the SAM family and a flag based on the device's sku. Otherwise they come from
 * installed apps, contact groups, the settings database and shared preferences, stamped with the
 * current time. Either result goes to `PortfolioApp.instance` for saving, and the number of
 * filters is logged.
 */
package com.portfolio.platform.usecase

import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.GetApps
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.util.NotificationAppHelper

/**
 * Builds the notification filter settings for one device and saves them to it. Returns a plain
 * response value when saved, or an Error for a missing request or blank deviceId.
 */
class SetNotificationUseCase(
    val mGetApp: GetApps,
    val mGetAllContactGroups: GetAllContactGroupUseCase,
    val mNotificationSettingsDatabase: NotificationSettingsDatabase,
    val mNotificationsRepository: NotificationsRepository,
    val mDeviceRepository: DeviceRepository,
    val mSharePref: SharedPreferencesManager
) : CoroutineUseCase<SetNotificationUseCase.Request, CoroutineUseCase.ResponseValue, SetNotificationUseCase.Error>() {

    companion object {
        private const val TAG = "SetNotificationUseCase"
    }

    /**
     * The result is returned directly as `Any?`: an empty response value on success, or an `Error`
     * instance otherwise. A null request, or a deviceId that is blank or only whitespace such as "
     * ", skips all repository work.
     */
    override suspend fun runUseCase(requestValues: Request?): Any? {
        if (requestValues != null && requestValues.deviceId.isNotBlank()) {
            // get device serial and check if device is Diana or not
            val deviceId = requestValues.deviceId
            // Both branches yield an object whose `notificationFilters` list is counted in the log
            // below.
            val appNotificationFilterSettings =
                if (!FossilDeviceSerialPatternUtil.isDianaDevice(deviceId)) {
                    // The non-Diana path reads per-hour notification data for this deviceId,
                    // always under the SAM family value.
                    val notificationsByHour =
                        mNotificationsRepository.getAllNotificationsByHour(
                            requestValues.deviceId,
                            MFDeviceFamily.DEVICE_FAMILY_SAM.value
                        )
                    // The sku is found through the serial-prefix device type, not through the full
                    // deviceId.
                    val sku =
                        mDeviceRepository.getSkuModelBySerialPrefix(
                            DeviceHelper.getDeviceType(
                                deviceId
                            )
                        )
                    // `isMovemberSku` gets both the sku and the deviceId, and its result only
                    // decides how the builder below forms the settings.
                    val isMovementDevice = NotificationAppHelper.isMovemberSku(sku, deviceId)
                    val appNotificationFilterSettings =
                        NotificationAppHelper.buildAppNotificationFilterSettings(
                            notificationsByHour,
                            isMovementDevice
                        )
                    appNotificationFilterSettings
                } else {
                    // The Diana path uses no deviceId-specific data, so every Diana device gets
                    // filters built from the same sources.
                    val listNotificationSettings =
                        NotificationAppHelper.buildNotificationAppFilters(
                            mGetApp,
                            mGetAllContactGroups,
                            mNotificationSettingsDatabase,
                            mSharePref
                        )
                    // The timestamp is in epoch milliseconds, taken when the settings are built.
                    AppNotificationFilterSettings(
                        listNotificationSettings,
                        System.currentTimeMillis()
                    )
                }
            // The save comes before the log and the return, so success is reported only after this
            // call comes back.
            PortfolioApp.instance
                .saveNotificationSettingToDevice(appNotificationFilterSettings, deviceId)
            FLogger.INSTANCE.local.d(
                TAG,
                "saveNotificationSettingToDevice, total: ${appNotificationFilterSettings.notificationFilters.size} items"
            )
            // The anonymous response carries no data, so callers learn only that the save was
            // issued.
            return object : CoroutineUseCase.ResponseValue {}
        } else {
            FLogger.INSTANCE.local.d(TAG, "Invalid request: Request = $requestValues")
            // The message is a plain constructor parameter, not a property, so callers cannot read
            // it back from `Error`.
            return Error("Invalid request")
        }
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val deviceId: String) : CoroutineUseCase.RequestValues
    class Error(message: String) : CoroutineUseCase.ErrorValue
}
