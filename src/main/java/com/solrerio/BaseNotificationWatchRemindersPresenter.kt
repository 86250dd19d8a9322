package com.solrerio

/**
 * Presenter of the screen that NotificationWatchRemindersPresenter drives: the calls its view makes on it.
 */
abstract class BaseNotificationWatchRemindersPresenter : BasePresenter() {
    abstract fun toggleGoalReached()
    abstract fun toggleInactivityNudge()
    abstract fun toggleSmartAlert()
    abstract fun toggleRemind()
    abstract fun save()
}
