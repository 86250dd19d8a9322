package com.solrerio

/**
 * Presenter of the screen that NotificationDialLandingPresenter drives: the calls its view makes on it.
 */
abstract class AbstractNotificationDialLandingPresenter : BasePresenter()
