package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter

/**
 * View of the screen that InactivityNudgeTimeFragment shows: what its presenter shows and asks through it.
 */
interface InactivityNudgeTimeView : ActiveSink<InactivityNudgeTimePresenter> {
    fun setupNumberPickers(is24Hour: Boolean)
    fun setTime(minutes: Int, is24Hour: Boolean)
    fun close()
    fun showTitle(title: String)
    fun showErrorDialog(description: String)
}
