package com.solrerio

import android.app.Activity
import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger

/**
 * Sign-in with Weibo (the login and sign-up screens' Weibo manager). Stand-in: setUp keeps the app
 * key, redirect URI and scope, but no Weibo session is opened from this build, so every login ends
 * in onLoginFailed with error 600 and activity results are only logged.
 */
class AppDataStore {
    private var appKey = ""
    private var redirectUri = ""
    private var scope = ""

    fun setUp(appKey: String, redirectUri: String, scope: String) {
        this.appKey = appKey
        this.redirectUri = redirectUri
        this.scope = scope
    }

    fun login(activity: Activity, callback: GoogleLoginCallback) {
        FLogger.INSTANCE.local.d(TAG, "login - Weibo sign-in is not available, redirectUri=$redirectUri scope=$scope activity=$activity")
        callback.onLoginFailed(600, null, "Weibo sign-in is not available")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        FLogger.INSTANCE.local.d(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode")
        return false
    }

    companion object {
        private const val TAG = "WeiboLoginManager"
    }
}
