/*
 * Registers a new account by email and saves the returned access token through
 * SharedPreferencesManager. runUseCase rejects a null request first. It then reports success
 * without calling the server when the repository already has a current user. Otherwise it signs up
 * through the repository and maps the response to success or to an error built from the response
 * code and the throwable message.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.source.UserRepository

class SignUpEmailUseCase(
    private val mUserRepository: UserRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager
) : CoroutineUseCase<SignUpEmailUseCase.SignUpEmailParams, SignUpEmailUseCase.SignUpEmailSuccess, SignUpEmailUseCase.SignUpEmailError>() {

    override val logTag: String get() {
        return "SignUpEmailUseCase"
    }

    override suspend fun runUseCase(requestValues: SignUpEmailParams?): Any? {
        FLogger.local.d(logTag, "running UseCase")
        if (requestValues == null) {
            return SignUpEmailError(
                600,
                ""
            )
        }
        // An existing current user counts as success, so the sign-up call is skipped and the
        // stored token is left as it was.
        val currentUser = mUserRepository.getCurrentUser()
        if (currentUser != null) {
            return SignUpEmailSuccess()
        }
        val auth = requestValues.emailAuth
        val response = mUserRepository.signUpEmail(auth)
        return when (response) {
            is SuccessResource -> {
                FLogger.local.d(logTag, "signUpEmail success")
                // accessToken is null when the response carries no data, and that null is passed
                // to setUserAccessToken as it is.
                val responseValue = response.data?.accessToken
                mSharedPreferencesManager.setUserAccessToken(responseValue)
                SignUpEmailSuccess()
            }
            is Failure -> {
                FLogger.local.d(logTag, "signUpEmail failed code=${response.throwable?.message}")
                // Only response.code is used here; unlike the reset-password flow, no server error
                // code is checked first.
                SignUpEmailError(response.code, response.throwable?.message ?: "")
            }
            else -> SignUpEmailError(600, "")
        }
    }

    class SignUpEmailParams(val emailAuth: SignUpEmailAuth) : RequestValues

    class SignUpEmailSuccess : ResponseValue

    class SignUpEmailError(val code: Int, val errorMesagge: String) : ErrorValue
}
