/*
 * Registers a new account with social credentials and saves the returned access token through
 * SharedPreferencesManager. runUseCase follows the same order as the email sign-up flow. A null
 * request is rejected, and an existing current user short-circuits to success. Otherwise the
 * repository's signUpSocial response is mapped to success, or to an error built from the response
 * code and the throwable message.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.source.UserRepository

class SignUpSocialUseCase(
    private val mUserRepository: UserRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager
) : CoroutineUseCase<SignUpSocialUseCase.SignUpSocialParams, SignUpSocialUseCase.SignUpSocialSuccess, SignUpSocialUseCase.SignUpSocialError>() {

    override val logTag: String get() {
        return "SignUpSocialUseCase"
    }

    override suspend fun runUseCase(requestValues: SignUpSocialParams?): Any? {
        FLogger.local.d(logTag, "running UseCase")
        if (requestValues == null) {
            return SignUpSocialError(
                600,
                ""
            )
        }
        // When a user is already present, success is returned without contacting the server, and
        // the stored access token is not changed.
        val currentUser = mUserRepository.getCurrentUser()
        if (currentUser != null) {
            return SignUpSocialSuccess()
        }
        val auth = requestValues.socialAuth
        val response = mUserRepository.signUpSocial(auth)
        return when (response) {
            is SuccessResource -> {
                FLogger.local.d(logTag, "signUpEmail success")
                // A missing data payload yields a null token, which is handed to
                // setUserAccessToken unchanged.
                val responseValue = response.data?.accessToken
                mSharedPreferencesManager.setUserAccessToken(responseValue)
                SignUpSocialSuccess()
            }
            is Failure -> {
                FLogger.local.d(logTag, "signUpEmail failed code=${response.throwable?.message}")
                // A failure with no throwable message still yields a non-null, empty errorMesagge.
                SignUpSocialError(response.code, response.throwable?.message ?: "")
            }
            else -> SignUpSocialError(600, "")
        }
    }

    class SignUpSocialParams(val socialAuth: SignUpSocialAuth) : RequestValues

    class SignUpSocialSuccess : ResponseValue

    class SignUpSocialError(val code: Int, val errorMesagge: String) : ErrorValue
}
