/*
 * Drives a watch preset editing screen with three tabs: theme (0), complications (1) and watch
 * apps (2). The presenter pushes preset data in through the view callbacks, and this fragment
 * paints four complication slots and three watch app slots from it. Taps, drops and swaps from the
 * slots are turned into presenter calls that name a slot position string. setSelectedPosition
 * moves between tabs, animating alpha on constraint ids held in the shared view model's layout.
 * Lifecycle order matters: setPresenter must run before onActivityCreated and onResume, and
 * onCreateView injects the dependencies that onActivityCreated then uses.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter
import com.portfolio.platform.uirenew.home.customize.tutorial.CustomizeTutorialActivity
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView
import javax.inject.Inject

/**
 * One Fragment serves as the view for the presenter, the click target for every slot, the drag
 * options for the complication widgets, the listener for its dialogs and the swipe listener for
 * the root view. All UI state is read through the auto-cleared binding, so each method that
 * touches views returns early once the view is gone.
 */
class DianaCustomizeEditFragment : BaseFragment(), WatchFaceView, View.OnClickListener,
    CustomizeWidget.DragOptions, AlertDialogFragment.DialogListener, SwipeTouchHelper.SwipeListener {

    /**
     * Set only through setPresenter. It is a lateinit, so onActivityCreated, onResume, onPause and
     * every click handler throw if the presenter was never supplied.
     */
    private lateinit var presenter: DianaCustomizeBase
    /**
     * Holds the binding only while the view exists. Each use goes through binding.value and treats
     * null as "view gone".
     */
    private lateinit var binding: AutoClearedValue<FragmentDianaCustomizeEditBinding>
    /**
     * Pages for the preset pager. setupChildFragments adds theme, complications and watch apps in
     * that order, so the page index matches the tab numbers used in setSelectedPosition and
     * logTabView.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var complicationsFragment: ComplicationsFragment? = null
    private var watchAppsFragment: WatchAppsFragment? = null
    private var themeFragment: CustomizeThemeFragment? = null
    /**
     * Tab shown now: 0 theme, 1 complications, 2 watch apps. It starts at 1, and the presenter
     * callbacks use it to drop updates meant for another tab.
     */
    private var currentTab = 1
    /**
     * The tab being left, kept only long enough to pick a transition animation. null means that no
     * animation applies, and it is reset to null once an animation starts.
     */
    private var previousTab: Int? = null
    private var tabAnimator: ValueAnimator? = null
    /**
     * Filled by the inject(this) call at the end of setupChildFragments. These fields are
     * therefore only usable after onCreateView has run.
     */
    @Inject
    lateinit var complicationsPresenter: ComplicationsPresenter
    @Inject
    lateinit var watchAppsPresenter: WatchAppsPresenter
    @Inject
    lateinit var themePresenter: CustomizeThemePresenter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Activity-scoped view model, assigned in onActivityCreated. setSelectedPosition reads the
     * last selected complication and watch app positions from it.
     */
    private lateinit var shareViewModel: DianaCustomizeViewModel

    override fun getFragmentName(): String {
        return "DianaCustomizeEditFragment"
    }

    /**
     * Inflates the layout with data binding and builds or recovers the child fragments. Both steps
     * happen before binding is wrapped, and the injection inside setupChildFragments must finish
     * before onActivityCreated reads viewModelFactory.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentDianaCustomizeEditBinding>(
                inflater,
                2131558522,
                container,
                false,
                dataBindingComponent
            )
        // Runs before the pager adapter is made in onViewCreated, so the fragments list is already
        // filled when the adapter receives it.
        setupChildFragments()
        this.binding = AutoClearedValue(this, binding)
        return binding.root
    }

    /**
     * Stops the presenter while the fragment is not in the foreground. This pairs with start in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        presenter.stop()
        tracer?.stop("")
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        tracer?.start()
    }

    /**
     * Sets up window transitions, themes the view from ThemeManager, wires listeners on every slot
     * and builds the pager. The fragment's enter transition is postponed here. In this class it is
     * released only by startPostponedEnterTransition in initCustomizeThemeUi.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            window.enterTransition = TransitionHelper.createEnterTransition()
            window.sharedElementEnterTransition =
                TransitionHelper.createSharedElementEnterTransition(PortfolioApp.instance)
            setEnterSharedElementCallback(SharedElementTransitionCallback(intent, PortfolioApp.instance))
            // Adds the listener to the shared element transition that was just set on the previous
            // line. Called after that assignment, it attaches to the new transition.
            handleTransitionListener(this)
            this@DianaCustomizeEditFragment.postponeEnterTransition()
        }
        val binding = binding.value
        if (binding != null) {
            val mainColor = ThemeManager.getInstance().getStyleValue("background")
            val darkColor = ThemeManager.getInstance().getStyleValue("surface")
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. An
            // empty theme value is therefore skipped, and the layout's own background stays.
            if (!TextUtils.isEmpty(mainColor)) {
                binding.cvGroup.setBackgroundColor(Color.parseColor(mainColor))
            }
            if (!TextUtils.isEmpty(darkColor)) {
                binding.bottomContainer.setBackgroundColor(Color.parseColor(darkColor))
            }
            // Each complication widget gets this fragment as its DragOptions. The onPress,
            // onRelease, onHoldMove and onHoldRelease callbacks it receives are empty here.
            binding.wcTop.apply {
                setOptions(this@DianaCustomizeEditFragment)
            }
            binding.wcBottom.apply {
                setOptions(this@DianaCustomizeEditFragment)
            }
            binding.wcStart.apply {
                setOptions(this@DianaCustomizeEditFragment)
            }
            binding.wcEnd.apply {
                setOptions(this@DianaCustomizeEditFragment)
            }
            binding.wcTop.setOnClickListener(this)
            binding.wcBottom.setOnClickListener(this)
            binding.wcStart.setOnClickListener(this)
            binding.wcEnd.setOnClickListener(this)
            binding.waTop.setOnClickListener(this)
            binding.waMiddle.setOnClickListener(this)
            binding.waBottom.setOnClickListener(this)
            binding.ivBack.setOnClickListener(this)
            binding.ftvSetToWatch.setOnClickListener(this)
            binding.rvPreset.apply {
                // The adapter gets the same list object that setupChildFragments filled, in theme,
                // complications, watch apps order.
                adapter = DashboardPagerAdapter(childFragmentManager, fragments)
            }
            // With three pages, a cache of two keeps the pages off screen alive rather than
            // rebinding them on each tab switch.
            binding.rvPreset.setItemViewCacheSize(2)
            // Swiping between the pages is blocked, so page changes only come from
            // setSelectedPosition; taps reach the complication and watch app lists.
            binding.rvPreset.addOnItemTouchListener(TabSwipeBlocker())
            // The helper is bound to the root view, and swipes are reported to onSwipe, which only
            // logs.
            val swipeTouchHelper = SwipeTouchHelper()
            swipeTouchHelper.setSwipeListener(binding.root, this)
        }
        // Registers the drag targets on all seven slots. It needs binding.value, so it must come
        // after the view exists.
        setupSwipeListeners()
    }

    /**
     * Switches tabs and picks the transition from the pair (previousTab, newTab). 1→0 snapshots
     * the watch face and expands, 0→1 snapshots and collapses, 1→2 fades in, and 2→1 fades out.
     * Any other pair, or a first call before layout, sets alpha on id 2131362403 directly. Watch
     * app lines and the watch app container are shown only on tab 2. The method then logs the tab,
     * tells the presenter the slot index and scrolls the pager to the same index.
     */
    override fun setSelectedPosition(newTab: Int) {
        FLogger.getLocal().d(TAG, "initTab - initTab=$newTab - mPreTab=$previousTab")
        // Only a switch on a screen already laid out animates; the first tab is applied as is.
        previousTab = if (binding.value?.root?.isLaidOut == true) currentTab else null
        currentTab = newTab
        // previousTab and currentTab are updated before this early return, so a call without a
        // view still records the new tab for later callbacks.
        val binding = binding.value ?: return
        // Each branch edits a copy of clContainer's current constraints. Only the branches that
        // call applyTo change the layout right away; the animated branches change it frame by
        // frame through their listeners.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clContainer)
        when (newTab) {
            0 -> {
                if (previousTab != null && previousTab == 1) {
                    // Leaving complications for theme ends the presenter session first. A bitmap
                    // of watchFaceContainer then goes into the snapshot image view, which is what
                    // the expand animation shows.
                    presenter.onStopSession()
                    binding.ivWatchFaceSnapshot.setImageBitmap(BitmapDecoder.decode(binding.watchFaceContainer))
                    // 0 to 1 through ExpandAnimationListener. Id 2131362403 goes 0→1 while id
                    // 2131362405 goes 1→2, because the second id gets the value plus 1; at
                    // mid-frame 0.5 they are 0.5 and 1.5.
                    tabAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    tabAnimator?.addUpdateListener(ExpandAnimationListener(binding))
                    tabAnimator?.start()
                    previousTab = null
                } else {
                    constraintSet.setAlpha(2131362403, 1.0f)
                    constraintSet.applyTo(binding.clContainer)
                }
                // Tabs 0 and 1 share this end state: the watch app container is hidden and the
                // three guide lines are transparent. Tab 2 reverses both.
                binding.clWatchApps.visibility = View.INVISIBLE
                binding.lineCenter.alpha = 0.0f
                binding.lineBottom.alpha = 0.0f
                binding.lineTop.alpha = 0.0f
            }
            1 -> {
                if (previousTab != null && previousTab == 0) {
                    binding.ivWatchFaceSnapshot.setImageBitmap(BitmapDecoder.decode(binding.watchFaceContainer))
                    // 2 to 1 through CollapseAnimationListener. Id 2131362403 goes 2→1 and id
                    // 2131362405 goes 1→0, since the second id gets the value minus 1.
                    tabAnimator = ValueAnimator.ofFloat(2.0f, 1.0f)
                    tabAnimator?.addUpdateListener(CollapseAnimationListener(binding))
                    tabAnimator?.start()
                    previousTab = null
                } else if (previousTab != null && previousTab == 2) {
                    // Returning from watch apps runs 0.25 up to 1 on id 2131362403. This is the
                    // reverse of the 1→2 fade below.
                    tabAnimator = ValueAnimator.ofFloat(0.25f, 1.0f)
                    tabAnimator?.addUpdateListener(FadeOutAnimationListener(binding))
                    tabAnimator?.start()
                    previousTab = null
                } else {
                    constraintSet.setAlpha(2131362403, 1.0f)
                    constraintSet.applyTo(binding.clContainer)
                }
                binding.clWatchApps.visibility = View.INVISIBLE
                binding.lineCenter.alpha = 0.0f
                binding.lineBottom.alpha = 0.0f
                binding.lineTop.alpha = 0.0f
                // Selection is restored from the shared view model, so the highlighted
                // complication survives tab switches. A null value leaves the widgets as they are.
                shareViewModel.selectedComplicationPosLiveData.value?.let {
                    setSelectedComplication(it)
                }
            }
            2 -> {
                if (previousTab != null && previousTab == 1) {
                    // Id 2131362405 is hidden at once. Id 2131362403 then fades from 1 to 0.25, so
                    // tab 2 ends with the same 0.25 alpha that the non-animated branch sets.
                    constraintSet.setAlpha(2131362405, 0.0f)
                    constraintSet.applyTo(binding.clContainer)
                    tabAnimator = ValueAnimator.ofFloat(1.0f, 0.25f)
                    tabAnimator?.addUpdateListener(FadeInAnimationListener(binding))
                    tabAnimator?.start()
                    previousTab = null
                } else {
                    constraintSet.setAlpha(2131362403, 0.25f)
                    constraintSet.applyTo(binding.clContainer)
                }
                binding.clWatchApps.visibility = View.VISIBLE
                binding.lineCenter.alpha = 1.0f
                binding.lineBottom.alpha = 1.0f
                binding.lineTop.alpha = 1.0f
                shareViewModel.selectedWatchAppPosLiveData.value?.let {
                    setSelectedWatchApp(it)
                }
            }
        }
        // Runs for every tab, including when no animation was chosen. The pager is scrolled last,
        // so the page shown matches newTab.
        logTabView(newTab)
        presenter.setSlotIndex(newTab)
        binding.rvPreset.scrollToPosition(newTab)
    }

    override fun setPresenter(presenter: DianaCustomizeBase) {
        this.presenter = presenter
    }

    /**
     * Restores the default colors on the four complication widgets. setComplicationStyle calls it
     * before applying new colors, so colors from the last preset do not carry over.
     */
    fun resetWidgets() {
        val binding = binding.value ?: return
        binding.wcTop.resetColors()
        binding.wcEnd.resetColors()
        binding.wcBottom.resetColors()
        binding.wcStart.resetColors()
    }

    /**
     * Theme updates apply only while the theme tab is shown. On other tabs the call is dropped,
     * not queued.
     */
    override fun showWatchFace(watchFaceWrapper: WatchFaceWrapper?) {
        if (currentTab != 0) {
            return
        }
        FLogger.getLocal().d(TAG, "updateSelectedCustomizeTheme watchFaceWrapper=$watchFaceWrapper")
        initCustomizeThemeUi(watchFaceWrapper)
    }

    /**
     * The progress dialog is shown only when isActive() is true. hideLoading has no such check, so
     * a dialog can still be dismissed after the fragment stops being active.
     */
    override fun showLoading() {
        if (!isActive()) {
            return
        }
        showProgressDialog()
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    override fun showBluetoothError() {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showBluetoothOffDialog(childFragmentManager)
    }

    override fun requestPermissions(vararg permissionCodes: PermissionCodes) {
        // The varargs are spread into a list for PermissionManager, in the order the caller passed
        // them.
        PermissionManager.instance.requestPermissionsForErrors(context, arrayListOf(*permissionCodes))
    }

    override fun showDiscardDialog() {
        val message = LanguageHelper.getString(PortfolioApp.instance, 2131821031)
        showLoadingDialog(message)
    }

    override fun showSavePresetDialog() {
        hideLoadingDialog()
    }

    /**
     * Shows a one-button dialog. The bundle records the complication or watch app id, its slot
     * position and whether it is a complication. onDialogFragmentResult reads these keys back
     * under TAG_DIALOG_SET_TO_WATCH_FAIL_SETTING to retry the change.
     */
    override fun showSettingRequired(message: String, id: String, pos: String, complication: Boolean) {
        if (!isActive()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("TO_ID", id)
        bundle.putString("TO_POS", pos)
        bundle.putBoolean("TO_COMPLICATION", complication)
        val builder: AlertDialogFragment.Builder =
            AlertDialogFragment.Builder(2131558473)
        builder.setText(2131362990, message)
        builder.setText(
            2131363047,
            LanguageHelper.getString(PortfolioApp.instance, 2131820818)
        )
        builder.addButton(2131363047)
        builder.show(childFragmentManager, TAG_DIALOG_SET_TO_WATCH_FAIL_SETTING, bundle)
    }

    /**
     * Only acts on the complications tab. The string passed is used as a complication position and
     * highlighted through setSelectedComplication.
     */
    override fun showPresetNameError(complicationsPosition: String) {
        if (currentTab != 1) {
            return
        }
        FLogger.getLocal().d(TAG, "updateSelectedComplication data=$complicationsPosition")
        setSelectedComplication(complicationsPosition)
    }

    /**
     * Only acts on the watch apps tab. The string is used as a watch app position for
     * setSelectedWatchApp.
     */
    override fun showTitle(buttonsPosition: String) {
        if (currentTab != 2) {
            return
        }
        FLogger.getLocal().d(TAG, "updateSelectedWatchApp position=$buttonsPosition")
        setSelectedWatchApp(buttonsPosition)
    }

    /**
     * Does not close anything itself. It shows a two-button dialog tagged TAG_DIALOG_SET_TO_WATCH,
     * and onDialogFragmentResult then either finishes the activity with RESULT_CANCELED or calls
     * setPresetToWatch.
     */
    override fun closeView() {
        val builder: AlertDialogFragment.Builder =
            AlertDialogFragment.Builder(2131558476)
        builder.setText(
            2131362990,
            LanguageHelper.getString(PortfolioApp.instance, 2131820825)
        )
        builder.setText(
            2131362969,
            LanguageHelper.getString(PortfolioApp.instance, 2131820823)
        )
        builder.setText(
            2131363047,
            LanguageHelper.getString(PortfolioApp.instance, 2131820824)
        )
        builder.addButton(2131362969)
        builder.addButton(2131363047)
        builder.show(childFragmentManager, TAG_DIALOG_SET_TO_WATCH)
    }

    /**
     * Sets the activity result (OK for true, CANCELED for false) and finishes after the exit
     * transition. Nothing happens when the fragment has no activity.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        activity?.run {
            setResult(if (isRefreshing) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finishAfterTransition()
        }
    }

    /**
     * Paints a whole preset onto the slots. It sets the name, complication icons and text, the
     * three watch apps, the watch face background and then the slot colors. On tab 0 only the
     * unselected foreground color is set per slot and the theme UI is rebuilt; on other tabs all
     * four colors are set. A side with no watch face metadata falls back to the default ring style
     * colors, and those fall back to "#242424".
     */
    override fun setComplicationStyle(
        data: CustomizeEditData,
        defaultRingStyleItem: DianaComplicationRingStyle?
    ) {
        FLogger.getLocal().d(
            TAG,
            "showCurrentPreset watchFaceId ${data.watchFaceWrapper?.id} complications=${data.complications} watchApps=${data.watchApps} defaultRingStyle $defaultRingStyleItem"
        )
        val binding = binding.value ?: return
        // The lists are copied before iterating, so the loops below walk a snapshot of the preset
        // data.
        val complicationList = ArrayList(data.complications)
        val watchAppList = ArrayList(data.watchApps)
        binding.tvPresetName.text = data.name
        val watchFace: WatchFaceWrapper? = data.watchFaceWrapper
        complicationList.forEach {
            // Complications without a position are skipped. A position outside top, bottom, left
            // and right matches no branch and is ignored. If two items share a position, the later
            // one overwrites the widget.
            val itemPos = it.position ?: return@forEach
            when (itemPos) {
                "bottom" -> {
                    binding.wcBottom.apply {
                        setComplicationIcon(it.id)
                        setBottomContent(it.bottomContent)
                        refresh()
                        // An id of "empty" turns remove mode on for the widget. Any other id turns
                        // it off.
                        setWidgetRemoveMode(this, it.id)
                    }
                }
                "top" -> {
                    binding.wcTop.apply {
                        setComplicationIcon(it.id)
                        setBottomContent(it.bottomContent)
                        refresh()
                        setWidgetRemoveMode(this, it.id)
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        setComplicationIcon(it.id)
                        setBottomContent(it.bottomContent)
                        refresh()
                        setWidgetRemoveMode(this, it.id)
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        setComplicationIcon(it.id)
                        setBottomContent(it.bottomContent)
                        refresh()
                        setWidgetRemoveMode(this, it.id)
                    }
                }
            }
        }
        // For watch apps the first item at each position wins, unlike the complication loop where
        // the last wins. A missing position gives null, which setWatchAppWidget shows as an empty
        // slot.
        val topAppData = watchAppList.firstOrNull { it.position == "top" }
        val middleAppData = watchAppList.firstOrNull { it.position == "middle" }
        val bottomAppData = watchAppList.firstOrNull { it.position == "bottom" }
        setWatchAppWidget(binding.waTop, binding.tvWaTop, topAppData)
        setWatchAppWidget(binding.waMiddle, binding.tvWaMiddle, middleAppData)
        setWatchAppWidget(binding.waBottom, binding.tvWaBottom, bottomAppData)
        // Init theme data
        FLogger.getLocal().d(TAG, "showCurrentPreset watchFaceWrapper $watchFace")
        // All four fallbacks use the same default string, so without a ring style every state is
        // "#242424". Any color string present in the metadata must be parseable, or
        // Color.parseColor throws.
        val focusedBg =
            Color.parseColor(defaultRingStyleItem?.metaData?.selectedBackgroundColor ?: "#242424")
        val normalBg =
            Color.parseColor(defaultRingStyleItem?.metaData?.unselectedBackgroundColor ?: "#242424")
        val focusedText =
            Color.parseColor(defaultRingStyleItem?.metaData?.selectedForegroundColor ?: "#242424")
        val normalText =
            Color.parseColor(defaultRingStyleItem?.metaData?.unselectedForegroundColor ?: "#242424")
        // A null background leaves the previous drawable in place rather than clearing it.
        watchFace?.background?.let {
            binding.ivWatchFaceBackground.setImageDrawable(it)
        }
        resetWidgets()
        val topMetaData = watchFace?.topMetaData
        val rightMetaData = watchFace?.rightMetaData
        val bottomMetaData = watchFace?.bottomMetaData
        val leftMetaData = watchFace?.leftMetaData
        // On the theme tab only the third color argument is set; null is passed for the other
        // three. Per slot, the watch face metadata is used when present, else normalText. A side
        // whose metadata lacks that color gets null there as well.
        if (currentTab == 0) {
            if (topMetaData != null) {
                binding.wcTop.setColors(
                    null,
                    null,
                    topMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    null
                )
            } else {
                binding.wcTop.setColors(
                    null,
                    null,
                    normalText,
                    null
                )
            }
            if (rightMetaData != null) {
                FLogger.getLocal().d(
                    TAG,
                    "set right watch face unselectedForegroundColor ${rightMetaData.unselectedForegroundColor}"
                )
                binding.wcEnd.setColors(
                    null,
                    null,
                    rightMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    null
                )
            } else {
                binding.wcEnd.setColors(
                    null,
                    null,
                    normalText,
                    null
                )
            }
            if (bottomMetaData != null) {
                binding.wcBottom.setColors(
                    null,
                    null,
                    bottomMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    null
                )
            } else {
                binding.wcBottom.setColors(
                    null,
                    null,
                    normalText,
                    null
                )
            }
            if (leftMetaData != null) {
                binding.wcStart.setColors(
                    null,
                    null,
                    leftMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    null
                )
            } else {
                binding.wcStart.setColors(
                    null,
                    null,
                    normalText,
                    null
                )
            }
            // Only this branch rebuilds the theme backgrounds, which also releases the postponed
            // enter transition.
            initCustomizeThemeUi(watchFace)
        } else {
            // Outside tab 0 each slot gets selected foreground, selected background, unselected
            // foreground and unselected background. These come from the watch face side metadata,
            // or from the ring style defaults when that side has none.
            if (topMetaData != null) {
                binding.wcTop.setColors(
                    topMetaData.selectedForegroundColor?.let { Color.parseColor(it) },
                    topMetaData.selectedBackgroundColor?.let { Color.parseColor(it) },
                    topMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    topMetaData.unselectedBackgroundColor?.let { Color.parseColor(it) }
                )
            } else {
                binding.wcTop.setColors(
                    focusedText,
                    focusedBg,
                    normalText,
                    normalBg
                )
            }
            if (rightMetaData != null) {
                binding.wcEnd.setColors(
                    rightMetaData.selectedForegroundColor?.let { Color.parseColor(it) },
                    rightMetaData.selectedBackgroundColor?.let { Color.parseColor(it) },
                    rightMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    rightMetaData.unselectedBackgroundColor?.let { Color.parseColor(it) }
                )
            } else {
                binding.wcEnd.setColors(
                    focusedText,
                    focusedBg,
                    normalText,
                    normalBg
                )
            }
            if (bottomMetaData != null) {
                binding.wcBottom.setColors(
                    bottomMetaData.selectedForegroundColor?.let { Color.parseColor(it) },
                    bottomMetaData.selectedBackgroundColor?.let { Color.parseColor(it) },
                    bottomMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    bottomMetaData.unselectedBackgroundColor?.let { Color.parseColor(it) }
                )
            } else {
                binding.wcBottom.setColors(
                    focusedText,
                    focusedBg,
                    normalText,
                    normalBg
                )
            }
            if (leftMetaData != null) {
                binding.wcStart.setColors(
                    leftMetaData.selectedForegroundColor?.let { Color.parseColor(it) },
                    leftMetaData.selectedBackgroundColor?.let { Color.parseColor(it) },
                    leftMetaData.unselectedForegroundColor?.let { Color.parseColor(it) },
                    leftMetaData.unselectedBackgroundColor?.let { Color.parseColor(it) }
                )
            } else {
                binding.wcStart.setColors(
                    focusedText,
                    focusedBg,
                    normalText,
                    normalBg
                )
            }
        }
    }

    /**
     * Fills one watch app slot and its label. A null item becomes the "empty" icon with a blank
     * label, and setWidgetRemoveModeEmpty then puts the widget in remove mode. A real item gets
     * its name, icon and remove mode off.
     */
    fun setWatchAppWidget(
        customizeWidget: CustomizeWidget,
        textView: FlexibleTextView,
        data: ComplicationItem?
    ) {
        if (data != null) {
            textView.text = data.name
            customizeWidget.setWatchAppIcon(data.id)
            customizeWidget.refresh()
            setWidgetRemoveModeEmpty(customizeWidget, data.id)
        } else {
            textView.text = ""
            customizeWidget.setWatchAppIcon("empty")
            customizeWidget.refresh()
            setWidgetRemoveModeEmpty(customizeWidget, "empty")
        }
    }

    override fun onHoldMove(view: View) {
    }

    override fun onPress(view: View) {
    }

    override fun onRelease(view: View) {
    }

    override fun onHoldRelease(view: View) {
    }

    /**
     * Tells the presenter through onStartSession, then returns false.
     */
    override fun onActivityBackPressed(): Boolean {
        presenter.onStartSession()
        return false
    }

    /**
     * Enabled state, clickability and background resource always change together, so the button
     * never looks enabled while ignoring taps.
     */
    override fun setSaveEnabled(value: Boolean) {
        val binding = binding.value ?: return
        if (value) {
            binding.ftvSetToWatch.apply {
                isEnabled = true
                isClickable = true
                setBackgroundResource(2131231282)
            }
        } else {
            binding.ftvSetToWatch.apply {
                isClickable = false
                isEnabled = false
                setBackgroundResource(2131231283)
            }
        }
    }

    /**
     * Maps clicked view ids to presenter calls. Three ids call removeElement with a watch app
     * position (bottom, middle, top). Four ids call setPresetId with a complication position
     * (bottom, right, left, top). The other two ids call setPresetToWatch and onStartSession.
     * Unknown ids and a null view do nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            2131362366 -> {
                presenter.setPresetToWatch()
            }
            2131362969 -> {
                presenter.onStartSession()
            }
            2131363164 -> {
                presenter.removeElement("bottom")
            }
            2131363165 -> {
                presenter.removeElement("middle")
            }
            2131363166 -> {
                presenter.removeElement("top")
            }
            2131363167 -> {
                presenter.setPresetId("bottom")
            }
            2131363171 -> {
                presenter.setPresetId("right")
            }
            2131363174 -> {
                presenter.setPresetId("left")
            }
            2131363175 -> {
                presenter.setPresetId("top")
            }
        }
    }

    fun setupChildFragments() {
        FLogger.getLocal().d(TAG, "Inside .showNoActiveDeviceFlow")
        // create fragment and presenter
        complicationsFragment =
            childFragmentManager.findFragmentByTag("ComplicationsFragment") as ComplicationsFragment?
        watchAppsFragment =
            childFragmentManager.findFragmentByTag("WatchAppsFragment") as WatchAppsFragment?
        themeFragment =
            childFragmentManager.findFragmentByTag("CustomizeThemeFragment") as CustomizeThemeFragment?
        if (complicationsFragment == null) {
            complicationsFragment = ComplicationsFragment()
        }
        if (watchAppsFragment == null) {
            watchAppsFragment = WatchAppsFragment()
        }
        if (themeFragment == null) {
            themeFragment = CustomizeThemeFragment()
        }
        // The add order fixes the pager pages as theme 0, complications 1, watch apps 2.
        themeFragment?.let { if (!fragments.contains(it)) fragments.add(it) }
        complicationsFragment?.let { if (!fragments.contains(it)) fragments.add(it) }
        watchAppsFragment?.let { if (!fragments.contains(it)) fragments.add(it) }
        // The !! are safe at this point because each field was assigned above when the lookup
        // returned null.
        PortfolioApp.instance.component.plus(
            NotificationSettingRequest(
                complicationsFragment!!,
                watchAppsFragment!!,
                themeFragment!!
            )
        )
            .inject(this)
    }

    /**
     * Sends an analytics event for tab 1 or tab 2 only. Tab 0 and any other value send nothing.
     */
    fun logTabView(currentSlot: Int) {
        if (currentSlot == 1) {
            AnalyticsHelper.getOrCreateInstance().logEvent("set_complication_view")
        } else if (currentSlot == 2) {
            AnalyticsHelper.getOrCreateInstance().logEvent("set_watch_apps_view")
        }
    }

    /**
     * Built like showSettingRequired but tagged TAG_DIALOG_SET_TO_WATCH_FAIL_PERMISSION. Its
     * button text comes from a different string resource.
     */
    override fun showPermissionRequired(
        message: String,
        id: String,
        pos: String,
        complication: Boolean
    ) {
        if (!isActive()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("TO_ID", id)
        bundle.putString("TO_POS", pos)
        bundle.putBoolean("TO_COMPLICATION", complication)
        val builder: AlertDialogFragment.Builder =
            AlertDialogFragment.Builder(2131558473)
        builder.setText(2131362990, message)
        builder.setText(
            2131363047,
            LanguageHelper.getString(PortfolioApp.instance, 2131821010)
        )
        builder.addButton(2131363047)
        builder.show(childFragmentManager, TAG_DIALOG_SET_TO_WATCH_FAIL_PERMISSION, bundle)
    }

    /**
     * Routes dialog results by tag. For the confirm dialog, one button cancels and finishes and
     * the other sends the preset to the watch. The permission dialog asks for the stored id's
     * permissions. The settings dialog retries using the stored position and kind.
     */
    override fun onDialogFragmentResult(tag: String, responseId: Int, intentData: Intent?) {
        when (tag) {
            TAG_DIALOG_SET_TO_WATCH -> {
                when (responseId) {
                    2131362969 -> {
                        setRefreshing(false)
                    }
                    2131363047 -> {
                        presenter.setPresetToWatch()
                    }
                }
            }
            TAG_DIALOG_SET_TO_WATCH_FAIL_PERMISSION -> {
                // Only the single button added in showPermissionRequired leads to a permission
                // request. A result with no intent data is ignored.
                if (responseId == 2131363047) {
                    if (intentData != null) {
                        val complicationId = intentData.getStringExtra("TO_ID")
                        PermissionManager.instance.requestComplicationPermissions(
                            context!!,
                            complicationId
                        )
                    }
                }
            }
            TAG_DIALOG_SET_TO_WATCH_FAIL_SETTING -> {
                if (responseId == 2131363047) {
                    if (intentData != null) {
                        val toPos = intentData.getStringExtra("TO_POS")
                        val toId = intentData.getStringExtra("TO_ID")
                        // The kind defaults to true (complication) when the extra is missing. On
                        // tab 1 only complications are re-applied with setPresetId. On any other
                        // tab only watch apps (complication false) go through removeElement.
                        // Mismatched pairs do nothing.
                        val complication = intentData.getBooleanExtra("TO_COMPLICATION", true)
                        FLogger.getLocal().d(TAG, "onUserConfirmToSetUpSetting $toId of $toPos")
                        if (currentTab == 1) {
                            if (complication) {
                                presenter.setPresetId(toPos)
                            }
                        } else {
                            if (!complication) {
                                presenter.removeElement(toPos)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host activity is not DianaCustomizeEditActivity. The view model
        // is scoped to that activity, so it outlives this fragment's view and is shared with
        // anything else asking the same activity.
        val activity = activity as DianaCustomizeEditActivity
        shareViewModel = ViewModelProviders.of(activity, viewModelFactory).get(DianaCustomizeViewModel::class.java)
        // The presenter gets the same shared model that setSelectedPosition reads selections from.
        presenter.setViewModel(shareViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the fragment the parent FragmentManager holds in the content
        // container, if any.
        fragmentManager?.findFragmentById(R.id.content)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun openTutorial(watchAppId: String) {
        activity?.apply {
            CustomizeTutorialActivity.Companion().start(this, watchAppId)
        }
    }

    override fun openTroubleshooting() {
        activity?.let {
            TroubleshootingActivity.startWithSerial(it, PortfolioApp.instance.activeDeviceSerial)
        }
    }

    /**
     * Resets all four complication widgets to the default background resource. Then, for each side
     * where the watch face has a complication drawable, it replaces that default. Every slot is
     * deselected and the postponed enter transition is released. The release runs even with a null
     * watch face, so the screen still appears.
     */
    fun initCustomizeThemeUi(watchFaceWrapper: WatchFaceWrapper?) {
        FLogger.getLocal().d(TAG, "initCustomizeThemeUI $watchFaceWrapper")
        val binding = binding.value ?: return
        binding.wcTop.apply {
            setBackgroundRes(2131230893)
        }
        binding.wcEnd.apply {
            setBackgroundRes(2131230893)
        }
        binding.wcBottom.apply {
            setBackgroundRes(2131230893)
        }
        binding.wcStart.apply {
            setBackgroundRes(2131230893)
        }
        watchFaceWrapper?.apply {
            topComplication?.let {
                binding.wcTop.apply {
                    setBackgroundDrawableCus(it)
                }
            }
            rightComplication?.let {
                binding.wcEnd.apply {
                    setBackgroundDrawableCus(it)
                }
            }
            bottomComplication?.let {
                binding.wcBottom.apply {
                    setBackgroundDrawableCus(it)
                }
            }
            leftComplication?.let {
                binding.wcStart.apply {
                    setBackgroundDrawableCus(it)
                }
            }
        }
        binding.wcTop.setSelectedWc(false)
        binding.wcBottom.setSelectedWc(false)
        binding.wcStart.setSelectedWc(false)
        binding.wcEnd.setSelectedWc(false)
        startPostponedEnterTransition()
    }

    /**
     * Highlights one watch app slot and clears the other two, so at most one is selected. An
     * unknown position changes nothing.
     */
    fun setSelectedWatchApp(position: String) {
        val binding = binding.value ?: return
        when (position) {
            "top" -> binding.waTop.apply {
                setSelectedWc(true)
                binding.waMiddle.setSelectedWc(false)
                binding.waBottom.setSelectedWc(false)
            }
            "middle" -> binding.waMiddle.apply {
                binding.waTop.setSelectedWc(false)
                setSelectedWc(true)
                binding.waBottom.setSelectedWc(false)
            }
            "bottom" -> binding.waBottom.apply {
                binding.waTop.setSelectedWc(false)
                binding.waMiddle.setSelectedWc(false)
                setSelectedWc(true)
            }
        }
    }

    /**
     * Same rule for the four complication slots: exactly one is selected for a known position, and
     * "right" maps to wcEnd and "left" to wcStart.
     */
    fun setSelectedComplication(position: String) {
        val binding = binding.value ?: return
        when (position) {
            "top" -> binding.wcTop.apply {
                setSelectedWc(true)
                binding.wcBottom.setSelectedWc(false)
                binding.wcStart.setSelectedWc(false)
                binding.wcEnd.setSelectedWc(false)
            }
            "right" -> binding.wcEnd.apply {
                binding.wcTop.setSelectedWc(false)
                binding.wcBottom.setSelectedWc(false)
                binding.wcStart.setSelectedWc(false)
                setSelectedWc(true)
            }
            "left" -> binding.wcStart.apply {
                binding.wcTop.setSelectedWc(false)
                binding.wcBottom.setSelectedWc(false)
                setSelectedWc(true)
                binding.wcEnd.setSelectedWc(false)
            }
            "bottom" -> binding.wcBottom.apply {
                binding.wcTop.setSelectedWc(false)
                setSelectedWc(true)
                binding.wcStart.setSelectedWc(false)
                binding.wcEnd.setSelectedWc(false)
            }
        }
    }

    /**
     * Shows progress on the slot being hovered. The isWatchApp flag picks between the watch app
     * positions (top, middle, bottom) and the complication positions (top, right, left, bottom).
     */
    private fun onDragEnter(isWatchApp: Boolean, lastWidgetId: String, label: String) {
        FLogger.getLocal().d(TAG, "dragEnter - position=$lastWidgetId, label=$label")
        val binding = binding.value ?: return
        if (isWatchApp) {
            when (lastWidgetId) {
                "top" -> {
                    binding.waTop.apply {
                        showProgress()
                    }
                }
                "middle" -> {
                    binding.waMiddle.apply {
                        showProgress()
                    }
                }
                "bottom" -> {
                    binding.waBottom.apply {
                        showProgress()
                    }
                }
            }
        } else {
            when (lastWidgetId) {
                "top" -> {
                    binding.wcTop.apply {
                        showProgress()
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        showProgress()
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        showProgress()
                    }
                }
                "bottom" -> {
                    binding.wcBottom.apply {
                        showProgress()
                    }
                }
            }
        }
    }

    /**
     * Undoes onDragEnter for the same slot when the drag leaves it without dropping.
     */
    private fun onDragExit(isWatchApp: Boolean, lastWidgetId: String, label: String) {
        FLogger.getLocal().d(TAG, "dragExit - position=$lastWidgetId, label=$label")
        val binding = binding.value ?: return
        if (isWatchApp) {
            when (lastWidgetId) {
                "top" -> {
                    binding.waTop.apply {
                        hideProgress()
                    }
                }
                "middle" -> {
                    binding.waMiddle.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.waBottom.apply {
                        hideProgress()
                    }
                }
            }
        } else {
            when (lastWidgetId) {
                "top" -> {
                    binding.wcTop.apply {
                        hideProgress()
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        hideProgress()
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.wcBottom.apply {
                        hideProgress()
                    }
                }
            }
        }
    }

    /**
     * Handles an item dropped from a list onto a slot. It hides that slot's progress, turns drag
     * mode off on every slot of that kind and refreshes the source list. It then hands the item id
     * and target position to the presenter: removeElementFromField for watch apps,
     * setPresetAndField for complications. It returns true even when the view is gone.
     */
    private fun onDropControl(
        isWatchApp: Boolean,
        lastWidgetId: String,
        view: View,
        id: String
    ): Boolean {
        FLogger.getLocal().d(
            TAG,
            "dropControl - pos=$lastWidgetId, view=${view.id}, id=$id"
        )
        val binding = binding.value ?: return true
        if (isWatchApp) {
            when (lastWidgetId) {
                "top" -> {
                    binding.waTop.apply {
                        hideProgress()
                    }
                }
                "middle" -> {
                    binding.waMiddle.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.waBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.waTop.setDragMode(false)
            binding.waMiddle.setDragMode(false)
            binding.waBottom.setDragMode(false)
            watchAppsFragment?.refreshWatchApps()
            presenter.removeElementFromField(id, lastWidgetId)
        } else {
            when (lastWidgetId) {
                "top" -> {
                    binding.wcTop.apply {
                        hideProgress()
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        hideProgress()
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.wcBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.wcTop.setDragMode(false)
            binding.wcStart.setDragMode(false)
            binding.wcEnd.setDragMode(false)
            binding.wcBottom.setDragMode(false)
            complicationsFragment?.refreshComplicationList()
            presenter.setPresetAndField(id, lastWidgetId)
        }
        return true
    }

    /**
     * Handles one slot dropped on another of the same kind. Progress is hidden on the target slot
     * only, and drag mode is turned off on all slots of that kind. The presenter is then told to
     * swap: swapElements for watch apps, updateElement for complications. Unlike a drop, no list
     * is refreshed.
     */
    private fun onSwapControl(isWatchApp: Boolean, fromField: String, toField: String) {
        FLogger.getLocal().d(TAG, "swapControl - fromPosition=$fromField, toPosition=$toField")
        val binding = binding.value ?: return
        if (isWatchApp) {
            when (toField) {
                "top" -> {
                    binding.waTop.apply {
                        hideProgress()
                    }
                }
                "middle" -> {
                    binding.waMiddle.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.waBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.waTop.setDragMode(false)
            binding.waMiddle.setDragMode(false)
            binding.waBottom.setDragMode(false)
            presenter.swapElements(fromField, toField)
        } else {
            when (toField) {
                "top" -> {
                    binding.wcTop.apply {
                        hideProgress()
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        hideProgress()
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.wcBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.wcTop.setDragMode(false)
            binding.wcStart.setDragMode(false)
            binding.wcEnd.setDragMode(false)
            binding.wcBottom.setDragMode(false)
            presenter.updateElement(fromField, toField)
        }
    }

    /**
     * Registers each of the seven slots as a drag target despite the method's name. Each
     * registration passes a label, either "SWAP_PRESET_COMPLICATION" or "SWAP_PRESET_WATCH_APP",
     * and an Intent with KEY_POSITION set to the slot's position. It also passes a callback whose
     * handlers are fixed to that slot's position and kind.
     */
    fun setupSwipeListeners() {
        val binding = binding.value ?: return
        // The callbacks below pass false and "top". A drop or swap on this widget is therefore
        // always handled as the top complication, whatever the payload says.
        binding.wcTop.startWidgetDrag(
            "SWAP_PRESET_COMPLICATION",
            Intent().putExtra("KEY_POSITION", "top"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(false, "top")
                }

                override fun onDragExited(label: String) {
                    onDragExit(false, "top", label)
                }

                // clipId is the dragged item's id, passed as the id for onDropControl.
                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        false,
                        "top",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(false, "top", label)
                }

                // fromField is the position of the slot being dragged from. It becomes the first
                // argument of the swap, with this slot as the target.
                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(false, fromField, "top")
                    return true
                }
            })
        )
        binding.wcStart.startWidgetDrag(
            "SWAP_PRESET_COMPLICATION",
            Intent().putExtra("KEY_POSITION", "left"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(false, "left")
                }

                override fun onDragExited(label: String) {
                    onDragExit(false, "left", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        false,
                        "left",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(false, "left", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(false, fromField, "left")
                    return true
                }
            })
        )
        binding.wcEnd.startWidgetDrag(
            "SWAP_PRESET_COMPLICATION",
            Intent().putExtra("KEY_POSITION", "right"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(false, "right")
                }

                override fun onDragExited(label: String) {
                    onDragExit(false, "right", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        false,
                        "right",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(false, "right", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(false, fromField, "right")
                    return true
                }
            })
        )
        binding.wcBottom.startWidgetDrag(
            "SWAP_PRESET_COMPLICATION",
            Intent().putExtra("KEY_POSITION", "bottom"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(false, "bottom")
                }

                override fun onDragExited(label: String) {
                    onDragExit(false, "bottom", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        false,
                        "bottom",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(false, "bottom", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(false, fromField, "bottom")
                    return true
                }
            })
        )
        // The watch app slots mirror the complication ones, but pass true so the handlers use the
        // watch app positions and presenter calls.
        binding.waTop.startWidgetDrag(
            "SWAP_PRESET_WATCH_APP",
            Intent().putExtra("KEY_POSITION", "top"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(true, "top")
                }

                override fun onDragExited(label: String) {
                    onDragExit(true, "top", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        true,
                        "top",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(true, "top", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(true, fromField, "top")
                    return true
                }
            })
        )
        binding.waMiddle.startWidgetDrag(
            "SWAP_PRESET_WATCH_APP",
            Intent().putExtra("KEY_POSITION", "middle"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(true, "middle")
                }

                override fun onDragExited(label: String) {
                    onDragExit(true, "middle", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        true,
                        "middle",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(true, "middle", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(true, fromField, "middle")
                    return true
                }
            })
        )
        binding.waBottom.startWidgetDrag(
            "SWAP_PRESET_WATCH_APP",
            Intent().putExtra("KEY_POSITION", "bottom"),
            CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                override fun onDragEnded() {
                    onCancelDrag(true, "bottom")
                }

                override fun onDragExited(label: String) {
                    onDragExit(true, "bottom", label)
                }

                override fun onClipAccepted(view: View, clipId: String): Boolean {
                    return onDropControl(
                        true,
                        "bottom",
                        view,
                        clipId
                    )
                }

                override fun onDragEntered(label: String) {
                    onDragEnter(true, "bottom", label)
                }

                override fun onItemDropped(fromField: String): Boolean {
                    onSwapControl(true, fromField, "bottom")
                    return true
                }
            })
        )
    }

    /**
     * Swipes on the root view are only logged; they never change the tab.
     */
    override fun onSwipe(view: View, isLeftSwipe: Boolean) {
        FLogger.getLocal().d(TAG, "onHorizontalFling")
    }

    /**
     * Attaches a listener to the activity's shared element enter transition and returns what
     * addListener returns. The listener removes itself on end or cancel, so it fires once per
     * transition.
     */
    fun handleTransitionListener(activity: FragmentActivity): Transition {
        FLogger.getLocal().d(
            TAG,
            "handleTransitionListener()"
        )
        val window = activity.window
        return window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition?) {
                FLogger.getLocal().d(
                    TAG,
                    "handleTransitionListener() - onTransitionEnd()"
                )
                transition?.removeListener(this)
                // After the transition ends, an activity that still lacks window focus is
                // finished. DianaCustomizeEditActivity is then started again with the same preset
                // id, tab and selected positions taken from its intent, and the tab defaults to 1.
                // These !! require the intent to carry KEY_PRESET_ID and
                // KEY_PRESET_COMPLICATION_POS_SELECTED; without them this throws.
                this@DianaCustomizeEditFragment.activity?.let { act ->
                    if (act.hasWindowFocus()) {
                        return@let
                    } else {
                        val tab = act.intent.getIntExtra("KEY_CUSTOMIZE_TAB", 1)
                        val presetId = act.intent.getStringExtra("KEY_PRESET_ID")!!
                        val complicationPos =
                            act.intent.getStringExtra("KEY_PRESET_COMPLICATION_POS_SELECTED")!!
                        val watchAppPos =
                            act.intent.getStringExtra("KEY_PRESET_WATCH_APP_POS_SELECTED")
                        act.finishAfterTransition()
                        DianaCustomizeEditActivity.start(
                            act,
                            presetId,
                            tab,
                            complicationPos,
                            watchAppPos
                        )
                    }
                }
            }

            override fun onTransitionResume(transition: Transition?) {
                FLogger.getLocal().d(
                    TAG,
                    "handleTransitionListener() - onTransitionResume()"
                )
            }

            override fun onTransitionPause(transition: Transition?) {
                FLogger.getLocal().d(
                    TAG,
                    "handleTransitionListener() - onTransitionPause()"
                )
            }

            override fun onTransitionCancel(transition: Transition?) {
                FLogger.getLocal().d(
                    TAG,
                    "handleTransitionListener() - onTransitionCancel()"
                )
                transition?.removeListener(this)
            }

            // When the shared element transition starts, the card animation runs and the three
            // watch app labels fade to full alpha over 500 ms.
            override fun onTransitionStart(transition: Transition?) {
                FLogger.getLocal().d(
                    TAG,
                    "handleTransitionListener() - onTransitionStart()"
                )
                val binding = binding.value ?: return
                TransitionHelper.startCardAnimation(binding.cvGroup)
                binding.tvWaTop.animate()?.setDuration(500)?.alpha(1.0f)
                binding.tvWaMiddle.animate()?.setDuration(500)?.alpha(1.0f)
                binding.tvWaBottom.animate()?.setDuration(500)?.alpha(1.0f)
            }

        })
    }

    // Swallows all touches so the preset pager can only be changed programmatically
    class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
        /**
         * Returning true routes every event to onTouchEvent, and the empty onTouchEvent then drops
         * it.
         */
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            return true
        }

        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Drag end cleanup for a slot. It hides that slot's progress, turns drag mode off for its kind
     * and refreshes the source list, but never calls the presenter, so the preset is unchanged.
     */
    private fun onCancelDrag(isWatchApp: Boolean, lastWidgetId: String) {
        FLogger.getLocal().d(TAG, "cancelDrag - position=$lastWidgetId")
        val binding = binding.value ?: return
        if (isWatchApp) {
            when (lastWidgetId) {
                "top" -> {
                    binding.waTop.apply {
                        hideProgress()
                    }
                }
                "middle" -> {
                    binding.waMiddle.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.waBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.waTop.setDragMode(false)
            binding.waMiddle.setDragMode(false)
            binding.waBottom.setDragMode(false)
            watchAppsFragment?.refreshWatchApps()
        } else {
            when (lastWidgetId) {
                "top" -> {
                    binding.wcTop.apply {
                        hideProgress()
                    }
                }
                "right" -> {
                    binding.wcEnd.apply {
                        hideProgress()
                    }
                }
                "left" -> {
                    binding.wcStart.apply {
                        hideProgress()
                    }
                }
                "bottom" -> {
                    binding.wcBottom.apply {
                        hideProgress()
                    }
                }
            }
            binding.wcTop.setDragMode(false)
            binding.wcStart.setDragMode(false)
            binding.wcEnd.setDragMode(false)
            binding.wcBottom.setDragMode(false)
            complicationsFragment?.refreshComplicationList()
        }
    }

    /**
     * An id of "empty" means the slot has nothing assigned, and the widget is put in remove mode.
     * Any other id turns remove mode off.
     */
    fun setWidgetRemoveMode(customizeWidget: CustomizeWidget, id: String) {
        if (id == "empty") {
            customizeWidget.setRemoveMode(true)
        } else {
            customizeWidget.setRemoveMode(false)
        }
    }

    /**
     * Applies the same "empty" test as setWidgetRemoveMode; setWatchAppWidget uses this one.
     */
    fun setWidgetRemoveModeEmpty(customizeWidget: CustomizeWidget, id: String) {
        if (id == "empty") {
            customizeWidget.setRemoveMode(true)
        } else {
            customizeWidget.setRemoveMode(false)
        }
    }

    private class FadeInAnimationListener(val binding: FragmentDianaCustomizeEditBinding) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Each frame builds a new ConstraintSet from clContainer, sets the animated float on the id, and
         * applies it back to clContainer. Nothing is cached between frames.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.setAlpha(2131362403, animation.animatedValue as Float)
            constraintSet.applyTo(binding.clContainer)
        }
    }

    private class FadeOutAnimationListener(val binding: FragmentDianaCustomizeEditBinding) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Used for 2 to 1 with values from 0.25 to 1, so id 2131362403 goes from 0.25 back to full
         * alpha.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.setAlpha(2131362403, animation.animatedValue as Float)
            constraintSet.applyTo(binding.clContainer)
        }
    }

    private class ExpandAnimationListener(val binding: FragmentDianaCustomizeEditBinding) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Sets id 2131362403 to the animated value and id 2131362405 to the value plus 1. Over 0
         * to 1 that gives 0→1 and 1→2.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.setAlpha(2131362403, animation.animatedValue as Float)
            constraintSet.setAlpha(2131362405, (animation.animatedValue as Float) + 1)
            constraintSet.applyTo(binding.clContainer)
        }
    }

    private class CollapseAnimationListener(val binding: FragmentDianaCustomizeEditBinding) :
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Sets id 2131362403 to the animated value and id 2131362405 to the value minus 1. Over 2
         * to 1 that gives 2→1 and 1→0, ending with the second id hidden.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.setAlpha(2131362403, animation.animatedValue as Float)
            constraintSet.setAlpha(2131362405, (animation.animatedValue as Float) - 1)
            constraintSet.applyTo(binding.clContainer)
        }
    }

    companion object {
        const val TAG = "DianaCustomizeEditFragment"
        /**
         * The dialog tags are passed to builder.show and matched again in onDialogFragmentResult,
         * so each result reaches its own branch.
         */
        const val TAG_DIALOG_SET_TO_WATCH = "DIALOG_SET_TO_WATCH"
        const val TAG_DIALOG_SET_TO_WATCH_FAIL_PERMISSION = "DIALOG_SET_TO_WATCH_FAIL_PERMISSION"
        const val TAG_DIALOG_SET_TO_WATCH_FAIL_SETTING = "DIALOG_SET_TO_WATCH_FAIL_SETTING"
    }
}
