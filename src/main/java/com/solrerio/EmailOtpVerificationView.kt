package com.solrerio

import com.portfolio.platform.data.SignUpEmailAuth

/**
 * View of the screen that EmailOtpVerificationFragment shows: what its presenter shows and asks through it.
 */
interface EmailOtpVerificationView : ActiveSink<BaseEmailOtpPresenter> {
    fun setEmailText(emailAddress: String)
    fun setTitleAndIcon()
    fun setInvalidCodeVisible(z: Boolean)
    fun setContinueEnabled(z: Boolean)
    fun showOtpDialog(emailAddress: String, i: Int, i2: Int)
    fun navigateToProfileSetup(emailAuth: SignUpEmailAuth)
    fun showError(i: Int, errorMessage: String)
    fun goBack()
    fun hideLoading()
    fun showLoading()
}
