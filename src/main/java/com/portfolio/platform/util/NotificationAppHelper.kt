/*
 * Turns stored notification preferences (contact groups, app filters, the "allow calls/messages
 * from" settings and the installed-app list) into lists of AppNotificationFilter for the watch.
 * There are two full-list paths. The suspend buildNotificationAppFilters reads the settings rows,
 * runs the contact-group and app use cases concurrently, and joins their results.
 * buildAllNotificationFilters does the same work synchronously through
 * buildContactAndMessageFilters and getInstalledAppWrappers. Both paths write a default settings
 * row when one is missing, so the first run seeds the database. buildAppNotificationFilterSettings
 * separately expands a SparseArray of feature models into filters with hand positions and vibe
 * patterns.
 */
package com.portfolio.platform.util

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import com.solrerio.AppDatabaseManager
import com.solrerio.DateFormatHelper
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.GetApps
import com.solrerio.SharedPreferencesManager
import com.solrerio.awaitUseCase
import com.solrerio.blesdk.device.data.notification.NotificationHandMovingConfig
import com.solrerio.blesdk.device.data.notification.NotificationVibePattern
import com.solrerio.NotificationExtensionKt.toAppNotificationFilter
import com.solrerio.wearables.fsl.appfilter.AppFilter
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj
import com.evlaria.frameworks.buttonservice.model.notification.FNotification
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj
import com.portfolio.platform.data.model.InstalledApp
import com.portfolio.platform.data.model.NotificationSettingsModel
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.model.setting.SpecialSkuSetting
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object NotificationAppHelper {
    /**
     * Used only as the log tag for the FLogger debug lines below.
     */
    private val TAG = NotificationAppHelper::class.java.simpleName

    /**
     * Finds the [AppFilter] matching the given type for the device family.
     */
    fun findAppFilter(type: String, deviceFamily: MFDeviceFamily?): AppFilter? {
        // Both a non-empty type and a family are required, so an empty type or a null family
        // returns null without touching the provider. The lookup is keyed by the family's ordinal.
        if (!TextUtils.isEmpty(type) && deviceFamily != null) {
            return AppDatabaseManager.getInstance().getAppFilterProvider().getAppFilterMatchingType(type, deviceFamily.ordinal)
        }
        return null
    }

    /**
     * Builds notification filters from the enabled contact groups and app filters.
     * When [isAllAppsToggleEnabled] is true, the Movember hand angles are used.
     */
    fun buildAppNotificationFilterSettings(appNotificationFilters: SparseArray<List<BaseFeatureModel>>?,
                                           isAllAppsToggleEnabled: Boolean): AppNotificationFilterSettings {
        // Collects the filters from every enabled item across all SparseArray entries, in key
        // order and then in list order.
        val appNotificationFilterList = ArrayList<AppNotificationFilter>()
        appNotificationFilters?.apply {
            // Loops over the SparseArray's clone rather than the caller's array, so the indices
            // used below stay valid for the whole walk.
            val copied = appNotificationFilters.clone()
            // Declared once outside all loops, so its value carries from one item to the next.
            // When the toggle is off it is never assigned and stays -1 for every filter. When the
            // toggle is on, each branch sets its own angle before building the config.
            var angle: Short = -1
            for (i in 0 until copied.size()) {
                val baseFeatureModelList = copied.valueAt(i)
                baseFeatureModelList?.forEach { item ->
                    if (item.isEnabled) {
                        // The item's hour becomes an hour angle narrowed to Short. The same value
                        // is passed as both the first and second arguments of every
                        // NotificationHandMovingConfig built for this item.
                        val handGroup = DateFormatHelper.getHourAngle(item.hour).toShort()
                        // A contact group whose contacts list is null is not expanded here. It
                        // yields no filters unless it is also an AppFilter.
                        if (item is ContactGroup && item.contacts != null) {
                            val contacts = item.contacts
                            // Each contact can yield two filters, a call filter and an SMS filter,
                            // and both carry the contact's displayName as sender. For example, an
                            // enabled group with Ann (call and SMS) and Bob (call only) gives
                            // three filters.
                            for (contact in contacts) {
                                if (contact.isUseCall) {
                                    if (isAllAppsToggleEnabled) {
                                        angle = SpecialSkuSetting.AngleSubeye.MOVEMBER.angleForCall.toShort()
                                    }
                                    val handMovingConfig = NotificationHandMovingConfig(handGroup, handGroup, angle, 10000)
                                    val appName = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                    // The call filter is given an empty icon path, while the SMS
                                    // filter below passes the MESSAGES icon path.
                                    val appNotificationFilter = AppNotificationFilter(FNotification(appName.appName,
                                            appName.packageName,
                                            "",
                                            appName.notificationType))
                                    appNotificationFilter.sender = contact.displayName
                                    appNotificationFilter.handMovingConfig = handMovingConfig
                                    // The vibe pattern follows the filter kind: CALL for calls,
                                    // TEXT for SMS and DEFAULT_OTHER_APPS for app filters.
                                    appNotificationFilter.vibePattern = NotificationVibePattern.CALL

                                    appNotificationFilterList.add(appNotificationFilter)
                                }
                                if (contact.isUseSms) {
                                    if (isAllAppsToggleEnabled) {
                                        angle = SpecialSkuSetting.AngleSubeye.MOVEMBER.angleForSms.toShort()
                                    }
                                    val handMovingConfig = NotificationHandMovingConfig(handGroup, handGroup, angle, 10000)
                                    val appName = DianaNotificationObj.AApplicationName.MESSAGES
                                    val appNotificationFilter = AppNotificationFilter(FNotification(appName.appName,
                                            appName.packageName,
                                            appName.iconFwPath,
                                            appName.notificationType))
                                    appNotificationFilter.sender = contact.displayName
                                    appNotificationFilter.handMovingConfig = handMovingConfig
                                    appNotificationFilter.vibePattern = NotificationVibePattern.TEXT

                                    appNotificationFilterList.add(appNotificationFilter)
                                }
                            }
                        } else if (item is AppFilter) {
                            val appFilter: AppFilter = item
                            // The type is used as the package name of the notification, so app
                            // filters with a null or blank type are dropped entirely.
                            val isEmptyType: Boolean = appFilter.type.isNullOrBlank()
                            if (!isEmptyType) {
                                // A null app name becomes an empty string rather than skipping the
                                // filter.
                                val appName = appFilter.name ?: ""
                                if (isAllAppsToggleEnabled) {
                                    angle = SpecialSkuSetting.AngleSubeye.MOVEMBER.angleForApp.toShort()
                                }
                                val handMovingConfig = NotificationHandMovingConfig(handGroup, handGroup, angle, 10000)

                                // App filters always use the generic NOTIFICATION type and an
                                // empty icon path.
                                val appNotificationFilter = AppNotificationFilter(FNotification(appName,
                                        appFilter.type,
                                        "",
                                        NotificationBaseObj.ANotificationType.NOTIFICATION))
                                appNotificationFilter.handMovingConfig = handMovingConfig
                                appNotificationFilter.vibePattern = NotificationVibePattern.DEFAULT_OTHER_APPS

                                appNotificationFilterList.add(appNotificationFilter)
                            }
                        }
                    }
                }
            }
        }
        FLogger.getLocal().d(TAG, "buildAppNotificationFilterSettings size = ${appNotificationFilterList.size}")
        // The settings object is stamped with the current wall-clock time in milliseconds. With a
        // null or empty input it holds an empty list.
        return AppNotificationFilterSettings(appNotificationFilterList, System.currentTimeMillis())
    }


    /**
     * Builds the call, message and installed-app notification filters from the stored settings.
     */
    suspend fun buildNotificationAppFilters(getApps: GetApps,
                                            getAllContactGroup: GetAllContactGroupUseCase,
                                            notificationSettingsDatabase: NotificationSettingsDatabase,
                                            sharedPrefs: SharedPreferencesManager): List<AppNotificationFilter> =
            withContext(Dispatchers.Default) {
                // The final order is call filters, then message filters, then installed-app
                // filters.
                val notificationAllFilterList = ArrayList<AppNotificationFilter>()

                // The all-apps toggle is read once here and is used only to build the
                // installed-app filters.
                val isAllAppToggleEnabled = sharedPrefs.isAllAppsToggleEnable()
                // Passing true fetches the call settings row and false fetches the message row.
                // Either may be null when nothing has been stored yet.
                val callSettingsTypeModel = notificationSettingsDatabase.getNotificationSettingsDao().getNotificationSettingsWithIsCallNoLiveData(true)
                val messageSettingsTypeModel = notificationSettingsDatabase.getNotificationSettingsDao().getNotificationSettingsWithIsCallNoLiveData(false)
                FLogger.getLocal().d(TAG, "buildNotificationAppFilters(), callSettingsTypeModel = $callSettingsTypeModel, " +
                        "messageSettingsTypeModel = $messageSettingsTypeModel, isAllAppToggleEnabled = $isAllAppToggleEnabled")
                // settings type 0: from everyone, 1: from contact groups only
                var callSettingsType = 0
                // Both types default to 0 ("from everyone") and keep that value when their row is
                // missing.
                var messageSettingsType = 0
                if (callSettingsTypeModel != null) {
                    callSettingsType = callSettingsTypeModel.settingsType
                } else {
                    // A missing call row is seeded with type 0 and the call flag set. This run
                    // still uses the local 0, and later runs read the stored row.
                    val newCallSettingsModel = NotificationSettingsModel("AllowCallsFrom", 0, true)
                    notificationSettingsDatabase.getNotificationSettingsDao().insertNotificationSettings(newCallSettingsModel)
                }

                if (messageSettingsTypeModel != null) {
                    messageSettingsType = messageSettingsTypeModel.settingsType
                } else {
                    // The message row is seeded the same way, with the call flag false.
                    val newMessageSettingsModel = NotificationSettingsModel("AllowMessagesFrom", 0, false)
                    notificationSettingsDatabase.getNotificationSettingsDao().insertNotificationSettings(newMessageSettingsModel)
                }

                // Both async blocks are children of this withContext scope on Dispatchers.Default,
                // so the contact and app queries run concurrently. The scope does not finish until
                // both have completed.
                val contactMessageDefer = async {
                    val contactGroupSet = ArrayList<AppNotificationFilter>()
                    // Any response other than GetAllContactGroupSuccess falls to the empty else
                    // branch and yields no call or message filters at all.
                    val getAllContactGroupResponse = getAllContactGroup.awaitUseCase(null)
                    when (getAllContactGroupResponse) {
                        is GetAllContactGroupUseCase.GetAllContactGroupSuccess -> {
                            val data = getAllContactGroupResponse.contactGroups.toList()
                            // handle call
                            when (callSettingsType) {
                                // Type 0 adds one call filter with no sender, so calls from every
                                // sender match.
                                0 -> {
                                    val appNameCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                    val call = AppNotificationFilter(FNotification(appNameCall.appName, appNameCall.packageName, appNameCall.iconFwPath, appNameCall.notificationType))
                                    contactGroupSet.add(call)
                                }
                                // Type 1 adds one call filter per group that has contacts, with
                                // sender set to the group's first contact only. For example,
                                // groups [A: Ann, Bob] and [B: empty] give a single filter with
                                // sender Ann. Any other type value adds nothing.
                                1 -> {
                                    for (item in data) {
                                        val appNameCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                        val call = AppNotificationFilter(FNotification(appNameCall.appName, appNameCall.packageName, appNameCall.iconFwPath, appNameCall.notificationType))
                                        // The filter built above is simply dropped for a group
                                        // with an empty contact list.
                                        if (item.contacts.isNotEmpty()) {
                                            val contact = item.contacts[0]
                                            call.sender = contact.displayName
                                            contactGroupSet.add(call)
                                        }
                                    }
                                }
                            }

                            // handle message
                            when (messageSettingsType) {
                                // Messages follow the same 0/1 rule as calls, independently of the
                                // call setting. A call type of 1 and a message type of 0 gives
                                // per-group call filters plus one open message filter.
                                0 -> {
                                    val appNameMessage = DianaNotificationObj.AApplicationName.MESSAGES
                                    val call = AppNotificationFilter(FNotification(appNameMessage.appName, appNameMessage.packageName, appNameMessage.iconFwPath, appNameMessage.notificationType))
                                    contactGroupSet.add(call)
                                }
                                1 -> {
                                    for (item in data) {
                                        val appNameMessage = DianaNotificationObj.AApplicationName.MESSAGES
                                        // The FNotification is built for every group, but a filter
                                        // is created only when the group has at least one contact.
                                        val notification = FNotification(appNameMessage.appName, appNameMessage.packageName, appNameMessage.iconFwPath, appNameMessage.notificationType)
                                        if (item.contacts.isNotEmpty()) {
                                            val contact = item.contacts[0]
                                            val message = AppNotificationFilter(notification)
                                            message.sender = contact.displayName
                                            contactGroupSet.add(message)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    contactGroupSet
                }

                val otherAppsDefer = async {
                    val installedAppWrapperList = ArrayList<AppNotificationFilter>()
                    // The app list is fetched through its own use case. Any response other than
                    // GetAppsResponse contributes no app filters.
                    val getAppsResponse = getApps.awaitUseCase(null)
                    when (getAppsResponse) {
                        is GetApps.GetAppsResponse -> {
                            val data = getAppsResponse.apps
                            // The conversion applies the all-apps toggle read at the start to each
                            // app.
                            installedAppWrapperList.addAll(toAppNotificationFilter(data, isAllAppToggleEnabled))
                        }
                        else -> {
                        }
                    }
                    installedAppWrapperList
                }

                // join
                notificationAllFilterList.addAll(contactMessageDefer.await())
                notificationAllFilterList.addAll(otherAppsDefer.await())
                notificationAllFilterList
            }

    /**
     * Synchronous counterpart of the contact part of buildNotificationAppFilters, with the same
     * 0/1 rules. It reads contact groups directly from the contact provider for the Diana family
     * value instead of through a use case.
     */
    fun buildContactAndMessageFilters(callSettingsType: Int, messageSettingsType: Int): List<AppNotificationFilter> {
        val notificationSettingsSet = ArrayList<AppNotificationFilter>()

        // The groups are read once and reused for both the call pass and the message pass.
        val contactGroupSet = AppDatabaseManager.getInstance().getContactProvider()
                .getAllContactGroups(MFDeviceFamily.DEVICE_FAMILY_DIANA.value)
        // handle call
        when (callSettingsType) {
            // Type 0 gives one open call filter, with no sender.
            0 -> {
                val appNameCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                val call = AppNotificationFilter(FNotification(appNameCall.appName, appNameCall.packageName, appNameCall.iconFwPath, appNameCall.notificationType))
                notificationSettingsSet.add(call)
            }
            // Type 1 gives one call filter per non-empty group, with the sender taken from that
            // group's first contact.
            1 -> {
                for (item in contactGroupSet) {
                    val appNameCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                    val call = AppNotificationFilter(FNotification(appNameCall.appName, appNameCall.packageName, appNameCall.iconFwPath, appNameCall.notificationType))
                    if (item.contacts.isNotEmpty()) {
                        val contact = item.contacts[0]
                        call.sender = contact.displayName
                        notificationSettingsSet.add(call)
                    }
                }
            }
        }
        // handle message
        when (messageSettingsType) {
            // Messages use the same rules, independently of the call type. Values other than 0 and
            // 1 add no filters.
            0 -> {
                val appNameMessage = DianaNotificationObj.AApplicationName.MESSAGES
                val call = AppNotificationFilter(FNotification(appNameMessage.appName, appNameMessage.packageName, appNameMessage.iconFwPath, appNameMessage.notificationType))
                notificationSettingsSet.add(call)
            }
            1 -> {
                for (item in contactGroupSet) {
                    val appNameMessage = DianaNotificationObj.AApplicationName.MESSAGES
                    val notification = FNotification(appNameMessage.appName, appNameMessage.packageName, appNameMessage.iconFwPath, appNameMessage.notificationType)
                    if (item.contacts.isNotEmpty()) {
                        val contact = item.contacts[0]
                        val message = AppNotificationFilter(notification)
                        message.sender = contact.displayName
                        notificationSettingsSet.add(message)
                    }
                }
            }
        }
        return notificationSettingsSet
    }

    /**
     * Lists every installed app except this application itself, each wrapped with its selection
     * state from the stored Diana app filters. The result keeps the order of the installed-app
     * list.
     */
    fun getInstalledAppWrappers(context: Context): List<AppWrapper> {
        // All Diana app filters are loaded once and then scanned again for each installed app.
        val appFilters = AppDatabaseManager.getInstance().getAppFilterProvider().getAllAppFilters(MFDeviceFamily.DEVICE_FAMILY_DIANA.value)
        val installedAppRemains = AppHelper.getAllInstalledApp()
        val installedApps = LinkedList<AppWrapper>()
        for (res in installedAppRemains) {
            // Skips the host app itself, comparing its package name case-insensitively. Entries
            // with an empty identifier are kept.
            if (!TextUtils.isEmpty(res.identifier) && res.identifier.equals(context.packageName, ignoreCase = true)) {
                continue
            }
            // Each app starts unselected and is selected only if a stored filter's type equals its
            // identifier exactly.
            val installedApp = InstalledApp(res.identifier, res.title, false)
            // The first matching filter wins because of the break. It copies that filter's
            // database row id and hour onto the app.
            for (appFilter in appFilters) {
                if (appFilter.type == installedApp.identifier) {
                    installedApp.isSelected = true
                    installedApp.dbRowId = appFilter.dbRowId
                    installedApp.currentHandGroup = appFilter.hour
                    break
                }
            }
            val wrapper = AppWrapper()
            wrapper.installedApp = installedApp
            // The icon resource id from the installed-app record becomes the wrapper's uri.
            wrapper.uri = res.getIconResourceId()
            // The wrapper repeats the hand group so callers can read it without unwrapping
            // installedApp.
            wrapper.currentHandGroup = installedApp.currentHandGroup
            installedApps.add(wrapper)
        }
        return installedApps
    }

    /**
     * Blocking equivalent of buildNotificationAppFilters that runs on the caller's thread. It
     * seeds missing settings rows the same way, then builds contact filters from the contact
     * provider and app filters from the installed apps.
     */
    fun buildAllNotificationFilters(context: Context, notificationSettingsDatabase: NotificationSettingsDatabase, sharedPrefs: SharedPreferencesManager): List<AppNotificationFilter> {
        val appNotificationFilters = ArrayList<AppNotificationFilter>()
        val isAllAppToggleEnabled = sharedPrefs.isAllAppsToggleEnable()
        val callSettingsTypeModel = notificationSettingsDatabase.getNotificationSettingsDao().getNotificationSettingsWithIsCallNoLiveData(true)
        val messageSettingsTypeModel = notificationSettingsDatabase.getNotificationSettingsDao().getNotificationSettingsWithIsCallNoLiveData(false)
        FLogger.getLocal().d(TAG, "buildNotificationAppFilters(), callSettingsTypeModel = $callSettingsTypeModel, " +
                "messageSettingsTypeModel = $messageSettingsTypeModel, isAllAppToggleEnabled = $isAllAppToggleEnabled")
        // settings type 0: from everyone, 1: from contact groups only
        var callSettingsType = 0
        var messageSettingsType = 0
        if (callSettingsTypeModel != null) {
            callSettingsType = callSettingsTypeModel.settingsType
        } else {
            val newCallSettingsModel = NotificationSettingsModel("AllowCallsFrom", 0, true)
            // Seeding mirrors the suspend version: type 0 with the call flag true. The local type
            // stays 0 for this run.
            notificationSettingsDatabase.getNotificationSettingsDao().insertNotificationSettings(newCallSettingsModel)
        }

        if (messageSettingsTypeModel != null) {
            messageSettingsType = messageSettingsTypeModel.settingsType
        } else {
            val newMessageSettingsModel = NotificationSettingsModel("AllowMessagesFrom", 0, false)
            notificationSettingsDatabase.getNotificationSettingsDao().insertNotificationSettings(newMessageSettingsModel)
        }
        // The contact and message filters come first in the result, and the installed-app filters
        // follow.
        val contacts = buildContactAndMessageFilters(callSettingsType, messageSettingsType)

        // all apps
        val installedApps = getInstalledAppWrappers(context)
        appNotificationFilters.addAll(contacts)
        appNotificationFilters.addAll(toAppNotificationFilter(installedApps, isAllAppToggleEnabled))
        return appNotificationFilters
    }

    /**
     * Returns the [AppFilter]s stored for the given device family, or an empty list.
     */
    fun getAppFilters(deviceFamily: MFDeviceFamily?): List<AppFilter> {
        // The provider is keyed by the family's ordinal. A null family skips the query and returns
        // a new empty list.
        return deviceFamily?.let {
            AppDatabaseManager.getInstance().getAppFilterProvider().getAllAppFilters(it.ordinal)
        } ?: ArrayList<AppFilter>()
    }

    /**
     * When an SKU model is present, only its sku string decides the result (null becomes an empty
     * string) and deviceSerial is ignored. Only when the model is null is the serial number used.
     */
    fun isMovemberSku(sku: SKUModel?, deviceSerial: String): Boolean {
        val specialSku = if (sku != null) {
            SpecialSkuSetting.SpecialSku.Companion().fromType(sku.sku ?: "")
        } else {
            SpecialSkuSetting.SpecialSku.Companion().fromSerialNumber(deviceSerial)
        }
        return specialSku == SpecialSkuSetting.SpecialSku.MOVEMBER
    }

    fun isSamAppFilterType(type: String): Boolean {
        // True only when the Sam family has a stored app filter of this type. An empty type always
        // gives false because findAppFilter returns null for it.
        val alarmAppFilter = findAppFilter(type, MFDeviceFamily.DEVICE_FAMILY_SAM)
        return alarmAppFilter != null
    }
}
