package com.solrerio

import com.portfolio.platform.data.source.local.alarm.Alarm

/**
 * Presenter of the screen that HomeAlertsPresenter drives: the calls its view makes on it.
 */
abstract class BaseHomeAlertsPresenter : BasePresenter() {
    abstract fun addAlarm(editAlarm: Alarm?)
    abstract fun enableAlarm(alarm: Alarm, isEnable: Boolean)
    abstract fun toggleScheduledDnd()
}
