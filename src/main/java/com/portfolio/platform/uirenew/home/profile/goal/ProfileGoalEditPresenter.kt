/*
 * Runs the profile goal editing screen: it loads the goal-tracking target, sleep goal and activity
 * goals, lets the view edit them, and saves them. onStart observes three repository LiveData
 * sources on the view's lifecycle, and each value that arrives is stored twice, as an "original"
 * and as an editable "current" value. Saving is a chain in which each step starts the next only on
 * success: saveGoalTrackingTarget (skipped on DIANA devices), then saveSleepGoal, then
 * saveActivityGoal, then persistStepGoal, which closes the screen. Any failure shows an error and
 * calls restoreOriginalGoals. mView must be a BaseFragment, because every observer is registered
 * through that cast.
 */
package com.portfolio.platform.uirenew.home.profile.goal

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.BaseFragment
import com.solrerio.Failure
import androidx.lifecycle.Observer
import com.solrerio.ProfileGoalEditBasePresenter
import com.solrerio.ProfileGoalEditView
import com.solrerio.Resource
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.GoalSetting
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.enums.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileGoalEditPresenter constructor(val mView: ProfileGoalEditView,
                                           private val mSummariesRepository: SummariesRepository,
                                           private val mSleepSummariesRepository: SleepSummariesRepository,
                                           private val mGoalTrackingRepository: GoalTrackingRepository,
                                           private val mUserRepository: UserRepository) : ProfileGoalEditBasePresenter() {

    /**
     * Computed once from the active serial when the presenter is built, so a later change of
     * active device is not seen here.
     */
    private var currentDeviceType = FossilDeviceSerialPatternUtil.getDeviceBySerial(PortfolioApp.instance.getActiveSerial())
    private var activitySettingsLiveData: LiveData<Resource<ActivitySettings>> = MutableLiveData()
    /**
     * Each original/current pair drives isGoalChanged: the original holds the last loaded value
     * and the current one holds the user's edit. These defaults are shown until the repositories
     * emit.
     */
    private var originalSettings = ActivitySettings(5000, 140, 30)
    private var currentSettings = ActivitySettings(5000, 140, 30)
    private var originalSleepMinutes = 480
    private var sleepMinutes = 480
    private var originalSleepHours = 8
    private var sleepHours = 8

    private var sleepGoalLiveData: LiveData<Resource<Int>> = MutableLiveData()
    private var goalSettingLiveData: LiveData<Resource<Int>> = MutableLiveData()

    /**
     * Overwrites both fields only when the loaded value differs from the stored original. For
     * example, with original 8 and an edited value of 10, a re-emitted 8 keeps 10 on screen, while
     * an emitted 9 sets both to 9 and drops the edit.
     */
    private fun setSleepHours(sleepHours: Int) {
        if (sleepHours != originalSleepHours) {
            this.originalSleepHours = sleepHours
            this.sleepHours = this.originalSleepHours
        }
        mView.showSleepHours(this.sleepHours)
    }

    /**
     * Types not listed leave all state unchanged, but the view is still told about the value.
     * GOAL_TRACKING writes sleepHours, which saveGoalTrackingTarget sends as the GoalSetting.
     */
    override fun setSettingValue(value: Int, type: GoalType) {
        FLogger.local.d(TAG, "setSettingValue value=$value type=$type")
        when (type) {
            GoalType.TOTAL_STEPS -> currentSettings.currentStepGoal = value
            GoalType.CALORIES -> currentSettings.currentCaloriesGoal = value
            GoalType.ACTIVE_TIME -> currentSettings.currentActiveTimeGoal = value
            GoalType.TOTAL_SLEEP -> sleepMinutes = value
            GoalType.GOAL_TRACKING -> sleepHours = value
            else -> {}
        }
        mView.updateGoalValue(value, type)
    }

    /**
     * Follows the same compare-then-overwrite rule as setSleepHours, applied to all three activity
     * fields.
     */
    private fun setActivitySettings(it: ActivitySettings) {
        if (it.currentStepGoal != originalSettings.currentStepGoal ||
                it.currentCaloriesGoal != originalSettings.currentCaloriesGoal ||
                it.currentActiveTimeGoal != originalSettings.currentActiveTimeGoal) {
            originalSettings = it
            // A separate copy is needed because setSettingValue mutates currentSettings in place.
            // Sharing one instance would also change originalSettings, and isGoalChanged would
            // always report no activity change.
            currentSettings = ActivitySettings(originalSettings.currentStepGoal,
                    originalSettings.currentCaloriesGoal,
                    originalSettings.currentActiveTimeGoal)
        }
        mView.showCurrentSettings(currentSettings)
    }

    override fun onStart() {
        mView.showProgressDialog()
        goalSettingLiveData = mGoalTrackingRepository.getLastGoalSetting()
        goalSettingLiveData.observe(mView as BaseFragment, Observer {
            // Loading emissions and null data are ignored, so only settled values replace the
            // originals.
            if (it?.status != Status.DATABASE_LOADING) {
                it?.data?.apply {
                    setSleepHours(this)
                }
            }
        })
        sleepGoalLiveData = mSleepSummariesRepository.getLastSleepGoal()
        sleepGoalLiveData.observe(mView as BaseFragment, Observer {
            if (it?.status != Status.DATABASE_LOADING) {
                it?.data?.apply {
                    setSleepMinutes(this)
                }
            }
        })
        activitySettingsLiveData = mSummariesRepository.getActivitySettings()
        activitySettingsLiveData.observe(mView as BaseFragment, Observer {
            if (it?.status != Status.DATABASE_LOADING) {
                it?.data?.apply {
                    setActivitySettings(this)
                }
            }
        })
    }

    /**
     * Removes the observers that onStart registered. Both casts point at the same view object.
     */
    override fun onStop() {
        FLogger.local.d(TAG, "stop")
        activitySettingsLiveData.removeObservers(mView as BaseFragment)
        sleepGoalLiveData.removeObservers(mView as LifecycleOwner)
        goalSettingLiveData.removeObservers(mView as LifecycleOwner)
    }

    /**
     * When any goal differs from its original, this only hides the loading indicator and keeps the
     * screen open. Nothing is saved here.
     */
    override fun onDoneClick() {
        if (isGoalChanged()) {
            mView.hideLoading()
        } else {
            mView.closeFragment()
        }
    }

    override fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE {
        return currentDeviceType
    }

    /**
     * Only the view is reset. The sleepMinutes field keeps its edited value until a new value is
     * set.
     */
    override fun onSleepMinutesReset() {
        mView.setSleepGoalMinutes(originalSleepMinutes)
    }

    /**
     * Starts the save chain. On devices other than DIANA the goal setting is written first in the
     * background, and the sleep goal is saved only after that succeeds. A failure shows the server
     * message, or an empty string, and rolls back the edits.
     */
    override fun saveGoalTrackingTarget() {
        if (getDeviceType() != FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            presenterScope.launch {
                withContext(backgroundDispatcher) {
                    mGoalTrackingRepository.updateGoalSetting(GoalSetting(sleepHours), object : GoalTrackingRepository.UpdateGoalSettingCallback {
                        override fun onSuccess(success: SuccessResource<GoalSetting>) {
                            saveSleepGoal()
                        }

                        override fun onFail(error: Failure<GoalSetting>) {
                            mView.showErrorDialog(error.code, error.serverError?.message ?: "")
                            restoreOriginalGoals()
                        }
                    })
                }
            }
        } else {
            saveSleepGoal()
        }
    }

    /**
     * After a successful activity save, clears the user's default-goals flag once. A null user, or
     * a user whose flag is already false, causes no write.
     */
    private fun checkUserUsingDefaultGoal() = presenterScope.launch {
        val user = withContext(backgroundDispatcher) {
            mUserRepository.getCurrentUser()
        }
        if (user?.isUseDefaultGoals == true) {
            user?.isUseDefaultGoals = false
            user?.apply {
                withContext(backgroundDispatcher) {
                    mUserRepository.updateUser(this@apply, true)
                }
            }
        }
    }

    /**
     * Example: steps 5000 to 6000 with sleep unchanged gives true. An edit that is set back to its
     * original value gives false.
     */
    private fun isGoalChanged(): Boolean {
        val isActivityGoalChanged = currentSettings.currentStepGoal != originalSettings.currentStepGoal ||
                currentSettings.currentCaloriesGoal != originalSettings.currentCaloriesGoal ||
                currentSettings.currentActiveTimeGoal != originalSettings.currentActiveTimeGoal

        val isSleepMinutesChanged = sleepMinutes != originalSleepMinutes
        val isSleepHoursChanged = sleepHours != originalSleepHours
        return isActivityGoalChanged || isSleepMinutesChanged || isSleepHoursChanged
    }

    /**
     * The current copies are reset first, so the setters below see values equal to the originals
     * and only refresh the view.
     */
    fun restoreOriginalGoals() {
        currentSettings = ActivitySettings(originalSettings.currentStepGoal,
                originalSettings.currentCaloriesGoal,
                originalSettings.currentActiveTimeGoal)
        sleepMinutes = originalSleepMinutes
        sleepHours = originalSleepHours
        setActivitySettings(originalSettings)
        setSleepMinutes(originalSleepMinutes)
        setSleepHours(originalSleepHours)
    }

    /**
     * Observes the update result until it settles. Success needs non-null data, and other statuses
     * are ignored. The observer is removed on success or error so that later emissions cannot
     * repeat the save or the rollback. On error, code and message are asserted non-null.
     */
    private fun saveActivityGoal() {
        FLogger.local.d("XXX", "saveActivityGoal $currentSettings")
        val update = mSummariesRepository.updateActivitySettings(currentSettings)
        update.observe(mView as BaseFragment, Observer {
            FLogger.local.d(TAG, "saveActivityGoal status ${it.status}")
            when {
                it?.status == Status.SUCCESS && it.data != null -> {
                    persistStepGoal(currentSettings)
                    checkUserUsingDefaultGoal()
                    update.removeObservers(mView as LifecycleOwner)
                }

                it?.status == Status.ERROR -> {
                    mView.showErrorDialog(it.code!!, it.message!!)
                    update.removeObservers(mView as LifecycleOwner)
                    restoreOriginalGoals()
                }
            }
        })
    }

    /**
     * Sends the step goal to the active device only when a serial exists. The screen closes either
     * way, since this is the last step of a successful save.
     */
    private fun persistStepGoal(currentSettings: ActivitySettings) {
        val activeSerial = PortfolioApp.instance.getActiveSerial()
        if (!TextUtils.isEmpty(activeSerial)) {
            PortfolioApp.instance.updateStepGoal(activeSerial, currentSettings.currentStepGoal)
        }
        mView.closeFragment()
    }

    /**
     * Saves sleepMinutes, and only on success moves on to the activity goals. The order is
     * therefore goal setting, then sleep, then activity, and an error at any step stops the steps
     * after it.
     */
    fun saveSleepGoal() = presenterScope.launch {
        val update = mSleepSummariesRepository.updateLastSleepGoal(sleepMinutes)
        update.observe(mView as BaseFragment, Observer {
            FLogger.local.d(TAG, "saveSleepGoal observe")
            when {
                it?.status == Status.SUCCESS && it.data != null -> {
                    saveActivityGoal()
                    update.removeObservers(mView as LifecycleOwner)
                }

                it?.status == Status.ERROR -> {
                    mView.showErrorDialog(it.code!!, it.message!!)
                    update.removeObservers(mView as LifecycleOwner)
                    restoreOriginalGoals()
                }
            }
        })
    }

    /**
     * Applies the same rule as setSleepHours: a loaded value equal to the original leaves the
     * user's edit in place.
     */
    private fun setSleepMinutes(it: Int) {
        if (it != originalSleepMinutes) {
            this.originalSleepMinutes = it
            this.sleepMinutes = originalSleepMinutes
        }
        mView.showSleepMinutes(this.sleepMinutes)
    }

    /**
     * Must be called before the view forwards user actions, since it hands this presenter to the
     * view.
     */
    fun attachView() {
        mView.setPresenter(this)
    }

    private companion object {
        val TAG = ProfileGoalEditPresenter::class.java.simpleName
    }
}
