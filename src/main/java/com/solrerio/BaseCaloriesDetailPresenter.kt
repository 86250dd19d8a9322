package com.solrerio

import android.os.Bundle
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Date

/**
 * Presenter of the screen that CaloriesDetailPresenter drives: the calls its view makes on it.
 */
abstract class BaseCaloriesDetailPresenter : BasePresenter() {
    abstract fun onSaveInstanceState(outState: Bundle)
    abstract fun onStatusChange(report: PagingRequestHelper.StatusReport)
    abstract fun onDateLoaded(date: Date)
    abstract fun setDate(date: Date)
    abstract fun getCurrentDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun removePagingObserver()
    abstract fun showNextDay()
    abstract fun showPreviousDay()
}
