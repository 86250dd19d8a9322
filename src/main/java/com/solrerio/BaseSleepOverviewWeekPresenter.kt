package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * Presenter of the screen that SleepOverviewWeekPresenter drives: the calls its view makes on it.
 */
abstract class BaseSleepOverviewWeekPresenter : BasePresenter() {
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE

    fun getDevice(): FossilDeviceSerialPatternUtil.DEVICE = getDeviceType()
}
