package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import java.util.Date

/**
 * Presenter of the screen that SleepOverviewMonthPresenter drives: the calls its view makes on it.
 */
abstract class BaseSleepOverviewMonthPresenter : BasePresenter() {
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun setDate(date: Date)
}
