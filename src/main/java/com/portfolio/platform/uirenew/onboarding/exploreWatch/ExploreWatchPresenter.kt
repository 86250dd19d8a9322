/*
 * Feeds the explore screen its three watch-control entries and handles leaving the screen for
 * home. start builds the entries on the IO dispatcher, then on the main scope hands them to the
 * view and animates the dash bar. navigateToHome logs device properties for analytics in its own
 * background coroutine, starts a device sync, and tells the view to go home without waiting for
 * that coroutine. attachView must be called for the view to hold this presenter.
 */
package com.portfolio.platform.uirenew.onboarding.exploreWatch

import com.solrerio.DeviceUseCaseSelector
import com.solrerio.ExploreFragmentView
import com.solrerio.ExplorePresenter
import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.Explore
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.helper.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreWatchPresenter(val mView: ExploreFragmentView,
                            private val mDeviceSettingFactory: DeviceUseCaseSelector,
                            private val mDeviceRepository: DeviceRepository) : ExplorePresenter() {

    fun attachView() {
        mView.setPresenter(this)
    }

    override fun start() {
        getMainScope().launch {
            // withContext suspends until the list is built, so showExplores always receives the
            // complete list before animateDashBar runs.
            val exploreList = withContext(getIoDispatcher()) { buildExploreList() }
            mView.showExplores(exploreList)
            mView.animateDashBar()
        }
    }

    override fun stop() {

    }

    override fun setOnboardingFlow(isOnboarding: Boolean) {

    }

    override fun navigateToHome() {
        PortfolioApp.instance.let { portfolioApp ->
            CoroutineScope(getBackgroundDispatcher()).launch {
                val serial = portfolioApp.getActiveDeviceSerial()
                val name = mDeviceRepository.getDeviceNameBySerial(serial)
                val profile = DeviceHelper.getInstance().getDeviceProfile(serial)
                // A missing device profile gives an empty firmware version rather than null.
                val version = profile?.firmwareVersion ?: ""
                val type = DeviceHelper.getDeviceModel(serial)
                AnalyticsHelper.getOrCreateInstance().setDeviceProperties(type, name, version)
                FLogger.getRemote().i(FLogger.Component.APP, FLogger.Session.OTHER, serial, "ExploreWatchPresenter",
                        "[Sync Start] AUTO SYNC after pair new device")
            }
            // This runs on the calling thread right after launching the coroutine, so the sync
            // request does not wait for the analytics values.
            portfolioApp.startDeviceSync(mDeviceSettingFactory, false, 13)
        }

        // The view navigates as soon as the sync is requested, whatever state the background
        // coroutine is in.
        mView.navigateHome()
    }

    /**
     * Returns a fresh list in fixed order, wrist flick, double tap, press and hold, with each
     * title and description read from localized string resources on every call.
     */
    fun buildExploreList(): List<Explore> {
        val list = mutableListOf<Explore>()
        val pairs = Explore()
        pairs.title = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_wrist_flick_title)
        pairs.description = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_wrist_flick_description)
        pairs.exploreType = Explore.ExploreType.WRIST_FLICK
        val doubleTap = Explore()
        doubleTap.title = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_dbl_tap_title)
        doubleTap.description = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_dbl_tap_description)
        doubleTap.exploreType = Explore.ExploreType.DOUBLE_TAP
        val pressAndHold = Explore()
        pressAndHold.title = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_press_and_hold_title)
        pressAndHold.description = LanguageHelper.getString(PortfolioApp.instance, R.string.watch_controls_press_and_hold_description)
        pressAndHold.exploreType = Explore.ExploreType.PRESS_AND_HOLD
        list.add(pairs)
        list.add(doubleTap)
        list.add(pressAndHold)
        return list
    }
}
