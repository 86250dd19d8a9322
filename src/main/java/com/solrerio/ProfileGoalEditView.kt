package com.solrerio

import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.enums.GoalType

/**
 * View of the screen that ProfileGoalEditFragment shows: what its presenter shows and asks through it.
 */
interface ProfileGoalEditView : ActiveSink<ProfileGoalEditBasePresenter> {
    fun hideLoading()
    fun closeFragment()
    fun updateGoalValue(value: Int, type: GoalType)
    fun showCurrentSettings(currentSettings: ActivitySettings)
    fun hideGoalValueViews()
    fun setSleepGoalMinutes(minutes: Int)
    fun setBottomRightValue(value: Int)
    fun setDianaBottomRightValue(value: Int)
    fun showErrorDialog(errorCode: Int, message: String)
    fun showProgressDialog()
    fun showSleepHours(hours: Int)
    fun showSleepMinutes(minutes: Int)
}
