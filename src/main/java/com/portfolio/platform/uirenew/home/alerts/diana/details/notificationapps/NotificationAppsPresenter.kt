/*
 * Backs the notification apps screen: it loads installed apps and the stored call and message
 * settings, tracks per-app selection plus an all-apps toggle, and pushes the combined filters to
 * the active device on close. start() registers a BLE result observer, then in a coroutine
 * reconciles the app list, snapshots the selected apps, applies the toggle and builds call and
 * message filters from contact groups and stored settings. setAppState and setEnableAllAppsToggle
 * keep the per-app flags and the toggle consistent with each other. closeAndSave compares the
 * selection with the snapshot and, when it differs, sends the filters. The device result arrives
 * in NotificationFilterReceiver, which saves the app filters and closes the view, so start() must
 * run before closeAndSave.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps

import android.content.Intent
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.BaseNotificationAppsPresenter
import com.solrerio.NotificationAppsContractView
import com.solrerio.NotificationAppsFragment
import com.solrerio.PermissionManager
import com.solrerio.SaveAppFiltersUseCase
import com.solrerio.SharedPreferencesManager
import com.solrerio.GetApps
import com.solrerio.LanguageHelper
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
import com.portfolio.platform.data.model.InstalledApp
import com.portfolio.platform.data.model.NotificationSettingsModel
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationAppsPresenter(
    mView: NotificationAppsContractView,
    mUseCaseHandler: UseCaseHandler,
    mGetApps: GetApps,
    mGetAllContactGroup: GetAllContactGroupUseCase,
    mSaveAppsNotification: SaveAppFiltersUseCase,
    mSharedPreferencesManager: SharedPreferencesManager,
    mNotificationSettingsDatabase: NotificationSettingsDatabase
) : BaseNotificationAppsPresenter() {
    private val view : NotificationAppsContractView
    private val useCaseHandler : UseCaseHandler
    private val getAppsUseCase : GetApps
    private val getAllContactGroupUseCase : GetAllContactGroupUseCase
    private val saveAppsNotificationUseCase : SaveAppFiltersUseCase
    private val sharedPreferencesManager : SharedPreferencesManager
    private  val notificationSettingsDatabase : NotificationSettingsDatabase
    /**
     * Snapshot of the apps that were selected when start() loaded the list, taken before the
     * all-apps toggle is applied; hasSelectionChanged compares the current selection against it.
     */
    private  val mInstalledApp : MutableList<InstalledApp>
    /**
     * Working list handed to the view; start() may assign it a new filtered list rather than edit
     * the old one in place.
     */
    var mListAppWrapper: MutableList<AppWrapper>
    /**
     * Call and message filters built in start(); closeAndSave sends them followed by the app
     * filters.
     */
    private  val mlistAppNotificationFilter : MutableList<AppNotificationFilter>
    /**
     * Contact groups from the last successful load; with a type 1 setting each group yields one
     * call or message filter.
     */
    private  var mListContactGroup : MutableList<ContactGroup>
    /**
     * A single receiver instance is kept so that unregisterBroadcastReceiver removes the same
     * object that registerBroadcastReceiver added.
     */
    private  val mFilterReceiver : NotificationFilterReceiver
    /**
     * Loaded from preferences at construction; in this class it is written back only by
     * closeAndSave when nothing changed, or after the device reports success.
     */
    var mIsAllAppToggleEnable : Boolean
        private set

    init {
        this.view = mView
        this.useCaseHandler = mUseCaseHandler
        this.getAppsUseCase = mGetApps
        this.getAllContactGroupUseCase = mGetAllContactGroup
        this.saveAppsNotificationUseCase = mSaveAppsNotification
        this.sharedPreferencesManager = mSharedPreferencesManager
        this.notificationSettingsDatabase = mNotificationSettingsDatabase
        this.mInstalledApp = ArrayList<InstalledApp>()
        this.mListAppWrapper = java.util.ArrayList<AppWrapper>()
        this.mlistAppNotificationFilter = java.util.ArrayList<AppNotificationFilter>()
        this.mListContactGroup = java.util.ArrayList<ContactGroup>()
        this.mFilterReceiver = NotificationFilterReceiver()
        this.mIsAllAppToggleEnable = this.sharedPreferencesManager.isAllAppsToggleEnable()
        FLogger.INSTANCE.local.d(TAG, "init mIsAllAppToggleEnable ${this.mIsAllAppToggleEnable}")
    }

    /**
     * Handles results of SET_NOTIFICATION_FILTERS commands sent by closeAndSave; it reads the
     * presenter's toggle, wrapper list and view directly.
     */
    inner class NotificationFilterReceiver : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            FLogger.INSTANCE.local.d(
                TAG,
                "SetNotificationFilterReceiver"
            )
            // The phase is read only for the log line below and does not affect the outcome.
            val bleActionResult: Int = intent.getIntExtra(
                ButtonService.SERVICE_BLE_PHASE,
                CommunicateMode.IDLE.ordinal
            )
            FLogger.INSTANCE.local.d(
                TAG,
                "onReceive - phase=$bleActionResult, communicateMode=$communicateMode"
            )
            // Results for any other mode are ignored.
            if (communicateMode == CommunicateMode.SET_NOTIFICATION_FILTERS) {
                // The default -1 means a result extra that is missing counts as a failure.
                if (intent.getIntExtra(
                        ButtonService.SERVICE_ACTION_RESULT,
                        -1
                    ) == ServiceActionResult.SUCCEEDED.ordinal.toInt()
                ) {
                    FLogger.INSTANCE.local.d(
                        TAG,
                        "onReceive - success"
                    )
                    // The toggle is persisted only once the device has accepted the filters, so a
                    // failed send leaves the saved value unchanged.
                    sharedPreferencesManager.setAllAppsToggleEnable(
                        mIsAllAppToggleEnable
                    )
                    // The per-app selection is stored after the device succeeds; both callbacks
                    // hide the progress dialog and close the screen, so a storage error still ends
                    // the flow.
                    useCaseHandler.execute(
                        saveAppsNotificationUseCase,
                        SaveAppFiltersUseCase.RequestValues(mListAppWrapper),
                        object :
                            UseCase.UseCaseCallback<SaveAppFiltersUseCase.ResponseValue, UseCase.ErrorValue> {
                            override fun onSuccess(responseValue: SaveAppFiltersUseCase.ResponseValue) {
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    ".Inside mSaveAppsNotification onSuccess"
                                )
                                view.hideProgressDialog()
                                view.close()
                            }

                            override fun onError(errorValue: UseCase.ErrorValue) {
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    ".Inside mSaveAppsNotification onError"
                                )
                                view.hideProgressDialog()
                                view.close()
                            }
                        })
                } else {
                    FLogger.INSTANCE.local.d(
                        TAG,
                        "onReceive - failed"
                    )
                    view.hideProgressDialog()
                    // A missing error state defaults to -1, which matches no branch of the when
                    // below.
                    val bleErrorState: Int = intent.getIntExtra(
                        ButtonService.LAST_DEVICE_ERROR_STATE,
                        -1
                    )
                    var permissionErrorCodes = intent.getIntegerArrayListExtra(
                        ButtonService.LIST_PERMISSION_CODES
                    )
                    // A missing permission list becomes empty, so the logging loop and the code
                    // conversion run on an empty list instead of null.
                    if (permissionErrorCodes == null) {
                        permissionErrorCodes = ArrayList()
                    }
                    FLogger.INSTANCE.local.d(
                        TAG,
                        "permissionErrorCodes=" + permissionErrorCodes + " , size=" + permissionErrorCodes.size
                    )
                    var i = 0
                    while (i < permissionErrorCodes.size) {
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "error code $i =" + permissionErrorCodes[i]
                        )
                        i++
                    }
                    // Any state not listed here only leaves the progress dialog hidden: nothing is
                    // saved and the screen stays open for another try.
                    when (bleErrorState) {
                        8888 -> {
                            view.showDialog()
                        }
                        1924 -> {
                            view.openTroubleshooting()
                        }
                        // These three states turn the device's permission error codes into
                        // permission requests on the view.
                        1101, 1112, 1113 -> {
                            val permissionCodes =
                                PermissionCodes.convertBLEPermissionErrorCode(permissionErrorCodes)
                            view.requestPermissions(*permissionCodes.toTypedArray())
                        }
                    }
                }
            }
        }
    }

    // 0: everyone, 1: favorite contacts, otherwise: no one
    fun  getSettingsTypeName(type: Int) : String {
        // Picks a localized label by resource id; within this class the label is only written to
        // the log.
        return when (type) {
            0 -> LanguageHelper.getString(PortfolioApp.instance,  2131820553)
            1 -> LanguageHelper.getString(PortfolioApp.instance,  2131820554)
            else -> LanguageHelper.getString(PortfolioApp.instance,  2131820555)
        }
    }

    /**
     * Applies one checkbox change and then adjusts the toggle. Example: two apps with a uri, A
     * selected, B not, toggle off; selecting B makes all match true, so the toggle turns on.
     * Deselecting A while the toggle is on leaves A false and B true, so nothing matches all, and
     * the second branch turns the toggle off.
     */
    override fun setAppState(appWrapper: AppWrapper, isSelected: Boolean) {
        FLogger.INSTANCE.local.d(
            TAG,
            "setAppState: appName = ${appWrapper.installedApp?.title}, selected = $isSelected"
        )
        // The wrapper is found by uri; if none matches, no flag changes, but the toggle logic
        // below still runs.
        val wrapper = mListAppWrapper.firstOrNull {
            it.uri == appWrapper.uri
        }
        wrapper?.installedApp?.isSelected = isSelected

        if(isAllAppsMatching(isSelected) && mIsAllAppToggleEnable != isSelected) {
            mIsAllAppToggleEnable = isSelected
            view.setAllAppsChecked(mIsAllAppToggleEnable)
        }
        else if (!isSelected && mIsAllAppToggleEnable) {
            mIsAllAppToggleEnable = false
            view.setAllAppsChecked(mIsAllAppToggleEnable)
        }

        // The feature permission check runs whenever anything is enabled; the !! requires every
        // wrapper to carry an installedApp, and the cast requires the view to be a
        // NotificationAppsFragment.
        if (mIsAllAppToggleEnable || mListAppWrapper.any { it.installedApp!!.isSelected }) {
            val context = (view as NotificationAppsFragment).context
            if (context != null) {
                PermissionManager.checkFeaturePermissions(context, "NOTIFICATION_APPS")
            }
        }
    }

    /**
     * Turning the toggle on selects every app. Turning it off clears the selection only when every
     * app was selected. Example: with 3 of 5 apps selected, switching off keeps those 3 and skips
     * the refresh.
     */
    override fun setEnableAllAppsToggle(enabled: Boolean) {
        FLogger.INSTANCE.local.d(
            TAG,
            "setEnableAllAppsToggle: enable = $enabled"
        )
        mIsAllAppToggleEnable = enabled
        var needRefresh: Boolean
        if (!enabled && isAllAppsMatching(true)) {
            selectAllApps(false)
            needRefresh = true
        }
        else if (enabled) {
            selectAllApps(true)
            needRefresh = true
        }
        else needRefresh = false

        // The list is redrawn only when selectAllApps actually ran.
        if (needRefresh) view.showApps(mListAppWrapper)

        // Permissions are checked only when the toggle ends up on.
        if (mIsAllAppToggleEnable) {
            PermissionManager.checkFeaturePermissions(
                (view as NotificationAppsFragment).context,
                "NOTIFICATION_APPS"
            )
        }
    }

    /**
     * Counts only wrappers with a non-null uri, the same set selectAllApps changes. Example: three
     * wrappers, one without a uri and two selected ones with a uri, gives 2 == 2, so true for
     * selected = true. An empty list gives 0 == 0, which is true for either argument.
     */
    fun isAllAppsMatching(selected: Boolean): Boolean {
        val selectedApps = mListAppWrapper.count() { it.installedApp?.isSelected!! == selected && it.uri != null }
        val totalApps = mListAppWrapper.count() { it.uri != null }
        return selectedApps == totalApps
    }

    /**
     * Wrappers without a uri are left untouched, matching what isAllAppsMatching counts.
     */
    fun selectAllApps(selected : Boolean) {
        mListAppWrapper.forEach {
            if (it.uri != null) it.installedApp?.isSelected = selected
        }
    }

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        // Registered first so the device result of a later closeAndSave reaches mFilterReceiver;
        // stop() is the matching unregister.
        registerBroadcastReceiver()
        view.showProgressDialog()

        // Steps inside run in order: setup, apps, contact groups with settings, and then the
        // toggle checkbox state.
        getPresenterScope().launch {
            // Setup is completed on the background dispatcher before any use case runs.
            if (!PortfolioApp.instance.getSetupState().isCompleted()) {
                withContext(getBackgroundDispatcher()) {
                    PortfolioApp.instance.completeSetup()
                }
            }

            // Get Apps
            val response = withContext(getBackgroundDispatcher()) { awaitUseCase(getAppsUseCase,null) }
            // On an error response the progress is hidden and loading still goes on to the contact
            // groups.
            if (response is GetApps.GetAppsResponse) {
                view.hideProgressDialog()
                // check updated apps
                if (mListAppWrapper.size > response.apps.size) {
                    mListAppWrapper = mListAppWrapper.filter { wrapper ->
                        response.apps.firstOrNull { app -> app.installedApp?.identifier == wrapper.installedApp?.identifier } != null
                    }.toMutableList()
                }
                else if (mListAppWrapper.size < response.apps.size) {
                    val blackListedApps = response.apps.filter { app ->
                        mListAppWrapper.firstOrNull { app.installedApp?.identifier == it.installedApp?.identifier } == null
                    }
                    mListAppWrapper.addAll(blackListedApps)
                }
                FLogger.INSTANCE.local.d(TAG, "GetApps onSuccess size ${response.apps.size} isAllAppEnabled $mIsAllAppToggleEnable")
                // The snapshot is taken before the toggle selects everything, so closing right
                // after start counts as a change when the toggle selected apps that were
                // previously off.
                mInstalledApp.clear()
                mListAppWrapper.forEach { wrapper ->
                    wrapper.installedApp?.let {
                        if (it.isSelected) mInstalledApp.add(it)
                    }
                }
                if (mIsAllAppToggleEnable) {
                    selectAllApps(true)
                }
                // Same permission check as in setAppState, skipped here when the fragment has no
                // context.
                if (mIsAllAppToggleEnable || mListAppWrapper.any { it.installedApp!!.isSelected }) {
                    val context = (view as NotificationAppsFragment).context
                    if (context != null) {
                        PermissionManager.checkFeaturePermissions(context, "NOTIFICATION_APPS")
                    }
                }
                view.showApps(mListAppWrapper)
            }
            else if (response is CoroutineUseCase.ErrorValue) {
                FLogger.INSTANCE.local.d(TAG, "GetApps onError")
                view.hideProgressDialog()
            }

            // Get all groups
            val response2 = withContext(getBackgroundDispatcher()) { awaitUseCase(getAllContactGroupUseCase,null) }

            if (response2 is GetAllContactGroupUseCase.GetAllContactGroupSuccess) {
                FLogger.INSTANCE.local.d(
                    TAG,
                    "GetAllContactGroup onSuccess, size = ${response2.contactGroups.size}"
                )
                // The group list is replaced by the loaded groups; an error response leaves the
                // previous groups and filters in place.
                mListContactGroup.clear()
                mListContactGroup = response2.contactGroups.toMutableList()

                // db
                val listNotificationSettings =
                    withContext(getIoDispatcher()) {
                        // Stored call and message settings are read on the IO dispatcher.
                        notificationSettingsDatabase.getNotificationSettingsDao().getListNotificationSettingsNoLiveData()
                    }
                // With no stored rows, two defaults are inserted: calls (isCall true) and messages
                // (isCall false), both type 0. On this pass the matching call and message filters
                // are added directly; a later start builds them from stored rows.
                if (listNotificationSettings.isEmpty()) {
                    //add 2 new NotificationSettings models
                    val listNotificationSettingsAfter = ArrayList<NotificationSettingsModel>()
                    listNotificationSettingsAfter.add(NotificationSettingsModel("AllowCallsFrom", 0, true))
                    listNotificationSettingsAfter.add(NotificationSettingsModel("AllowMessagesFrom", 0, false))
                    withContext(getIoDispatcher()) {
                        notificationSettingsDatabase.runInTransaction{
                            notificationSettingsDatabase.getNotificationSettingsDao()
                                    .insertListNotificationSettings(listNotificationSettingsAfter)
                        }
                    }
                    val phoneCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                    mlistAppNotificationFilter.add(
                        AppNotificationFilter(
                            FNotification(
                                phoneCall.appName, phoneCall.packageName, phoneCall.iconFwPath, phoneCall.notificationType
                            )
                        )
                    )
                    val message = DianaNotificationObj.AApplicationName.MESSAGES
                    mlistAppNotificationFilter.add(
                        AppNotificationFilter(
                            FNotification(
                                message.appName, message.packageName, message.iconFwPath, message.notificationType
                            )
                        )
                    )
                }
                else {
                    // Rebuilding from scratch keeps repeated starts from adding the same filters
                    // twice.
                    mlistAppNotificationFilter.clear()
                    FLogger.INSTANCE.local.d(
                        TAG,
                        "listNotificationSettings.size = ${listNotificationSettings.size}"
                    )
                    // The loop runs on the background dispatcher and appends to the shared filter
                    // list that closeAndSave later copies.
                    withContext(getBackgroundDispatcher()) {
                        // Destructuring takes the second and third components, type and isCall, in
                        // the order the constructor above uses. Example: a call row of type 1 and
                        // a message row of type 0 with two contact groups give two call filters
                        // with senders plus one message filter, three in all.
                        for ((_, type, isCall) in listNotificationSettings) {
                            if (isCall) {
                                val settingsTypeName = getSettingsTypeName(type)
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    "CALL settingsTypeName=$settingsTypeName"
                                )

                                // Type 0 adds one filter with no sender; type 1 adds one per
                                // group; any other type adds no filter, so those calls are not let
                                // through.
                                if (type == 0) {
                                    // allow calls from everyone
                                    FLogger.INSTANCE.local.d(
                                        TAG,
                                        "mListAppNotificationFilter add - ${DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL}"
                                    )
                                    val phoneCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                    mlistAppNotificationFilter.add(
                                        AppNotificationFilter(
                                            FNotification(
                                                phoneCall.appName, phoneCall.packageName, phoneCall.iconFwPath, phoneCall.notificationType
                                            )
                                        )
                                    )
                                }
                                else if (type == 1) {
                                    // Each group contributes one call filter whose sender is its
                                    // first contact's display name, so every group needs at least
                                    // one contact.
                                    for (i in 0 until mListContactGroup.size) {
                                        val item = mListContactGroup[i]
                                        FLogger.INSTANCE.local.d(
                                            TAG,
                                            "mListAppNotificationFilter add PHONE item - $i name = ${item.contacts[0].displayName}"
                                        )
                                        val phoneCall = DianaNotificationObj.AApplicationName.PHONE_INCOMING_CALL
                                        val filter = AppNotificationFilter(
                                            FNotification(
                                                phoneCall.appName, phoneCall.packageName, phoneCall.iconFwPath, phoneCall.notificationType
                                            )
                                        )
                                        filter.sender = item.contacts[0].displayName
                                        mlistAppNotificationFilter.add(filter)
                                    }
                                }
                            }
                            else {
                                val settingsTypeName = getSettingsTypeName(type)
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    "MESSAGE settingsTypeName=$settingsTypeName"
                                )
                                if (type == 0) {
                                    // allow messages from everyone
                                    FLogger.INSTANCE.local.d(
                                        TAG,
                                        "mListAppNotificationFilter add - ${DianaNotificationObj.AApplicationName.MESSAGES}"
                                    )
                                    val message = DianaNotificationObj.AApplicationName.MESSAGES
                                    mlistAppNotificationFilter.add(
                                        AppNotificationFilter(
                                            FNotification(
                                                message.appName, message.packageName, message.iconFwPath, message.notificationType
                                            )
                                        )
                                    )
                                }
                                else if (type == 1) {
                                    // Same per-group expansion as for calls, producing message
                                    // filters.
                                    for (i in 0 until mListContactGroup.size) {
                                        val item = mListContactGroup[i]
                                        FLogger.INSTANCE.local.d(
                                            TAG,
                                            "mListAppNotificationFilter add MESSAGE item - $i name = ${item.contacts[0].displayName}"
                                        )
                                        val message = DianaNotificationObj.AApplicationName.MESSAGES
                                        val filter = AppNotificationFilter(
                                            FNotification(
                                                message.appName, message.packageName, message.iconFwPath, message.notificationType
                                            )
                                        )
                                        filter.sender = item.contacts[0].displayName
                                        mlistAppNotificationFilter.add(filter)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if (response2 is GetAllContactGroupUseCase.GetAllContactGroupError) {
                FLogger.INSTANCE.local.d(
                    TAG,
                    "GetAllContactGroup onError"
                )
            }

            // Runs whatever the outcome of either use case, so the checkbox always reflects the
            // toggle once loading ends.
            view.setAllAppsChecked(mIsAllAppToggleEnable)
        }
    }

    /**
     * After unregistering, a device result that arrives later is not handled by this presenter.
     */
    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
        unregisterBroadcastReceiver()
        view.hideProgressDialog()
    }

    /**
     * Sends filters only when the selection differs from the snapshot taken in start(); the screen
     * then closes from NotificationFilterReceiver, not here.
     */
    override fun closeAndSave() {
        // With no change the toggle is still persisted and the screen closes without contacting
        // the device.
        if (!hasSelectionChanged()) {
            sharedPreferencesManager.setAllAppsToggleEnable(mIsAllAppToggleEnable)
            FLogger.INSTANCE.local.d(
                TAG, "closeAndSave, nothing changed"
            )
            view.close()
        }
        else {
            val check =
                PermissionManager.checkFeaturePermissions(
                    (view as NotificationAppsFragment).context,
                    "SET_NOTIFICATION"
                )
            // When the permission check fails nothing is sent, the progress dialog is not shown
            // and the screen stays open.
            if (check) {
                FLogger.INSTANCE.local.d(
                    TAG,
                    "setRuleToDevice, showProgressDialog"
                )
                view.showProgressDialog()
                val timeStart: Long = System.currentTimeMillis()
                FLogger.INSTANCE.local.d(
                    TAG,
                    "filter notification, time start=$timeStart"
                )
                FLogger.INSTANCE.local.d(
                    TAG,
                    "mListAppWrapper.size = ${mListAppWrapper.size}"
                )
                // Call and message filters go first, followed by the filters built from the app
                // wrappers.
                val allFilters = java.util.ArrayList<AppNotificationFilter>(mlistAppNotificationFilter)
                allFilters.addAll(NotificationExtensionKt.toAppNotificationFilter(mListAppWrapper, false))
                val appNotificationFilterSettings: AppNotificationFilterSettings =
                    AppNotificationFilterSettings(
                        allFilters, System.currentTimeMillis()
                    )

                // The returned timestamp is used only to log how long the send took.
                val timeEnd: Long =
                    PortfolioApp.instance.setNotificationFilterSettings(
                        appNotificationFilterSettings, PortfolioApp.instance.getActiveSerial()
                    )
                FLogger.INSTANCE.local.d(
                    TAG,
                    "filter notification, time end= $timeEnd"
                )
                FLogger.INSTANCE.local.d(
                    TAG,
                    "delayTime =" + (timeEnd - timeStart) + " mili seconds"
                )
            }
        }
    }

    /**
     * Only hides the dialog and closes the view; the observer is removed by stop(), not here.
     */
    override fun destroy() {
        view.hideProgressDialog()
        view.close()
    }

    /**
     * Reports a change when the count of selected apps differs from the snapshot, or when a
     * selected app's identifier is absent from it. Example: snapshot {A, B}; selecting C gives 3
     * against 2, so true; swapping B for C keeps the count at 2 but C is not found, so true.
     */
    fun hasSelectionChanged(): Boolean {
        val selectedApps: java.util.ArrayList<InstalledApp> = java.util.ArrayList<InstalledApp>()
        for (app in mListAppWrapper) {
            app.installedApp?.let {
                if (it.isSelected) selectedApps.add(it)
            }
        }
        if (selectedApps.size != mInstalledApp.size) return true
        selectedApps.forEach {
            val installedApp = mInstalledApp.firstOrNull { installedApp -> installedApp.identifier == it.identifier }
            if (installedApp == null || installedApp.isSelected != it.isSelected) return true
        }
        return false
    }

    fun registerBroadcastReceiver() {
        FLogger.INSTANCE.local.d(TAG, "registerBroadcastReceiver")
        // The observer is tied to the SET_NOTIFICATION_FILTERS mode, which the receiver also
        // checks before acting.
        BleCommandResultManager.registerObserver(
            mFilterReceiver, CommunicateMode.SET_NOTIFICATION_FILTERS
        )
    }

    override fun bindView() {
        // Must be called so the view can forward user actions to this presenter.
        view.setPresenter(this)
    }

    fun unregisterBroadcastReceiver() {
        FLogger.INSTANCE.local.d(TAG, "unregisterBroadcastReceiver")
        BleCommandResultManager.unregisterObserver(
            mFilterReceiver,
            CommunicateMode.SET_NOTIFICATION_FILTERS
        )
    }

    companion object {
        /**
         * The simple class name tags every log line written by this presenter.
         */
        val TAG: String = NotificationAppsPresenter::class.java.simpleName
    }
}
