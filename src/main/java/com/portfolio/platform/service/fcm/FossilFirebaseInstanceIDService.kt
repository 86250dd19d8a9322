/*
 * Handles Firebase Cloud Messaging token refreshes. Each new token is logged, saved in shared
 * preferences, and then registered by the app on a background IO coroutine. Dependencies are
 * injected in onCreate, which has to happen before onNewToken can use mSharedPrefs.
 */
package com.portfolio.platform.service.fcm

import com.solrerio.SharedPreferencesManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class FossilFirebaseInstanceIDService : FirebaseMessagingService() {
    companion object {
        const val TAG = "FossilFirebaseInstanceIDService"
    }

    @Inject
    lateinit var mSharedPrefs: SharedPreferencesManager
    override fun onNewToken(refreshedToken: String) {
        FLogger.local.d(TAG, "Refreshed token: $refreshedToken")
        mSharedPrefs.setFirebaseToken(refreshedToken)
        sendRegistrationToServer(refreshedToken)
    }

    /**
     * Each call launches the registration on a new IO scope that is not tied to the service
     * lifecycle, and returns the resulting Job.
     */
    fun sendRegistrationToServer(refreshedToken: String?) = CoroutineScope(Dispatchers.IO).launch {
        PortfolioApp.instance.registerFcmToken()
    }

    override fun onCreate() {
        super.onCreate()
        FLogger.local.d(TAG, "onCreate()")
        // This injection fills in the lateinit mSharedPrefs. Reading that field before this point
        // throws UninitializedPropertyAccessException.
        PortfolioApp.instance.component().inject(this)
    }
}
