package com.solrerio

import com.portfolio.platform.data.source.local.alarm.Alarm

/**
 * Presenter of the screen that HomeAlertsHybridFragment shows: the calls its view makes on it.
 */
abstract class HomeAlertsHybridBasePresenter : BasePresenter() {
    /** Opens the alarm editor: a new alarm when [alarm] is null, else that alarm. */
    abstract fun addAlarm(alarm: Alarm?)
    abstract fun enableAlarm(alarm: Alarm, enable: Boolean)
    /** Flips the do-not-disturb switch. */
    abstract fun toggleEnabled()
    abstract fun attachView()
}
