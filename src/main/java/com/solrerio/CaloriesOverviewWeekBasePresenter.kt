package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * Presenter of the screen that CaloriesOverviewWeekPresenter drives: the calls its view makes on it.
 */
abstract class CaloriesOverviewWeekBasePresenter : BasePresenter() {
    abstract fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun loadData()

    fun getDevice(): FossilDeviceSerialPatternUtil.DEVICE = getCurrentDeviceType()
}
