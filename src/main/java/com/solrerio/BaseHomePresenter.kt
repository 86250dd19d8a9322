package com.solrerio

import com.portfolio.platform.data.InAppNotification

/**
 * Presenter of the screen that HomePresenter drives: the calls its view makes on it.
 */
abstract class BaseHomePresenter : BasePresenter() {
    abstract fun showInAppNotification(inAppNotification: InAppNotification)
    abstract fun isLoading(): Boolean
    abstract fun getBadgeCount(): Int
    abstract fun setTab(tab: Int)
    abstract fun onActiveSerialChange(serial: String)
    abstract fun onDismissed(notification: InAppNotification?)
    abstract fun refresh()
    abstract fun startCollectingUserFeedback(subject: String)
}
