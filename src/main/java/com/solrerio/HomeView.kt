/*
 * Declares what the home presenter drives on its view. This covers the firmware update's start,
 * progress and result, in-app notifications and their dismissal, feedback, the rating prompt, and
 * tab and fragment selection, plus forwarded intents and activity results.
 */
package com.solrerio

import android.content.Intent
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil.DEVICE
import com.portfolio.platform.data.InAppNotification
import com.portfolio.platform.uirenew.home.HomePresenter
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration

/**
 * View of the screen that HomeFragment shows: what its presenter shows and asks through it.
 */
interface HomeView : ActiveSink<HomePresenter> {

    fun onStartUpdateFw()
    fun showRatingDialog()
    fun handleIntent(intent: Intent)
    fun updateFragmentList(deviceType: DEVICE?, appMode: Int)
    fun showInAppNotification(inAppNotification: InAppNotification)
    fun openZendeskFeedback(configuration: ZendeskFeedbackConfiguration)
    /**
     * Same signature as InAppManager.Listener.onDismissed, so an implementing class can also serve
     * as that listener.
     */
    fun onDismissed(notification: InAppNotification?)
    fun onUpdateFwComplete(isSuccess: Boolean)
    fun updateOtaProgress(progress: Int)
    fun setDashboardTab(tab: Int)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
