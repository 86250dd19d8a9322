package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper

/**
 * Presenter of the screen that NotificationAppsPresenter drives: the calls its view makes on it.
 */
abstract class BaseNotificationAppsPresenter : BasePresenter() {
    abstract fun setAppState(appWrapper: AppWrapper, isSelected: Boolean)
    abstract fun setEnableAllAppsToggle(enabled: Boolean)
    abstract fun closeAndSave()
    abstract fun destroy()
    abstract fun bindView()
}
