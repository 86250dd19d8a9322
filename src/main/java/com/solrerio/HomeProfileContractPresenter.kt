package com.solrerio

import android.content.Intent
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * What the profile tab (HomeProfileFragment) asks of its presenter.
 */
abstract class HomeProfileContractPresenter : BasePresenter() {
    abstract fun openCamera()

    abstract fun logout()

    abstract fun processImageResult(data: Intent?)

    abstract fun getDeviceFamily(): FossilDeviceSerialPatternUtil.DEVICE
}
