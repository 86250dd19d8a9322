package com.solrerio

import android.app.Activity
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.enums.AuthType

/**
 * Sign-in with Facebook (the login and sign-up screens' Facebook manager) through the Facebook
 * login SDK: login opens Facebook's login screen, whose answer comes back through the screen's
 * onActivityResult to the pending callback. A cancelled login is error 2 (the screens show no
 * dialog for it), a failed one error 600.
 */
class ComplicationRepositoryProvider {
    private val callbackManager = CallbackManager.Factory.create()

    fun login(activity: Activity, callback: GoogleLoginCallback) {
        FLogger.INSTANCE.local.d(TAG, "login - start Facebook sign-in")
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.applicationContext)
        }
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val auth = SignUpSocialAuth()
                auth.service = AuthType.FACEBOOK.value
                auth.token = result.accessToken.token
                callback.onLoginSuccess(auth)
            }

            override fun onCancel() {
                callback.onLoginFailed(2, null, "cancelled")
            }

            override fun onError(error: FacebookException) {
                FLogger.INSTANCE.local.d(TAG, "login failed: ${error.message}")
                callback.onLoginFailed(600, null, error.message)
            }
        })
        loginManager.logInWithReadPermissions(activity, listOf("email", "public_profile"))
    }

    /** True when the result was Facebook's login's; the pending callback then gets the outcome. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        FLogger.INSTANCE.local.d(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode")
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "FacebookLoginManager"
    }
}
