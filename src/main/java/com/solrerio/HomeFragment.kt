/*
 * Hosts the home screen as a horizontal list of five page fragments, driven by a bottom navigation
 * bar, with the current tab index kept in the presenter. updateFragmentList picks a page set and
 * installs it in the list's adapter. The set is either the no-device set, or hybrid versus Diana
 * customize and alert pages. It then injects the presenters through a subcomponent built from
 * those pages, so presenter calls made before that point are guarded. Tab changes come either from
 * the bar's listener or from the activity-scoped view model. Both paths store the index with
 * presenter.setTab and call scrollToPosition, which can redirect to the update page and then
 * enables only the page in view. Dialog answers return through forwardActivityResult, keyed by
 * dialog tag and result code.
 */
package com.solrerio

import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.uirenew.home.HomePresenter
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil.DEVICE
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.InAppNotification
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter
import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter
import com.portfolio.platform.uirenew.inappnotification.InAppNotificationUtils
import com.portfolio.platform.uirenew.ota.UpdateFirmwareActivity
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity
import java.util.ArrayList
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [HomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeFragment : BaseFragment(), HomeView, AlertDialogFragment.DialogListener,
    InAppNotificationView.DismissListener {

    /**
     * The injected presenters below are set only by the inject call at the end of
     * showNoActiveDeviceFlow or showMainFlow. Until one of those has run they are uninitialized,
     * which is why several methods test isInitialized before using them.
     */
    @Inject
    lateinit var homeDashboardPresenter: HomeDashboardPresenter
    @Inject
    lateinit var homeDianaCustomizePresenter: HomeDianaCustomizePresenter
    @Inject
    lateinit var homeHybridCustomizePresenter: HomeHybridCustomizePresenter
    @Inject
    lateinit var homeProfilePresenter: HomeProfilePresenter
    @Inject
    lateinit var homeAlertsPresenter: HomeAlertsPresenter
    @Inject
    lateinit var homeAlertsHybridPresenter: HomeAlertsHybridPresenter
    @Inject
    lateinit var homeNavigator: HomeUpdateFirmwarePresenter

    /**
     * Set through setPresenter. getBadgeCount() is read everywhere as the current tab index, and
     * setTab is called with the index of each tab the user picks.
     */
    private lateinit var presenter: HomePresenter

    /**
     * The binding is read as binding.value, with ?. or !!, so view access here assumes the view
     * exists whenever these methods run.
     */
    private lateinit var binding: AutoClearedValue<FragmentHomeBinding>

    /**
     * The pages in tab order, shared by the adapter, scrollToPosition and notifyTabVisibility.
     * Both flow methods rebuild the list with five entries, so index 4 is always the firmware
     * update page.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Assigned in onViewCreated only when an activity is present.
     */
    private lateinit var homeDashboardViewModel: IntValueViewModel

    private val inAppNotificationUtils = InAppNotificationUtils.instance

    /**
     * Re-applies the stored tab so the list moves to the update page now that an update has begun.
     * The dashboard is then refreshed to show it.
     */
    override fun onStartUpdateFw() {
        FLogger.local.d(TAG, "onStartUpdateFw currentTab ${presenter.getBadgeCount()}")
        scrollToPosition(presenter.getBadgeCount())
        homeDashboardPresenter.refreshView()
    }

    override fun showRatingDialog() {
        // Skips the dialog when the fragment is not active, so no transaction is attempted on a
        // fragment manager that cannot take it.
        if (!isActive) return
        DialogUtils.INSTANCE.showHappinessConfirmDialog(
            childFragmentManager
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sync intents go only to presenters that injection has already set. Before a flow method has
     * run, the intent is dropped for both.
     */
    override fun handleIntent(intent: Intent) {
        if (::homeDashboardPresenter.isInitialized) {
            homeDashboardPresenter.onSyncReceived(intent)
        }
        if (::homeProfilePresenter.isInitialized) {
            homeProfilePresenter.onSyncReceived(intent)
        }
    }

    /**
     * Must be called before any lifecycle method that reads presenter, such as onResume, or the
     * lateinit access throws.
     */
    override fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    /**
     * Shows the tabs used while no device is active
     */
    fun showNoActiveDeviceFlow() {
        FLogger.local.d(TAG, "Inside .showNoActiveDeviceFlow")
        // The dashboard page is always created new. Each other page is first looked up by tag in
        // the child fragment manager, so an instance that already exists is reused.
        val homeDashboardFragment = HomeDashboardFragment.newInstance()
        val homeDianaCustomizeFragment = childFragmentManager.findFragmentByTag(
            "HomeDianaCustomizeFragment"
        )?: HomeDianaCustomizeFragment.FACTORY.newInstance()
        val homeHybridCustomizeFragment = childFragmentManager.findFragmentByTag(
            "HomeHybridCustomizeFragment"
        )?: HomeHybridCustomizeFragment.Companion().newInstance()
        val homeAlertsFragment = childFragmentManager.findFragmentByTag(
            "HomeAlertsFragment"
        )?: HomeAlertsFragment.newInstance()
        val homeAlertsHybridFragment = childFragmentManager.findFragmentByTag(
            "HomeAlertsHybridFragment"
        )?: HomeAlertsHybridFragment.newInstance()
        val homeProfileFragment = childFragmentManager.findFragmentByTag(
            "HomeProfileFragment"
        )?: HomeProfileFragment.newInstance()
        val homeUpdateFirmwareFragment = childFragmentManager.findFragmentByTag(
            "HomeUpdateFirmwareFragment"
        )?: HomeUpdateFirmwareFragment.Companion().newInstance()
        // Fixed order: dashboard 0, customize 1, alerts 2, profile 3, update 4. The bottom bar's
        // four items map to indexes 0 to 3.
        fragments.clear()
        fragments.add(homeDashboardFragment)
        fragments.add(homeHybridCustomizeFragment)
        fragments.add(homeAlertsFragment)
        fragments.add(homeProfileFragment)
        fragments.add(homeUpdateFirmwareFragment)
        binding.value?.rvTabs?.let {
            it.adapter = DashboardPagerAdapter(childFragmentManager, fragments)
            // Keeps up to three off-screen pages bound instead of recycling them.
            it.setItemViewCacheSize(3)
            // Swallows drags between pages, so pages change only through scrollToPosition and
            // never by swiping.
            it.addOnItemTouchListener(TabSwipeBlocker())
        }
        // Builds a subcomponent from all seven page instances and injects this fragment's @Inject
        // presenters. Each cast throws ClassCastException if a fragment found by its tag is of
        // another type.
        val appComponent: ApplicationComponent = PortfolioApp.Companion.instance.appComponent
        appComponent.plus(
            ViewHolderSet(
                homeDashboardFragment, homeDianaCustomizeFragment as HomeDianaCustomizeFragment,
                homeHybridCustomizeFragment as HomeHybridCustomizeFragment,
                homeProfileFragment as HomeProfileFragment, homeAlertsFragment as HomeAlertsFragment,
                homeAlertsHybridFragment as HomeAlertsHybridFragment,
                homeUpdateFirmwareFragment as HomeUpdateFirmwareFragment
            )
        ).inject(this)
    }

    /**
     * Show UI for mapped device
     */
    fun showMainFlow(deviceType: DEVICE?) {
        FLogger.local.d(TAG, "Inside .showMainFlow")
        // Same construction as showNoActiveDeviceFlow. Only the customize and alert pages at
        // indexes 1 and 2 depend on the device type.
        val homeDashboardFragment = HomeDashboardFragment.newInstance()
        val homeDianaCustomizeFragment = childFragmentManager.findFragmentByTag(
            "HomeDianaCustomizeFragment"
        ) ?: HomeDianaCustomizeFragment.FACTORY.newInstance()
        val homeHybridCustomizeFragment = childFragmentManager.findFragmentByTag(
            "HomeHybridCustomizeFragment"
        ) ?: HomeHybridCustomizeFragment.Companion().newInstance()
        val homeAlertsFragment = childFragmentManager.findFragmentByTag(
            "HomeAlertsFragment"
        )?: HomeAlertsFragment.newInstance()
        val homeAlertsHybridFragment = childFragmentManager.findFragmentByTag("HomeAlertsHybridFragment")?: HomeAlertsHybridFragment.newInstance()
        val homeProfileFragment = childFragmentManager.findFragmentByTag(
            "HomeProfileFragment"
        )?: HomeProfileFragment.newInstance()
        val homeUpdateFirmwareFragment = childFragmentManager.findFragmentByTag(
            "HomeUpdateFirmwareFragment"
        )?: HomeUpdateFirmwareFragment.Companion().newInstance()
        fragments.clear()
        fragments.add(homeDashboardFragment)

        // Any type other than DIANA, including null, gets the hybrid customize and hybrid alert
        // pages. For example, a null deviceType yields dashboard, hybrid customize, hybrid alerts,
        // profile, update.
        if (deviceType != DEVICE.DIANA) {
            fragments.add(homeHybridCustomizeFragment)
            fragments.add(homeAlertsHybridFragment)
        } else {
            fragments.add(homeDianaCustomizeFragment)
            fragments.add(homeAlertsFragment)
        }
        fragments.add(homeProfileFragment)
        fragments.add(homeUpdateFirmwareFragment)
        binding.value?.rvTabs?.let {
            it.adapter = DashboardPagerAdapter(
                childFragmentManager,
                fragments
            )
            it.setItemViewCacheSize(3)
            it.addOnItemTouchListener(TabSwipeBlocker())
        }
        val appComponent: ApplicationComponent = PortfolioApp.Companion.instance.appComponent
        appComponent.plus(
            ViewHolderSet(
                homeDashboardFragment, homeDianaCustomizeFragment as HomeDianaCustomizeFragment,
                homeHybridCustomizeFragment as HomeHybridCustomizeFragment,
                homeProfileFragment as HomeProfileFragment, homeAlertsFragment as HomeAlertsFragment,
                homeAlertsHybridFragment as HomeAlertsHybridFragment,
                homeUpdateFirmwareFragment as HomeUpdateFirmwareFragment
            )
        ).inject(this)
    }

    /**
     * appMode 1 selects the no-device pages; any other value builds the device pages for
     * deviceType. The bar is then re-synced to the presenter's tab.
     */
    override fun updateFragmentList(deviceType: DEVICE?, appMode: Int) {
        FLogger.local.d(TAG, "updateFragmentList with deviceType $deviceType appMode $appMode")
        if (appMode == 1) {
            showNoActiveDeviceFlow()
        } else {
            showMainFlow(deviceType)
        }
        selectBottomNavItem()
    }

    /**
     * The notification is reported as dismissed right away, whether or not it was shown. The
     * presenter therefore moves on even while the fragment is inactive.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification) {
        if (isActive) {
            inAppNotificationUtils.showNotification(activity!!, inAppNotification)
        }
        onDismissed(inAppNotification)
    }

    override fun openZendeskFeedback(configuration: ZendeskFeedbackConfiguration) {
        // Without an attached context nothing is launched. The result of the feedback screen,
        // request code 1007, arrives in onActivityResult.
        context?.let {
            val intent = Intent(it, ContactZendeskActivity::class.java)
            intent.putExtra(
                "extra_contact_configuration",
                WrappedZendeskFeedbackConfiguration(configuration)
            )
            startActivityForResult(intent, 1007)
        }
    }

    /**
     * Dialogs report back here by tag, and the same two result codes recur in each branch.
     * HAPPINESS_CONFIRM opens either the rating dialog or the feedback dialog, and the answers to
     * those arrive later under APP_RATING_CONFIRM and FEEDBACK_CONFIRM. Unknown tags or codes are
     * ignored.
     */
    override fun forwardActivityResult(tag: String, requestCode: Int, data: Intent?) {
        when (tag) {
            "HAPPINESS_CONFIRM" -> {
                when (requestCode) {
                    2131363047 -> {
                        FLogger.local.d(
                            TAG,
                            "Open app rating dialog"
                        )
                        DialogUtils.INSTANCE.showAppRatingConfirmDialog(
                            childFragmentManager
                        )
                    }
                    2131362969 -> {
                        FLogger.local.d(
                            TAG,
                            "Send Zendesk feedback"
                        )
                        DialogUtils.INSTANCE.showFeedbackConfirmDialog(
                            childFragmentManager
                        )
                    }
                }
            }
            "APP_RATING_CONFIRM" -> {
                when (requestCode) {
                    2131363047 -> { // go to PlayStore
                        FLogger.local.d(
                            TAG,
                            "Go to Play Store"
                        )
                        // Opens the store listing for this app's own package name.
                        PortfolioApp.Companion.instance.let {
                            AppHelper.openPlayStore(it, it.packageName)
                        }
                    }
                    2131362969 -> { // stay in app
                        FLogger.local.d(
                            TAG,
                            "Stay in app"
                        )
                    }
                }
            }
            "FIRMWARE_UPDATE_FAIL" -> {
                // Only the first code reopens the update flow; any other answer leaves the screen
                // as it is.
                when (requestCode) {
                    2131363047 -> {
                         UpdateFirmwareActivity.launcher.startForOnboarding(activity!!, false)
                    }
                }
            }
            "FEEDBACK_CONFIRM" -> {
                when (requestCode) {
                    2131363047 -> {
                        FLogger.local.d(TAG, "Go to Zendesk feedback")
                        // Feedback collection is handed to the presenter. It presumably leads back
                        // to openZendeskFeedback.
                        presenter.startCollectingUserFeedback(
                            "Feedback - From app [Acme] - [Android]"
                        )
                    }
                    2131362969 -> { // stay in app
                        FLogger.local.d(
                            TAG,
                            "Cancel Zendesk feedback"
                        )
                    }
                }
            }
        }
    }

    override fun onDismissed(notification: InAppNotification?) {
        // A null notification throws here because of the !!.
        presenter.onDismissed(notification!!)
    }

    override fun onUpdateFwComplete(isSuccess: Boolean) {
        FLogger.local.d(TAG, "onUpdateFwComplete currentTab ${presenter.getBadgeCount()}")
        // The loading state is set before scrolling, because scrollToPosition reads
        // presenter.isLoading(). Clearing it first lets the stored tab show its own page instead
        // of the update page.
        homeDashboardPresenter.setLoadingState(isSuccess)
        scrollToPosition(presenter.getBadgeCount())
        // The failure dialog appears only when the update failed and the fragment is active. Its
        // first answer is handled by the FIRMWARE_UPDATE_FAIL branch above.
        if (!isSuccess && isActive) {
            DialogUtils.INSTANCE.showFirmwareUpdateFailDialog(
                childFragmentManager
            )
        }
    }

    /**
     * The update page draws the progress from its own receiver; here the tabs follow the running
     * update, as in onStartUpdateFw.
     */
    override fun updateOtaProgress(progress: Int) {
        FLogger.local.d(TAG, "updateOtaProgress progress=$progress")
        scrollToPosition(presenter.getBadgeCount())
    }

    override fun setDashboardTab(tab: Int) {
        // Passes the value straight through to the dashboard presenter.
        homeDashboardPresenter.setBatteryLevel(tab)
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    // Sets every bottom navigation icon to 34dp.
    fun resizeBottomNavIcons() {
        // Converts 34dp to pixels and truncates. For example, a display density of 3.0 gives 102
        // px.
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            34f,
            resources.displayMetrics
        ).toInt()
        // The menu view is taken as the bar's first child, and each item's icon view is found by
        // id. A missing icon view throws because of the !!.
        val bottomNavigationMenuView = binding.value!!.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        for (i in 0..bottomNavigationMenuView.childCount - 1) {
            val view = bottomNavigationMenuView.getChildAt(i).findViewById<View>(R.id.icon)!!
            view.layoutParams.width = iconSize
            view.layoutParams.height = iconSize
        }
    }

    /**
     * Indexes 0 to 3 select the matching bar item. Any other index, such as 4, leaves the
     * selection unchanged.
     */
    fun selectBottomNavItem() {
        notifyTabVisibility()
        when (presenter.getBadgeCount()) {
            0 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.dashboard_menu_item
            1 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.customize_menu_item
            2 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.notification_menu_item
            3 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.profile_menu_item
        }
    }

    fun notifyTabVisibility() {
        // Guarded because updateFragmentList can reach here before setPresenter has run.
        if (::presenter.isInitialized) {
            val currentTab = presenter.getBadgeCount()
            // For example, with current tab 1, only the page at index 1 gets setEnabled(true).
            // Every other page that implements EnableCallback gets false, and pages that do not
            // implement it are skipped.
            for (i in 0 until fragments.size) {
                val fragment = fragments[i]
                if (fragment is EnableCallback) {
                    fragment.setEnabled(i == currentTab)
                }
            }
        }
    }

    /**
     * Results are forwarded to whichever customize presenters injection has set; either may still
     * be uninitialized.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FLogger.local.d(TAG, "onActivityResult $requestCode $resultCode")
        if (::homeDianaCustomizePresenter.isInitialized) {
            homeDianaCustomizePresenter.onActivityResult(requestCode, resultCode, data)
        }
        if (::homeHybridCustomizePresenter.isInitialized) {
            homeHybridCustomizePresenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        // The result of super is ignored; the view returned here is the root of the inflated data
        // binding.
        super.onCreateView(inflater, container, savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<FragmentHomeBinding>(
            inflater,
            R.layout.fragment_home,
            container,
            false,
            dataBindingComponent
        )
        binding = AutoClearedValue(this, dataBinding)
        return dataBinding.root
    }

    override fun onDestroy() {
        // The presenter is refreshed before the superclass tears the fragment down.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The presenter runs only between onResume and onPause.
        presenter.stop()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity and observed with the view lifecycle as owner. Values posted
            // from elsewhere in the same activity arrive here, and the observer lives as long as
            // the fragment's view.
            homeDashboardViewModel = ViewModelProviders.of(it)
                .get(IntValueViewModel::class.java)
            homeDashboardViewModel.liveData.observe(
                viewLifecycleOwner,
                Observer { integer ->
                    FLogger.local.d(
                        TAG, "dashboardTab: $integer"
                    )
                    // A null value is treated as tab 0. The bar is selected first, then the index
                    // is stored and the list scrolls, so scrollToPosition reads the new tab.
                    val upgradeTab = integer ?: 0
                    showBottomTab(upgradeTab)
                    presenter.setTab(upgradeTab)
                    scrollToPosition(upgradeTab)
                }
            )
        }
        val primaryColor = ThemeManager.getInstance().getStyleValue("surface")
        if (!primaryColor.isNullOrEmpty()) {
            // A non-empty surface value must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            binding.value?.bottomNavigation!!.setBackgroundColor(Color.parseColor(primaryColor))
        }

        // Clearing the tint list lets the selected and unselected drawables show their own colors.
        binding.value?.bottomNavigation!!.itemIconTintList = null
        // Setting selectedItemId programmatically, as in showBottomTab and selectBottomNavItem,
        // also fires this listener. The tab is then stored and scrolled through here as well.
        binding.value?.bottomNavigation!!.setOnNavigationItemSelectedListener (object: BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                val bottomNav = binding.value?.bottomNavigation!!
                val menu = bottomNav.menu

                // reset all
                menu.findItem(R.id.dashboard_menu_item)
                    .setIcon(R.drawable.ic_home_unselect)
                menu.findItem(R.id.customize_menu_item)
                    .setIcon(R.drawable.ic_customize_unselect)
                menu.findItem(R.id.notification_menu_item)
                    .setIcon(R.drawable.ic_tab_bell)
                menu.findItem(R.id.profile_menu_item)
                    .setIcon(R.drawable.ic_tab_profile)

                // Only the dashboard icon is tinted with this value. A non-null value that
                // Color.parseColor cannot read throws IllegalArgumentException.
                val primaryColor = ThemeManager.getInstance().getStyleValue("primaryColor")
                // set selected icon
                var currentTab = 0
                when (item.itemId) {
                    R.id.dashboard_menu_item -> {
                        currentTab = 0
                        val iconSelected = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_home_select
                        )
                        if (primaryColor != null && iconSelected != null) {
                            iconSelected.setColorFilter(
                                Color.parseColor(primaryColor),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                        item.setIcon(iconSelected)
                    }
                    R.id.customize_menu_item -> {
                        currentTab = 1
                        val iconSelected = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_customize_select
                        )
                        item.setIcon(iconSelected)
                    }
                    R.id.notification_menu_item -> {
                        currentTab = 2
                        val iconSelected = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_tab_bell_select
                        )
                        item.setIcon(iconSelected)
                    }
                    R.id.profile_menu_item -> {
                        currentTab = 3
                        val iconSelected = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_tab_profile_select
                        )
                        item.setIcon(iconSelected)
                    }
                }
                // Both customize presenters are told about the change whenever they have been
                // injected, regardless of which page set is showing.
                if (this@HomeFragment::homeHybridCustomizePresenter.isInitialized) {
                    homeHybridCustomizePresenter.onHomeTabChange(currentTab)
                }
                if (this@HomeFragment::homeDianaCustomizePresenter.isInitialized) {
                    homeDianaCustomizePresenter.onHomeTabChange(currentTab)
                }
                FLogger.local.d(TAG, "show tab with tab=$currentTab")
                // Returning true afterwards makes the bar display the item as selected.
                presenter.setTab(currentTab)
                scrollToPosition(currentTab)
                return true
            }
        })
        // Runs after the listener is set, so the resized icons are the ones the listener swaps
        // later.
        resizeBottomNavIcons()
        // Observed with the fragment itself as owner, so the observer lasts until the fragment is
        // destroyed rather than until its view is. A null serial throws because of the !!.
        PortfolioApp.Companion.instance.activeDeviceSerialLiveData.observe(
            this,
            Observer { deviceSerial ->
                FLogger.local.d(TAG, "activeDeviceSerialLiveData onChange $deviceSerial")
                presenter.onActiveSerialChange(deviceSerial!!)
            }
        )
    }

    // show bottom tab
    fun showBottomTab(tab: Int) {
        FLogger.local.d(TAG, "showBottomTab currentDashboardTab=$tab")
        // Same mapping as selectBottomNavItem, without first re-applying page enablement.
        when (tab) {
            0 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.dashboard_menu_item
            1 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.customize_menu_item
            2 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.notification_menu_item
            3 -> binding.value!!.bottomNavigation.selectedItemId =
                R.id.profile_menu_item
        }
    }

    // scroll recyclerview to suitable position
    fun scrollToPosition(position: Int) {
        // position must be a valid index into fragments, because the log line reads
        // fragments[position] before any scrolling. A value outside 0 to 4 throws.
        val isOtaInProgress = presenter.isLoading()
        FLogger.local.d(
            TAG,
            "scroll to position=$position fragment ${fragments[position]} isOtaing $isOtaInProgress"
        )
        val recyclerView = binding.value!!.rvTabs
        if (isOtaInProgress) {
            // while an update runs, every tab but the first shows the update page at index 4
            if (position > 0) {
                recyclerView.scrollToPosition(4)
            } else {
                recyclerView.scrollToPosition(position)
            }
        } else {
            recyclerView.scrollToPosition(position)
        }
        // Re-enables pages by the presenter's stored tab, not by position. Callers therefore store
        // the tab before scrolling.
        notifyTabVisibility()
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Log tag used by every FLogger call in this class.
         */
        private val TAG = HomeFragment::class.java.simpleName
    }
}
