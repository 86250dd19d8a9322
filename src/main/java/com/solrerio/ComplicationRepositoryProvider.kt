package com.solrerio

import android.app.Activity
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger

/**
 * Sign-in with Facebook (the login and sign-up screens' Facebook manager). Stand-in: no Facebook
 * session is opened from this build, so every login ends in onLoginFailed with error 600 and
 * activity results are only logged.
 */
class ComplicationRepositoryProvider {
    fun login(activity: Activity, callback: GoogleLoginCallback) {
        FLogger.INSTANCE.local.d(TAG, "login - Facebook sign-in is not available, activity=$activity")
        callback.onLoginFailed(600, null, "Facebook sign-in is not available")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        FLogger.INSTANCE.local.d(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode")
        return false
    }

    companion object {
        private const val TAG = "FacebookLoginManager"
    }
}
