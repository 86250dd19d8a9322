package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper

/**
 * The hybrid app picker: the installed apps, and which of them move the hand of one hand group.
 */
interface NotificationHybridAppContract {

    interface View {
        fun setPresenter(presenter: Presenter)

        fun showLoading()

        fun hideLoading()

        fun showApps(apps: List<AppWrapper>, handGroup: Int)

        /** Hands the uris of the apps selected for this hand group back to the opening screen. */
        fun showSelectedApps(apps: ArrayList<String>)
    }

    abstract class Presenter : BasePresenter() {
        abstract val handGroup: Int

        abstract fun setAppState(appWrapper: AppWrapper, isSelected: Boolean)

        abstract fun passData()
    }
}
