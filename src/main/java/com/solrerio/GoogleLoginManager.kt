package com.solrerio

import android.app.Activity
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.ui.BaseActivity
import java.lang.ref.WeakReference

/**
 * Sign-in with Google. Stand-in: no Google account is signed in from this build, so every login
 * ends in onLoginFailed with error 600 and activity results are only logged.
 */
class GoogleLoginManager {
    fun login(activityContext: WeakReference<BaseActivity>, callback: GoogleLoginCallback) {
        FLogger.INSTANCE.local.d(TAG, "login - Google sign-in is not available, activity=${activityContext.get()}")
        callback.onLoginFailed(600, null, "Google sign-in is not available")
    }

    /** Signs the Google account out on logout; with no account signed in there is nothing to end. */
    fun logout(activity: WeakReference<Activity>) {
        FLogger.INSTANCE.local.d(TAG, "logout - no Google account signed in, activity=${activity.get()}")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        FLogger.INSTANCE.local.d(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode")
        return false
    }

    companion object {
        private const val TAG = "GoogleLoginManager"
    }
}
