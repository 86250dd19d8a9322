package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.enums.GoalType

/**
 * Presenter of the screen that ProfileGoalEditPresenter drives: the calls its view makes on it.
 */
abstract class ProfileGoalEditBasePresenter : BasePresenter() {
    abstract fun setSettingValue(value: Int, type: GoalType)
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onDoneClick()
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun onSleepMinutesReset()
    abstract fun saveGoalTrackingTarget()

    override fun start() {
        onStart()
    }

    override fun stop() {
        onStop()
    }
}
