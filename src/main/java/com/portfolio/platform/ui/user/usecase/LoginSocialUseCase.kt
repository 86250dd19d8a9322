/*
 * Logs a user in through an external sign-in service by passing the service name, token and client
 * id unchanged to UserRepository.loginWithSocial, then maps the outcome to a success or error
 * value. A null request or an unrecognised response type gives code 600 with an empty message,
 * while a Failure keeps its own code and logs it.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.source.UserRepository

class LoginSocialUseCase(private val mUserRepository: UserRepository) :
    CoroutineUseCase<LoginSocialUseCase.LoginSocialRequest, LoginSocialUseCase.LoginSocialSuccess, LoginSocialUseCase.LoginSocialError>() {

    class LoginSocialRequest(val service: String, val token: String, val clientId: String) : CoroutineUseCase.RequestValues
    class LoginSocialSuccess(auth: Auth?) : CoroutineUseCase.ResponseValue
    class LoginSocialError(val errorCode: Int, errorMessage: String) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: LoginSocialRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        if (requestValues == null) return LoginSocialError(600, "")
        val response =
            mUserRepository.loginWithSocial(requestValues.service, requestValues.token, requestValues.clientId)
        return when (response) {
            is SuccessResource ->
                LoginSocialSuccess(response.data as Auth?)
            is Failure -> {
                FLogger.local.d(TAG, "Inside .run failed with http code=${response.code}")
                // The server's message is used when present, otherwise an empty string, so the
                // message argument is never null.
                LoginSocialError(response.code, response.serverError?.message ?: "")
            }
            else -> LoginSocialError(600, "")
        }
    }

    companion object {
        val TAG = LoginSocialUseCase::class.java.simpleName
    }
}
