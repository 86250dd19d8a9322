package com.portfolio.platform.uirenew.connectedapps

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.UserRepository
import com.solrerio.GoogleFitManager
import com.solrerio.ConnectedAppsView
import com.solrerio.UiCallback
import com.solrerio.UnderArmourManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * Presenter of the connected-apps screen: one switch for Google Fit, one for Under Armour.
 * Google Fit results come back through the shared GoogleFitManager listener, Under Armour results
 * through the manager's callbacks; both are shown on the main scope.
 */
class ConnectedAppsPresenter(
    val mView: ConnectedAppsView,
    val mUserRepository: UserRepository,
    val mApp: PortfolioApp,
    val mGoogleFitManager: GoogleFitManager) : UiCallback(), GoogleFitManager.FitCallbacks {
    private val tag = "ConnectedAppsPresenter"

    fun bindView() {
        mView.setPresenter(this)
    }

    override fun start() {
        FLogger.getLocal().d(tag, "presenter starts")
        mGoogleFitManager.setListener(this)
        mView.setActive(mGoogleFitManager.isFitConnected)
        mView.setConnected(mApp.underArmourManager.isLoggedIn)
    }

    override fun stop() {
        FLogger.getLocal().d(tag, "presenter stop")
        mGoogleFitManager.setListener(null)
    }

    /**
     * Connected: Google Fit is disabled and signed out once the disable request has returned
     * (onResult). Not connected: the client connects; a missing sign-in comes back as a failed
     * connection with a resolution.
     */
    override fun onGoogleFitToggled() {
        mView.showLoading()
        if (mGoogleFitManager.isFitConnected) {
            mGoogleFitManager.readHistory()
        } else {
            mGoogleFitManager.connect()
        }
    }

    /**
     * Logged in: logs out and unchecks the switch. Otherwise opens the Under Armour sign-in page;
     * its code comes back through onText.
     */
    override fun onUnderArmourToggled() {
        val underArmourManager = mApp.underArmourManager
        presenterScope.launch {
            if (underArmourManager.isLoggedIn) {
                mView.showLoading()
                suspendCoroutineUninterceptedOrReturn<Unit> {
                    underArmourManager.logout(UnderArmourManager.LogoutCallback {
                        FLogger.getLocal().d(tag, "UA logout done")
                        mView.hideLoading()
                        mView.setConnected(false)
                    }, it)
                }
            } else {
                val authorizationUrl = suspendCoroutineUninterceptedOrReturn<String> {
                    underArmourManager.buildAuthorizationUrl(UA_REDIRECT_URI, it)
                }
                mView.setTitle(authorizationUrl)
            }
        }
    }

    /**
     * The Under Armour authorization code from the sign-in page: exchanged for a token, and the
     * switch follows the outcome.
     */
    override fun onText(text: String) {
        mView.showLoading()
        val underArmourManager = mApp.underArmourManager
        presenterScope.launch {
            suspendCoroutineUninterceptedOrReturn<Unit> {
                underArmourManager.authenticate(text, object : UnderArmourManager.AuthCallback {
                    override fun onAuthFailed(message: String) {
                        FLogger.getLocal().e(tag, "UA authorization failed: $message")
                        mView.hideLoading()
                        mView.setConnected(false)
                    }

                    override fun onAuthorized() {
                        mView.hideLoading()
                        mView.setConnected(true)
                    }
                }, it)
            }
        }
    }

    /**
     * The Google Fit connection resolution (request code 1) ended OK: connect again.
     */
    override fun onDismiss() {
        mView.showLoading()
        mGoogleFitManager.connect()
    }

    override fun onConnected() {
        presenterScope.launch {
            mView.hideLoading()
            mView.setActive(true)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        presenterScope.launch {
            mView.hideLoading()
            if (connectionResult.hasResolution()) {
                mView.showError(connectionResult)
            } else {
                FLogger.getLocal().e(tag, "Google Fit connection failed: $connectionResult")
                mGoogleFitManager.disableFit()
                mView.setActive(false)
            }
        }
    }

    override fun onResult(pendingResult: PendingResult<Status>) {
        // Runs on the manager's executor after Google Fit was disabled.
        mGoogleFitManager.signOut()
        presenterScope.launch {
            mView.hideLoading()
            mView.setActive(false)
        }
    }

    companion object {
        /**
         * Redirect address handed to the Under Armour authorize page; UAWebViewActivity picks
         * the "code" off whatever page it redirects to.
         */
        const val UA_REDIRECT_URI = "https://www.mapmyfitness.com/"
    }
}
