/*
 * Runs a social sign-in as a coroutine use case whose answer comes later. runUseCase takes the
 * activity from the request's weak reference, starts the login on mLoginFacebookManager with a
 * callback, and returns null at once. The callback then turns a failure into ErrorValues with its
 * code and connection result, and a success into ResponseValues with the auth data.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.google.android.gms.common.ConnectionResult
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.ui.BaseActivity
import java.lang.ref.WeakReference

/**
 * Signs in with Facebook through the Facebook login manager. The outcome arrives later through
 * onSuccess or onError from the manager's callback; failures before the login starts are error 600.
 */
class EmailAuthRepository(private val mLoginFacebookManager: ComplicationRepositoryProvider) :
    CoroutineUseCase<EmailAuthRepository.RequestValues, EmailAuthRepository.ResponseValues, EmailAuthRepository.ErrorValues>() {

    class RequestValues(val activityContext: WeakReference<BaseActivity>) : CoroutineUseCase.RequestValues

    class ResponseValues(val auth: SignUpSocialAuth) : CoroutineUseCase.ResponseValue

    class ErrorValues(val errorCode: Int, val connectionResult: ConnectionResult?) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        // The weak reference can be empty once the activity is gone; then no login starts and the
        // error is returned directly.
        val activity = requestValues?.activityContext?.get() ?: return ErrorValues(600, null)
        mLoginFacebookManager.login(activity, object : GoogleLoginCallback {
            override fun onLoginFailed(errorCode: Int, connectionResult: ConnectionResult?, message: String?) {
                FLogger.INSTANCE.local.d(TAG, "Inside .onLoginFailed with errorCode=$errorCode")
                onError(ErrorValues(errorCode, connectionResult))
            }

            override fun onLoginSuccess(auth: SignUpSocialAuth) {
                FLogger.INSTANCE.local.d(TAG, "Inside .onLoginSuccess with auth=$auth")
                onSuccess(ResponseValues(auth))
            }
        })
        // Returns before the login ends, because the callback delivers the outcome later.
        return null
    }

    companion object {
        private const val TAG = "LoginFacebookUseCase"
    }
}
