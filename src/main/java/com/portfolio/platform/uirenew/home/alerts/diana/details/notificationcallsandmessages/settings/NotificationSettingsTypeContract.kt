package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings

import com.solrerio.BasePresenter
import com.solrerio.NotificationSettingViewModel

/**
 * The sheet that picks whom calls or messages are allowed from: option 0, 1 or 2, as the labels
 * of NotificationCallsAndMessagesPresenter name them.
 */
interface NotificationSettingsTypeContract {

    interface View {
        fun setPresenter(presenter: Presenter)

        /** Marks the option at index as the chosen one. */
        fun showSelectedType(index: Int)

        fun close()
    }

    abstract class Presenter : BasePresenter() {
        abstract fun setViewModel(viewModel: NotificationSettingViewModel)

        abstract fun selectType(index: Int)
    }
}
