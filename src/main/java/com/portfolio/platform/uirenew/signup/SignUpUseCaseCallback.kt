package com.portfolio.platform.uirenew.signup

import com.solrerio.LoginModule
import com.portfolio.platform.CoroutineUseCase

/**
 * Callback for the reconnect use case (LoginModule) whose success and error handlers take no action.
 */
class SignUpUseCaseCallback : CoroutineUseCase.Callback<LoginModule.ResponseValues, LoginModule.ErrorValues> {
    override fun onSuccess(responseValue: LoginModule.ResponseValues) {

    }

    override fun onError(errorValue: LoginModule.ErrorValues) {

    }
}
