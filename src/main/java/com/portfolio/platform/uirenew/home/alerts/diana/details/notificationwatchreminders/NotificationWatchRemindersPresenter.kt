/*
 * Presents the watch reminder settings screen. It observes two stored values: the list of
 * inactivity nudge times and the single remind time. When either is empty it stores a default, and
 * otherwise it formats the values for the view. Four on/off flags each keep a copy as saved in
 * shared preferences, and every toggle marks the view as refreshing while any flag differs from
 * its copy. save reads the stored times off the IO dispatcher, sends them with the nudge flag to
 * the active device, writes all four flags back to preferences and closes the view. The view must
 * be a NotificationWatchRemindersFragment, and start must run before stop detaches the observers.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrerio.DateFormatHelper
import com.solrerio.HybridAlertView
import com.solrerio.NotificationWatchRemindersFragment
import com.solrerio.BaseNotificationWatchRemindersPresenter
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.InactivityNudgeTimeModel
import com.portfolio.platform.data.RemindTimeModel
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class NotificationWatchRemindersPresenter(
    private val mView: HybridAlertView,
    private val mSharedPreferencesManager: SharedPreferencesManager,
    private val mRemindersSettingsDatabase: RemindersSettingsDatabase
) : BaseNotificationWatchRemindersPresenter() {
    /**
     * Both LiveData sources are built when the presenter is constructed, but they are observed
     * only from start.
     */
    private val inactivityNudgeTimeList: LiveData<List<InactivityNudgeTimeModel>> =
            mRemindersSettingsDatabase.getInactivityNudgeTimeDao().getListInactivityNudgeTime()
    private val remindTimeLiveData: LiveData<RemindTimeModel> =
            mRemindersSettingsDatabase.getRemindTimeDao().getRemindTime()
    /**
     * Only the inactivity nudge pair is filled in init; the other three pairs keep false until
     * start reads preferences.
     */
    private var savedInactivityNudgeEnabled: Boolean
    private var inactivityNudgeEnabled: Boolean
    private var savedSmartAlertEnabled: Boolean = false
    private var savedRemindEnabled: Boolean = false
    private var savedGoalReachedEnabled: Boolean = false
    private var smartAlertEnabled: Boolean = false
    private var remindEnabled: Boolean = false
    private var goalReachedEnabled: Boolean = false

    init {
        savedInactivityNudgeEnabled = mSharedPreferencesManager.isRemindersInactivityNudgeEnable()
        inactivityNudgeEnabled = savedInactivityNudgeEnabled
    }

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        // This cast throws if the view is any HybridAlertView other than the fragment, so start
        // needs that concrete type.
        inactivityNudgeTimeList.observe(
            mView as NotificationWatchRemindersFragment,
            object : Observer<List<InactivityNudgeTimeModel>> {
                override fun onChanged(list: List<InactivityNudgeTimeModel>?) {
                    if (list == null || list.isEmpty()) {
                        // Nothing stored yet: seed the default start and end nudge times
                        val updateList = ArrayList<InactivityNudgeTimeModel>()
                        // Times are stored as minutes since midnight; save later divides by 60, so
                        // 660 becomes hour 11 and minute 0. Type 0 marks the start time.
                        val updateNudgeTimeStart = InactivityNudgeTimeModel(
                            "Start",
                            660,
                            0
                        )
                        // 1260 minutes becomes hour 21 and minute 0; type 1 marks the end time.
                        val updateNudgeTimeEnd = InactivityNudgeTimeModel(
                            "End",
                            1260,
                            1
                        )
                        updateList.add(updateNudgeTimeStart)
                        updateList.add(updateNudgeTimeEnd)
                        // The write runs on the IO dispatcher, so the observer callback returns
                        // before the default rows exist.
                        presenterScope.launch {
                            withContext(ioDispatcher) {
                                mRemindersSettingsDatabase.getInactivityNudgeTimeDao()
                                    .upsertListInactivityNudgeTime(updateList)
                            }
                        }
                    } else {
                        for (inactivityNudgeTimeModel in list) {
                            // Type 0 goes to showHint; every other type, not only 1, goes to
                            // showMessage.
                            if (inactivityNudgeTimeModel.nudgeTimeType == 0) {
                                val startString = DateFormatHelper.getTimeSpannableString(inactivityNudgeTimeModel.minutes)
                                mView.showHint(startString)
                            } else {
                                val endString = DateFormatHelper.getTimeSpannableString(inactivityNudgeTimeModel.minutes)
                                mView.showMessage(endString)
                            }
                        }
                    }
                }
            })
        remindTimeLiveData.observe(mView as LifecycleOwner, object : Observer<RemindTimeModel> {
            override fun onChanged(remindTimeModel: RemindTimeModel?) {
                // A null value means no remind time row exists yet, so a 20-minute default is
                // stored instead of being shown.
                if (remindTimeModel == null) {
                    // Nothing stored yet: seed the default remind time
                    val initRemindModel =
                        RemindTimeModel("RemindTime", 20)
                    presenterScope.launch {
                        withContext(ioDispatcher) {
                            mRemindersSettingsDatabase.getRemindTimeDao()
                                .upsertRemindTimeModel(initRemindModel)
                        }
                    }
                } else {
                    val remindMinutes = remindTimeModel.minutes
                    val remindSpanString = DateFormatHelper.getRemindTimeString(remindMinutes)
                    mView.showTitle(remindSpanString)
                }
            }
        })
        // These three pairs are reloaded on every start, so toggles that were not saved are reset
        // to the stored values when start runs again.
        savedSmartAlertEnabled = mSharedPreferencesManager.isRemindersKeepGoingEnable()
        smartAlertEnabled = savedSmartAlertEnabled
        savedRemindEnabled = mSharedPreferencesManager.isRemindersSleepSummaryEnable()
        remindEnabled = savedRemindEnabled
        savedGoalReachedEnabled = mSharedPreferencesManager.isRemindersBedtimeReminderEnable()
        goalReachedEnabled = savedGoalReachedEnabled
        // The four flags map onto these view setters; inactivity nudge is the only one also
        // refreshed on its own toggle.
        mView.setProgressVisible(inactivityNudgeEnabled)
        mView.setSearchEnabled(smartAlertEnabled)
        mView.setSwitchFChecked(remindEnabled)
        mView.setEmptyVisible(goalReachedEnabled)
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
        // removeObservers clears every observer tied to this owner on each LiveData, not only the
        // ones added in start.
        inactivityNudgeTimeList.removeObservers(mView as LifecycleOwner)
        remindTimeLiveData.removeObservers(mView as LifecycleOwner)
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    /**
     * After each toggle the refreshing state is true while any of the four flags differs from its
     * saved copy. Toggling twice returns it to false.
     */
    override fun toggleGoalReached() {
        goalReachedEnabled = !goalReachedEnabled
        if (hasUnsavedChanges()) {
            mView.setRefreshing(true)
        } else {
            mView.setRefreshing(false)
        }
    }

    override fun toggleInactivityNudge() {
        inactivityNudgeEnabled = !inactivityNudgeEnabled
        if (hasUnsavedChanges()) {
            mView.setRefreshing(true)
        } else {
            mView.setRefreshing(false)
        }
        // Only this toggle also updates the view right away, through the same setter that start
        // uses.
        mView.setProgressVisible(inactivityNudgeEnabled)
    }

    override fun toggleSmartAlert() {
        smartAlertEnabled = !smartAlertEnabled
        if (hasUnsavedChanges()) {
            mView.setRefreshing(true)
        } else {
            mView.setRefreshing(false)
        }
    }

    override fun toggleRemind() {
        remindEnabled = !remindEnabled
        if (hasUnsavedChanges()) {
            mView.setRefreshing(true)
        } else {
            mView.setRefreshing(false)
        }
    }

    override fun save() {
        presenterScope.launch {
            var minutesStartNudge = 0
            var minuteEndNudge = 0
            // The flag is read when the coroutine launches; a toggle made while save is running
            // does not reach the device data.
            var restingNudgeState = inactivityNudgeEnabled
            val listInactiveModel = withContext(ioDispatcher) {
                mRemindersSettingsDatabase.getInactivityNudgeTimeDao()
                    .getListInactivityNudgeTimeModel()
            }
            // If the list is empty both times stay 0. Types other than 0 and 1 are ignored, and a
            // repeated type keeps its last entry.
            for (inactivityNudgeTimeModel in listInactiveModel) {
                if (inactivityNudgeTimeModel.nudgeTimeType == 0) {
                    minutesStartNudge = inactivityNudgeTimeModel.minutes
                } else if (inactivityNudgeTimeModel.nudgeTimeType == 1) {
                    minuteEndNudge = inactivityNudgeTimeModel.minutes
                }
            }
            val remindTimeModel = withContext(ioDispatcher) {
                mRemindersSettingsDatabase.getRemindTimeDao().getRemindTimeModel()
            }
            val currentDeviceId: String = PortfolioApp.instance.activeDeviceSerial
            // Each time is split into an hour byte and a minute byte; for example, 1260 gives 21
            // and 0. A missing remind time row sends 0.
            val userSettings = InactiveNudgeData(
                (minutesStartNudge / 60).toByte(),
                (minutesStartNudge % 60).toByte(),
                (minuteEndNudge / 60).toByte(),
                (minuteEndNudge % 60).toByte(),
                (remindTimeModel?.minutes ?: 0).toShort(),
                restingNudgeState
            )
            // The target is whichever device serial is active at the moment save runs.
            PortfolioApp.instance.setInactiveNudgeData(currentDeviceId, userSettings)
            // Preferences are updated, but the saved copies in this presenter are not, so
            // hasUnsavedChanges stays true until start reloads them.
            mSharedPreferencesManager.setRemindersInactivityNudgeEnable(inactivityNudgeEnabled)
            mSharedPreferencesManager.setRemindersKeepGoingEnable(smartAlertEnabled)
            mSharedPreferencesManager.setRemindersSleepSummaryEnable(remindEnabled)
            mSharedPreferencesManager.setRemindersBedtimeEnable(goalReachedEnabled)
            mView.close()
        }
    }

    /**
     * Compares each of the four current flags with the copy loaded from preferences and returns
     * true if any one differs.
     */
    fun hasUnsavedChanges(): Boolean {
        return (inactivityNudgeEnabled != savedInactivityNudgeEnabled
                || smartAlertEnabled != savedSmartAlertEnabled
                || remindEnabled != savedRemindEnabled
                || goalReachedEnabled != savedGoalReachedEnabled)
    }

    companion object {
        /**
         * Used as the log tag in start and stop.
         */
        private val TAG: String = NotificationWatchRemindersPresenter::class.java.simpleName
    }
}
