package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * Presenter of the screen that ActivityOverviewDayPresenter drives: the calls its view makes on it.
 */
abstract class BaseActivityOverviewDayPresenter : BasePresenter() {
    abstract fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
}
