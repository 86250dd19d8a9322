package com.solrerio

import android.os.Bundle
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Date

/**
 * Presenter of the screen that ActivityDetailPresenter drives: the calls its view makes on it.
 */
abstract class ActivityDetailBasePresenter : BasePresenter() {
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun removeDataSourceObserver()
    abstract fun nextDay()
    abstract fun previousDay()
    abstract fun setDate(date: Date)
    abstract fun onSaveInstanceState(outState: Bundle)
    abstract fun onStatusChange(report: PagingRequestHelper.StatusReport)
    abstract fun onDateChanged(date: Date)
}
