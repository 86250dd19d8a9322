package com.solrerio

import android.app.Activity
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.portfolio.platform.R
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.enums.AuthType
import com.portfolio.platform.ui.BaseActivity
import java.lang.ref.WeakReference

/**
 * Sign-in with Google through Google Sign-In. login opens the account picker; the answer comes back
 * through the screen's onActivityResult and is handed to the pending callback. A cancelled picker
 * is error 2 (the screens show no dialog for it); a missing activity is error 600.
 */
class GoogleLoginManager {
    private var callback: GoogleLoginCallback? = null

    fun login(activityContext: WeakReference<BaseActivity>, callback: GoogleLoginCallback) {
        val activity = activityContext.get()
        if (activity == null) {
            callback.onLoginFailed(600, null, "activity is gone")
            return
        }
        FLogger.INSTANCE.local.d(TAG, "login - start Google sign-in")
        this.callback = callback
        activity.startActivityForResult(getClient(activity).signInIntent, RC_SIGN_IN)
    }

    /** Signs the Google account out on logout. */
    fun logout(activity: WeakReference<Activity>) {
        val context = activity.get() ?: return
        FLogger.INSTANCE.local.d(TAG, "logout")
        getClient(context).signOut()
    }

    /** True when the result was the Google sign-in's; the pending callback then gets the outcome. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != RC_SIGN_IN) {
            return false
        }
        FLogger.INSTANCE.local.d(TAG, "onActivityResult resultCode=$resultCode")
        val pending = callback ?: return true
        callback = null
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            if (account == null) {
                pending.onLoginFailed(600, null, "no account")
                return true
            }
            val auth = SignUpSocialAuth()
            auth.service = AuthType.GOOGLE.value
            auth.token = account.idToken ?: ""
            auth.email = account.email ?: ""
            auth.firstName = account.givenName ?: ""
            auth.lastName = account.familyName ?: ""
            pending.onLoginSuccess(auth)
        } catch (e: ApiException) {
            FLogger.INSTANCE.local.d(TAG, "onActivityResult failed, statusCode=${e.statusCode}")
            val errorCode = if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) 2 else e.statusCode
            pending.onLoginFailed(errorCode, null, e.message)
        }
        return true
    }

    private fun getClient(activity: Activity): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.google_server_client_id)).requestEmail().requestProfile().build()
        return GoogleSignIn.getClient(activity, options)
    }

    companion object {
        private const val TAG = "GoogleLoginManager"
        private const val RC_SIGN_IN = 9001
    }
}
