/*
 * Turns Android status-bar notifications, phone-call state changes and SMS/MMS events into
 * DianaNotificationObj messages for the active device, and sends a REMOVED message when a
 * forwarded item goes away. Each event is wrapped in a NotificationStatus and routed by package
 * through a cached supported-app map or the user's app filters. It is then checked against
 * priority, summary and download flags, contact filters and the scheduled do-not-disturb window.
 * Survivors go to NotificationQueue, which assigns a persisted uid and drops duplicates. App
 * notifications and old-path SMS run on the default dispatcher, while call events run in order on
 * one thread, sharing currentCall so a later pick-up or miss can withdraw the ringing alert. A
 * preferences flag chooses between the older SMS path fed by processSmsMms and the newer one that
 * reads the default SMS app's notifications.
 */
package com.portfolio.platform.service.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.solrerio.AppDatabaseManager
import com.solrerio.DateHelper
import com.solrerio.PermissionUtils
import com.solrerio.SharedPreferencesManager
import com.solrerio.wearables.fsl.appfilter.AppFilter
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj.AApplicationName
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj.ANotificationFlag
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj.ANotificationType
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase
import com.portfolio.platform.helper.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Preferences supply the SMS-path flag, the DND-enabled flag and the last uid; the DND database
 * supplies schedule minutes and the settings database supplies the call and message filter types.
 */
class DianaNotificationComponent(
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mDNDndSettingsDatabase: DNDSettingsDatabase,
    private val mNotificationSettingsDatabase: NotificationSettingsDatabase
) {
    /**
     * Simple class name, used for every log line here and exposed through logTag.
     */
    private val tag = DianaNotificationComponent::class.java.simpleName
    /**
     * The queue reads the last uid from preferences when built, so numbering continues where the
     * previous instance stopped.
     */
    private val notificationQueue = NotificationQueue(mSharedPreferencesManager)
    /**
     * Minutes since midnight, compared with minuteOfDay in isDndScheduleValid and overwritten
     * there by stored rows; 1380 is 23:00 and 1140 is 19:00, so without rows the defaults form a
     * window that wraps past midnight.
     */
    private var dndStartTime = 1380
    private var dndEndTime = 1140
    /**
     * Copy of the call now ringing on the device, kept so PICKED or MISSED for the same number can
     * send its removal; null when no call is showing.
     */
    private var currentCall: CallNotificationStatus? = null
    /**
     * Set only while registered on the call log; registerPhoneCallObserver and
     * unregisterPhoneCallObserver keep this field and the registration in step.
     */
    private var phoneCallObserver: PhoneCallObserver? = null
    // Phone call events run one at a time, in the order they arrive.
    private val phoneCallDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        // Fills the shared supported-app cache up front so the first notification does not build
        // it.
        getApps()
    }

    /**
     * Mutable snapshot of one notification; subclasses fill the same fields for calls and SMS, and
     * the queue later rewrites id and timestamp on entries it merges.
     */
    open class NotificationStatus() {
        var id: String = ""
        var uid = 0
        var packageName: String = ""
        var title: String = ""
        var sender: String = ""
        var text: String = ""
        var timestamp = 0L
        var isSummary = false
        var isOngoing = false
        var priority = 0
            private set
        var isDownloadEvent = false
        /**
         * Two statuses are equal when both id and timestamp match; the queue's contains() relies
         * on this to reject a repeat post of the same notification.
         */
        override fun equals(other: Any?): Boolean {
            var result = false
            if (other != null && other is NotificationStatus) {
                result = id == other.id && timestamp == other.timestamp
            }
            return result
        }

        override fun hashCode(): Int {
            // A constant hash keeps equal objects hashing alike, since equality ignores most
            // fields.
            return 0
        }

        /**
         * Reads package, title, text, flags, time and priority from a posted
         * StatusBarNotification.
         */
        constructor(sbn: StatusBarNotification) : this() {
            id = formatId(sbn.id.toLong(), sbn.tag)
            packageName = sbn.packageName
            // Runs the companion's getApps(), so the cached app name is used as the title when the
            // notification carries none.
            val app = getApps()[packageName]
            // Get title of notification
            var title: CharSequence = app?.app?.appName ?: PortfolioApp.instance.getAppNameFromPackage(packageName)
            // A non-null EXTRA_TITLE replaces the app-name fallback; sender starts as the cleaned
            // title and may be replaced by the ticker parse below.
            val titleText = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)
            if (titleText != null) {
                title = titleText
            }
            this.title = title.toString()
            this.sender = cleanText(this.title)
            // Prefer the big text, fall back to the normal text
            val useBigText =
                sbn.notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
                    .isNullOrBlank()
            // useBigText is true when EXTRA_BIG_TEXT is null or blank, so this branch runs only
            // when a big text is present and takes it over EXTRA_TEXT.
            if (!useBigText) {
                text = cleanText(
                    sbn.notification?.extras?.getCharSequence(Notification.EXTRA_BIG_TEXT)
                        .toString()
                )
            } else {
                // Without a big text the normal text is used, and a missing one becomes an empty
                // string.
                val messageText =
                    sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""
                text = cleanText(messageText.toString())
            }
            isSummary = isSummaryNotification(sbn)
            isOngoing = isOngoingNotification(sbn)
            // The notification's own when field, not the post time; equality and SMS merging in
            // the queue compare this value.
            timestamp = sbn.notification.`when`
            priority = sbn.notification.priority
            // Any nonzero progress maximum marks a progress-style notification, which both
            // handling paths skip.
            isDownloadEvent = sbn.notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX, 0) != 0

            // Message notifications carry "sender:text" in the ticker text
            if (isMessageNotification(sbn)) {
                // Example: ticker "Ann: see you" gives sender "Ann" and text "see you"; a ticker
                // with no colon leaves the title-based values.
                sbn.notification.tickerText?.let {
                    // Each character is compared as a one-character string, so this finds the
                    // first colon.
                    val indexOfFirstColon = it.indexOfFirst { it.toString() == ":" }
                    if (indexOfFirstColon != -1) {
                        sender = it.subSequence(0, indexOfFirstColon).toString().trim()
                        text = it.subSequence(indexOfFirstColon + 1, it.length).toString().trim()
                    }
                }
            }
        }

        /**
         * Example: formatId(42, "chat") returns "42:chat" and formatId(42, null) returns
         * "42:null".
         */
        fun formatId(id: Long, tag: String?): String {
            return "$id:$tag"
        }

        /**
         * Removes control characters, then trims leading and trailing characters up to the space character
         */
        private fun cleanText(str: String): String {
            val removeUnicodeRegex = "\\p{C}".toRegex()
            return str.replace(removeUnicodeRegex, "").trim { it <= ' ' }
        }

        private fun isMessageNotification(notification: StatusBarNotification): Boolean {
            val tag = notification.tag
            // A tag containing sms, mms or rcs in any case marks a message, before the category
            // check.
            if (tag != null && (tag.contains("sms", true) ||
                    tag.contains("mms", true) ||
                    tag.contains("rcs", true))
            ) {
                return true
            }
            // Otherwise only the CATEGORY_MESSAGE category counts; a null category gives false.
            return TextUtils.equals(notification.notification.category, Notification.CATEGORY_MESSAGE)
        }

        private fun isOngoingNotification(notification: StatusBarNotification): Boolean {
            // True only when the FLAG_ONGOING_EVENT bit is set in flags.
            return notification.notification.flags and Notification.FLAG_ONGOING_EVENT == Notification.FLAG_ONGOING_EVENT
        }

        private fun isSummaryNotification(notification: StatusBarNotification): Boolean {
            // True only when the FLAG_GROUP_SUMMARY bit is set; both paths skip summaries unless
            // they are also ongoing.
            return notification.notification.flags and Notification.FLAG_GROUP_SUMMARY == Notification.FLAG_GROUP_SUMMARY
        }

    }

    /**
     * Watches the call log while a call rings and turns a new log row into a MISSED or PICKED
     * event, for when no explicit call state arrives.
     */
    inner class PhoneCallObserver : ContentObserver(null) {
        /**
         * Newest call-log row seen so far; only rows with a larger id are acted on.
         */
        private var lastCallEntry: CallLogEntry?
        override fun onChange(selfChange: Boolean) {
            // Both onChange overloads do the same work, whichever one the platform calls.
            processMissedCall()
        }

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            processMissedCall()
        }

        init {
            // Placeholder with id -1 until the query below finishes, so any real row would count
            // as new in that gap.
            lastCallEntry = CallLogEntry()
            CoroutineScope(Dispatchers.Default).launch {
                // Takes the newest existing row as the baseline, so calls logged before
                // registration are not replayed.
                lastCallEntry = queryLatestCall() ?: CallLogEntry()
            }
        }

        /**
         * Callers check the read-call-log permission first; any exception from the query is caught
         * below.
         */
        @SuppressLint("MissingPermission")
        private fun queryLatestCall(): CallLogEntry? {
            var callLog: CallLogEntry? = null
            val mContentResolver =
                (PortfolioApp.instance as Application).contentResolver

            // Default sort order plus LIMIT 1 returns only the newest call-log row, with just the
            // four columns read below.
            val cursor = mContentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(
                    CallLog.Calls._ID,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DATE,
                    CallLog.Calls.TYPE
                ),
                null,
                null,
                CallLog.Calls.DEFAULT_SORT_ORDER + " LIMIT 1"
            )
            if (cursor != null) {
                try {
                    // use closes the cursor even when reading a column throws.
                    cursor.use { mCursor ->
                        if (mCursor.moveToFirst()) {
                            // Columns are looked up by name, so they are found whatever order the
                            // provider returns them in.
                            val id = mCursor.getLong(mCursor.getColumnIndex(CallLog.Calls._ID))
                            val number =
                                mCursor.getString(mCursor.getColumnIndex(CallLog.Calls.NUMBER))
                            val type =
                                mCursor.getInt(mCursor.getColumnIndex(CallLog.Calls.TYPE))
                            val date =
                                mCursor.getLong(mCursor.getColumnIndex(CallLog.Calls.DATE))
                            callLog = CallLogEntry(id, number, type, date)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // On failure the error is logged and null is returned, which processMissedCall
                    // treats as nothing to do.
                    FLogger.local.e(logTag, ex.message)
                }
            }
            // Null when the cursor is null, the log is empty or reading failed.
            return callLog
        }

        /**
         * Compares the newest call-log row with lastCallEntry and raises a call event only for a
         * row that is newer.
         */
        fun processMissedCall() {
            val application = (PortfolioApp.instance as Application).applicationContext
            // Without the permission the log cannot be read, so the change is ignored and
            // lastCallEntry stays unchanged.
            if (!PermissionUtils.hasReadCallLogPermission(application)) {
                FLogger.local.d(
                    logTag,
                    "processMissedCall() is not executed because permissions has not granted"
                )
                return
            }
            // The query runs off the caller's thread, and the event it raises is then queued on
            // phoneCallDispatcher by processPhoneCall.
            CoroutineScope(Dispatchers.Default).launch {
                val calledNumber = queryLatestCall()
                calledNumber?.let {
                    // Example: baseline id 57 and newest id 58 gives a new call; a change notice
                    // with the newest row still 57 does nothing.
                    if (lastCallEntry!!.id < calledNumber.id) {
                        // A missed row raises MISSED, which swaps the ringing alert for a
                        // missed-call alert.
                        if (calledNumber.type == CallLog.Calls.MISSED_TYPE) {
                            // process missed call
                            FLogger.local.d(logTag, "processMissedCall - number = ${calledNumber.number}")
                            processPhoneCall(
                                calledNumber.number,
                                Date(),
                                PhoneStateEnum.MISSED
                            )
                        } else if (calledNumber.type == CallLog.Calls.REJECTED_TYPE ||
                            calledNumber.type == CallLog.Calls.BLOCKED_TYPE ||
                            calledNumber.type == CallLog.Calls.INCOMING_TYPE
                        ) {
                            // handle hang up and reject calls case
                            FLogger.local.d(logTag, "processHangUpCall - number = ${calledNumber.number}")
                            // Rejected, blocked or incoming rows raise PICKED, which withdraws the
                            // ringing alert without adding another.
                            processPhoneCall(
                                calledNumber.number,
                                Date(),
                                PhoneStateEnum.PICKED
                            )
                        }
                    }
                    // The baseline moves to the newest row on every successful read, whatever its
                    // type, so each row is handled at most once.
                    lastCallEntry = it
                }
            }
        }

        /**
         * Defaults give an id of -1, below any stored row id.
         */
        inner class CallLogEntry(
            val id: Long = -1L,
            val number: String = "",
            val type: Int = 0,
            date: Long = 0
        )
    }

    /**
     * Case-insensitive substring rule on notification ids, used by handleNewLogic for default-SMS
     * packages listed in smsTagFilters.
     */
    class NotificationFilter(packageName: String, tag: String) {
        private var tag = ""

        // Returns true if the id contains the tag, ignoring case
        fun matches(realId: String): Boolean {
            // Example: tag "SMS" matches id "12:sms_thread" but not "12:chat".
            return realId.contains(tag, true)
        }

        init {
            this.tag = tag
        }
    }

    /**
     * Call alert whose id comes from the call start time; phoneNumber lets PICKED and MISSED match
     * it to currentCall.
     */
    class CallNotificationStatus() : NotificationStatus() {
        var phoneNumber = ""
            private set
        constructor(
            packageName: String,
            sender: String,
            phoneNumber: String,
            message: String,
            startDate: Date
        ) : this() {
            // With a null tag the id is "<start millis>:null", so two calls starting in the same
            // millisecond share an id.
            id = formatId(startDate.time, null)
            this.packageName = packageName
            title = sender
            this.sender = sender
            text = message
            timestamp = startDate.time
            this.phoneNumber = phoneNumber
        }

        /**
         * Copies every field except priority, which can only be set by the base class, so the copy
         * keeps priority 0.
         */
        fun cloneCall(): CallNotificationStatus {
            val cloneCall = CallNotificationStatus()
            cloneCall.id = id
            cloneCall.uid = uid
            cloneCall.packageName = packageName
            cloneCall.sender = sender
            cloneCall.text = text
            cloneCall.title = title
            cloneCall.timestamp = timestamp
            cloneCall.isDownloadEvent = isDownloadEvent
            cloneCall.isSummary = isSummary
            cloneCall.isOngoing = isOngoing
            cloneCall.phoneNumber = phoneNumber
            return cloneCall
        }


    }

    /**
     * SMS from the old path, shown under the Messages app entry whatever app delivered it.
     */
    class SmsNotificationStatus() : NotificationStatus() {
        constructor(sender: String, message: String, timestamp: Long) : this() {
            // Id is "<received millis>:null", so equality with another SMS depends only on the
            // received time.
            id = formatId(timestamp, null)
            packageName = AApplicationName.MESSAGES.packageName
            title = sender
            this.sender = sender
            text = message
            this.timestamp = timestamp
        }
    }

    /**
     * States passed to processPhoneCall; END is accepted but does nothing.
     */
    enum class PhoneStateEnum {
        RINGING,
        PICKED,
        MISSED,
        END
    }

    /**
     * Thread-safe list of the notifications sent so far, plus a uid counter saved to preferences
     * after every increment.
     */
    class NotificationQueue(private val mSharedPref: SharedPreferencesManager) {
        /**
         * Entries leave only through removeNotifications; an item whose removal never arrives
         * stays in the list.
         */
        private val notifications = ArrayList<NotificationStatus>()
        private var lastNotificationId: Int = 0
        /**
         * Clamps a negative saved value to 0 before it is used as a uid.
         */
        fun getNotificationId(): Int {
            return max(lastNotificationId, 0)
        }

        init {
            lastNotificationId = mSharedPref.getLastNotificationId()
        }


        /**
         * Returns the queued status with a fresh uid, or null when it is a duplicate or was merged
         * into an earlier SMS entry.
         */
        fun addNotification(notificationStatus: NotificationStatus): NotificationStatus? {
            synchronized(this) {
                // Uses equals, so a re-post with the same id and when time is rejected.
                if (!notifications.contains(notificationStatus)) {
                    // Only notifications from the default SMS app may be merged with an earlier
                    // entry; other packages are always appended.
                    if (notificationStatus.packageName.equals(
                            Telephony.Sms.getDefaultSmsPackage(
                                PortfolioApp.instance
                            ), true
                        )
                    ) {
                        // Looks for an earlier entry with the same text ignoring case, despite the
                        // name isSameSender.
                        val coveredNotification = notifications.firstOrNull {
                            val isSameSender = it.text.equals(notificationStatus.text, true)
                            // Passes when the new time minus the old is at most 1 ms, which
                            // includes any earlier-dated new entry; example: old 5000, new 5001
                            // merges, new 5003 does not.
                            val isSameMessageTime =
                                it.timestamp == notificationStatus.timestamp || notificationStatus.timestamp - it.timestamp <= 1
                            isSameSender && isSameMessageTime
                        }
                        if (coveredNotification != null) {
                            // The merged entry takes the new id and time so a later removal by the
                            // new id finds it, and nothing is sent again.
                            coveredNotification.id = notificationStatus.id
                            coveredNotification.timestamp = notificationStatus.timestamp
                            return null
                        } else {
                            // The uid is assigned before the counter advances, so the first item
                            // after a stored value of 7 gets uid 7 and the stored value becomes 8.
                            notificationStatus.uid = getNotificationId()
                            notifications.add(notificationStatus)
                            setNotificationId(getNotificationId() + 1)
                            return notificationStatus
                        }
                    } else {
                        notificationStatus.uid = getNotificationId()
                        notifications.add(notificationStatus)
                        setNotificationId(getNotificationId() + 1)
                        return notificationStatus
                    }
                } else {
                    return null
                }
            }
        }

        /**
         * Removes and returns every entry whose id and package both match; an empty list means
         * nothing was queued under that key.
         */
        fun removeNotifications(realId: String, packageName: String): List<NotificationStatus> {
            val foundNotifications = ArrayList<NotificationStatus>()
            synchronized(this) {
                for (notification in notifications) {
                    if (notification.id == realId && notification.packageName == packageName) {
                        foundNotifications.add(notification)
                    }
                }
                notifications.removeAll(foundNotifications)
            }
            return foundNotifications
        }

        /**
         * Wraps to 0 at the top of the Int range; example: setting 2147483647 stores 0.
         */
        fun setNotificationId(id: Int) {
            lastNotificationId = if (id < Int.MAX_VALUE) {
                id
            } else {
                0
            }
            // Saved on every change so uids stay unique across restarts until the wrap.
            mSharedPref.setLastNotificationId(lastNotificationId)
        }
    }

    /**
     * isSupported is read by isNotificationSupported; the index and isDefault arguments are
     * accepted but not stored.
     */
    class NotificationAppInfo(
        index: Int,
        val app: AApplicationName,
        isDefault: Boolean,
        val isSupported: Boolean
    )


    /**
     * Logs every field used in filtering; a null type is logged as "null".
     */
    private fun logNotificationDetails(
        newNotification: NotificationStatus,
        notificationType: ANotificationType?
    ) {
        FLogger.local.d(logTag, "  Notification Posted: ${newNotification.packageName}")
        FLogger.local.d(logTag, "  Id: ${newNotification.id}")
        FLogger.local.d(logTag, "  Sender: ${newNotification.sender}")
        FLogger.local.d(logTag, "  Title: ${newNotification.title}")
        FLogger.local.d(logTag, "  Text: ${newNotification.text}")
        FLogger.local.d(logTag, "  Summary: ${newNotification.isSummary}")
        FLogger.local.d(logTag, "  IsOngoing: ${newNotification.isOngoing}")
        FLogger.local.d(logTag, "  When: ${newNotification.timestamp}")
        FLogger.local.d(logTag, "  Priority: ${newNotification.priority}")
        FLogger.local.d(logTag, "  Type: ${notificationType?.name}")
        FLogger.local.d(logTag, "  IsDownloadEvent: ${newNotification.isDownloadEvent}")
    }


    /**
     * Queues the status and sends it unless DND is active; a queued item keeps its uid even when
     * DND or empty content stops the send.
     */
    fun processSupportedNotification(
        newNotification: NotificationStatus,
        app: NotificationAppInfo,
        isSupportedIcon: Boolean
    ) {
        val queueObj = notificationQueue.addNotification(newNotification)
        queueObj?.let {
            if (!isDndScheduleValid()) {
                // Blank sender and text together are not sent; sendToDevice then also needs
                // non-empty text.
                if (it.sender.isNotBlank() || it.text.isNotBlank()) {
                    sendToDevice(it, app, isSupportedIcon)
                }
            }
        } ?: run {
            // Reached when addNotification returns null, which covers both duplicates and merged
            // SMS entries.
            FLogger.local.d(tag, "processNotificationAdd() - this notification existed.")
        }
    }

    fun isNotificationSupported(
        notificationStatus: NotificationStatus,
        app: NotificationAppInfo
    ): Boolean {
        // Apps marked supported pass whatever their priority.
        if (app.isSupported) {
            return true
        }
        // Any other app needs priority above PRIORITY_MIN; example: priority -1 passes, -2 fails;
        // call and SMS statuses keep priority 0 and so pass.
        if (notificationStatus.priority > Notification.PRIORITY_MIN) {
            return true
        }
        return false
    }


    /**
     * True when any Diana contact group holds a contact with this number; no groups gives false.
     */
    fun hasContactGroupWithNumber(senderNumber: String): Boolean {
        val contactGroups =
            AppDatabaseManager.getInstance().getContactProvider().getAllContactGroups(
                MFDeviceFamily.DEVICE_FAMILY_DIANA.value
            )
        if (contactGroups.isEmpty()) {
            return false
        }
        for (contactGroup in contactGroups) {
            if (contactGroup.getContactWithPhoneNumber(senderNumber) != null) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the call or message setting and decides whether this sender may alert; a missing
     * setting allows it.
     */
    private fun isAllowCallOrMessageEvent(senderNumber: String, isCall: Boolean): Boolean {
        var isAllow = true
        var type = 0

        val notificationSettingsModel =
            mNotificationSettingsDatabase.getNotificationSettingsDao()
                .getNotificationSettingsWithIsCallNoLiveData(isCall)

        notificationSettingsModel?.let {
            type = it.settingsType
            // 0 allows everyone, 1 only numbers found in a contact group, 2 nobody; any other
            // value keeps the default of allowing.
            when (type) {
                0 -> {
                    isAllow = true
                }
                1 -> {
                    isAllow = hasContactGroupWithNumber(senderNumber)
                }
                2 -> isAllow = false
            }
        }

        FLogger.local.d(
            tag,
            "isAllowCallOrMessageEvent() - from sender $senderNumber is $isAllow because type = type = $type"
        )

        return isAllow
    }

    /**
     * Locks on this component, so the two path handlers never run at once for app notifications
     * and SMS.
     */
    @Synchronized
    private fun handleNotification(newNotification: NotificationStatus) {
        // The preferences flag is read on every call, so switching it affects the next
        // notification at once.
        if (mSharedPreferencesManager.isNewSolutionForSmsEnable()) {
            handleNewLogic(newNotification)
        } else {
            handleNotificationAdded(newNotification)
        }
    }

    private fun handleNotificationAdded(newNotification: NotificationStatus) {
        FLogger.local.d(logTag, "handleNotificationAdded $newNotification")
        // Old path: decides the app info, then applies the summary, priority and download checks.
        val supportedApps = getApps()
        val appInfo: NotificationAppInfo? = supportedApps[newNotification.packageName]
        val listAppFilter =
            AppDatabaseManager.getInstance().getAppFilterProvider().getAllAppFilters(
                MFDeviceFamily.DEVICE_FAMILY_DIANA.value
            )
        // Only apps from the built-in list have a device icon; user-picked apps get the generic
        // info below and a prefixed text.
        val isSupportedIcon = appInfo != null
        var currentApp: NotificationAppInfo? = appInfo
        if (currentApp == null) {
            val foundAppFilter: AppFilter? =
                listAppFilter.firstOrNull { item -> item.type == newNotification.packageName }
            if (foundAppFilter == null) {
                FLogger.local.d(tag, "App is not selected by user")
                logNotificationDetails(newNotification, null)
                return
            } else {
                FLogger.local.d(tag, "App is selected by user but not in list icon supported")
                // Generic info with isSupported true, so user-selected apps skip the priority
                // check.
                currentApp = NotificationAppInfo(
                    17,
                    AApplicationName(
                        PortfolioApp.instance.getAppNameFromPackage(
                            newNotification.packageName
                        ),
                        newNotification.packageName,
                        "general_white.bin",
                        ANotificationType.NOTIFICATION
                    ),
                    false,
                    true
                )
            }
        }
        // A summary is sent only when it is also ongoing; download events are never sent.
        if ((newNotification.isOngoing ||
                !newNotification.isSummary) &&
            isNotificationSupported(
                newNotification,
                currentApp
            ) &&
            !newNotification.isDownloadEvent
        ) {
            FLogger.local.d(logTag, "processNotificationAdd() supported............")
            logNotificationDetails(newNotification, currentApp.app.notificationType)
            processSupportedNotification(
                newNotification,
                currentApp,
                isSupportedIcon
            )
        } else {
            FLogger.local.d(tag, "processNotificationAdd() app not supported............")
            // The safe call is redundant since currentApp is non-null here; both branches log the
            // same details.
            logNotificationDetails(newNotification, currentApp.app?.notificationType)
        }
    }

    /**
     * Builds the device payload with the queue uid as its id and sends it to the active serial.
     */
    fun sendToDevice(
        notificationStatus: NotificationStatus,
        app: NotificationAppInfo,
        isSupportedIcon: Boolean
    ) {
        FLogger.local.d(
            tag,
            "sendToDevice() - isSupportedIcon $isSupportedIcon appName ${app.app.appName} " +
                    "sender = ${notificationStatus.sender} - text = ${notificationStatus.text}"
        )
        // Empty text means nothing is sent, even if the sender is set.
        if (!TextUtils.isEmpty(notificationStatus.text)) {
            val sender: String =
                if (isSupportedIcon) {
                    // Apps with their own icon show the real sender; others show the app name,
                    // since the icon alone would not name the app.
                    notificationStatus.sender
                } else {
                    app.app.appName
                }
            val text = if (isSupportedIcon) {
                notificationStatus.text
            } else {
                // Example: sender "Ann", text "hi" for an app without an icon gives text "Ann:hi",
                // with the app name as sender.
                notificationStatus.sender + ':' + notificationStatus.text
            }
            // Only an incoming-call alert on a device that supports call actions gets
            // ALLOW_USER_ACTION; everything else is IMPORTANT.
            val flag: ANotificationFlag =
                if (DeviceHelper.isCallActionSupported() && notificationStatus.packageName == AApplicationName.PHONE_INCOMING_CALL.packageName) {
                    ANotificationFlag.ALLOW_USER_ACTION
                } else {
                    ANotificationFlag.IMPORTANT
                }

            PortfolioApp.instance.sendNotificationToDevice(
                getActiveDeviceSerial(),
                DianaNotificationObj(
                    notificationStatus.uid,
                    app.app.notificationType,
                    app.app,
                    notificationStatus.title,
                    sender,
                    text,
                    arrayListOf(flag)
                )
            )
        } else {
            FLogger.local.d(
                tag, "Skip this notification from " +
                        "${notificationStatus.packageName} since content is empty"
            )
        }
    }

    /**
     * Sends REMOVED for each queued entry with this id and package, reusing the uid the device got
     * when it was added.
     */
    @Synchronized
    fun processNotificationRemoved(notification: NotificationStatus) {
        val supportedApps = getApps()
        val appInfo: NotificationAppInfo? = supportedApps[notification.packageName]
        // Apps outside getApps(), including ones sent only through a user filter, and non-ongoing
        // summaries are logged and not removed from the queue.
        if (appInfo == null || !notification.isOngoing && notification.isSummary) {
            FLogger.local.d(tag, "processNotificationRemoved() not supported............")
            FLogger.local.d(logTag, "  Notification Posted: ${notification.packageName}")
            FLogger.local.d(logTag, "  Id: ${notification.id}")
            FLogger.local.d(logTag, "  Sender: ${notification.sender}")
            FLogger.local.d(logTag, "  Title: ${notification.title}")
            FLogger.local.d(logTag, "  Text: ${notification.text}")
            FLogger.local.d(logTag, "  Summary: ${notification.isSummary}")
            FLogger.local.d(logTag, "  IsOngoing: ${notification.isOngoing}")
            FLogger.local.d(logTag, "  When: ${notification.timestamp}")
            FLogger.local.d(logTag, "  IsDownloadEvent: ${notification.isDownloadEvent}")
        } else {
            FLogger.local.d(tag, "processNotificationRemoved() supported............")
            FLogger.local.d(logTag, "  Notification Posted: ${notification.packageName}")
            FLogger.local.d(logTag, "  Id: ${notification.id}")
            FLogger.local.d(logTag, "  Sender: ${notification.sender}")
            FLogger.local.d(logTag, "  Title: ${notification.title}")
            FLogger.local.d(logTag, "  Text: ${notification.text}")
            FLogger.local.d(logTag, "  Summary: ${notification.isSummary}")
            FLogger.local.d(logTag, "  IsOngoing: ${notification.isOngoing}")
            FLogger.local.d(logTag, "  When: ${notification.timestamp}")
            FLogger.local.d(logTag, "  IsDownloadEvent: ${notification.isDownloadEvent}")
            // The queue match uses id and package only, so call removals must carry the ringing
            // call's id.
            val queueObjs = notificationQueue.removeNotifications(
                notification.id,
                notification.packageName
            )
            for (queueObj in queueObjs) {
                // Title, sender and text come from the queued entry, not from the removal event,
                // which may carry empty fields.
                PortfolioApp.instance.sendNotificationToDevice(
                    getActiveDeviceSerial(),
                    DianaNotificationObj(
                        queueObj.uid,
                        ANotificationType.REMOVED,
                        appInfo.app,
                        queueObj.title,
                        queueObj.sender,
                        queueObj.text,
                        arrayListOf(ANotificationFlag.IMPORTANT)
                    )
                )
            }
        }
    }

    /**
     * Returns true when the DND schedule is enabled and the current minute falls in its window,
     * which stops sending.
     */
    fun isDndScheduleValid(): Boolean {
        if (mSharedPreferencesManager.isDndScheduledEnable()) {
            val fromDate = DateHelper.getStartOfDay(Calendar.getInstance().time)
            val currentDate = Calendar.getInstance().time
            val different: Long = currentDate.time - fromDate.time
            // Minutes since local midnight; example: 22:30 gives 1350.
            val minuteOfDay = different / 60000

            val listDNDScheduleModel =
                mDNDndSettingsDatabase.getDNDScheduledTimeDao().getListDNDScheduledTimeModel()
            if (listDNDScheduleModel.isNotEmpty()) {
                for (model in listDNDScheduleModel) {
                    // Type 0 rows set the start and all others the end; with several rows of a
                    // type the last one wins, and with none the previous values stay.
                    val (_, minutes, type) = model
                    if (type == 0) {
                        dndStartTime = minutes
                    } else {
                        dndEndTime = minutes
                    }
                }
            }

            FLogger.local.d(
                tag,
                "currentMinutesOfDay = ${formatMinutes(minuteOfDay.toInt())} -- mDNDStartTime = ${formatMinutes(
                    dndStartTime
                )} -- mDNDEndTime = ${formatMinutes(
                    dndEndTime
                )}"
            )

            when {
                // Same-day window, both ends inclusive; example: start 540, end 1020 means 09:00
                // to 17:00, and 1020 itself is still inside.
                dndEndTime > dndStartTime -> {
                    FLogger.local.d(tag, "case mDNDEndTime greater than mDNDStartTime")
                    if (dndStartTime <= minuteOfDay &&
                        dndEndTime >= minuteOfDay
                    ) {
                        FLogger.local.d(tag, "isDNDScheduleTimeValid() - DND Schedule is valid - ignore notification ")
                        return true
                    }
                }
                // Window wraps midnight; example: start 1380, end 1140 puts 1400 in the first
                // part, 600 in the second, and 1200 outside.
                dndEndTime < dndStartTime -> {
                    FLogger.local.d(tag, "case mDNDEndTime smaller than mDNDStartTime")
                    if (dndStartTime <= minuteOfDay &&
                        1440 >= minuteOfDay
                    ) {
                        FLogger.local.d(tag, "isDNDScheduleTimeValid() - DND Schedule is valid - ignore notification ")
                        return true
                    } else if (0 <= minuteOfDay &&
                        dndEndTime >= minuteOfDay
                    ) {
                        FLogger.local.d(tag, "isDNDScheduleTimeValid() - DND Schedule is valid - ignore notification ")
                        return true
                    }
                }
                // Equal start and end are treated as DND all day.
                dndEndTime == dndStartTime -> {
                    FLogger.local.d(tag, "case mDNDEndTime equals mDNDStartTime")
                    FLogger.local.d(tag, "isDNDScheduleTimeValid() - DND Schedule is valid - ignore notification ")
                    return true
                }
                else -> {
                }
            }
        }
        FLogger.local.d(tag, "isDNDScheduleTimeValid() - DND Schedule is not valid - show notification ")
        return false
    }

    /**
     * No zero padding: 605 becomes "10:5"; negatives print "invalid time".
     */
    private fun formatMinutes(minute: Int): String {
        return if (minute >= 0) {
            "${minute / 60}:${(minute % 60)}"
        } else {
            "invalid time"
        }
    }

    /**
     * Serial of the active device, read fresh for each send.
     */
    fun getActiveDeviceSerial(): String {
        return PortfolioApp.instance.getActiveSerial()
    }

    /**
     * True when the first contact of any Diana contact group has this display name, ignoring case.
     */
    private fun hasContactNamed(senderName: String): Boolean {
        val contactGroups =
            AppDatabaseManager.getInstance().getContactProvider().getAllContactGroups(
                MFDeviceFamily.DEVICE_FAMILY_DIANA.value
            )
        if (contactGroups.isEmpty()) {
            return false
        }
        for (contactGroup in contactGroups) {
            val contact = contactGroup.contacts[0]
            if (contact.displayName.equals(senderName, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Same rule as isAllowCallOrMessageEvent with the message setting, but matching by display
     * name, since notification-based SMS carries a name rather than a number.
     */
    private fun isAllowMessageFromContactName(senderName: String): Boolean {
        var isAllow: Boolean = true
        var type = 0

        val notificationSettingsModel =
            mNotificationSettingsDatabase.getNotificationSettingsDao()
                .getNotificationSettingsWithIsCallNoLiveData(false)
        notificationSettingsModel?.let {
            type = it.settingsType
            when (type) {
                0 -> {
                    isAllow = true
                }
                1 -> {
                    isAllow = hasContactNamed(senderName)
                }
                2 -> {
                    isAllow = false
                }
                else -> {
                }
            }
        }

        FLogger.local.d(
            tag,
            "isAllowMessageFromContactName() - from sender $senderName is $isAllow, type = type = $type"
        )
        return isAllow
    }

    /**
     * Each call event becomes one job on the single-thread dispatcher, so RINGING, PICKED and
     * MISSED never overlap and currentCall is read in order.
     */
    fun processPhoneCall(phoneNumber: String, startTime: Date, state: PhoneStateEnum) = CoroutineScope(phoneCallDispatcher).launch {
        when (state) {
            PhoneStateEnum.RINGING -> {
                // A filtered caller produces no alert and no observer registration.
                if (!isAllowCallOrMessageEvent(phoneNumber, true)) {
                    return@launch
                }
                // On Android P and later the observer is dropped and re-created for each ringing
                // call, giving a fresh call-log baseline and a single registration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val applicationContext =
                        (PortfolioApp.instance as Application).applicationContext
                    unregisterPhoneCallObserver(applicationContext)
                    val application =
                        (PortfolioApp.instance as Application).applicationContext
                    registerPhoneCallObserver(application)
                }
                val senderName = readDisplayNameFromPhoneNumber(phoneNumber)
                // A still-showing earlier call is withdrawn before the new one is added.
                currentCall?.let {
                    processNotificationRemoved(it)
                }
                val processCall = CallNotificationStatus(
                    AApplicationName.PHONE_INCOMING_CALL.packageName,
                    senderName,
                    phoneNumber,
                    "Incoming Call",
                    startTime
                )
                // currentCall holds a separate copy, so the queued object and the saved call do
                // not share state.
                currentCall = processCall.cloneCall()
                // Goes straight to the old-path handler whatever the SMS flag is, since
                // handleNewLogic drops call packages.
                handleNotificationAdded(processCall)
            }
            // Withdraws the ringing alert only when the number matches the saved call, then stops
            // watching the call log.
            PhoneStateEnum.PICKED -> {
                currentCall?.let {
                    if (it.phoneNumber == phoneNumber) {
                        val processCall = CallNotificationStatus(
                            AApplicationName.PHONE_INCOMING_CALL.packageName,
                            "",
                            phoneNumber,
                            "",
                            startTime
                        )
                        // The id must be copied because removal matches on id and this event's
                        // start time may differ from the ringing one.
                        processCall.id = it.id
                        processCall.uid = it.uid
                        processNotificationRemoved(processCall)
                        currentCall = null
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val applicationContext =
                        (PortfolioApp.instance as Application).applicationContext
                    unregisterPhoneCallObserver(applicationContext)
                }
            }
            // Withdraws the ringing alert for the same number, then adds a separate missed-call
            // alert under its own package.
            PhoneStateEnum.MISSED -> {
                if (!isAllowCallOrMessageEvent(phoneNumber, true)) {
                    return@launch
                }
                currentCall?.let {
                    if (it.phoneNumber == phoneNumber) {
                        val processCall = CallNotificationStatus(
                            AApplicationName.PHONE_INCOMING_CALL.packageName,
                            "",
                            phoneNumber,
                            "",
                            startTime
                        )
                        processCall.uid = it.uid
                        processCall.id = it.id
                        processNotificationRemoved(processCall)
                        currentCall = null
                    }
                }

                val senderName = readDisplayNameFromPhoneNumber(phoneNumber)
                // The missed alert is stamped with the current time, giving it a new id distinct
                // from the ringing alert.
                handleNotificationAdded(
                    CallNotificationStatus(
                        AApplicationName.PHONE_MISSED_CALL.packageName,
                        senderName,
                        phoneNumber,
                        "Missed Call",
                        Calendar.getInstance().time
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val applicationContext =
                        (PortfolioApp.instance as Application).applicationContext
                    unregisterPhoneCallObserver(applicationContext)
                }
            }
            PhoneStateEnum.END -> {
            }
        }
    }

    /**
     * Builds the status on a background thread, so extras parsing and database reads stay off the
     * listener's thread.
     */
    fun processAppNotification(sbn: StatusBarNotification) = CoroutineScope(Dispatchers.Default).launch {
        val notificationStatus = NotificationStatus(sbn)
        handleNotification(notificationStatus)
    }

    /**
     * Removal events for app notifications are handled off the caller's thread.
     */
    fun onNotificationAppRemoved(sbn: StatusBarNotification) = CoroutineScope(Dispatchers.Default).launch {
        val notificationStatus = NotificationStatus(sbn)
        val appInfo = getApps()[notificationStatus.packageName]
        if (appInfo != null) {
            notificationStatus.sender = appInfo.app.appName
        }
        // Removal looks up queued entries by id and package name built from the same notification
        // fields as when it was posted.
        processNotificationRemoved(NotificationStatus(sbn))
    }

    /**
     * Returns the contact's display name for a number, or the number itself when there is no
     * permission, no match or an error.
     */
    private fun readDisplayNameFromPhoneNumber(number: String): String {
        if (PermissionUtils.hasReadContactsPermission(PortfolioApp.instance)) {
            var displayName: String = number
            var cursor: Cursor? = null
            try {
                // Uri.encode escapes characters such as '+' and '#' so the number survives as one
                // path segment.
                val uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number)
                )
                cursor = (PortfolioApp.instance as Application).contentResolver.query(
                    uri,
                    arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                    null,
                    null,
                    null
                )
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    // Column 0 is DISPLAY_NAME, the only column requested; the first matching
                    // contact is used.
                    displayName = cursor.getString(0)
                    FLogger.local.d(
                        tag,
                        "readDisplayNameFromPhoneNumber(), number=$number, displayName=$displayName"
                    )
                } else {
                    FLogger.local.d(tag, "readDisplayNameFromPhoneNumber(), number=$number, no display name.")
                }
            } catch (ex: Exception) {
                FLogger.local.d(tag, "readDisplayNameFromPhoneNumber(), exception while read display name, ex=$ex")
            } finally {
                // Closed in finally so a failed read still releases the cursor.
                cursor?.close()
            }
            return displayName
        }
        FLogger.local.d(tag, "readDisplayNameFromPhoneNumber(), number=$number, no read contact permission.")
        return number
    }

    /**
     * Old-path SMS entry point; when the new path is on it returns at once, because those messages
     * arrive as the SMS app's notifications instead.
     */
    fun processSmsMms(phoneNumber: String, content: String, receivedTime: Long) = CoroutineScope(Dispatchers.Default).launch {
        if (mSharedPreferencesManager.isNewSolutionForSmsEnable()) {
            return@launch
        }
        FLogger.local.d(logTag, "Process SMS/MMS by old solution")
        if (!isAllowCallOrMessageEvent(phoneNumber, false)) {
            return@launch
        }
        val findDisplayName = readDisplayNameFromPhoneNumber(phoneNumber)
        // handleNotification sees the flag off here, so the SMS goes through
        // handleNotificationAdded under the shared lock.
        handleNotification(SmsNotificationStatus(findDisplayName, content, receivedTime))
    }

    val logTag: String
        get() = tag

    /**
     * Safe to call when nothing is registered; errors from the resolver are logged and swallowed.
     */
    private fun unregisterPhoneCallObserver(context: Context) {
        FLogger.local.d(tag, "unregisterPhoneCallObserver")
        try {
            if (phoneCallObserver == null) {
                return
            }
            context.contentResolver.unregisterContentObserver(phoneCallObserver!!)
            phoneCallObserver = null
        } catch (e: Exception) {
            FLogger.local.d(tag, "unregisterPhoneCallObserver e=$e")
        }
    }

    // Handles notifications, with special handling for the default SMS app
    private fun handleNewLogic(newNotification: NotificationStatus) {
        // New path: picks the app info, excludes calls, then applies separate checks to SMS and to
        // other apps.
        FLogger.local.d(tag, "handleNewLogic $newNotification")
        var isSupportedIcon = true
        var appInfo: NotificationAppInfo?
        var isSms = false
        // Only the default SMS app's notifications can be treated as SMS here.
        if (newNotification.packageName ==
            Telephony.Sms.getDefaultSmsPackage(
                PortfolioApp.instance
            )
        ) {
            val filter = smsTagFilters[newNotification.packageName]
            // With no filter for the package every notification counts as SMS; with one, only ids
            // containing its tag do, and the rest use the package's own entry.
            if (filter == null || filter.matches(newNotification.id)) {
                appInfo = getApps()[AApplicationName.MESSAGES.packageName]
                isSms = true
            } else {
                appInfo = getApps()[newNotification.packageName]
            }
        } else {
            appInfo = getApps()[newNotification.packageName]
        }
        // Same user-filter fallback as the old path, except isSupportedIcon is cleared so the
        // sender is prefixed in sendToDevice.
        if (appInfo == null) {
            val listAppFilter =
                AppDatabaseManager.getInstance().getAppFilterProvider().getAllAppFilters(
                    MFDeviceFamily.DEVICE_FAMILY_DIANA.value
                )
            val foundAppFilter: AppFilter? =
                listAppFilter.firstOrNull { item -> item.type == newNotification.packageName }
            if (foundAppFilter == null) {
                FLogger.local.d(tag, "App is not selected by user")
                logNotificationDetails(newNotification, null)
                return
            } else {
                FLogger.local.d(tag, "App is selected by user but no supported icon")
                appInfo = NotificationAppInfo(
                    17,
                    AApplicationName(
                        PortfolioApp.instance.getAppNameFromPackage(
                            newNotification.packageName
                        ),
                        newNotification.packageName,
                        "general_white.bin",
                        ANotificationType.NOTIFICATION
                    ),
                    false,
                    true
                )
                isSupportedIcon = false
            }
        }
        // Call alerts are handled only by processPhoneCall, so call packages are ignored here.
        if (appInfo.app == AApplicationName.PHONE_INCOMING_CALL ||
            appInfo.app == AApplicationName.PHONE_MISSED_CALL
        ) {
            FLogger.local.d(
                tag,
                "processNotificationAdd() incoming call or miss called not supported............"
            )
            return
        }
        // SMS skips the summary and download checks but must pass the name-based contact filter;
        // its sender comes from the title or ticker.
        if (isSms &&
            isNotificationSupported(
                newNotification,
                appInfo
            ) && isAllowMessageFromContactName(newNotification.sender)
        ) {
            FLogger.local.d(
                tag,
                "processNotificationAdd() supported - handle for sms - new solution"
            )
            processSupportedNotification(
                newNotification,
                appInfo,
                isSupportedIcon
            )
        } else if (!isSms &&
            (newNotification.isOngoing ||
                    !newNotification.isSummary) &&
            isNotificationSupported(
                newNotification,
                appInfo
            ) &&
            !newNotification.isDownloadEvent
        ) {
            // Non-SMS notifications face the same summary, priority and download checks as the old
            // path.
            FLogger.local.d(tag, "processNotificationAdd() supported............")
            processSupportedNotification(
                newNotification,
                appInfo,
                isSupportedIcon
            )
        } else {
            // This one hard-coded package is still forwarded when the checks above fail.
            if (newNotification.packageName == "com.google.android.googlequicksearchbox") {
                processSupportedNotification(newNotification, appInfo, isSupportedIcon)
            }
            FLogger.local.d(tag, "processNotificationAdd() app not supported............")
        }
        // Every notification that got past the early returns is logged, whether it was sent or
        // not.
        logNotificationDetails(newNotification, appInfo.app.notificationType)
    }

    // Registers an observer on the call log to detect missed and hung-up calls
    private fun registerPhoneCallObserver(context: Context) {
        // Without permission nothing is registered and phoneCallObserver stays null.
        if (PermissionUtils.hasReadCallLogPermission(context)) {
            phoneCallObserver = PhoneCallObserver()
            // notifyForDescendants is false, so changes are delivered only for notifications on
            // the call-log URI itself.
            context.contentResolver.registerContentObserver(
                CallLog.Calls.CONTENT_URI,
                false,
                phoneCallObserver!!
            )
            FLogger.local.d(
                tag,
                "registerPhoneCallObserver success"
            )
        }
    }

    companion object {
        /**
         * Shared across all instances and built on the first getApps(); NotificationStatus reads
         * it without an outer instance.
         */
        private val supportedApps = HashMap<String, NotificationAppInfo>()

        /**
         * Default-SMS packages whose notifications count as SMS only when the id contains the
         * given tag.
         */
        private val smsTagFilters: HashMap<String, NotificationFilter> = HashMap()

        init {
            // One package is registered here, with tag "SMS".
            smsTagFilters["com.facebook.orca"] = NotificationFilter(
                "com.facebook.orca",
                "SMS"
            )
        }

        /**
         * Returns the live cache, so callers share and can change the same map; it is rebuilt only
         * while empty.
         */
        fun getApps(): HashMap<String, NotificationAppInfo> {
            if (supportedApps.isEmpty()) {
                // Indexes start at 1 and follow the order of SUPPORTED_ICON_NOTIFICATION_APPS.
                var index = 1
                for (app in AApplicationName.SUPPORTED_ICON_NOTIFICATION_APPS) {
                    val packageName = app.packageName
                    // these apps are always supported regardless of priority
                    if (packageName == AApplicationName.PHONE_INCOMING_CALL.packageName ||
                        packageName == AApplicationName.PHONE_MISSED_CALL.packageName ||
                        packageName == AApplicationName.GOOGLE_CALENDAR.packageName ||
                        packageName == AApplicationName.HANGOUTS.packageName ||
                        packageName == AApplicationName.GMAIL.packageName ||
                        packageName == AApplicationName.WHATSAPP.packageName
                    ) {
                        supportedApps[app.packageName] = NotificationAppInfo(index, app, false, true)
                    } else {
                        // Listed apps not in the set above must pass the priority check in
                        // isNotificationSupported.
                        supportedApps[app.packageName] = NotificationAppInfo(index, app, false, false)
                    }
                    index++
                }

            }
            return supportedApps
        }
    }
}
