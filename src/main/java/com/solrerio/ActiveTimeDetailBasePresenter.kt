package com.solrerio

import android.os.Bundle
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import java.util.Date

/**
 * Presenter of the screen that ActiveTimeDetailPresenter drives: the calls its view makes on it.
 */
abstract class ActiveTimeDetailBasePresenter : BasePresenter() {
    abstract fun restoreState(outState: Bundle)
    abstract fun showSyncDate(date: Date)
    abstract fun setDate(date: Date)
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun removeDataSourceObserver()
    abstract fun hideLoading()
    abstract fun showError()
}
