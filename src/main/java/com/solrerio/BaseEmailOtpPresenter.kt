package com.solrerio

/**
 * Presenter of the screen that SignUpEmailOtpPresenter drives: the calls its view makes on it.
 */
abstract class BaseEmailOtpPresenter : BasePresenter() {
    abstract fun validateCodes(codes: Array<String>)
    abstract fun onStart()
    abstract fun showEmail()
    abstract fun openVerification()
    abstract fun verifyOtpCode()
    abstract fun resendOtpCode()
    abstract fun onBack()

    override fun start() {
        onStart()
    }

    override fun stop() {
    }
}
