package com.solrerio

import com.portfolio.platform.data.SignUpSocialAuth

/**
 * Presenter of the login screen (LoginFragment): what the fragment calls on it, from its input
 * fields, its buttons and the Apple sign-in result.
 */
abstract class BaseLoginPresenter : BasePresenter() {
    abstract fun login(email: String, password: String)
    abstract fun onEmailChanged(email: String)
    abstract fun onEmailFocusChanged(hasFocus: Boolean)
    abstract fun onPasswordChanged(password: String)
    abstract fun loginWithFacebook()
    abstract fun loginWithGoogle()
    abstract fun loginWithApple()
    abstract fun loginWithWechat()
    abstract fun loginWithWeibo()
    abstract fun onForgotPasswordClicked()
    abstract fun onAppleAuthResult(auth: SignUpSocialAuth)
    abstract fun initialize()

    /** The login flows hold no listener or timer, so leaving the screen has nothing to stop. */
    override fun stop() {
    }
}
