/*
 * Drives the screen where the user picks who may reach the watch by calls and by messages, keeps
 * those choices in the notification settings table, and sends them to the device as notification
 * filters. start reads the stored call and message levels once, seeds defaults when the table is
 * empty, and keeps a snapshot of the levels and favorite contacts as first loaded. save compares
 * the view's current state with that snapshot; setRuleToDevice then builds app filters and contact
 * filters side by side and sends them. The device's answer arrives later through
 * SetNotificationFilterReceiver, which on failure writes the snapshot back. setViewModel must run
 * before start, stop and updateNotificationSetting.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.solrerio.GetApps
import com.solrerio.BaseNotificationCallsAndMessagesPresenter
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.LanguageHelper
import com.solrerio.NotificationCallsAndMessagesFragment
import com.solrerio.NotificationCallsAndMessagesView
import com.solrerio.NotificationSettingViewModel
import com.solrerio.PermissionManager
import com.solrerio.RemoveContactGroup
import com.solrerio.SaveContactGroupsNotificationUseCase
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.solrerio.awaitUseCase
import com.solrerio.NotificationExtensionKt
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj
import com.evlaria.frameworks.buttonservice.model.notification.FNotification
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.NotificationSettingsModel
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * The view is cast to NotificationCallsAndMessagesFragment and to LifecycleOwner in start, stop
 * and save, so it has to be that fragment; each constructor parameter is copied into a field of
 * the same type.
 */
class NotificationCallsAndMessagesPresenter constructor(mView: NotificationCallsAndMessagesView,
                                                        mUseCaseHandler: UseCaseHandler,
                                                        mGetAllContactGroup: GetAllContactGroupUseCase,
                                                        mRemoveContactGroup: RemoveContactGroup,
                                                        mSaveContactGroupsNotification: SaveContactGroupsNotificationUseCase,
                                                        mGetApps: GetApps,
                                                        mNotificationSettingDao: NotificationSettingsDao,
                                                        mNotificationSettingsDatabase: NotificationSettingsDatabase) : BaseNotificationCallsAndMessagesPresenter() {

    /**
     * lateinit, so reading it before setViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNotificationSettingViewModel: NotificationSettingViewModel
    private val view: NotificationCallsAndMessagesView = mView
    private val useCaseHandler: UseCaseHandler = mUseCaseHandler
    private val getAllContactGroupUseCase: GetAllContactGroupUseCase = mGetAllContactGroup
    private val removeContactGroupUseCase: RemoveContactGroup = mRemoveContactGroup
    private val saveContactGroupsNotificationUseCase: SaveContactGroupsNotificationUseCase = mSaveContactGroupsNotification
    private val getAppsUseCase: GetApps = mGetApps
    private val notificationSettingsDao: NotificationSettingsDao = mNotificationSettingDao
    private val notificationSettingsDatabase = mNotificationSettingsDatabase
    /**
     * Rebuilt on each setRuleToDevice run: cleared, then filled with the app filters followed by
     * the contact based call and message filters.
     */
    private var appNotificationFilters = mutableListOf<AppNotificationFilter>()
    /**
     * Its contents are replaced by the GetApps success callback in start, so it holds nothing
     * until that callback has run; setRuleToDevice converts whatever it holds at that moment.
     */
    private var appWrappers = mutableListOf<AppWrapper>()
    /**
     * Set by contactAppFilters from a fresh read, and walked by revertContactFavorites, which
     * removes each non-empty group in it; before any contactAppFilters call it is empty.
     */
    private var contactGroups = mutableListOf<ContactGroup>()
    /**
     * A single instance, so registerBroadcastReceiver and unregisterBroadcastReceiver hand the
     * same observer object to BleCommandResultManager.
     */
    private val notificationReceiver = SetNotificationFilterReceiver()

    /**
     * Volatile because setRuleToDevice sets it from the coroutine after sending the filters, while
     * the receiver reads and clears it in its callback; any result that arrives while it is false
     * is only logged.
     */
    @Volatile
    private var isSettingRules = false

    /**
     * Call level index as first loaded; it stays 0 unless start finds a stored call row, and 0 is
     * also the value seeded into an empty table. It is the baseline for hasSettingsChanged and
     * setRuleToDevice, and the value written back when the device rejects the filters.
     */
    private var allowCallsFromFirstLoad = 0

    // use for the first load UI
    private var callFirstLoad = true
    /**
     * Message level index as first loaded, with the same defaults and uses as
     * allowCallsFromFirstLoad.
     */
    private var allowMessagesFromFirstLoad = 0

    // use for the first load UI
    private var messageFirstLoad = true

    // use for the first load UI
    private var flagGetListFavoriteFirstLoad = true

    // save favorite contact wrappers at the first time
    private val favoriteContactWrappers = mutableListOf<ContactWrapper>()
    /**
     * Copy of the contact groups from the first successful load in start; hasSettingsChanged
     * compares it with the view's current favorites using list equality.
     */
    private var originalContactGroups = mutableListOf<ContactGroup>()

    /**
     * LiveData obtained from the DAO when the presenter is built; stop removes the fragment's
     * observers from it.
     */
    private val notificationSettingsLiveData = mNotificationSettingDao.getListNotificationSettings()
    private var shouldLoadSettings = true

    companion object {
        /**
         * Log tag, also used by the nested SaveContactGroupsCallback through the companion object.
         */
        val TAG: String = NotificationCallsAndMessagesPresenter::class.java.simpleName
    }

    /**
     * Maps a level index to its localized label: 0 and 1 each have their own string and any other
     * value, 2 or even -1, takes the else branch. contactAppFilters reads the same indices,
     * logging 0 as everyone, 1 as favorites and anything else as no one.
     */
    private fun getAllowFromLabel(index: Int): String {
        return when (index) {
            0 -> LanguageHelper.getString(PortfolioApp.instance, 2131820553)
            1 -> LanguageHelper.getString(PortfolioApp.instance, 2131820554)
            else -> LanguageHelper.getString(PortfolioApp.instance, 2131820555)
        }
    }

    /**
     * Must be called before start, because start, stop and updateNotificationSetting read the
     * lateinit view model.
     */
    override fun setViewModel(viewModel: NotificationSettingViewModel) {
        this.mNotificationSettingViewModel = viewModel
    }

    /**
     * Runs the removal through UseCaseHandler. On success the group is handed back to the view
     * through addContact; on error the failure is only logged and the view is left as it was.
     */
    override fun removeContactGroup(contactGroup: ContactGroup) {
        useCaseHandler.execute(this.removeContactGroupUseCase, RemoveContactGroup.RequestValues(contactGroup), object : UseCase.UseCaseCallback<RemoveContactGroup.ResponseValue, UseCase.ErrorValue> {
            override fun onSuccess(responseValue: RemoveContactGroup.ResponseValue) {
                FLogger.local.d(TAG, ".Inside mRemoveContactGroup onSuccess")
                view.addContact(contactGroup)
            }

            override fun onError(errorValue: UseCase.ErrorValue) {
                FLogger.local.d(TAG, ".Inside mRemoveContactGroup onError")
            }
        })
    }

    /**
     * Removes each non-empty group last read by contactAppFilters, then asks the save use case to
     * store the first-load favorite wrappers. The removals and the save are all issued through
     * UseCaseHandler without waiting on one another, so their completion order rests on the
     * handler.
     */
    fun revertContactFavorites(mListFavoriteContactWrapperFirstLoad: List<ContactWrapper>) {
        FLogger.local.d(TAG, "revertListContactFavorite")
        FLogger.local.d(TAG, "mListFavoriteContactWrapperFirstLoad=${mListFavoriteContactWrapperFirstLoad} size=${mListFavoriteContactWrapperFirstLoad.size}")
        for (i in contactGroups.indices) {
            val contactGroup = contactGroups[i]
            if (contactGroup.contacts.isNotEmpty()) {
                removeContactGroup(contactGroup)
            }
        }
        // Passed as the first list of the save request, with the snapshot as the second.
        val listContactGroup = mutableListOf<ContactWrapper>()
        useCaseHandler.execute(saveContactGroupsNotificationUseCase, SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationRequest(listContactGroup, mListFavoriteContactWrapperFirstLoad), SaveContactGroupsCallback())
    }

    /**
     * Publishes the view's current index into the view model; the observer set up in start then
     * relabels the matching row. Example: isCall false with messageSettingIndex 1 gives
     * NotificationSettingChange(1, false), and the observer calls setSecondSettingText with the
     * label for index 1.
     */
    override fun updateNotificationSetting(isCall: Boolean) {
        FLogger.local.d(TAG, "updateNotificationSetting isCall=$isCall")
        val index = if (isCall) view.callSettingIndex else view.messageSettingIndex
        val value = NotificationSettingViewModel.NotificationSettingChange(index, isCall)
        mNotificationSettingViewModel.notificationSettingChange.value = value
        view.updateSettingsView()
    }

    fun setAllowMessagesFromFirstLoad(allowMessagesFromFirstLoad: Int) {
        this.allowMessagesFromFirstLoad = allowMessagesFromFirstLoad
    }

    /**
     * Fire and forget: launch returns at once and the insert runs later in a transaction on the IO
     * dispatcher, so callers go on before the rows are written.
     */
    private fun saveNotificationSettings(settings: List<NotificationSettingsModel>) {
        FLogger.local.d(TAG, "saveNotificationSettings")
        presenterScope.launch {
            withContext(ioDispatcher) {
                notificationSettingsDatabase.runInTransaction {
                    notificationSettingsDatabase.getNotificationSettingsDao().insertListNotificationSettings(
                        settings
                    )
                }
            }
        }

    }

    fun setFlagGetListFavoriteFirstLoad(flag: Boolean) {
        this.flagGetListFavoriteFirstLoad = flag
    }

    fun setAllowCallsFromFirstLoad(allowCallsFromFirstLoad: Int) {
        this.allowCallsFromFirstLoad = allowCallsFromFirstLoad
    }

    /**
     * Keeps the list reference as given; start passes in a fresh copy of the loaded groups.
     */
    fun setOriginalContactGroups(contactGroups: MutableList<ContactGroup>) {
        this.originalContactGroups = contactGroups
    }

    /**
     * The receiver is registered and the view model observed before the permission check, so both
     * stay active even when the check fails; in that case no labels, contacts or apps are loaded.
     * The activity!! throws if the fragment is not attached.
     */
    override fun start() {
        FLogger.local.d(TAG, "start")
        registerBroadcastReceiver()
        // Called after the receiver is registered, so the observer is already in place for any
        // result this call delivers.
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_NOTIFICATION_FILTERS)
        val activity = (view as NotificationCallsAndMessagesFragment).activity
        // Bound to the fragment's lifecycle; a change whose type is true relabels the call row,
        // otherwise the message row.
        mNotificationSettingViewModel.notificationSettingChange.observe(view as LifecycleOwner, Observer {
            FLogger.local.d(TAG, "NotificationSettingChanged value = $it")
            val label = getAllowFromLabel(it.index)
            if (it.type) {
                view.setFirstSettingText(label)
            } else view.setSecondSettingText(label)
        })
        if (PermissionManager.checkPermissions(activity!!, "NOTIFICATION_CONTACTS")) {
            presenterScope.launch {
                // When the app state is not ready, device setup is started on the main dispatcher
                // before the stored settings are read.
                if (!PortfolioApp.instance.getAppState().isReady()) {
                    withContext(mainDispatcher) {
                        PortfolioApp.instance.startDeviceSetup()
                    }
                }

                // the stored settings are only read once per presenter
                if (shouldLoadSettings) {
                    shouldLoadSettings = false
                    val settings = withContext(ioDispatcher) {
                        notificationSettingsDao.getListNotificationSettingsNoLiveData()
                    }
                    // Empty table: both rows are seeded with index 0 and both labels show the
                    // index 0 text; the first-load fields keep their default 0, so the baseline
                    // matches the seeded rows.
                    if (settings.isEmpty()) {
                        val listNotificationSettings = mutableListOf<NotificationSettingsModel>()
                        val alowCallsFrom = NotificationSettingsModel("AllowCallsFrom", 0, true)
                        val alowMessagesFrom = NotificationSettingsModel("AllowMessagesFrom", 0, false)
                        listNotificationSettings.add(alowCallsFrom)
                        listNotificationSettings.add(alowMessagesFrom)
                        saveNotificationSettings(listNotificationSettings)
                        val labelAllowFrom = getAllowFromLabel(0)
                        view.setFirstSettingText(labelAllowFrom)
                        view.setSecondSettingText(labelAllowFrom)
                    } else {
                        // Destructuring is positional: the second component is the level index and
                        // the third marks a call row when true. Only the first row of each type
                        // sets the baseline, but every row updates the label, so rows (call, 1)
                        // then (call, 2) leave a baseline of 1 and the label for 2.
                        settings.forEach {
                            val (_, allowSettingsRules, allowType) = it
                            if (allowType) {
                                val labelAllowCallFrom = getAllowFromLabel(allowSettingsRules)
                                if (callFirstLoad) {
                                    setAllowCallsFromFirstLoad(allowSettingsRules)
                                    callFirstLoad = false
                                }
                                FLogger.local.d(TAG, "start, mAlowCallsFromFirstLoad=${getAllowCallsFromFirstLoad()}")
                                view.setFirstSettingText(labelAllowCallFrom)
                            } else {
                                val labelAllowMessagesFrom = getAllowFromLabel(allowSettingsRules)
                                if (messageFirstLoad) {
                                    setAllowMessagesFromFirstLoad(allowSettingsRules)
                                    messageFirstLoad = false
                                }
                                FLogger.local.d(TAG, "start, mAllowMessagesFromFirsLoad=${getAllowMessagesFromFirstLoad()}")
                                view.setSecondSettingText(labelAllowMessagesFrom)
                            }
                        }
                    }
                }
                // The view always gets the full group list; the favorite snapshot is taken only
                // while the first-load flag is still set.
                getAllContactGroupUseCase.executeUseCase(null,
                    object : CoroutineUseCase.Callback<GetAllContactGroupUseCase.GetAllContactGroupSuccess, GetAllContactGroupUseCase.GetAllContactGroupError> {
                        override fun onSuccess(responseValue: GetAllContactGroupUseCase.GetAllContactGroupSuccess) {
                            FLogger.local.d(TAG, "GetAllContactGroup onSuccess, size = ${responseValue.contactGroups.size}")
                            view.setFavoriteContacts(responseValue.contactGroups.toMutableList())
                            FLogger.local.d(TAG, "mFlagGetListFavoriteFirstLoad=${isFlagGetListFavoriteFirstLoad()}")
                            if (isFlagGetListFavoriteFirstLoad()) {
                                setOriginalContactGroups(responseValue.contactGroups.toMutableList())
                                // Each group with contacts yields one wrapper built from its first
                                // contact only; empty groups are skipped and later contacts are
                                // ignored. hasPhoneNumber is set only when the first phone number
                                // is non-empty.
                                responseValue.contactGroups.forEach { item: ContactGroup ->
                                    if (item.contacts.isNotEmpty()) {
                                        val wrapper = ContactWrapper(item.contacts[0])
                                        wrapper.isAdded = true
                                        wrapper.contact?.dbRowId = item.contacts[0].dbRowId
                                        wrapper.contact?.isUseSms = item.contacts[0].isUseSms
                                        wrapper.contact?.isUseCall = item.contacts[0].isUseCall
                                        if (item.contacts[0].phoneNumbers.isNotEmpty()) {
                                            if (!TextUtils.isEmpty(item.contacts[0].phoneNumbers[0].number)) {
                                                wrapper.hasPhoneNumber = true
                                                wrapper.phoneNumber = item.contacts[0].phoneNumbers[0].number
                                                FLogger.local.d(TAG, ".Inside loadContactData filter selected contact, phoneNumber=${item.contacts[0].phoneNumbers[0].number}")
                                            }
                                        }
                                        FLogger.local.d(
                                            TAG, ".Inside loadContactData filter selected contact, rowId = " +
                                                    "${item.contacts[0].dbRowId}, isUseText = " +
                                                    "${item.contacts[0].isUseSms}, isUseCall = " +
                                                    "${item.contacts[0].isUseCall}"
                                        )
                                        favoriteContactWrappers.add(wrapper)
                                    }
                                }
                                // favoriteContactWrappers is never cleared, so clearing the flag
                                // keeps a later start from appending the same wrappers again.
                                setFlagGetListFavoriteFirstLoad(false)
                            }
                            FLogger.local.d(TAG, "start, mListFavoriteContactWrapperFirstLoad=$favoriteContactWrappers size=${favoriteContactWrappers.size}")
                        }

                        override fun onError(errorValue: GetAllContactGroupUseCase.GetAllContactGroupError) {
                            FLogger.local.d(TAG, "GetAllContactGroup onError")
                        }
                    })
                // Replaces the whole app list on success; on error appWrappers keeps whatever it
                // held before.
                getAppsUseCase.executeUseCase(null, object : CoroutineUseCase.Callback<GetApps.GetAppsResponse, CoroutineUseCase.ErrorValue> {
                    override fun onSuccess(responseValue: GetApps.GetAppsResponse) {
                        FLogger.local.d(TAG, "GetApps onSuccess")
                        appWrappers.clear()
                        appWrappers.addAll(responseValue.apps)
                    }

                    override fun onError(errorValue: CoroutineUseCase.ErrorValue) {
                        FLogger.local.d(TAG, "GetApps onError")
                    }
                })
            }
        }
    }

    /**
     * After the receiver is unregistered, a filter result that arrives later never reaches this
     * presenter.
     */
    override fun stop() {
        unregisterBroadcastReceiver()
        notificationSettingsLiveData.removeObservers(view as NotificationCallsAndMessagesFragment)
        mNotificationSettingViewModel.notificationSettingChange.removeObservers(view as LifecycleOwner)
        FLogger.local.d(TAG, "stop")
    }

    /**
     * Hides the loading dialog before closing the view.
     */
    override fun destroy() {
        view.hideLoadingDialog()
        view.close()
    }

    /**
     * With nothing changed the screen closes without contacting the device. If the
     * SET_NOTIFICATION permission check fails, nothing happens and the view stays open.
     */
    override fun save() {
        if (!hasSettingsChanged()) {
            FLogger.local.d(TAG, "setRuleToDevice, nothing changed")
            view.close()
            return
        }
        val context = (view as NotificationCallsAndMessagesFragment).context
        if (PermissionManager.checkPermissions(context, "SET_NOTIFICATION")) {
            presenterScope.launch {
                setRuleToDevice()
            }
        }
    }

    fun getAllowCallsFromFirstLoad(): Int {
        return allowCallsFromFirstLoad
    }

    fun getAllowMessagesFromFirstLoad(): Int {
        return allowMessagesFromFirstLoad
    }

    fun isFlagGetListFavoriteFirstLoad(): Boolean {
        return flagGetListFavoriteFirstLoad
    }

    fun getAppWrappers(): List<AppWrapper> {
        return appWrappers
    }

    fun getFavoriteContactWrappers(): List<ContactWrapper> {
        return favoriteContactWrappers
    }

    /**
     * True when either level index differs from its first-load baseline or the view's favorites
     * are not equal to the snapshot. Example: calls 0 against baseline 0, messages 2 against
     * baseline 1, so it returns true.
     */
    fun hasSettingsChanged(): Boolean {
        return !(view.callSettingIndex == allowCallsFromFirstLoad && view.messageSettingIndex == allowMessagesFromFirstLoad && originalContactGroups == view.favoriteContacts)
    }

    fun registerBroadcastReceiver() {
        FLogger.local.d(TAG, "registerBroadcastReceiver")
        BleCommandResultManager.registerObserver(notificationReceiver, CommunicateMode.SET_NOTIFICATION_FILTERS)
    }

    fun attachView() {
        view.setPresenter(this)
    }

    /**
     * Unregister [SetNotificationFilterReceiver]
     */
    fun unregisterBroadcastReceiver() {
        FLogger.local.d(TAG, "unregisterBroadcastReceiver")
        BleCommandResultManager.unregisterObserver(notificationReceiver, CommunicateMode.SET_NOTIFICATION_FILTERS)
    }

    /**
     * Mapping all user selection to [AppNotificationFilter] and set to the device
     */
    private suspend fun CoroutineScope.setRuleToDevice() {
        view.showLoadingDialog()
        view.setWindowFlag()
        // Only levels that differ from the baseline are written, and they are written before the
        // device answers; on a device failure the receiver writes both baseline rows back.
        val listSettingsChange = mutableListOf<NotificationSettingsModel>()
        if (view.callSettingIndex != getAllowCallsFromFirstLoad()) {
            listSettingsChange.add(NotificationSettingsModel("AllowCallsFrom", view.callSettingIndex, true))
        }
        if (view.messageSettingIndex != getAllowMessagesFromFirstLoad()) {
            listSettingsChange.add(NotificationSettingsModel("AllowMessagesFrom", view.messageSettingIndex, false))
        }
        if (listSettingsChange.isNotEmpty()) {
            saveNotificationSettings(listSettingsChange)
        }
        val timeStart = System.currentTimeMillis()
        FLogger.local.d(TAG, "filter notification, time start=${timeStart}")
        appNotificationFilters.clear()
        FLogger.local.d(TAG, "mListAppWrapper.size = ${getAppWrappers().size}")

        // Both jobs start together on the main dispatcher; contactAppFilters suspends while it
        // waits for the contact read.
        val fcm = async(mainDispatcher) {
            NotificationExtensionKt.toAppNotificationFilter(getAppWrappers(), false)
        }
        val fcall = async(mainDispatcher) {
            contactAppFilters()
        }
        // App filters are added first, so the final list holds app filters, then call filters,
        // then message filters.
        appNotificationFilters.addAll(fcm.await())
        val callAppFilters = fcall.await()
        // A null means the contact read failed. Nothing is sent: the first-load favorites are
        // restored, an error is shown and the screen closes.
        if (callAppFilters != null) {
            appNotificationFilters.addAll(callAppFilters)
            val appNotificationFilterSettings = AppNotificationFilterSettings(appNotificationFilters, System.currentTimeMillis())
            // The returned value is logged as the end time. Setting isSettingRules after this call
            // arms the receiver for the next SET_NOTIFICATION_FILTERS result.
            val delayTime = PortfolioApp.instance.setNotificationFilterSettings(appNotificationFilterSettings, PortfolioApp.instance.getActiveSerial())
            isSettingRules = true
            FLogger.local.d(TAG, "filter notification, time end= $delayTime")
            FLogger.local.d(TAG, "delayTime =${delayTime - timeStart} mili seconds")
        } else {
            revertContactFavorites(getFavoriteContactWrappers())
            view.hideLoadingDialog()
            view.showFilterError()
            view.close()
        }
    }

    /**
     * Reads the contact groups fresh, keeps them in contactGroups for revertContactFavorites, and
     * builds call filters then message filters; it returns null on error. Example: call index 1,
     * message index 0 and groups [A with one contact, B empty] give two entries: a call filter
     * with A's first contact as sender, then one message filter with no sender.
     */
    private suspend fun contactAppFilters(): List<AppNotificationFilter>? {
        val result = awaitUseCase(getAllContactGroupUseCase, null)
        when (result) {
            is GetAllContactGroupUseCase.GetAllContactGroupSuccess -> {
                val appNotificationFilterCalls = mutableListOf<AppNotificationFilter>()
                FLogger.local.d(TAG, "GetAllContactGroup onSuccess, size = ${result.contactGroups.size}")
                contactGroups = result.contactGroups.toMutableList()
                if (view.callSettingIndex == 0) {
                    FLogger.local.d(TAG, "call everyone")
                    // Everyone: a single incoming call filter with no sender set.
                    val phoneIncomingCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                    val itemAppFilterEveryOneCall = AppNotificationFilter(FNotification(phoneIncomingCall.appName,
                        phoneIncomingCall.packageName, phoneIncomingCall.iconFwPath, phoneIncomingCall.notificationType))
                    appNotificationFilterCalls.add(itemAppFilterEveryOneCall)
                } else if (view.callSettingIndex == 1) {
                    FLogger.local.d(TAG, "call favorite")
                    contactGroups.forEachIndexed { index, contactGroup ->
                        val phoneIncomingCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                        val appNotificationFilter = AppNotificationFilter(FNotification(phoneIncomingCall.appName,
                            phoneIncomingCall.packageName, phoneIncomingCall.iconFwPath, phoneIncomingCall.notificationType))
                        // Favorites: one filter per group that has contacts, using the first
                        // contact's display name as the sender; empty groups add nothing.
                        if (contactGroup.contacts.isNotEmpty()) {
                            appNotificationFilter.sender = contactGroup.contacts[0].displayName
                            FLogger.local.d(TAG, "getTypeAllowFromCall - item $index name = ${contactGroup.contacts[0].displayName}")
                            appNotificationFilterCalls.add(appNotificationFilter)
                        }
                    }
                } else {
                    FLogger.local.d(TAG, "call no one")
                }
                if (view.messageSettingIndex == 0) {
                    FLogger.local.d(TAG, "message everyone")
                    val messages = DianaNotificationObj.AApplicationName.MESSAGES
                    val itemAppFilterEveryOneMessage = AppNotificationFilter(FNotification(messages.appName,
                        messages.packageName, messages.iconFwPath, messages.notificationType))
                    appNotificationFilterCalls.add(itemAppFilterEveryOneMessage)
                } else if (view.messageSettingIndex == 1) {
                    FLogger.local.d(TAG, "message favorite")
                    contactGroups.forEachIndexed { index, item ->
                        val messages = DianaNotificationObj.AApplicationName.MESSAGES
                        // Same per-group rule as the call favorites, built on the messages entry
                        // instead of incoming calls.
                        val itemAppFilter = AppNotificationFilter(FNotification(messages.appName,
                            messages.packageName, messages.iconFwPath, messages.notificationType))
                        if (item.contacts.isNotEmpty()) {
                            itemAppFilter.sender = item.contacts[0].displayName
                            FLogger.local.d(TAG, "getTypeAllowFromMessage - item $index name = ${item.contacts[0].displayName}")
                            appNotificationFilterCalls.add(itemAppFilter)
                        }
                    }
                } else {
                    FLogger.local.d(TAG, "message no one")
                }
                return appNotificationFilterCalls
            }
            is GetAllContactGroupUseCase.GetAllContactGroupError -> {
                FLogger.local.d(TAG, "GetAllContactGroup onError")
            }
        }
        return null
    }

    /**
     * Listen for [CommunicateMode.SET_NOTIFICATION_FILTERS] receive result
     */
    private inner class SetNotificationFilterReceiver : BleCommandResultManager.BleResultObserver {
        /**
         * Runs on every SET_NOTIFICATION_FILTERS result the manager delivers while the receiver is
         * registered.
         */
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            FLogger.local.d(TAG, "SetNotificationFilterReceiver")
            // Read only for logging; it falls back to the IDLE ordinal when the extra is absent.
            val bleState = intent.getIntExtra(ButtonService.SERVICE_BLE_PHASE, CommunicateMode.IDLE.ordinal)
            FLogger.local.d(TAG, "onReceive - phase=$bleState, communicateMode=$communicateMode" + " isSettingRules $isSettingRules")
            // The flag is cleared first, so a repeated result for the same save is ignored.
            if (communicateMode == CommunicateMode.SET_NOTIFICATION_FILTERS && isSettingRules) {
                isSettingRules = false
                view.hideLoadingDialog()
                // A missing extra gives -1, which can never equal an enum ordinal, so it is
                // handled as a failure.
                val success = intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1)
                if (success == ServiceActionResult.SUCCEEDED.ordinal) {
                    FLogger.local.d(TAG, "onReceive - success")
                    view.close()
                } else {
                    FLogger.local.d(TAG, "onReceive - failed")
                    FLogger.local.d(TAG, "mAllowMessagesFromFirsLoad=${getAllowMessagesFromFirstLoad()} mAlowCallsFromFirstLoad=${getAllowCallsFromFirstLoad()} mListFavoriteContactFirstLoad=${getFavoriteContactWrappers()} size=${getFavoriteContactWrappers().size}")
                    // On failure both baseline rows are written back and the favorite contacts are
                    // restored to the first-load snapshot.
                    val listSettingsChange = mutableListOf<NotificationSettingsModel>()
                    val alowCallsFrom = NotificationSettingsModel("AllowCallsFrom", getAllowCallsFromFirstLoad(), true)
                    val alowMessagesFrom = NotificationSettingsModel("AllowMessagesFrom", getAllowMessagesFromFirstLoad(), false)
                    listSettingsChange.add(alowCallsFrom)
                    listSettingsChange.add(alowMessagesFrom)
                    saveNotificationSettings(listSettingsChange)
                    revertContactFavorites(getFavoriteContactWrappers())
                    // A missing error state gives -1 and takes the else branch below; a missing
                    // code list becomes an empty list.
                    val blePermissionErrorCode = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, -1)
                    val permissionErrorCodes = intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES)
                            ?: ArrayList<Int>()
                    FLogger.local.d(TAG, "permissionErrorCodes=$permissionErrorCodes , size=${permissionErrorCodes.size}")
                    for (i in permissionErrorCodes.indices) {
                        FLogger.local.d(TAG, "error code $i =${permissionErrorCodes[i]}")
                    }
                    when (blePermissionErrorCode) {
                        // these error states are reported to the view as missing permissions
                        1101, 1112, 1113 -> {
                            // The converted codes are spread into requestPermissions as varargs.
                            val permissionCodes = PermissionCodes.convertBLEPermissionErrorCode(permissionErrorCodes)
                            view.requestPermissions(*permissionCodes.toTypedArray())
                        }
                        else -> {
                            view.showSetRuleError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the result of saving the reverted favorite contacts
     */
    private class SaveContactGroupsCallback : UseCase.UseCaseCallback<SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationResponse, UseCase.ErrorValue> {
        /**
         * Only logs; the outcome of the revert has no effect on the view.
         */
        override fun onSuccess(responseValue: SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationResponse) {
            FLogger.local.d(TAG, ".Inside mSaveContactGroupsNotification onSuccess")
        }

        override fun onError(errorValue: UseCase.ErrorValue) {
            FLogger.local.d(TAG, ".Inside mSaveContactGroupsNotification onError")
        }
    }

}
