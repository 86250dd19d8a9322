package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract

/**
 * Presenter of the settings-type sheet (ComplicationHelperTarget). The setting being edited, calls
 * or messages, and its current option come from the NotificationSettingViewModel shared with the
 * calls-and-messages screen; a pick is published back through it.
 */
class ComplicationPresenter(private val view: NotificationSettingsTypeContract.View) :
    NotificationSettingsTypeContract.Presenter() {
    private var viewModel: NotificationSettingViewModel? = null

    /** Called once the presenter is built, to hand it to its view. */
    fun init() {
        view.setPresenter(this)
    }

    override fun setViewModel(viewModel: NotificationSettingViewModel) {
        this.viewModel = viewModel
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        viewModel?.notificationSettingChange?.value?.let {
            view.showSelectedType(it.index)
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    /** Publishes the picked option for the setting being edited, then closes the sheet. */
    override fun selectType(index: Int) {
        val current = viewModel?.notificationSettingChange?.value
        if (current != null) {
            viewModel?.notificationSettingChange?.value =
                NotificationSettingViewModel.NotificationSettingChange(index, current.type)
        }
        view.close()
    }

    companion object {
        val TAG: String = ComplicationPresenter::class.java.simpleName
    }
}
