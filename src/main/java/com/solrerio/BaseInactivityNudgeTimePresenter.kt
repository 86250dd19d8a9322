package com.solrerio

/**
 * Presenter of the screen that InactivityNudgeTimePresenter drives: the calls its view makes on it.
 */
abstract class BaseInactivityNudgeTimePresenter : BasePresenter() {
    abstract fun setNudgeTimeType(type: Int)
    abstract fun updateTime(hourValue: String, minuteValue: String, isPM: Boolean)
    abstract fun save()
}
