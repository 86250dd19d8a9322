package com.portfolio.platform.uirenew.home.alerts.hybrid.details

import androidx.loader.app.LoaderManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.solrerio.BasePresenter
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.GetAllHybridContactGroups
import com.solrerio.HybridAppUseCase
import com.solrerio.LoaderHostView
import com.solrerio.SetNotificationFiltersUseCase
import com.solrerio.UseCaseHandler

/**
 * Presenter of the contacts and apps assigned to one hand number of the hybrid notification dial,
 * built by the component from ViewLoaderHolder.
 */
class NotificationContactsAndAppsAssignedPresenter(
    private val view: LoaderHostView,
    private val loaderManager: LoaderManager,
    private val handNumber: Int,
    private val useCaseHandler: UseCaseHandler,
    private val getAllContactGroup: GetAllContactGroupUseCase,
    private val getHybridApp: HybridAppUseCase,
    private val getAllHybridContactGroups: GetAllHybridContactGroups,
    private val setNotificationFilters: SetNotificationFiltersUseCase
) : BasePresenter() {
    companion object {
        private val TAG = NotificationContactsAndAppsAssignedPresenter::class.java.simpleName
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start handNumber=$handNumber")
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    fun setupPresenter() {
        view.setPresenter(this)
    }
}
