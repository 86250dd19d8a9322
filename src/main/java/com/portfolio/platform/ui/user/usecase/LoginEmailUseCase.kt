/*
 * Logs a user in with email and password through UserRepository and maps the outcome to a success
 * wrapping the Auth data or an error with a code and message. A null request and a response of any
 * other type both give code 600 with an empty message.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.source.UserRepository
import java.util.Locale

class LoginEmailUseCase(private val mUserRepository: UserRepository) :
    CoroutineUseCase<LoginEmailUseCase.LoginEmailRequest, LoginEmailUseCase.LoginEmailSuccess, LoginEmailUseCase.LoginEmailError>() {

    class LoginEmailRequest(val email: String, val password: String) : CoroutineUseCase.RequestValues
    class LoginEmailSuccess(auth: Auth?) : CoroutineUseCase.ResponseValue
    class LoginEmailError(val errorCode: Int, val errorMessage: String) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: LoginEmailRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        if (requestValues == null) return LoginEmailError(600, "")
        val email = requestValues.email.toLowerCase(Locale.ROOT)
        val password = requestValues.password
        val response = mUserRepository.loginEmail(email, password)
        return when (response) {
            is SuccessResource -> LoginEmailSuccess(response.data as Auth?)
            is Failure -> {
                FLogger.local.d(TAG, "Inside .run failed with http code=${response.code}")
                // A failure without a serverError still becomes an error, with an empty message
                // and the failure's own code.
                LoginEmailError(response.code, response.serverError?.message ?: "")
            }
            else -> LoginEmailError(600, "")
        }
    }

    companion object {
        val TAG = LoginEmailUseCase::class.java.simpleName
    }
}
