/*
 * Renders a daily activity dashboard: a header of up to four nested progress rings, a row of tab
 * cards that show each metric's value, and a pager of child tab fragments, plus a sync progress
 * bar that is animated in stages. A HomeDashboardPresenter drives it through the SummaryView
 * callbacks and must be handed in through setPresenter before any method that reads mPresenter
 * without a guard. onCreateView inflates the binding and resolves theme colors. onViewCreated
 * builds the child fragments, injects the presenters and wires the click and swipe listeners.
 * onResume applies the per-device-type tab and ring styling before starting the presenter. Sync
 * progress state is shared through syncState and syncAnimator: the transfer stage waits, the
 * refresh stage chains into the back stage, and the back stage ends by sliding the bar away and
 * resetting syncState to -1.
 */
package com.solrerio

import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter
import com.portfolio.platform.R
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.debug.DebugActivity
import com.portfolio.platform.uirenew.home.dashboard.activetime.DashboardActiveTimePresenter
import com.portfolio.platform.uirenew.home.dashboard.activity.DashboardActivityPresenter
import com.portfolio.platform.uirenew.home.dashboard.calories.DashboardCaloriesPresenter
import com.portfolio.platform.uirenew.home.dashboard.goaltracking.DashboardGoalTrackingPresenter
import com.portfolio.platform.uirenew.home.dashboard.heartrate.DashboardHeartRatePresenter
import com.portfolio.platform.uirenew.home.dashboard.sleep.DashboardSleepPresenter
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity
import com.portfolio.platform.view.RingProgressBar
import com.portfolio.platform.view.swiperefreshlayout.CustomSwipeRefreshLayout
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Plays three roles at once: the presenter's view, a child that its parent can enable or disable
 * through setEnabled, and a listener for alert dialog results.
 */
class HomeDashboardFragment : BaseFragment(), SummaryView, EnableCallback,
    AlertDialogFragment.DialogListener {

    /**
     * The six tab presenters are filled by the inject(this) call at the end of setupTabFragments,
     * after the child fragments have been bound as SummaryViews, so they are not set before
     * onViewCreated.
     */
    @Inject
    lateinit var activityPresenter: DashboardActivityPresenter

    @Inject
    lateinit var activeTimePresenter: DashboardActiveTimePresenter

    @Inject
    lateinit var caloriesPresenter: DashboardCaloriesPresenter

    @Inject
    lateinit var heartRatePresenter: DashboardHeartRatePresenter

    @Inject
    lateinit var sleepPresenter: DashboardSleepPresenter

    @Inject
    lateinit var goalTrackingPresenter: DashboardGoalTrackingPresenter

    /**
     * Set through setPresenter, not through injection; since it is lateinit, lifecycle methods
     * check isInitialized before touching it.
     */
    private lateinit var mPresenter: HomeDashboardPresenter

    /**
     * Index order matches the TAB_* constants (0 steps, 1 active time, 2 calories, 3 heart rate, 4
     * goal tracking, 5 sleep); dispatchVisibleChange enables fragments by this index.
     */
    private val tabFragments = ArrayList<Fragment>()
    /**
     * Mirrors the last index passed to updateTabSelection, which also saves it through the
     * presenter.
     */
    private var currentTab: Int = 0
    /**
     * Created in onCreateView; value is nullable, so view access goes through value?.let and is
     * skipped when it is null.
     */
    private lateinit var mBinding: AutoClearedValue<BaseFragmentBinding>
    /**
     * The swipe layout's head view when it is a HeadViewCard, otherwise null, in which case
     * showTitle does nothing.
     */
    private var refreshHeadView: HeadViewCard? = null
    /**
     * Only the most recently started stage animator is kept here, and that is the one
     * cancelSyncProgress cancels.
     */
    private var syncAnimator: ObjectAnimator? = null
    /**
     * -1 means no sync stage is in progress; otherwise it holds the ANIMATE_* stage most recently
     * passed to runSyncProgress.
     */
    private var syncState = -1
    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    private var viewCache = HashMap<Any, Any>()

    override fun getFragmentName(): String {
        return "HomeDashboardFragment"
    }

    fun isNavigationHidden(): Boolean {
        return false
    }

    /**
     * Reads the presenter's current tab and calls setEnabled(true) only on the child at that
     * index, and false on every other child that implements EnableCallback. It then starts a
     * tracer named for that tab. For example, tab 2 enables the calories fragment and names the
     * tracer "calories_view". TAB_GOAL_TRACKING has no branch below, so initTracer is not called
     * for it.
     */
    fun dispatchVisibleChange() {
        // Nothing happens until setPresenter has run, because mPresenter is lateinit.
        if (::mPresenter.isInitialized) {
            val tab = mPresenter.getCurrentTab()
            if (tabFragments.isNotEmpty()) {
                for (i in 0 until tabFragments.size) {
                    if (tabFragments[i] is EnableCallback) {
                        (tabFragments[i] as EnableCallback).setEnabled(i == tab)
                    }
                }
            }
            // Each branch maps a tab index to a tracer name; an index with no branch leaves the
            // tracer as it was.
            when (tab) {
                TAB_STEPS -> {
                    initTracer("steps_view")
                }
                TAB_ACTIVE_MINUTE -> {
                    initTracer("active_minutes_view")
                }
                TAB_CALORIES -> {
                    initTracer("calories_view")
                }
                TAB_HEART_RATE -> {
                    initTracer("heart_rate_view")
                }
                TAB_SLEEP -> {
                    initTracer("sleep_view")
                }
            }
        }
    }

    /**
     * Called by the parent when this fragment gains or loses visibility. Becoming visible starts
     * the tracer and may clear the sync bar; becoming hidden stops the tracer. Both calls on
     * tracer are null-safe.
     */
    override fun setEnabled(visible: Boolean) {
        FLogger.local.d(
            "onVisibleChanged",
            "HomeDashboardFragment visible=$visible, tracer=$tracer, isRunning=${tracer?.isRunning}"
        )
        if (visible) {
            tracer?.start()
            // mBinding is assigned only in onCreateView, and this callback can arrive before that.
            if (::mBinding.isInitialized) {
                // The bar is cleared only when idle (-1) or already in the back stage; transfer
                // and refresh stages are left running so their chain can finish.
                if (syncState == ANIMATE_BACK || syncState == -1) {
                    cancelSyncProgress()
                }
            }
        } else {
            tracer?.stop("")
        }
    }

    /**
     * Stops the running stage, hides and zeroes the sync bar, stops the pull indicator and tells
     * the presenter that syncing is over. It reads mPresenter without a guard, so setPresenter
     * must have run. On a running ValueAnimator, cancel also delivers onAnimationEnd, so the
     * listener in runSyncProgress still calls animateSyncProgressEnd for that stage.
     */
    fun cancelSyncProgress() {
        FLogger.local.d(TAG, "cancelSyncProgress")
        syncAnimator?.cancel()
        mBinding.value?.let {
            it.syncProgress.visibility = View.INVISIBLE
            it.syncProgress.progress = 0
            it.srlPullToSync.stopRefreshing()
        }
        mPresenter.setSyncing(false)
    }

    /**
     * Evaluated when the fragment is constructed. If the theme has no value, white is used;
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private val surfaceColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("surface") ?: "#FFFFFF")
    private val backgroundColor: Int = Color.parseColor(ThemeManager.getInstance().getStyleValue("background") ?: "#FFFFFF")

    // Tab icon tint colors
    private var dianaStepsSelectedColor: Int = 0
    /**
     * Icon tints for the selected and inactive tab cards, used in updateTabSelection when the
     * device type is DIANA.
     */
    private var dianaActiveMinutesSelectedColor: Int = 0
    private var dianaActiveCaloriesSelectedColor: Int = 0
    private var dianaHeartRateSelectedColor: Int = 0
    private var dianaSleepSelectedColor: Int = 0
    private var dianaInactiveColor: Int = 0

    /**
     * Counterparts used in updateTabSelection for any device type other than DIANA.
     */
    private var hybridStepsSelectedColor: Int = 0
    private var hybridActiveCaloriesSelectedColor: Int = 0
    private var hybridSleepSelectedColor: Int = 0
    private var hybridInactiveColor: Int = 0
    private var hybridGoalTrackingSelectedColor: Int = 0

    // Ring colors
    private var dianaStepsColor: Int = 0
    /**
     * Fill colors for the rings and for vBackground behind the selected DIANA tab; setRingStyle
     * also uses these for the steps, calories and sleep rings on other device types.
     */
    private var dianaActiveMinutesColor: Int = 0
    private var dianaActiveCaloriesColor: Int = 0
    private var dianaHeartRateColor: Int = 0
    private var dianaSleepColor: Int = 0

    /**
     * Background and selected-tab colors for device types other than DIANA; the goal tracking one
     * also fills the GOAL ring.
     */
    private var hybridStepsTabColor: Int = 0
    private var hybridActiveCaloriesTabColor: Int = 0
    private var hybridSleepTabColor: Int = 0
    private var hybridGoalTrackingTabColor: Int = 0

    /**
     * Resolves every tab and ring color in the same way. A theme string from ThemeManager is
     * parsed when present; otherwise the packaged color resource is read. The context!! calls mean
     * this must run while the fragment is attached, which holds in onCreateView. At the end it
     * paints the header with surfaceColor and the body containers with backgroundColor. This is
     * why onCreateView calls it only after mBinding is assigned.
     */
    private fun loadThemeColors() {
        // Load selected tab colors
        dianaStepsSelectedColor = ThemeManager.getInstance().getStyleValue("onDianaStepsTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onDianaStepsTab)
        dianaActiveMinutesSelectedColor =
            ThemeManager.getInstance().getStyleValue("onDianaActiveMinutesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.onDianaActiveMinutesTab)
        dianaActiveCaloriesSelectedColor =
            ThemeManager.getInstance().getStyleValue("onDianaActiveCaloriesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.onDianaActiveCaloriesTab)
        dianaHeartRateSelectedColor = ThemeManager.getInstance().getStyleValue("onDianaHeartRateTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onDianaHeartRateTab)
        dianaSleepSelectedColor = ThemeManager.getInstance().getStyleValue("onDianaSleepTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onDianaSleepTab)
        dianaInactiveColor = ThemeManager.getInstance().getStyleValue("onDianaInactiveTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onDianaInactiveTab)

        // for hybrid
        hybridStepsSelectedColor = ThemeManager.getInstance().getStyleValue("onHybridStepsTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onHybridStepsTab)
        hybridActiveCaloriesSelectedColor =
            ThemeManager.getInstance().getStyleValue("onHybridActiveCaloriesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.onHybridActiveCaloriesTab)
        hybridSleepSelectedColor = ThemeManager.getInstance().getStyleValue("onHybridSleepTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onHybridSleepTab)
        hybridInactiveColor = ThemeManager.getInstance().getStyleValue("onHybridInactiveTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onHybridInactiveTab)
        hybridGoalTrackingSelectedColor =
            ThemeManager.getInstance().getStyleValue("onHybridGoalTrackingTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.onHybridStepsTab)

        // Load ring colors
        dianaStepsColor = ThemeManager.getInstance().getStyleValue("dianaStepsTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.dianaStepsTab)
        dianaActiveMinutesColor =
            ThemeManager.getInstance().getStyleValue("dianaActiveMinutesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.dianaActiveMinutesTab)
        dianaActiveCaloriesColor =
            ThemeManager.getInstance().getStyleValue("dianaActiveCaloriesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.dianaActiveCaloriesTab)
        dianaHeartRateColor = ThemeManager.getInstance().getStyleValue("dianaHeartRateTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.dianaHeartRateTab)
        dianaSleepColor = ThemeManager.getInstance().getStyleValue("dianaSleepTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.dianaSleepTab)
        ThemeManager.getInstance().getStyleValue("dianaInactiveTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.dianaInactiveTab)

        // for hybrid
        val abc = ThemeManager.getInstance().getStyleValue("hybridStepsTab")
        FLogger.local.d(TAG, "ABCD="+abc)
        hybridStepsTabColor = ThemeManager.getInstance().getStyleValue("hybridStepsTab")?.let {
            Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.hybridStepsTab)
        FLogger.local.d(TAG, "hybridStepsColor="+hybridStepsTabColor)
        hybridActiveCaloriesTabColor =
            ThemeManager.getInstance().getStyleValue("hybridActiveCaloriesTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.onHybridActiveCaloriesTab)
        hybridSleepTabColor = ThemeManager.getInstance().getStyleValue("hybridSleepTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onHybridSleepTab)
        ThemeManager.getInstance().getStyleValue("hybridInactiveTab")?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(context!!, R.color.onHybridInactiveTab)
        hybridGoalTrackingTabColor =
            ThemeManager.getInstance().getStyleValue("hybridGoalTrackingTab")?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(context!!, R.color.hybridGoalTracking)
        // ivDebug is tinted only when the theme defines primaryText; otherwise it keeps its layout
        // tint.
        mBinding.value?.let {
            ThemeManager.getInstance().getStyleValue("primaryText")?.let { id ->
                it.ivDebug.setColorFilter(Color.parseColor(id), PorterDuff.Mode.SRC_ATOP)
            }
            it.clHeader.setBackgroundColor(surfaceColor)
            it.vBackground.setBackgroundColor(backgroundColor)
            it.clInfo.setBackgroundColor(backgroundColor)
            it.clUpdateFw.setBackgroundColor(backgroundColor)
            it.clSummary.setBackgroundColor(backgroundColor)
            it.clFooter.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Gives a ring its icon and fill colors. The second color is always backgroundColor. The named
     * color keys depend on device type for steps, calories and sleep, are always the DIANA pair
     * for ACTIVE_TIME, and are always the hybrid pair for GOAL. It reads mPresenter unguarded, so
     * it runs only after setPresenter, as updateRings does from onResume.
     */
    private fun setRingStyle(
        progressBar: RingProgressBar,
        type: RingProgressBar.Type
    ) {
        when (type) {
            RingProgressBar.Type.STEPS -> {
                progressBar.setIconSource(R.drawable.ic_steps)
                progressBar.setColors(dianaStepsColor, backgroundColor)
                if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    progressBar.setColorNames("dianaStepsRing", "dianaUnfilledRing")
                } else {
                    progressBar.setColorNames("hybridStepsRing", "hybridUnfilledRing")
                }
            }
            RingProgressBar.Type.ACTIVE_TIME -> {
                progressBar.setIconSource(R.drawable.ic_active_minute)
                progressBar.setColors(dianaActiveMinutesColor, backgroundColor)
                progressBar.setColorNames("dianaActiveMinuteRing", "dianaUnfilledRing")
            }
            RingProgressBar.Type.CALORIES -> {
                progressBar.setIconSource(R.drawable.ic_active_calories)
                progressBar.setColors(dianaActiveCaloriesColor, backgroundColor)
                if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    progressBar.setColorNames("dianaActiveCaloriesRing", "dianaUnfilledRing")
                } else {
                    progressBar.setColorNames("hybridActiveCaloriesRing", "hybridUnfilledRing")
                }
            }
            RingProgressBar.Type.GOAL -> {
                progressBar.setIconSource(R.drawable.ic_goal_tracking)
                progressBar.setColors(hybridGoalTrackingTabColor, backgroundColor)
                progressBar.setColorNames("hybridGoalTrackingRing", "hybridUnfilledRing")
            }
            RingProgressBar.Type.SLEEP -> {
                progressBar.setIconSource(R.drawable.ic_sleep_rings)
                progressBar.setColors(dianaSleepColor, backgroundColor)
                if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    progressBar.setColorNames("dianaSleepRing", "dianaUnfilledRing")
                } else {
                    progressBar.setColorNames("hybridSleepRing", "hybridUnfilledRing")
                }
            }
        }
    }

    /**
     * Shows the sync-failed dialog in the child fragment manager, but only while isActive() is
     * true.
     */
    override fun showEmptyState() {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showSyncFailedDialog(childFragmentManager)
    }

    /**
     * Decides between the ring visualization and the no-device panel. The panel is shown only when
     * the device is not connected and recovery mode is on. For example, connected=false and
     * isRecoveryMode=true gives the panel and a bypassed pull-to-sync. Any other combination shows
     * the rings, and pull-to-sync is bypassed whenever isSyncing is false.
     */
    override fun setToolbarState(
        isConnected: Boolean,
        isSyncing: Boolean,
        isRecoveryMode: Boolean
    ) {
        mBinding.value?.let {
            if (isConnected || !isRecoveryMode) {
                it.clVisualization.visibility = View.VISIBLE
                it.clNoDevice.visibility = View.GONE
                it.srlPullToSync.setByPass(!isSyncing)
                // This branch only ever makes ivNoWatchFound visible; it is hidden only in the
                // no-device branch.
                if (!isRecoveryMode && !isSyncing) {
                    it.ivNoWatchFound.visibility = View.VISIBLE
                }
            } else {
                it.clVisualization.visibility = View.GONE
                it.clNoDevice.visibility = View.VISIBLE
                it.srlPullToSync.setByPass(true)
                it.ivNoWatchFound.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the update panel and lets the swipe work again, undoing what showLoading and
     * setCurrentTab set; the body does not read enabled.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        if (!isActive()) {
            return
        }
        mBinding.value?.let {
            it.clUpdateFw.visibility = View.GONE
            it.srlPullToSync.setDisableSwipe(false)
        }
    }

    /**
     * Expands the app bar with animation; once the offset reaches zero, AppBarOffsetListener
     * enables pull-to-sync again.
     */
    override fun clearData() {
        if (!isActive()) {
            return
        }
        mBinding.value?.let {
            it.appBar?.setExpanded(true, true)
        }
    }

    private fun setupTabFragments() {
        var fragment = childFragmentManager.findFragmentByTag(DashboardActivityFragment.TAG)
        var activeTimeFragment = childFragmentManager.findFragmentByTag(DashboardActiveTimeFragment.TAG)
        var caloriesFragment = childFragmentManager.findFragmentByTag(DashboardCaloriesFragment.TAG)
        var heartrateFragment = childFragmentManager.findFragmentByTag(DashboardHeartRateFragment.TAG)
        var sleepFragment = childFragmentManager.findFragmentByTag(DashboardSleepFragment.TAG)
        var goalTrackingFragment =
            childFragmentManager.findFragmentByTag(DashboardGoalTrackingFragment.TAG)
        fragment = fragment ?: DashboardActivityFragment.newInstance()
        activeTimeFragment = activeTimeFragment ?: DashboardActiveTimeFragment.newInstance()
        caloriesFragment = caloriesFragment ?: DashboardCaloriesFragment()
        heartrateFragment = heartrateFragment ?: DashboardHeartRateFragment.newInstance()
        sleepFragment = sleepFragment ?: DashboardSleepFragment.newInstance()
        goalTrackingFragment = goalTrackingFragment ?: DashboardGoalTrackingFragment.newInstance()
        // Clearing first keeps a repeated call from appending a second set of six.
        tabFragments.clear()
        tabFragments.add(fragment)
        tabFragments.add(activeTimeFragment)
        tabFragments.add(caloriesFragment)
        tabFragments.add(heartrateFragment)
        // Goal tracking is added before sleep so that index 4 is TAB_GOAL_TRACKING and index 5 is
        // TAB_SLEEP.
        tabFragments.add(goalTrackingFragment)
        tabFragments.add(sleepFragment)
        mBinding.value?.let {
            // Tab card visibility by device type is set only when the presenter is already known;
            // otherwise the layout defaults stay.
            if (::mPresenter.isInitialized) {
                if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    it.flexibleTabActiveTime.visibility = View.VISIBLE
                    it.flexibleTabHeartRate.visibility = View.VISIBLE
                    it.flexibleTabGoalTracking.visibility = View.GONE
                } else {
                    it.flexibleTabActiveTime.visibility = View.GONE
                    it.flexibleTabHeartRate.visibility = View.GONE
                    it.flexibleTabGoalTracking.visibility = View.VISIBLE
                }
            }
            it.rvTabs.adapter = DashboardPagerAdapter(childFragmentManager, tabFragments)
            // A cache of 6 matches the six tab fragments, so no page is recycled while the user
            // moves between tabs.
            it.rvTabs.setItemViewCacheSize(6)
            // A drag on the pager is claimed and then ignored, so swiping does not change pages;
            // tabs change only through the tab clicks.
            it.rvTabs.addOnItemTouchListener(TabSwipeBlocker())
        }
        // Injection happens last because the component needs the concrete child fragments as
        // SummaryViews to build the tab presenters it injects here.
        PortfolioApp.instance.component.bindDashboard(
            SummaryViews(
                fragment as DashboardActivityFragment,
                activeTimeFragment as DashboardActiveTimeFragment,
                caloriesFragment as DashboardCaloriesFragment,
                heartrateFragment as DashboardHeartRateFragment,
                sleepFragment as DashboardSleepFragment,
                goalTrackingFragment as DashboardGoalTrackingFragment
            )
        ).inject(this)
    }

    companion object {
        private const val TAG = "HomeDashboardFragment"

        /**
         * Sync bar stages: transfer runs on showRefreshing, refresh runs on a successful
         * showGoalSetting and chains into back, and back slides the bar away.
         */
        private const val ANIMATE_TRANSFER = 0
        private const val ANIMATE_REFRESH = 1
        private const val ANIMATE_BACK = 2

        // Positions of the tabs in the pager
        private const val TAB_STEPS = 0
        /**
         * Must stay in step with the order in which setupTabFragments adds fragments to
         * tabFragments.
         */
        private const val TAB_ACTIVE_MINUTE = 1
        private const val TAB_CALORIES = 2
        private const val TAB_HEART_RATE = 3
        private const val TAB_GOAL_TRACKING = 4
        private const val TAB_SLEEP = 5

        fun newInstance(): HomeDashboardFragment {
            return HomeDashboardFragment()
        }
    }

    /**
     * Shows the update panel with a 0–100 bar and blocks the swipe until setRefreshEnabled hides
     * the panel again.
     */
    override fun showLoading() {
        if (!isActive()) {
            return
        }
        mBinding.value?.let {
            it.clUpdateFw.visibility = View.VISIBLE
            it.pbProgress.max = 100
            it.srlPullToSync.setDisableSwipe(true)
        }
    }

    /**
     * While active, opens the cancel-workout confirmation dialog in the child fragment manager,
     * logging before and after.
     */
    override fun hideLoading() {
        if (!isActive()) {
            return
        }
        FLogger.local.e(TAG, "confirmCancelingWorkout")
        DialogUtils.INSTANCE.showCancelWorkoutConfirmDialog(this.childFragmentManager)
        FLogger.local.e(TAG, "confirmCancelingWorkout")
    }

    /**
     * Does nothing when the swipe head view is not a HeadViewCard.
     */
    override fun showTitle(deviceId: String?, serial: String?) {
        refreshHeadView?.updateStaticInfo(deviceId, serial)
    }

    /**
     * Fills the day-month format string with the date produced by DateFormatHelper.formatDate.
     */
    override fun showDate(date: Date) {
        mBinding.value?.let {
            it.tvToday.text =
                String.format(PortfolioApp.instance.getString(R.string.format_format_day_month), DateFormatHelper.formatDate(date))
        }
    }

    /**
     * Starts the transfer stage, taking the sync bar from 0 to 2000 of its 10000 maximum over 2000
     * ms, and shows the pull indicator.
     */
    override fun showRefreshing() {
        FLogger.local.e(TAG, "showAutoSync")
        runSyncProgress(ANIMATE_TRANSFER)
        mBinding.value?.let {
            it.srlPullToSync?.startRefreshing()
        }
    }

    /**
     * tabIndex is written into pbProgress, whose max is 100, so it acts as a percentage: 40 fills
     * the update bar to 40%. It also reveals the panel if it is hidden, cancels a visible sync bar
     * and blocks the swipe. It does nothing while inactive.
     */
    override fun setCurrentTab(tabIndex: Int) {
        FLogger.local.d(TAG, "updateOtaProgress $tabIndex isActive ${isActive()}")
        if (!isActive()) {
            return
        }
        mBinding.value?.let {
            if (it.clUpdateFw.visibility != View.VISIBLE) {
                it.clUpdateFw.visibility = View.VISIBLE
                it.pbProgress.max = 100
            }
            if (it.syncProgress.visibility == View.VISIBLE) {
                cancelSyncProgress()
            }
            it.srlPullToSync.setDisableSwipe(true)
            it.pbProgress.progress = tabIndex
        }
    }

    /**
     * Copies the vararg codes into an ArrayList for PermissionManager, passing the possibly null
     * context as it is.
     */
    override fun requestPermissions(vararg permissionCodes: PermissionCodes) {
        PermissionManager.instance.requestPermissionsForErrors(context, permissionCodes.toCollection(ArrayList()))
    }

    /**
     * A failure clears the sync bar at once. A success runs the refresh stage, which ends by
     * starting the back stage.
     */
    override fun showGoalSetting(success: Boolean) {
        FLogger.local.e(TAG, "syncCompleted - success: $success")
        if (!success) {
            cancelSyncProgress()
        } else {
            runSyncProgress(ANIMATE_REFRESH)
        }
    }

    /**
     * Must be called before any path that reads mPresenter without an isInitialized check, such as
     * cancelSyncProgress or setRingStyle.
     */
    override fun setPresenter(presenter: HomeDashboardPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Turns each metric into a ratio of actual to goal for the rings. Any goal of zero or less
     * gives 0 rather than dividing. For example, 7500 steps against a 10000 goal gives 0.75. Null
     * summaries count as zero. The local names do not match their contents: step holds the
     * active-time ratio, time the steps ratio and activeTime the sleep ratio. The ring order
     * matches the styling in updateRings.
     */
    override fun showDailySummary(
        activitySummary: ActivitySummary?,
        sleepDay: MFSleepDay?,
        goalTrackingSummary: GoalTrackingSummary?
    ) {
        mBinding.value?.let {
            val step: Float = FitnessHelper.getGoalValue(activitySummary, GoalType.ACTIVE_TIME).let {
                if (it > 0) {
                    (activitySummary?.activeTime?.toFloat() ?: 0f).div(it)
                } else {
                    0f
                }
            }

            val time = FitnessHelper.getGoalValue(activitySummary, GoalType.TOTAL_STEPS).let {
                if (it > 0) {
                    (activitySummary?.steps?.toFloat() ?: 0f).div(it)
                } else {
                    0f
                }
            }

            val calories = FitnessHelper.getGoalValue(activitySummary, GoalType.CALORIES).let {
                if (it > 0) {
                    (activitySummary?.calories?.toFloat() ?: 0f).div(it)
                } else {
                    0f
                }
            }

            val activeTime = FitnessHelper.getSleepGoalMinutes(sleepDay).let {
                if (it > 0) {
                    (sleepDay?.sleepMinutes?.toFloat() ?: 0f) / it
                } else {
                    0f
                }
            }

            val score = FitnessHelper.getGoalTrackingTarget(goalTrackingSummary).let {
                if (it > 0) {
                    (goalTrackingSummary?.totalTracked?.toFloat() ?: 0f) / it
                } else {
                    0f
                }
            }
            // isFirst needs steps, calories and sleep all at or above their goals; each branch
            // below adds a fourth metric before passing true as the second argument of
            // setProgress.
            val isFirst = time >= 1f && calories >= 1f && activeTime >= 1f
            FLogger.local.d(
                TAG,
                "updateVisualization steps: $time, time: $step, calories: $calories, sleep: $activeTime"
            )
            // The DIANA type shows steps, active time, calories and sleep, with active time as the
            // fourth check. Other types show steps, calories, sleep and goal tracking, with goal
            // tracking as the fourth check.
            if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                it.rpbBiggest.setProgress(time, isFirst && step >= 1f)
                it.rpbBig.setProgress(step, isFirst && step >= 1f)
                it.rpbMedium.setProgress(calories, isFirst && step >= 1f)
                it.rpbSmallest.setProgress(activeTime, isFirst && step >= 1f)
            } else {
                it.rpbBiggest.setProgress(time, isFirst && score >= 1f)
                it.rpbBig.setProgress(calories, isFirst && score >= 1f)
                it.rpbMedium.setProgress(activeTime, isFirst && score >= 1f)
                it.rpbSmallest.setProgress(score, isFirst && score >= 1f)
            }
        }
    }

    /**
     * Writes the value text of each tab card. Null inputs become zero, and a zero value shows the
     * "no data" string only when isNewSession is true; otherwise the zero is formatted like any
     * other value. The heart-rate card shows the resting rate as a plain integer.
     */
    override fun showDailySummaryWithGoals(
        activitySummary: ActivitySummary?,
        sleepDay: MFSleepDay?,
        goalTrackingSummary: GoalTrackingSummary?,
        latestGoalTrackingTarget: Int?,
        heartRateResting: Int?,
        isNewSession: Boolean
    ) {
        FLogger.local.d(
                TAG, "setDataSummaryForTabs - latestGoalTrackingTarget=$latestGoalTrackingTarget, " +
                    "heartRateResting=$heartRateResting, isNewSession=$isNewSession"
                        + ", mBinding.get()=${mBinding.value}, hashCode=${hashCode()}"
        )
        mBinding.value?.let { rootBinding ->
            val instance = PortfolioApp.instance
            val sleepMinutes = sleepDay?.sleepMinutes ?: 0
            val haveSleepMinutes = sleepMinutes != 0
            val restingHeartrate = heartRateResting ?: 0
            val steps = activitySummary?.steps?.toDouble() ?: 0.0
            val activeTime = activitySummary?.activeTime ?: 0
            val calory = activitySummary?.calories?.toDouble() ?: 0.0
            val currentTarget = goalTrackingSummary?.goalTarget ?: 0
            val totalTracked = goalTrackingSummary?.totalTracked ?: 0
            // Prefers the summary's own target and falls back to latestGoalTrackingTarget only
            // when that is 0. For example, target 0 and latest 8 gives 8; if both are null, the
            // result is 0.
            var lastGoalTarget = currentTarget
            if (lastGoalTarget == 0) {
                lastGoalTarget = latestGoalTrackingTarget ?: currentTarget
            }
            // Only steps decide "no movement"; active time and calories are checked on their own
            // below.
            val hasNoMoving = steps == 0.0

            val noData: String = LanguageHelper.getString(instance, R.string.no_data)
            FLogger.local.d(
                    TAG, "setDataSummaryForTabs - steps=$steps, activeTime=$activeTime, " +
                    "calories=$calory, goalTarget=$lastGoalTarget, goalTotalTracked=$totalTracked, " +
                    "sleepMinutes=$sleepMinutes, resting=$restingHeartrate"
            )
            rootBinding.flexibleTabSteps.setValueText(
                    if (hasNoMoving && isNewSession) {
                        noData
                    } else {
                        ActivityValueFormatter.INSTANCE.formatSteps(steps.roundToInt())
                    }
            )
            rootBinding.flexibleTabActiveTime.setValueText(
                    if (activeTime == 0 && isNewSession) {
                        noData
                    } else {
                        ActivityValueFormatter.INSTANCE.formatActiveTime(activeTime)
                    }
            )

            rootBinding.flexibleTabCalories.setValueText(
                    if (calory == 0.0 && isNewSession) {
                        noData
                    } else {
                        ActivityValueFormatter.INSTANCE.formatCalories(calory.toFloat())
                    }
            )

            // Sleep minutes are shown as h:mm; for example, 425 minutes gives "7:05". Locale.US
            // keeps the digits ASCII whatever the device locale is.
            rootBinding.flexibleTabSleep.setValueText(
                    if (!haveSleepMinutes && isNewSession) LanguageHelper.getString(
                            instance,
                            R.string.no_sleep_data
                    ) else {
                        "${String.format(Locale.US, "%d", sleepMinutes / 60)}:${String.format( Locale.US, "%02d", sleepMinutes % 60 )}"
                    }
            )

            // The goal card's title holds the target formatted into the "my goal" string, and its
            // value holds the count tracked so far.
            rootBinding.flexibleTabGoalTracking.setTitleText(
                    if (lastGoalTarget == 0 && isNewSession) noData else String.format(
                    LanguageHelper.getString(instance, R.string.my_goal_number_s_star),
                    lastGoalTarget
            )
            )
            rootBinding.flexibleTabGoalTracking.setValueText(
                    if (totalTracked == 0 && isNewSession) noData else totalTracked.toString()
            )

            rootBinding.flexibleTabHeartRate.setValueText(
                    if (restingHeartrate == 0 && isNewSession) noData else restingHeartrate.toString()
            )
        }
    }

    /**
     * Claims every touch by returning true from onInterceptTouchEvent. The RecyclerView then sends
     * the whole gesture to onTouchEvent, which is empty, so neither a scroll nor a child tap
     * happens.
     */
    private class TouchBlockingListener : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            return true
        }

        override fun onTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ) {
        }

        /**
         * Empty, so a child's request not to be intercepted has no effect on this listener.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Registered on the pull-to-sync layout in onViewCreated. It holds the binding and the
     * fragment so it can toggle the sync bar and reach the presenter.
     */
    private class SwipeRefreshCallback(
        private val rr: BaseFragmentBinding,
        private val fragment: HomeDashboardFragment
    ) :
        CustomSwipeRefreshLayout.SwipeRefreshListener {
        /**
         * A completed pull hands the sync request to the presenter; the bar stages start only when
         * the presenter calls back through showRefreshing.
         */
        override fun onRefresh() {
            FLogger.local.d(TAG, "onRefresh")
            fragment.mPresenter.refresh()
        }

        /**
         * While the user drags, the sync bar is hidden and the bottom border stands in for it.
         */
        override fun onStartSwipe() {
            FLogger.local.e(TAG, "onStartSwipe")
            rr.syncProgress.visibility = View.INVISIBLE
            rr.vBorderBottom.visibility = View.VISIBLE
        }

        /**
         * updateSyncVisibility restores the bar only when the layout reports that it ended open,
         * and hides the border again.
         */
        override fun onEndSwipe(isOpen: Boolean) {
            FLogger.local.e(TAG, "onEndSwipe")
            fragment.updateSyncVisibility(isOpen)
        }
    }

    /**
     * Attached to the app bar in onViewCreated, so that the pull gesture and the collapsing app
     * bar do not compete.
     */
    private class AppBarOffsetListener(private val rr: BaseFragmentBinding) :
        AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(
            appBarLayout: AppBarLayout?,
            verticalOffset: Int
        ) {
            // pull to sync only while the app bar is fully expanded
            rr.srlPullToSync.isEnabled = (Math.abs(verticalOffset) == 0)
        }
    }

    /**
     * Called only from SwipeRefreshCallback.onEndSwipe; isOpen decides whether the sync bar is
     * visible or invisible.
     */
    private fun updateSyncVisibility(isOpen: Boolean) {
        mBinding.value?.let {
            if (isOpen) {
                it.syncProgress.visibility = View.VISIBLE
            } else {
                it.syncProgress.visibility = View.INVISIBLE
            }
            it.vBorderBottom.visibility = View.INVISIBLE
        }
    }

    /**
     * Records the stage in syncState, puts the bar at the stage's start value and animates it over
     * the stage's duration. Each update sets the progress to from plus the animated value, so a
     * stage finishes at from + to. Transfer ends at 0 + 2000 = 2000 after 2000 ms, refresh at 2000
     * + 7000 = 9000 after 300 ms, and back at 9000 + 1000 = 10000 after 1000 ms, on the 10000
     * scale set in onViewCreated. When the stage ends, animateSyncProgressEnd decides what
     * follows.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun runSyncProgress(state: Int) {
        FLogger.local.d(
                TAG, "runProgress state $state on thread " + Thread.currentThread().name
        )
        mBinding.value?.let {
            // Nothing is animated if the binding has no sync bar.
            val pbSync = it.syncProgress ?: return
            var from = 0
            var to = 0
            var duration = 0
            // Recorded before the animator starts, so setEnabled and cancelSyncProgress see the
            // stage while it runs.
            syncState = state
            when (state) {
                ANIMATE_TRANSFER -> {
                    from = 0
                    to = 2000
                    duration = from + 2000
                }
                ANIMATE_REFRESH -> {
                    from = 2000
                    to = 7000
                    duration = 300
                }
                ANIMATE_BACK -> {
                    from = 9000
                    to = 1000
                    duration = 1000
                }
            }
            pbSync.progress = from
            // the animated value is an offset added to the starting progress
            syncAnimator = ObjectAnimator.ofInt(this, "", to).apply {
                duration.toLong().let {
                    this.duration = it
                    addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            pbSync.progress = from + (animation?.animatedValue as Int)
                        }
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // state is captured from this call, so the end handler always receives the
                        // stage this animator was started for.
                        override fun onAnimationEnd(animation: Animator) {
                            FLogger.local.d(TAG, "onAnimationEnd $state")
                            animateSyncProgressEnd(pbSync, state)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    start()
                }
            }
        }
    }

    /**
     * Decides what follows a finished stage. Transfer leaves the bar visible and waits for
     * showGoalSetting. Refresh starts the back stage. Back slides the bar up, stopping the pull
     * indicator at once rather than after the slide.
     */
    private fun animateSyncProgressEnd(pbSync: ProgressBar, state: Int) {
        FLogger.local.d(TAG, "animateSyncProgressEnd $pbSync")
        when (state) {
            ANIMATE_TRANSFER -> {
                pbSync.visibility = View.VISIBLE
            }
            ANIMATE_REFRESH -> {
                runSyncProgress(ANIMATE_BACK)
            }
            ANIMATE_BACK -> {
                // fromY is pbSync.y and toY is pbSync.y minus its height, so the slide ends one
                // bar height above where it starts.
                val animation = TranslateAnimation(
                        0.toFloat(), 0.toFloat(),
                        pbSync.y, pbSync.y - pbSync.height
                )
                animation.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    // Only when the slide ends is the bar reset and syncState returned to -1,
                    // which lets setEnabled(true) clear the bar again.
                    override fun onAnimationEnd(animation: Animation) {
                        pbSync.progress = 0
                        pbSync.visibility = View.INVISIBLE
                        syncState = -1
                    }
                })
                pbSync.startAnimation(animation)
                mBinding.value?.let {
                    it.srlPullToSync?.stopRefreshing()
                }
            }
        }
    }

    /**
     * true fills the low-battery text with a fixed "25%" and shows its panel; false hides the
     * panel.
     */
    override fun setAnimated(animated: Boolean) {
        mBinding.value?.let {
            if (animated) {
                it.ftvLowBattery.text = String.format(LanguageHelper.getString(PortfolioApp.instance, R.string.battery_value_low), "25%")
                it.nsvLowBattery.visibility = View.VISIBLE
            } else {
                it.nsvLowBattery.visibility = View.GONE
            }

        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Inflates the layout with the fragment's dataBindingComponent and wraps the binding in
     * AutoClearedValue. loadThemeColors runs only after mBinding is assigned, because it paints
     * views through mBinding.value.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootBinding: BaseFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.base_fragment_layout,
                container,
                false,
                dataBindingComponent
        )
        mBinding = AutoClearedValue(this, rootBinding)
        loadThemeColors()
        return mBinding.value?.root
    }

    /**
     * Only logs; all view setup is in onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FLogger.local.d(TAG, "onActivityCreated")
    }

    /**
     * The view cache is emptied each time the view is torn down, after the base class handles the
     * destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Stops the presenter and the tracer only when a presenter was set; otherwise pausing does
     * nothing extra.
     */
    override fun onPause() {
        super.onPause()
        if (::mPresenter.isInitialized) {
            mPresenter.stop()
            tracer?.stop("")
        }
    }

    /**
     * Restyles the tabs and rings for the presenter's saved tab and device type before starting
     * the presenter and the tracer. It does nothing extra if setPresenter has not yet run.
     */
    override fun onResume() {
        super.onResume()
        if (::mPresenter.isInitialized) {
            updateTabSelection(mPresenter.getCurrentTab())
            updateRings()
            mPresenter.start()
            tracer?.start()
        }
    }

    /**
     * setupTabFragments runs first so the child fragments and injected presenters exist before any
     * listener can fire. After that, the description text, the 10000 scale of the sync bar, and
     * the listeners for swipe, pairing, debug, app bar and tab clicks are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabFragments()
        mBinding.value?.let {
            it.ftvDescription.text = String.format(LanguageHelper.getString(context, R.string.complete_on_your_devices_connected_to_dashboard), PortfolioApp.instance.activeDeviceName)
            it.syncProgress.max = 10000
            it.srlPullToSync.setOnRefreshListener(SwipeRefreshCallback(it, this))
            val headView = it.srlPullToSync.headView
            // A head view of any other type leaves refreshHeadView null.
            refreshHeadView = headView as? HeadViewCard
            it.btnPairing.setOnClickListener {
                activity?.let {
                    PairingInstructionsActivity.Companion().start(it, false, false)
                }
            }
            // The debug long-press exists only in non-production builds; returning false leaves
            // the long-press unconsumed.
            if (!PortfolioApp.instance.isProd) {
                it.ivDebug.setOnLongClickListener {
                    DebugActivity.start(activity!!)
                    false
                }
            }
            it.appBar.addOnOffsetChangedListener(AppBarOffsetListener(it))
            // Each tab click sets and saves the tab on the presenter, restyles the cards and then
            // enables the matching child fragment; updateTabSelection saves the same index a
            // second time.
            it.flexibleTabSteps.setOnClickListener {
                mPresenter.setCurrentTab(TAB_STEPS)
                mPresenter.saveCurrentTab(TAB_STEPS)
                updateTabSelection(TAB_STEPS)
                dispatchVisibleChange()
            }
            it.flexibleTabActiveTime.setOnClickListener {
                mPresenter.setCurrentTab(TAB_ACTIVE_MINUTE)
                mPresenter.saveCurrentTab(TAB_ACTIVE_MINUTE)
                updateTabSelection(TAB_ACTIVE_MINUTE)
                dispatchVisibleChange()
            }
            it.flexibleTabCalories.setOnClickListener {
                mPresenter.setCurrentTab(TAB_CALORIES)
                mPresenter.saveCurrentTab(TAB_CALORIES)
                updateTabSelection(TAB_CALORIES)
                dispatchVisibleChange()
            }
            it.flexibleTabHeartRate.setOnClickListener {
                mPresenter.setCurrentTab(TAB_HEART_RATE)
                mPresenter.saveCurrentTab(TAB_HEART_RATE)
                updateTabSelection(TAB_HEART_RATE)
                dispatchVisibleChange()
            }
            it.flexibleTabSleep.setOnClickListener {
                mPresenter.setCurrentTab(TAB_SLEEP)
                mPresenter.saveCurrentTab(TAB_SLEEP)
                updateTabSelection(TAB_SLEEP)
                dispatchVisibleChange()
            }
            it.flexibleTabGoalTracking.setOnClickListener {
                mPresenter.setCurrentTab(TAB_GOAL_TRACKING)
                mPresenter.saveCurrentTab(TAB_GOAL_TRACKING)
                updateTabSelection(TAB_GOAL_TRACKING)
                dispatchVisibleChange()
            }
        }
    }

    /**
     * Resets all six cards to surfaceColor and gives the inactive tint to the cards of the current
     * device type. It then highlights the selected card and repaints vBackground in its color. An
     * index that has no branch for the device type, such as TAB_GOAL_TRACKING on DIANA, leaves
     * every card unhighlighted and vBackground unchanged. Finally it moves the pager and saves the
     * index.
     */
    private fun updateTabSelection(tabIndex: Int) {
        FLogger.local.d(TAG, "scroll to position=$tabIndex")
        mBinding.value?.let { rootBinding ->
            rootBinding.flexibleTabSteps.setTabColor(surfaceColor)
            rootBinding.flexibleTabSleep.setTabColor(surfaceColor)
            rootBinding.flexibleTabCalories.setTabColor(surfaceColor)
            rootBinding.flexibleTabActiveTime.setTabColor(surfaceColor)
            rootBinding.flexibleTabHeartRate.setTabColor(surfaceColor)
            rootBinding.flexibleTabGoalTracking.setTabColor(surfaceColor)

            if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                rootBinding.flexibleTabSteps.setTintColor(dianaInactiveColor)
                rootBinding.flexibleTabActiveTime.setTintColor(dianaInactiveColor)
                rootBinding.flexibleTabCalories.setTintColor(dianaInactiveColor)
                rootBinding.flexibleTabHeartRate.setTintColor(dianaInactiveColor)
                rootBinding.flexibleTabSleep.setTintColor(dianaInactiveColor)

                when (tabIndex) {
                    TAB_STEPS -> {
                        rootBinding.vBackground.setBackgroundColor(dianaStepsColor)
                        rootBinding.flexibleTabSteps.setTintColor(dianaStepsSelectedColor)
                        rootBinding.flexibleTabSteps.setTabColor(dianaStepsColor)
                    }
                    TAB_ACTIVE_MINUTE -> {
                        rootBinding.vBackground.setBackgroundColor(dianaActiveMinutesColor)
                        rootBinding.flexibleTabActiveTime.setTabColor(dianaActiveMinutesColor)
                        rootBinding.flexibleTabActiveTime.setTintColor(dianaActiveMinutesSelectedColor)
                    }
                    TAB_CALORIES -> {
                        rootBinding.vBackground.setBackgroundColor(dianaActiveCaloriesColor)
                        rootBinding.flexibleTabCalories.setTabColor(dianaActiveCaloriesColor)
                        rootBinding.flexibleTabCalories.setTintColor(dianaActiveCaloriesSelectedColor)
                    }
                    TAB_HEART_RATE -> {
                        rootBinding.vBackground.setBackgroundColor(dianaHeartRateColor)
                        rootBinding.flexibleTabHeartRate.setTabColor(dianaHeartRateColor)
                        rootBinding.flexibleTabHeartRate.setTintColor(dianaHeartRateSelectedColor)
                    }
                    TAB_SLEEP -> {
                        rootBinding.vBackground.setBackgroundColor(dianaSleepColor)
                        rootBinding.flexibleTabSleep.setTabColor(dianaSleepColor)
                        rootBinding.flexibleTabSleep.setTintColor(dianaSleepSelectedColor)
                    }
                }
            } else {
                rootBinding.flexibleTabSteps.setTintColor(hybridInactiveColor)
                rootBinding.flexibleTabGoalTracking.setTintColor(hybridInactiveColor)
                rootBinding.flexibleTabCalories.setTintColor(hybridInactiveColor)
                rootBinding.flexibleTabSleep.setTintColor(hybridInactiveColor)

                when (tabIndex) {
                    TAB_STEPS -> {
                        rootBinding.vBackground.setBackgroundColor(hybridStepsTabColor)
                        rootBinding.flexibleTabSteps.setTintColor(hybridStepsSelectedColor)
                        rootBinding.flexibleTabSteps.setTabColor(hybridStepsTabColor)
                    }
                    TAB_CALORIES -> {
                        rootBinding.vBackground.setBackgroundColor(hybridActiveCaloriesTabColor)
                        rootBinding.flexibleTabCalories.setTabColor(hybridActiveCaloriesTabColor)
                        rootBinding.flexibleTabCalories.setTintColor(hybridActiveCaloriesSelectedColor)
                    }
                    TAB_GOAL_TRACKING -> {
                        rootBinding.vBackground.setBackgroundColor(hybridGoalTrackingTabColor)
                        rootBinding.flexibleTabGoalTracking.setTabColor(hybridGoalTrackingTabColor)
                        rootBinding.flexibleTabGoalTracking.setTintColor(hybridGoalTrackingSelectedColor)
                    }
                    TAB_SLEEP -> {
                        rootBinding.vBackground.setBackgroundColor(hybridSleepTabColor)
                        rootBinding.flexibleTabSleep.setTabColor(hybridSleepTabColor)
                        rootBinding.flexibleTabSleep.setTintColor(hybridSleepSelectedColor)
                    }
                }
            }
            // scrollToPosition jumps straight to the page; swipes on the pager are blocked, so
            // this is the only way pages change.
            mBinding.value?.rvTabs?.scrollToPosition(tabIndex)
            currentTab = tabIndex
            mPresenter.saveCurrentTab(currentTab)
        }
    }

    /**
     * Acts only on the tag "ASK_TO_CANCEL_WORKOUT" while an activity is attached. result is the
     * view id of the chosen button: tv_quit_and_sync cancels the workout and syncs, tv_do_not_quit
     * cancels without syncing, and any other id is ignored. An empty tag is skipped.
     */
    override fun forwardActivityResult(tag: String, result: Int, intent: Intent?) {
        val isOke = tag.isNotEmpty()
        if (isOke) {
            if (tag == "ASK_TO_CANCEL_WORKOUT" && activity != null) {
                when (result) {
                    R.id.tv_quit_and_sync -> {
                        FLogger.local.e(TAG, "quit and sync")
                        mPresenter.cancelWorkout(PortfolioApp.instance.activeDeviceSerial, true)
                    }
                    R.id.tv_do_not_quit -> {
                        FLogger.local.e(TAG, "don't quit")
                        mPresenter.cancelWorkout(PortfolioApp.instance.activeDeviceSerial, false)
                    }
                }
            }
        }
    }

    /**
     * rpbBiggest is always the steps ring. The other three rings hold active time, calories and
     * sleep for the DIANA type, or calories, sleep and goal tracking otherwise, which is the same
     * order showDailySummary fills them in. rpbSmallest is made visible in both branches.
     */
    private fun updateRings() {
        mBinding.value?.let {
            setRingStyle(it.rpbBiggest, RingProgressBar.Type.STEPS)
            if (mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                it.rpbSmallest.visibility = View.VISIBLE
                setRingStyle(it.rpbBig, RingProgressBar.Type.ACTIVE_TIME)
                setRingStyle(it.rpbMedium, RingProgressBar.Type.CALORIES)
                setRingStyle(it.rpbSmallest, RingProgressBar.Type.SLEEP)
            } else {
                it.rpbSmallest.visibility = View.VISIBLE
                setRingStyle(it.rpbBig, RingProgressBar.Type.CALORIES)
                setRingStyle(it.rpbMedium, RingProgressBar.Type.SLEEP)
                setRingStyle(it.rpbSmallest, RingProgressBar.Type.GOAL)
            }
        }
    }
}
