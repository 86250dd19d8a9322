package com.portfolio.platform.uirenew.signup

import com.solrerio.SignUpUseCase
import com.portfolio.platform.CoroutineUseCase

/**
 * Callback for SignUpUseCase whose success and error handlers take no action.
 */
class SignUpUseCaseCallback : CoroutineUseCase.Callback<SignUpUseCase.ResponseValue, SignUpUseCase.ErrorValue> {
    override fun onSuccess(responseValue: SignUpUseCase.ResponseValue) {

    }

    override fun onError(errorValue: SignUpUseCase.ErrorValue) {

    }
}
