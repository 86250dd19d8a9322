/*
 * Drives the home dashboard summary view. It reads today's activity, sleep, goal-tracking,
 * goal-setting and heart-rate data from repositories as LiveData, keeps the latest value of each
 * in a field, and redraws the view from all of those fields through updateHomeInfo whenever one
 * changes. start() must call loadData() before attaching observers, because loadData replaces the
 * LiveData fields; stop() unregisters the broadcast receiver and detaches the observers. Sync
 * broadcasts for the serial captured at construction pass through onSyncReceived, which keeps
 * intendingSync current and switches the view between refreshing, goal-setting, permission and
 * empty states. checkDeviceStatus reads statistics and the device list off the main thread to set
 * the title and toolbar.
 */
package com.portfolio.platform.uirenew.home.dashboard

import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.BaseHomeDashboardPresenter
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.HomeDashboardFragment
import com.solrerio.Resource
import com.solrerio.SummaryView
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ConnectionStateChange
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.enums.Status
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * start() and stop() cast mView to HomeDashboardFragment, so the view passed in must be that
 * fragment. In start() a different view type throws uncaught, while stop() catches and logs the
 * failure.
 */
class HomeDashboardPresenter constructor(
    private val mView: SummaryView,
    private val mApp: PortfolioApp,
    private val mDeviceRepository: DeviceRepository,
    private val mDeviceSettingFactory: DeviceUseCaseSelector,
    private val mSummaryRepository: SummariesRepository,
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mSleepSummaryRepository: SleepSummariesRepository,
    private val mHeartRateSampleRepository: HeartRateSampleRepository) : BaseHomeDashboardPresenter() {

    // Id of the request whose completion clears the view's data
    private var pendingRequestId = 0
    /**
     * Starts from the process-wide savedTab, so a new presenter resumes the last saved tab.
     * setCurrentTab changes only this instance.
     */
    private var currentTab = savedTab

    private lateinit var mDate: Date
    /**
     * Replaced in init with the active serial at construction time. If the active device changes
     * later, sync broadcasts and device checks still use this value.
     */
    private var serial = ""
    private val mCurrentDeviceType: FossilDeviceSerialPatternUtil.DEVICE

    /**
     * These fields hold the latest non-loading value from each LiveData. Each stays null until
     * that source first delivers, and updateHomeInfo passes them to the view as they are.
     */
    private var sleepDay: MFSleepDay? = null
    private var activitySummary: ActivitySummary? = null
    private var goalTrackingSummary: GoalTrackingSummary? = null
    private var goalTarget: Int? = null
    private var heartRateSamples: List<HeartRateSample>? = null

    /**
     * Keys 0, 5, 4 and 3 belong to the activity, sleep, goal-tracking and heart-rate observers. A
     * missing key means that source has not delivered since the last loadData, so its first value
     * redraws even when it equals the cached one, such as null.
     */
    private var dbLoadedFlags = HashMap<Int, Boolean>()

    // True when neither steps nor sleep are recorded
    private var deviceDataEmpty = false

    @Volatile
    private var intendingSync = false

    private val connectionStateReceiver = ConnectionStateReceiver()

    /**
     * Placeholders, so stop() can call removeObservers before loadData has run. loadData swaps in
     * the repository streams.
     */
    private var summaryLiveData: LiveData<Resource<ActivitySummary>> = MutableLiveData()
    private var sleepSummaryLiveData: LiveData<Resource<MFSleepDay>> = MutableLiveData()
    private var goalTrackingSummaryLiveData: LiveData<Resource<GoalTrackingSummary?>> = MutableLiveData()
    private var goalSettingLiveData: LiveData<Resource<Int>> = MutableLiveData()
    private var heartRateSampleLiveData: LiveData<Resource<List<HeartRateSample>>> = MutableLiveData()

    /** The dashboard tab the view shows; the view reads it back when it decides which tab is enabled. */
    fun getCurrentTab(): Int {
        return currentTab
    }

    fun setCurrentTab(tab: Int) {
        currentTab = tab
    }

    /** Keeps the tab for the next time the dashboard is shown. */
    fun saveCurrentTab(tab: Int) {
        // savedTab lives in the companion object, so every presenter created later in this process
        // starts on this tab.
        currentTab = tab
        savedTab = tab
    }

    fun setSyncing(syncing: Boolean) {
        setIntendingSync(syncing)
    }

    fun refresh() {
        onRefresh()
    }

    /**
     * Answers the device's question whether to end the workout running on it: true ends it so
     * the sync can go on, false keeps it running.
     */
    fun cancelWorkout(serial: String, stopWorkout: Boolean) {
        try {
            // When getButtonConnectivity returns null, nothing is sent. Exceptions are logged and
            // not rethrown, so the caller never sees a failure.
            PortfolioApp.getButtonConnectivity()?.confirmStopWorkout(serial, stopWorkout)
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, "cancelWorkout - serial=$serial, e=$e")
        }
    }

    override fun getPendingRequestId(): Int {
        return pendingRequestId
    }

    override fun setPendingRequestId(requestId: Int) {
        pendingRequestId = requestId
    }

    override fun onSyncReceived(intent: Intent) {
        // Broadcasts are dropped while the view is inactive, when SERIAL is empty or missing, or
        // when SERIAL differs from this presenter's serial ignoring case.
        if (this.mView.isActive()) {
            val serialExtra = intent.getStringExtra("SERIAL")
            if (!TextUtils.isEmpty(serialExtra)) {
                if (!serialExtra.equals(serial, ignoreCase = true)) return
                // Missing extras default to 3 and 10. A broadcast without sync_result therefore
                // matches no branch below and changes nothing.
                val syncStatus = intent.getIntExtra("sync_result", 3)
                val syncMode = intent.getIntExtra(ButtonService.ORIGINAL_SYNC_MODE, 10)
                FLogger.getLocal().d(TAG, "mSyncReceiver - syncStatus: $syncStatus - mIntendingSync: $intendingSync")
                when (syncStatus) {
                    // Repeated status-0 broadcasts call showRefreshing only once, until a status
                    // 1, 2 or 4 clears intendingSync.
                    0 -> if (!intendingSync) {
                        intendingSync = true
                        mView.showRefreshing()
                    }
                    1 -> {
                        intendingSync = false
                        mView.showGoalSetting(true)
                    }
                    2, 4 -> {
                        intendingSync = false
                        mView.showGoalSetting(false)
                        // Only sync mode 12, the mode onRefresh passes to startSync, continues to
                        // error handling. Any other mode stops after hiding the goal setting.
                        if (syncMode != 12) {
                            return
                        }
                        val lastErrorCode = intent.getIntExtra("LAST_ERROR_CODE", -1)
                        // A missing list becomes empty, so the permission conversion always
                        // receives a non-null list.
                        val errorCodes = intent.getIntegerArrayListExtra("LIST_ERROR_CODE")
                                ?: ArrayList()
                        when (lastErrorCode) {
                            // For these last-error codes, the full error list is converted to
                            // permissions and the view is asked to request them all.
                            1101, 1112, 1113 -> {
                                val listPermission = PermissionCodes.convertBLEPermissionErrorCode(errorCodes)
                                mView.requestPermissions(*listPermission.toTypedArray())
                            }
                            1603 -> {
                                mView.showGoalSetting(false)
                            }
                            else -> {
                                mView.showEmptyState()
                            }
                        }
                    }
                    5 -> {
                        // The view's hideLoading opens the cancel-workout confirmation.
                        mView.hideLoading()
                    }
                }
            }
        }
    }

    fun showLayoutBattery(buildMode: String) {
        // The device lookup runs on backgroundDispatcher and the view calls run back on the main
        // scope. When no device matches the active serial, the view is left unchanged.
        mainScope.launch {
            val activeDevice = withContext(backgroundDispatcher) {
                mDeviceRepository.getDeviceBySerial(PortfolioApp.instance.getActiveDeviceSerial())
            }
            activeDevice?.let {
                // Debug and staging builds use the low-battery level from settings; any other
                // build mode uses 10. For example, in release a device that fails isDianaDevice
                // with battery 8 animates, while battery 0 or 10 does not, because the level must
                // be above 0 and below the threshold.
                if (buildMode == "debug" || buildMode == "staging") {
                    if (!FossilDeviceSerialPatternUtil.isDianaDevice((activeDevice).deviceId) && (activeDevice).batteryLevel < PortfolioApp.instance.getSettings().getLowBatteryLevel() && (activeDevice).batteryLevel > 0) {
                        mView.setAnimated(true)
                    } else {
                        mView.setAnimated(false)
                    }
                } else {
                    if (!FossilDeviceSerialPatternUtil.isDianaDevice((activeDevice).deviceId) && (activeDevice).batteryLevel < 10 && (activeDevice).batteryLevel > 0) {
                        mView.setAnimated(true)
                    } else {
                        mView.setAnimated(false)
                    }
                }
            }
        }
    }

    override fun setActiveDevice(activeId: String, active: Boolean) {
        // Making a device active hands the service its saved MAC address; otherwise the device is
        // no longer the active one.
        if (active) {
            mApp.setActiveDevice(activeId, mApp.getMacAddress(activeId))
        } else if (activeId.equals(mApp.getActiveDeviceSerial(), ignoreCase = true)) {
            mApp.removeActiveDeviceSerial()
        }

    }

    override fun setIntendingSync(intending: Boolean) {
        intendingSync = intending
    }

    override fun onRequestCompleted(requestId: Int) {
        // Only the id stored through setPendingRequestId clears the view. Completions of any other
        // request are ignored.
        if (requestId == pendingRequestId) {
            this.mView.clearData()
        }
    }

    override fun setLoadingState(enabled: Boolean) {
        this.mView.setRefreshEnabled(enabled)
    }

    fun setBatteryLevel(level: Int) {
        mView.setCurrentTab(level)
    }

    init {
        this.serial = mApp.getActiveDeviceSerial()
        mCurrentDeviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial)
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "start - this=${hashCode()}")

        // Must run before the observe calls below, since it replaces the LiveData fields they
        // attach to.
        loadData()

        // The action is the package name plus the service constant, so only broadcasts carrying
        // this app's prefix reach the receiver.
        mApp.registerReceiver(
            connectionStateReceiver,
            IntentFilter(mApp.packageName + ButtonService.ACTION_CONNECTION_STATE_CHANGE)
        )
        // Runs as its own coroutine, so its updateHomeInfo call may come before or after the
        // observers' first redraws.
        checkDeviceStatus()

        val summaryObserver = Observer<Resource<ActivitySummary>?> { summary ->
            FLogger.getLocal().d(TAG, "start - mSummaryLiveData -- summary=$summary, mFirstDBLoad=${dbLoadedFlags[0]}")
            val status = summary?.status
            // DATABASE_LOADING deliveries are skipped. Any other status, or a null resource,
            // stores its data, which may be null.
            if (status != Status.DATABASE_LOADING) {
                val activitySummary = summary?.data
                // Redraws on the first delivery after loadData, or when the new data differs from
                // the cached value by equals.
                if (dbLoadedFlags[0] != true || this.activitySummary != activitySummary) {
                    this.activitySummary = activitySummary
                    updateHomeInfo()
                    dbLoadedFlags[0] = true
                }
            }
        }

        val sleepSummaryObserver = Observer<Resource<MFSleepDay>?> { summary ->
            FLogger.getLocal().d(TAG, "start - mSleepSummaryLiveData -- summary=$summary, mFirstDBLoad=${dbLoadedFlags[5]}")
            val status = summary?.status
            if (status != Status.DATABASE_LOADING) {
                val sleepSummary = summary?.data
                if (dbLoadedFlags[5] != true || sleepDay != sleepSummary) {
                    sleepDay = sleepSummary
                    updateHomeInfo()
                    dbLoadedFlags[5] = true
                }
            }
        }

        val goalTrackingSummaryObserver = Observer<Resource<GoalTrackingSummary?>?> { summary ->
            FLogger.getLocal().d(TAG, "start - mGoalTrackingSummaryLiveData -- summary=$summary, mFirstDBLoad=${dbLoadedFlags[4]}")
            val status = summary?.status
            if (status != Status.DATABASE_LOADING) {
                val goalTrackingSummary = summary?.data
                if (dbLoadedFlags[4] != true || this.goalTrackingSummary != goalTrackingSummary) {
                    this.goalTrackingSummary = goalTrackingSummary
                    updateHomeInfo()
                    dbLoadedFlags[4] = true
                }
            }
        }

        val goalSettingTargetObserver = Observer<Resource<Int>?> { resource ->
            FLogger.getLocal().d(TAG, "start - mGoalSettingTargetLiveData -- resource=$resource")
            val status = resource?.status
            if (status != Status.DATABASE_LOADING) {
                val goal = resource?.data
                FLogger.getLocal().d(TAG, "start - mGoalSettingTargetLiveData -- goal=$goal")
                // This observer has no first-load flag. A first goal of null equals the cached
                // null and causes no redraw.
                if (goalTarget != goal) {
                    goalTarget = goal
                    updateHomeInfo()
                }
            }
        }

        // The resource type here is non-null and is destructured into status and data, unlike the
        // other observers, which accept a null resource.
        val heartRateObserver = Observer<Resource<List<HeartRateSample>>> { resource ->
            val (status, data) = resource
            FLogger.getLocal().d(TAG, "start - mHeartRateSampleLiveData -- resource.status=$status, " +
                    "data.size=${data?.size}, mFirstDBLoad=${dbLoadedFlags[3]}")
            if (status != Status.DATABASE_LOADING) {
                if (dbLoadedFlags[3] != true || heartRateSamples != data) {
                    this.heartRateSamples = data
                    updateHomeInfo()
                    dbLoadedFlags[3] = true
                }
            }
        }

        // After this cast, the following calls use mView smart-cast to the fragment as the
        // lifecycle owner, so LiveData delivers only while the fragment is started.
        summaryLiveData.observe((mView as HomeDashboardFragment), summaryObserver)
        sleepSummaryLiveData.observe(mView, sleepSummaryObserver)
        goalTrackingSummaryLiveData.observe(mView, goalTrackingSummaryObserver)
        goalSettingLiveData.observe(mView, goalSettingTargetObserver)
        heartRateSampleLiveData.observe(mView, heartRateObserver)
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "stop")
        // One try block covers every step. If unregistering throws, for example because the
        // receiver was never registered, the observer removals after it are skipped.
        try {
            mApp.unregisterReceiver(connectionStateReceiver)

            val fragment = (mView as HomeDashboardFragment)
            summaryLiveData.removeObservers(fragment)
            sleepSummaryLiveData.removeObservers(fragment)
            goalTrackingSummaryLiveData.removeObservers(fragment)
            goalSettingLiveData.removeObservers(fragment)
            heartRateSampleLiveData.removeObservers(fragment)

            // Also detaches this fragment's observers from the app-level LiveData.
            PortfolioApp.instance.getAppLiveData().removeObservers(fragment)
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, "stop - e=$e")
        }
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return mCurrentDeviceType
    }

    override fun onRefresh() {
        val activeSerial = mApp.getActiveDeviceSerial()

        val currentDeviceSession = mApp.getCurrentCommunicateMode(activeSerial)
        FLogger.getLocal().d(TAG, "Inside .onRefresh currentDeviceSession=$currentDeviceSession")
        // A sync starts only when there is an active serial and the device is not in OTA mode.
        // Otherwise the view gets showGoalSetting(false) and no sync starts.
        if (!TextUtils.isEmpty(activeSerial) && currentDeviceSession != CommunicateMode.OTA) {
            intendingSync = true
            this.mView.showRefreshing()
            FLogger.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER,
                mApp.getActiveDeviceSerial(), TAG, "[Sync Start] PULL TO SYNC")
            // Sync mode 12 is the mode onSyncReceived requires before it handles error codes.
            mApp.startSync(mDeviceSettingFactory, false, 12)
        } else {
            this.mView.showGoalSetting(false)
        }
    }

    fun checkDeviceStatus(): Job {
        return mainScope.launch {
            // The four repository reads run one after another, each suspending the coroutine on
            // backgroundDispatcher until it returns.
            val activityStatistic = withContext(backgroundDispatcher) {
                mSummaryRepository.getActivityStatisticAwait()
            }
            val sleepStatistic = withContext(backgroundDispatcher) {
                mSleepSummaryRepository.getSleepStatisticAwait()
            }
            val totalDevices = withContext(backgroundDispatcher) {
                mDeviceRepository.getAllDevice()
            }
            val deviceName = withContext(backgroundDispatcher) {
                mDeviceRepository.getDeviceNameBySerial(serial)
            }
            // The connection state is read on the main thread and is only logged below.
            val isActiveDeviceConnected = PortfolioApp.instance.getConnectionState(serial) == BluetoothProfile.STATE_CONNECTED
            // Missing statistics count as zero. With 0 steps and no sleep statistic the flag is
            // true; with 1 step it is false.
            deviceDataEmpty = (activityStatistic?.totalSteps ?: 0) == 0
                    && (sleepStatistic?.totalSleeps ?: 0) == 0
            FLogger.getLocal().d(TAG, "checkDeviceStatus activity ${activityStatistic?.totalSteps} sleep ${sleepStatistic?.totalSleeps} totalDevices ${totalDevices.size}")
            // There are three toolbar states: no devices gives (false, false); devices without
            // this serial give (true, false) with a null title; a matching device gives (true,
            // true) with its name.
            if (totalDevices.isNotEmpty()) {
                var activeDevice = totalDevices.find { it.deviceId == serial }
                FLogger.getLocal().d(TAG, "checkDeviceStatus activeDevice ${activeDevice?.deviceId} currentSerial $serial")
                if (activeDevice != null) {
                    FLogger.getLocal().d(TAG, "checkDeviceStatus isActiveDeviceConnected $isActiveDeviceConnected")
                    mView.showTitle(serial, deviceName)
                    mView.setToolbarState(true, true, deviceDataEmpty)
                } else {
                    mView.showTitle(null, "")
                    mView.setToolbarState(true, false, deviceDataEmpty)
                }
            } else {
                mView.showTitle(null, "")
                mView.setToolbarState(false, false, deviceDataEmpty)
            }
            // Always passes "release", so this path uses the fixed threshold of 10.
            showLayoutBattery("release")
            updateHomeInfo()
        }
    }

    fun loadData() {
        FLogger.getLocal().d(TAG, "loadData")
        // The date is fixed here, so the dashboard keeps showing this day until loadData runs
        // again.
        mDate = Date()
        // Clearing the flags makes the first value from each new LiveData redraw the view.
        dbLoadedFlags = HashMap()
        summaryLiveData = mSummaryRepository.getSummary(mDate)
        sleepSummaryLiveData = mSleepSummaryRepository.getSleepSummary(mDate)
        goalTrackingSummaryLiveData = mGoalTrackingRepository.getSummary(mDate)
        goalSettingLiveData = mGoalTrackingRepository.getLastGoalSetting()
        // The same date is passed as both start and end, so only samples for mDate are requested.
        heartRateSampleLiveData = mHeartRateSampleRepository.getHeartRateSamples(mDate, mDate, true)
        FLogger.getLocal().d(TAG, "loadData - mDate=$mDate")
    }

    override fun refreshView() {
        mView.showLoading()
    }

    override fun bindView() {
        mView.setPresenter(this)
    }

    fun updateHomeInfo() {
        FLogger.getLocal().d(TAG, "updateHomeInfo")
        mView.showDailySummary(activitySummary, sleepDay, goalTrackingSummary)
        mView.showDailySummaryWithGoals(
            activitySummary,
            sleepDay,
            goalTrackingSummary,
            goalTarget,
            heartRateSamples?.let { samples ->
                samples.lastOrNull { it.resting != null }?.resting?.value ?: 0
            },
            serial.isEmpty() && deviceDataEmpty)
        mView.showDate(mDate)
    }

    /**
     * Only logs the serial and state from each connection broadcast. A missing state extra logs
     * the GATT_OFF ordinal.
     */
    class ConnectionStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val serial = intent.getStringExtra("serial_number")
            val state: Int = intent.getIntExtra("com.evlaria.fw.connectionstate", ConnectionStateChange.GATT_OFF.ordinal)
            FLogger.getLocal().d(TAG, "mConnectionStateChangeReceiver: " +
                    "serial = $serial, state = $state")
        }
    }

    companion object {
        private const val TAG = "HomeDashboardPresenter"

        // The tab last saved by any dashboard presenter of this process.
        private var savedTab = 0
    }

}
