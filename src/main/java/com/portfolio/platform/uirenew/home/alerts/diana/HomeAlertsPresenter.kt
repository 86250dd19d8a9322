/*
 * Drives the alerts home screen: it keeps a local, sorted list of the device's alarms, reacts to
 * changes of the active device serial, shows the scheduled do-not-disturb times and a summary of
 * notification apps, and pushes notification filters to the device. start wires up the observers
 * and the event subscription, and it must be paired with stop, which removes them. Each non-empty
 * serial triggers the alarm query and then GetApps through AppsCallback, whose result may save app
 * selections via setNotificationApps and then call setNotificationFilterToDevice. That last method
 * merges app filters built from appWrappers with call and message filters derived from stored
 * notification settings and contact groups. Alarm changes go through SetAlarms, and both of its
 * callbacks write the result back into the alarms list through updateAlarmInList.
 */
package com.portfolio.platform.uirenew.home.alerts.diana

import android.text.SpannableString
import android.text.format.DateFormat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrerio.BaseHomeAlertsPresenter
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.GetApps
import com.solrerio.HomeAlertsFragment
import com.solrerio.HomeAlertsView
import com.solrerio.LanguageHelper
import com.solrerio.NamedFlag
import com.solrerio.PermissionManager
import com.solrerio.SaveAppFiltersUseCase
import com.solrerio.SharedPreferencesManager
import com.solrerio.SpannableHelper
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.solrerio.Subscribe
import com.solrerio.awaitUseCase
import com.solrerio.NotificationExtensionKt
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj
import com.evlaria.frameworks.buttonservice.model.notification.FNotification
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.DNDScheduledTimeModel
import com.portfolio.platform.data.model.NotificationSettingsModel
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.local.alarm.Alarm
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.helper.AlarmHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.alarm.usecase.SetAlarms
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds its collaborators in private fields set by the init block. It expects the view to also be
 * a HomeAlertsFragment and a LifecycleOwner, since several methods cast it to those types; a view
 * of any other type makes those casts throw ClassCastException.
 */
class HomeAlertsPresenter constructor(
    mView: HomeAlertsView,
    mUseCaseHandler: UseCaseHandler,
    mAlarmHelper: AlarmHelper,
    mGetApps: GetApps,
    mGetAllContactGroup: GetAllContactGroupUseCase,
    mSaveAppsNotification: SaveAppFiltersUseCase,
    mNotificationSettingsDatabase: NotificationSettingsDatabase,
    mSetAlarms: SetAlarms,
    mAlarmRepository: AlarmsRepository,
    mSharedPreferencesManager: SharedPreferencesManager,
    mDNDSettingsDatabase: DNDSettingsDatabase
) : BaseHomeAlertsPresenter() {
    private val view: HomeAlertsView
    private val useCaseHandler: UseCaseHandler
    private val alarmHelper: AlarmHelper
    private val appsUseCase: GetApps
    private val contactGroupUseCase: GetAllContactGroupUseCase
    private val saveAppsUseCase: SaveAppFiltersUseCase
    private val notificationSettingsDatabase: NotificationSettingsDatabase
    private val setAlarmsUseCase: SetAlarms
    private val alarmsRepository: AlarmsRepository
    private val sharedPreferencesManager: SharedPreferencesManager
    private val dndSettingsDatabase: DNDSettingsDatabase
    /**
     * Read from the shared application instance when the presenter is built; addAlarm and
     * enableAlarm check its value for null or empty before doing any work.
     */
    private val activeSerial: LiveData<String> = PortfolioApp.instance.activeDeviceSerialLiveData
    /**
     * Assigned once in init from the DNDScheduledTime DAO; start re-observes it each time a
     * non-empty serial arrives, and stop drops all of its observers for the view.
     */
    private val dndScheduledTimes: LiveData<List<DNDScheduledTimeModel>>
    /**
     * Presenter-owned list of alarms, sorted by totalMinutes after loading; updateAlarmInList
     * replaces entries and the event handler flips them in place, and the same list object is
     * handed to the view and to SetAlarms.
     */
    private val alarms: ArrayList<Alarm>
    /**
     * Kept so that stop can remove exactly the observer that start added.
     */
    private var activeSerialObserver: Observer<String?>? = null

    /**
     * Cached scheduled-DND flag, loaded from shared preferences in start and flipped by
     * toggleScheduledDnd, which also writes it back.
     */
    private var enabled = false
    /**
     * Wrappers whose selection feeds setNotificationFilterToDevice; with the all-apps toggle on,
     * this holds every app from GetApps, otherwise only the selected ones.
     */
    var appWrappers: MutableList<AppWrapper> = ArrayList()
        private set
    /**
     * Replaced with the latest contact groups each time the contact filters are built, and read
     * right afterwards in the same coroutine to add one filter per group.
     */
    private var contactGroups: MutableList<ContactGroup> = ArrayList()

    /**
     * Maps a stored settings type to a display string: 0 and 1 each pick their own string, and any
     * other value, negative ones included, falls back to the third; in this class it is used only
     * in log output.
     */
    fun getAllowFromTypeName(settingsType: Int): String {
        return when (settingsType) {
            0 -> LanguageHelper.getString(PortfolioApp.instance, 2131820553)
            1 -> LanguageHelper.getString(PortfolioApp.instance, 2131820554)
            else -> LanguageHelper.getString(PortfolioApp.instance, 2131820555)
        }
    }

    /**
     * Opens the alarm editor for the active device; a null editAlarm means a new alarm, while a
     * non-null one edits an existing entry and skips the count limit. With no serial the call only
     * logs, under a fixed fragment name rather than TAG.
     */
    override fun addAlarm(editAlarm: Alarm?) {
        var empty = false
        if (activeSerial.value.isNullOrEmpty()) {
            empty = true
        }
        if (!empty) {
            // A new alarm is only allowed while fewer than 32 exist
            if (editAlarm == null) {
                if (alarms.size >= 32) {
                    view.showDeleteAlarmDialog()
                    return
                }
            }
            // The non-null assertion is covered by the emptiness check above; the view receives
            // the presenter's own list object.
            view.openAlarmActivity(activeSerial.value!!, alarms, editAlarm)
        } else {
            FLogger.INSTANCE.getLocal().d("HomeAlertsFragment", "Current Active Device Serial Is Empty")
        }
    }

    /**
     * Turns one alarm on or off on the device via SetAlarms. The alarm object is changed before
     * the request is sent, and whichever callback runs writes that alarm back into the alarms list
     * through updateAlarmInList, so the list follows the request's outcome.
     */
    override fun enableAlarm(alarm: Alarm, isEnable: Boolean) {
        var isEmpty = false
        if (activeSerial.value.isNullOrEmpty()) {
            isEmpty = true
        }
        if (!isEmpty) {
            FLogger.INSTANCE.getLocal().d(TAG, "enableAlarm - alarmTotalMinue: " + alarm.totalMinutes + " - enable: " + isEnable)
            // Changing the passed alarm first lets the request carry the new state; if this object
            // is also an element of alarms, the list sees the change at once.
            alarm.isActive = isEnable

            view.showProgressDialog()
            // The request carries the whole alarms list plus the changed alarm, and both callbacks
            // hide the progress dialog shown above.
            setAlarmsUseCase.executeUseCase(
                SetAlarms.RequestValues(
                    activeSerial.value!!,
                    alarms,
                    alarm
                ), object :
                    CoroutineUseCase.Callback<SetAlarms.ResponseValue, SetAlarms.ErrorResult> {
                    override fun onError(errorValue: SetAlarms.ErrorResult) {
                        view.hideProgressDialog()
                        val errorCode = errorValue.errorCode
                        FLogger.INSTANCE.getLocal().d(TAG, "enableAlarm() - SetAlarms - onError - lastErrorCode = $errorCode")
                        // Each branch writes back the alarm returned in the error result, not the
                        // locally changed one, and passes false so that no reschedule happens;
                        // only the reaction shown to the user differs by code.
                        when (errorCode) {
                            // Error codes that map to missing BLE permissions
                            1101, 1112, 1113 -> {
                                // The BLE error codes from the result are converted to permission
                                // names and spread into the vararg permission request.
                                view.requestPermissions(
                                    *PermissionCodes.convertBLEPermissionErrorCode(errorValue.mBLEErrorCodes).toTypedArray()
                                )
                                updateAlarmInList(errorValue.alarm, false)
                            }
                            8888 -> {
                                view.showAlarmsDialog()
                                updateAlarmInList(errorValue.alarm, false)
                            }
                            else -> {
                                view.showDndSettings()
                                updateAlarmInList(errorValue.alarm, false)
                            }
                        }
                    }

                    override fun onSuccess(responseValue: SetAlarms.ResponseValue) {
                        FLogger.INSTANCE.getLocal().d(TAG, "enableAlarm - onSuccess: alarmUri = ${responseValue.alarm.uri}, alarmId = ${responseValue.alarm.id}")
                        view.hideProgressDialog()
                        // On success the locally changed alarm is written back, and true makes
                        // updateAlarmInList run onSetAlarmsSuccess, which reschedules and notifies
                        // the app.
                        updateAlarmInList(alarm, true)
                    }
                })
        } else {
            FLogger.INSTANCE.getLocal().d(TAG, "enableAlarm - Current Active Device Serial Is Empty")
        }
    }

    /**
     * Marks the given apps as selected and saves them.
     *
     * @param listAppWrapperNotEnabled apps to enable
     */
    fun setNotificationApps(listAppWrapperNotEnabled: List<AppWrapper>) {
        // Marks each passed wrapper selected in place; when called from AppsCallback, these are
        // the same objects held in appWrappers, so the later filter push sees them as selected.
        for (i in listAppWrapperNotEnabled) {
            i.installedApp?.isSelected = true
        }
        // Persists the newly selected apps. On success the overview shows one fixed string and the
        // filter is sent only when the NOTIFICATION_APPS permission check passes; on error the
        // overview shows the other fixed string.
        useCaseHandler.execute(
            saveAppsUseCase,
            SaveAppFiltersUseCase.RequestValues(listAppWrapperNotEnabled),
            object :
                UseCase.UseCaseCallback<SaveAppFiltersUseCase.ResponseValue?, UseCase.ErrorValue?> {
                override fun onSuccess(responseValue: SaveAppFiltersUseCase.ResponseValue?) {
                    FLogger.INSTANCE.getLocal().d(TAG, ".Inside mSaveAppsNotification onSuccess")
                    val stringNotificationCountEnableCount = LanguageHelper.getString(PortfolioApp.instance, 2131820792)
                    view.setNotificationAppsOverview(stringNotificationCountEnableCount)
                    if (PermissionManager.checkPermissions(
                            (view as HomeAlertsFragment).context,
                            "NOTIFICATION_APPS"
                        )
                    ) {
                        setNotificationFilterToDevice()
                    }
                }

                override fun onError(errorValue: UseCase.ErrorValue?) {
                    FLogger.INSTANCE.getLocal().d(TAG, ".Inside mSaveAppsNotification onError")
                    val stringNotificationCountEnableCount = LanguageHelper.getString(PortfolioApp.instance, 2131821195)
                    view.setNotificationAppsOverview(stringNotificationCountEnableCount)
                }
            })
    }

    /**
     * Reports whether two app lists differ in membership or selection. Different sizes mean a
     * change; with equal sizes, each entry of the first list is looked up by identifier in the
     * second, and a missing match or a different isSelected stops the scan with true. Example: [A
     * selected, B not] against [A selected, B selected] returns true at B; two empty lists return
     * false.
     */
    fun hasAppListChanged(
        listDatabaseAppWrapper: List<AppWrapper>,
        listAppWrapper: List<AppWrapper>
    ): Boolean {
        var listChanged = false
        if (listDatabaseAppWrapper.size == listAppWrapper.size) {
            for (appWrapper in listDatabaseAppWrapper) {
                val appWrapper2 = listAppWrapper.find {
                    // Matching is by identifier only; two entries with null installedApp match
                    // each other, because both sides evaluate to null.
                    it.installedApp?.identifier == appWrapper.installedApp?.identifier
                }
                if (appWrapper2 == null || appWrapper2.installedApp?.isSelected != appWrapper.installedApp?.isSelected) {
                    listChanged = true
                    break
                }
            }
        } else {
            listChanged = true
        }
        return listChanged
    }

    /**
     * Formats minutes since midnight as hours and minutes. In 24-hour mode 545 becomes 09:05. In
     * 12-hour mode, times under 720 use the first suffix string and show hour 0 as 12, so 30 gives
     * 12:30. Later times use the second suffix: hours above 12 drop by 12 and hour 12 stays 12, so
     * 750 gives 12:30 and 1380 gives 11:00.
     */
    fun formatAlarmTime(totalMinutes: Int): SpannableString {
        val result: SpannableString
        var hour = totalMinutes / 60
        val minute = totalMinutes % 60
        if (DateFormat.is24HourFormat(PortfolioApp.instance)) {
            // Locale.US keeps the digits ASCII and the two-digit zero padding stable whatever the
            // device locale is.
            result = SpannableString("${String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(hour)))}:${String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(minute)))}")
        } else {
            if (totalMinutes < 720) {
                if (hour == 0) {
                    hour = 12
                }
                val hourStr = String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(hour)))
                // The hour text and the suffix string go to SpannableHelper with a factor of 1.0f;
                // the 24-hour branch builds its string directly, with no suffix.
                result = SpannableHelper.formatTimeWithSuffix(
                    "$hourStr:${String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(minute)))}",
                    LanguageHelper.getString(PortfolioApp.instance, 2131820565),
                    1.0f
                )
            } else {
                if (hour > 12) {
                    hour -= 12
                } else {
                    // Only totalMinutes from 720 to 779 reach this branch, where hour is already
                    // exactly 12.
                    hour = 12
                }
                result = SpannableHelper.formatTimeWithSuffix(
                    "${String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(hour)))}:${String.format(Locale.US, "%02d", *arrayOf<Any>(Integer.valueOf(minute)))}",
                    LanguageHelper.getString(PortfolioApp.instance, 2131820567),
                    1.0f
                )
            }
        }
        return result
    }

    /**
     * Replaces each alarm whose uri equals editAlarm's uri with editAlarm.copy(), then pushes the
     * list to the view. With isSetSuccessful false, the loop stops at the first match; with true,
     * it keeps scanning and runs onSetAlarmsSuccess once per match. With no match nothing is
     * replaced, but the view is still refreshed.
     */
    fun updateAlarmInList(editAlarm: Alarm, isSetSuccessful: Boolean) {
        for (tempAlarm in alarms) {
            if (tempAlarm.uri == editAlarm.uri) {
                // Setting by index does not change the list's size, so the for-each loop over
                // alarms can continue afterwards.
                alarms[alarms.indexOf(tempAlarm)] = editAlarm.copy()
                if (isSetSuccessful) {
                    onSetAlarmsSuccess()
                } else {
                    break
                }
            }
        }
        view.setAlarms(alarms)
    }

    /**
     * Registers the SetAlarms receiver and the event-bus subscription, then observes the active
     * serial with the fragment as lifecycle owner; each non-empty serial reloads the alarms, the
     * apps and the DND schedule. The final call passes SET_LIST_ALARM to
     * BleCommandResultManager.retrieveBleResult.
     */
    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        setAlarmsUseCase.registerReceiver()
        PortfolioApp.registerSubscriber(this)
        activeSerialObserver = object : Observer<String?> {
            override fun onChanged(serial: String?) {
                // A null or empty serial only hides the content; alarms and app data already
                // loaded are left as they are.
                if (serial.isNullOrEmpty()) {
                    view.setContentVisible(false)
                } else {
                    presenterScope().launch {
                        // The repository query runs on the IO dispatcher, and the rest of the
                        // block resumes in the presenter scope, where the list and the view are
                        // touched.
                        val allAlarms = withContext(ioDispatcher()) {
                            alarmsRepository.getAllAlarmIgnoreDeletePinType()
                        }
                        FLogger.INSTANCE.getLocal().d(TAG, "GetAlarms onSuccess: size = ${allAlarms.size}")
                        // Clearing before refilling makes each serial change replace the list
                        // rather than append to it.
                        alarms.clear()
                        for (alarm in allAlarms) {
                            alarms.add(alarm.copy())
                        }
                        // Sorts ascending by totalMinutes, so an alarm at 420 comes before one at
                        // 1080; a list of zero or one entries is left as loaded.
                        if (alarms.size > 1) {
                            alarms.sortWith(AlarmComparator())
                        }
                        view.setAlarms(alarms)
                        // GetApps runs with no request values and reports to AppsCallback, which
                        // may go on to save selections and push notification filters.
                        appsUseCase.executeUseCase(null, AppsCallback())
                        enabled = sharedPreferencesManager.isDndScheduledEnable()
                        view.setScheduledTimeEnabled(enabled)
                        // Dropping earlier observers first keeps repeated serial changes from
                        // stacking several observers on the same LiveData.
                        dndScheduledTimes.removeObservers(view as LifecycleOwner)
                        dndScheduledTimes.observe(view as LifecycleOwner, object : Observer<List<DNDScheduledTimeModel>?> {
                            override fun onChanged(dndScheduledTimeModels: List<DNDScheduledTimeModel>?) {
                                if (!dndScheduledTimeModels.isNullOrEmpty()) {
                                    for (model in dndScheduledTimeModels) {
                                        // Type 0 sets the start text and any other type sets the
                                        // end text, so when several rows share a type, the last
                                        // one wins.
                                        if (model.scheduledTimeType == 0) {
                                            view.setStartTimeText(formatAlarmTime(model.minutes))
                                        } else {
                                            view.setEndTimeText(formatAlarmTime(model.minutes))
                                        }
                                    }
                                } else {
                                    // No schedule stored yet: save the default start and end times
                                    val lDndScheduledTimeModel = ArrayList<DNDScheduledTimeModel>()
                                    // With a null or empty stored list, nothing is shown for this
                                    // emission; a start model and an end model are built and
                                    // inserted on the IO dispatcher instead.
                                    val startModel = DNDScheduledTimeModel("Start", 1380, 0)
                                    val endModel = DNDScheduledTimeModel("End", 1140, 1)
                                    lDndScheduledTimeModel.add(startModel)
                                    lDndScheduledTimeModel.add(endModel)
                                    presenterScope().launch {
                                        withContext(ioDispatcher()) {
                                            dndSettingsDatabase.getDNDScheduledTimeDao()
                                                .insertListDNDScheduledTime(lDndScheduledTimeModel)
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
        // This call needs the fragment cast, while the other lifecycle calls cast only to
        // LifecycleOwner; the observer is stored first so that stop can remove it.
        activeSerial.observe(view as HomeAlertsFragment, activeSerialObserver!!)
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_LIST_ALARM)
    }

    /**
     * Undoes start: removes the serial observer and all DND observers for the view, and
     * unregisters the SetAlarms receiver and the event subscription. Calling stop before start
     * removes no serial observer, because the field is still null.
     */
    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
        activeSerialObserver?.let { activeSerial.removeObserver(it) }
        dndScheduledTimes.removeObservers(view as LifecycleOwner)
        setAlarmsUseCase.unregisterReceiver()
        PortfolioApp.unregisterSubscriber(this)
    }

    /**
     * Flips the cached flag, saves it and updates the view; it relies on start having loaded the
     * flag, and otherwise toggles from false.
     */
    override fun toggleScheduledDnd() {
        enabled = !enabled
        sharedPreferencesManager.setDndScheduledEnable(enabled)
        view.setScheduledTimeEnabled(enabled)
    }

    /**
     * Runs after a successful SetAlarms result: the alarm helper reschedules for the app, and the
     * app is told the alarms changed only when a serial is present.
     */
    fun onSetAlarmsSuccess() {
        FLogger.INSTANCE.getLocal().d(TAG, "onSetAlarmsSuccess")
        alarmHelper.rescheduleAlarms(PortfolioApp.instance)
        val serial = activeSerial.value
        if (serial != null) {
            PortfolioApp.instance.onAlarmsUpdated(serial)
        }
    }

    /**
     * Builds the full set of notification filters and sends it to the active device, but only when
     * the SET_NOTIFICATION permission check passes. App filters and contact filters are built in
     * parallel on the background dispatcher and then joined; the combined list is sent with the
     * current time only when the contact branch returns a non-null list, which happens whenever
     * the contact groups load.
     */
    fun setNotificationFilterToDevice() {
        if (PermissionManager.checkPermissions((view as HomeAlertsFragment).context, "SET_NOTIFICATION")) {
            presenterScope().launch {
                val listAppNotificationFilter = ArrayList<AppNotificationFilter>()
                val startTime = System.currentTimeMillis()
                FLogger.INSTANCE.getLocal().d(TAG, "filter notification, time start=$startTime")
                listAppNotificationFilter.clear()
                FLogger.INSTANCE.getLocal().d(TAG, "mListAppWrapper.size = ${appWrappers.size}")
                // Built from appWrappers as it stands when this coroutine runs, so selections made
                // earlier by setNotificationApps are included.
                val otherAppDeffer = async(backgroundDispatcher()) {
                    NotificationExtensionKt.toAppNotificationFilter(appWrappers, false)
                }
                val contactAppDeffer = async(backgroundDispatcher()) {
                    // Stays null when the contact-group use case fails, and that null later blocks
                    // the whole send, app filters included.
                    var contactMessageAppFilters: MutableList<AppNotificationFilter>? = null
                    val getAllContactGroupResult = awaitUseCase(contactGroupUseCase, null)
                    if (getAllContactGroupResult is GetAllContactGroupUseCase.GetAllContactGroupSuccess) {
                        FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onSuccess, size = ${getAllContactGroupResult.contactGroups.size}")
                        contactMessageAppFilters = ArrayList()
                        contactGroups.clear()
                        // The field is replaced by a new list; the clear above empties the old
                        // list object before it is dropped.
                        contactGroups = getAllContactGroupResult.contactGroups.toMutableList()
                        val listNotificationSettings = withContext(ioDispatcher()) {
                            notificationSettingsDatabase.getNotificationSettingsDao().getListNotificationSettingsNoLiveData()
                        }
                        // On first use the defaults are stored inside runInTransaction and the
                        // returned filter list stays empty, so this run sends app filters only.
                        if (listNotificationSettings.isEmpty()) {
                            // No settings stored yet: save the defaults for calls and messages
                            val notificationSettings = ArrayList<NotificationSettingsModel>()
                            val callSettings = NotificationSettingsModel("AllowCallsFrom", 0, true)
                            val messageSettings = NotificationSettingsModel("AllowMessagesFrom", 0, false)
                            notificationSettings.add(callSettings)
                            notificationSettings.add(messageSettings)
                            withContext(ioDispatcher()) {
                                notificationSettingsDatabase.runInTransaction(Runnable {
                                    notificationSettingsDatabase.getNotificationSettingsDao()
                                        .insertListNotificationSettings(notificationSettings)
                                })
                            }
                        } else {
                            FLogger.INSTANCE.getLocal().d(TAG, "listNotificationSettings.size = ${listNotificationSettings.size}")
                            withContext(backgroundDispatcher()) {
                                // Destructuring takes the second and third components of each
                                // settings model as the type and the call flag; the first
                                // component is ignored.
                                for ((_, settingsType, isCall) in listNotificationSettings) {
                                    if (isCall) {
                                        val settingsTypeName = getAllowFromTypeName(settingsType)
                                        FLogger.INSTANCE.getLocal().d(TAG, "CALL settingsTypeName=$settingsTypeName")
                                        // Type 0 adds one incoming-call filter with no sender,
                                        // type 1 adds one filter per contact group, and any other
                                        // type adds nothing.
                                        if (settingsType == 0) {
                                            FLogger.INSTANCE.getLocal().d(TAG, "mListAppNotificationFilter add - ${DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL}")
                                            val phoneIncomingCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                            val notification = FNotification(
                                                phoneIncomingCall.appName,
                                                phoneIncomingCall.packageName,
                                                phoneIncomingCall.iconFwPath,
                                                phoneIncomingCall.notificationType
                                            )
                                            contactMessageAppFilters!!.add(AppNotificationFilter(notification))
                                        } else if (settingsType == 1) {
                                            val size = contactGroups.size
                                            // Each group with contacts yields a call filter whose
                                            // sender is the first contact's display name, and
                                            // groups with no contacts are skipped; for example,
                                            // three groups where one is empty give two filters.
                                            for (i in 0 until size) {
                                                val item = contactGroups[i]
                                                FLogger.INSTANCE.getLocal().d(TAG, "mListAppNotificationFilter add PHONE item - $i name = ${item.contacts.firstOrNull()?.displayName}")
                                                val phoneIncomingCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                                val notification = FNotification(
                                                    phoneIncomingCall.appName,
                                                    phoneIncomingCall.packageName,
                                                    phoneIncomingCall.iconFwPath,
                                                    phoneIncomingCall.notificationType
                                                )
                                                if (!item.contacts.isEmpty()) {
                                                    val filter = AppNotificationFilter(notification)
                                                    filter.sender = item.contacts[0].displayName
                                                    contactMessageAppFilters!!.add(filter)
                                                }
                                            }
                                        }
                                    } else {
                                        val settingsTypeName = getAllowFromTypeName(settingsType)
                                        FLogger.INSTANCE.getLocal().d(TAG, "MESSAGE settingsTypeName=$settingsTypeName")
                                        // Messages follow the same type rules as calls, using the
                                        // MESSAGES application entry instead of the incoming-call
                                        // one.
                                        if (settingsType == 0) {
                                            FLogger.INSTANCE.getLocal().d(TAG, "mListAppNotificationFilter add - ${DianaNotificationObj.AApplicationName.MESSAGES}")
                                            val messages = DianaNotificationObj.AApplicationName.MESSAGES
                                            val notification = FNotification(
                                                messages.appName,
                                                messages.packageName,
                                                messages.iconFwPath,
                                                messages.notificationType
                                            )
                                            contactMessageAppFilters!!.add(AppNotificationFilter(notification))
                                        } else if (settingsType == 1) {
                                            val size = contactGroups.size
                                            for (i in 0 until size) {
                                                val item = contactGroups[i]
                                                FLogger.INSTANCE.getLocal().d(TAG, "mListAppNotificationFilter add MESSAGE item - $i name = ${item.contacts.firstOrNull()?.displayName}")
                                                val messages = DianaNotificationObj.AApplicationName.MESSAGES
                                                val notification = FNotification(
                                                    messages.appName,
                                                    messages.packageName,
                                                    messages.iconFwPath,
                                                    messages.notificationType
                                                )
                                                if (!item.contacts.isEmpty()) {
                                                    val filter = AppNotificationFilter(notification)
                                                    filter.sender = item.contacts[0].displayName
                                                    contactMessageAppFilters!!.add(filter)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (getAllContactGroupResult is GetAllContactGroupUseCase.GetAllContactGroupError) {
                        FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onError")
                    }
                    contactMessageAppFilters
                }
                // Awaiting the app filters first fixes the order of the combined list: app filters
                // come before contact filters.
                listAppNotificationFilter.addAll(otherAppDeffer.await())
                val contactAppFilters = contactAppDeffer.await()
                if (contactAppFilters != null) {
                    listAppNotificationFilter.addAll(contactAppFilters)
                    val settings = AppNotificationFilterSettings(listAppNotificationFilter, System.currentTimeMillis())
                    // The return value is logged as the end time, and its difference from
                    // startTime is logged as the delay in milliseconds.
                    val endTime = PortfolioApp.instance.setNotificationFilterSettings(settings, PortfolioApp.instance.activeDeviceSerial)
                    FLogger.INSTANCE.getLocal().d(TAG, "filter notification, time end= $endTime")
                    FLogger.INSTANCE.getLocal().d(TAG, "delayTime =${endTime - startTime} milliseconds")
                }
            }
        }
    }

    fun attachView() {
        view.setPresenter(this)
    }

    /**
     * Called through the event-bus subscription made in start. For an enabled event, every alarm
     * whose uri equals the event value is marked inactive in place and the view is told the data
     * changed; a null or disabled event does nothing.
     */
    @Subscribe
    fun onSetAlarmEventEndComplete(event: NamedFlag?) {
        if (event != null) {
            FLogger.INSTANCE.getLocal().d(TAG, "onSetAlarmEventEndComplete() - event = $event")
            if (event.isEnabled()) {
                val alarmUri = event.value
                for (alarm in alarms) {
                    if (alarm.uri == alarmUri) {
                        alarm.isActive = false
                    }
                }
                view.notifyAlarmsChanged()
            }
        }
    }

    /**
     * Handles the GetApps result, branching on the all-apps toggle in shared preferences. Each
     * wrapper must carry a non-null installedApp, because the selection read uses a non-null
     * assertion and throws NullPointerException otherwise.
     */
    private inner class AppsCallback :
        CoroutineUseCase.Callback<GetApps.GetAppsResponse, CoroutineUseCase.ErrorValue> {
        override fun onSuccess(responseValue: GetApps.GetAppsResponse) {
            FLogger.INSTANCE.getLocal().d(TAG, "GetApps onSuccess")
            val list = ArrayList<AppWrapper>()
            list.addAll(responseValue.apps)

            // With the toggle on, appWrappers becomes the full list. Any unselected apps are
            // handed to setNotificationApps, whose success path sends the filter, and the method
            // returns; when all apps are already selected, the filter is sent only if the list
            // differs from the previous appWrappers.
            if (sharedPreferencesManager.isAllAppsToggleEnable()) {
                // Collect the apps that are not selected yet so they can be enabled
                val listAppNotEnable = ArrayList<AppWrapper>()
                for (appWrap in list) {
                    if (!appWrap.installedApp?.isSelected!!) {
                        listAppNotEnable.add(appWrap)
                    }
                }
                // The comparison must run before appWrappers is cleared, because it uses the
                // previous contents as its baseline.
                val listChanged = hasAppListChanged(appWrappers, list)
                appWrappers.clear()
                appWrappers.addAll(list)
                if (!listAppNotEnable.isEmpty()) {
                    setNotificationApps(listAppNotEnable)
                    return
                }
                val stringNotificationCountEnableCount = LanguageHelper.getString(PortfolioApp.instance, 2131820792)
                view.setNotificationAppsOverview(stringNotificationCountEnableCount)
                if (PermissionManager.checkPermissions((view as HomeAlertsFragment).context, "NOTIFICATION_APPS")) {
                    if (listChanged) {
                        setNotificationFilterToDevice()
                    }
                }
            } else {
                // With the toggle off, appWrappers keeps only the selected apps and the overview
                // shows a count. Example: 3 of 5 selected gives 3/5; 5 of 5, or an empty response,
                // gives the first fixed string; 0 of 5 gives the second.
                appWrappers.clear()
                var numberAppEnable = 0

                for (appWrap in list) {
                    if (appWrap.installedApp?.isSelected!!) {
                        appWrappers.add(appWrap)
                        numberAppEnable += 1
                    }
                }
                var stringNotificationCountEnableCount: String
                stringNotificationCountEnableCount = if (numberAppEnable == responseValue.apps.size) {
                    LanguageHelper.getString(PortfolioApp.instance, 2131820792)
                } else if (numberAppEnable == 0) {
                    LanguageHelper.getString(PortfolioApp.instance, 2131821195)
                } else {
                    "$numberAppEnable/${list.size}"
                }
                view.setNotificationAppsOverview(stringNotificationCountEnableCount)
                if (numberAppEnable > 0) {
                    PermissionManager.checkPermissions((view as HomeAlertsFragment).context, "NOTIFICATION_APPS")
                }
            }
        }

        /**
         * Failures are only logged; appWrappers and the overview keep their previous state.
         */
        override fun onError(errorValue: CoroutineUseCase.ErrorValue) {
            FLogger.INSTANCE.getLocal().d(TAG, "GetApps onError")
        }

    }

    /**
     * Orders alarms by totalMinutes ascending; equal times compare as 0, and because the sort used
     * here is stable, such alarms keep their repository order.
     */
    class AlarmComparator : Comparator<Alarm> {
        override fun compare(a: Alarm, b: Alarm): Int {
            return compareValues(a.totalMinutes, b.totalMinutes)
        }

    }

    /**
     * Copies the constructor arguments into fields and gets the DND schedule LiveData once; the
     * alarms list starts empty until start loads it.
     */
    init {
        view = mView
        useCaseHandler = mUseCaseHandler
        alarmHelper = mAlarmHelper
        appsUseCase = mGetApps
        contactGroupUseCase = mGetAllContactGroup
        saveAppsUseCase = mSaveAppsNotification
        notificationSettingsDatabase = mNotificationSettingsDatabase
        setAlarmsUseCase = mSetAlarms
        alarmsRepository = mAlarmRepository
        sharedPreferencesManager = mSharedPreferencesManager
        dndSettingsDatabase = mDNDSettingsDatabase
        dndScheduledTimes = dndSettingsDatabase.getDNDScheduledTimeDao().getListDNDScheduledTime()
        alarms = ArrayList()
    }

    companion object {
        /**
         * Log tag taken from the class's simple name and shared by most log calls here.
         */
        val TAG: String = HomeAlertsPresenter::class.java.simpleName
    }
}
