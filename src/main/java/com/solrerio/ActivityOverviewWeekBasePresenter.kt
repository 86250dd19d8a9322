package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * Presenter of the screen that ActivityOverviewWeekPresenter drives: the calls its view makes on it.
 */
abstract class ActivityOverviewWeekBasePresenter : BasePresenter() {
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun loadData()
    abstract fun bindView()
}
