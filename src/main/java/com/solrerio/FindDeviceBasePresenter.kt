package com.solrerio

/**
 * Presenter of the screen that FindDevicePresenter drives: the calls its view makes on it.
 */
abstract class FindDeviceBasePresenter : BasePresenter() {
    abstract fun enableLocate(enable: Boolean)
}
