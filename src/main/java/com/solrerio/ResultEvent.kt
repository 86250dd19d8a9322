/*
 * A fragment that edits a preset with three watch-app slots, named everywhere by the strings
 * "top", "middle" and "bottom". A presenter pushes preset data, the selected slot, errors and
 * dialogs through the overridden view methods. The fragment sends clicks, drag-and-drop results
 * and dialog answers back to that presenter. onCreateView inflates the binding and injects fields,
 * onActivityCreated gives the presenter the activity-scoped view model, and onViewCreated wires
 * the window transitions, theme colors, click listeners and drag listeners. Every view access goes
 * through mBinding.get() and is skipped when that returns null.
 */
package com.solrerio

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.TextUtils.TruncateAt
import android.transition.Transition
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity
import com.portfolio.platform.view.CustomizeWidget
import com.portfolio.platform.view.FlexibleTextView
import javax.inject.Inject

class ResultEvent : BasePermissionFragment(), IChartView, CustomizeWidget.DragOptions, AlertDialogFragment.DialogListener, View.OnClickListener {
    /**
     * Set only through setPresenter. Because the property is lateinit, any lifecycle callback,
     * click or dialog answer that reaches it before setPresenter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: HybridCustomizeEditContract.Presenter;
    /**
     * Assigned in onCreateView. Every method treats get() as possibly null and then skips its view
     * work, but presenter calls that sit inside those null checks are skipped as well.
     */
    lateinit var mBinding: AutoClearedValue<FragmentHybridCustomizeEditBinding>
    /**
     * Filled by the inject(this) call in initMicroAppsFragment, which onCreateView runs before the
     * lifecycle reaches onActivityCreated, where this factory is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained with the host activity as scope, so any caller that asks the same activity for this
     * view model class gets the same instance.
     */
    lateinit var mShareViewModel: HybridCustomizeViewModel
    /**
     * Pages of the adapter on rvPreset. initMicroAppsFragment adds the micro app fragment only if
     * the list does not already hold it, so recreating the view keeps one entry per instance.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Either found by tag in the child fragment manager or newly created. It is refreshed after a
     * cancelled drag and after a drop from outside the slots.
     */
    var microAppsFragment: MicroAppsFragment? = null
    @Inject
    lateinit var microAppPresenter: MicroAppPresenter

    /**
     * Returns early while isActive() is false. Otherwise it sets ivIndicator to a fixed drawable
     * resource.
     */
    override fun hideLoading() {
        if (!isActive()) {
            return
        }
        val binding = mBinding.get()
        if (binding != null) {
            binding.ivIndicator?.setImageResource(2131231009)
        }
    }

    /**
     * Called from each slot's onDragEnded with that slot's name. It hides progress only on that
     * slot but turns drag mode off on all three slots. An unknown position hides nothing, yet drag
     * mode is still cleared and the list is still refreshed.
     */
    fun cancelDrag(position: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "cancelDrag - position=" + position)
        val binding = mBinding.get()
        if (binding != null) {
            when (position) {
                "top" -> binding.waTop.hideProgress()
                "middle" -> binding.waMiddle.hideProgress()
                "bottom" -> binding.waBottom.hideProgress()
            }
            binding.waTop.setDragMode(false)
            binding.waMiddle.setDragMode(false)
            binding.waBottom.setDragMode(false)
            microAppsFragment?.refreshMicroApps()
        }
    }

    /**
     * Leaves exactly one slot selected. For example, "middle" gives top false, middle true and
     * bottom false. A string other than the three names leaves the current selection unchanged.
     */
    fun highlightSelectedPosition(position: String) {
        val binding = mBinding.get()
        if (binding != null) {
            when (position) {
                "top" -> {
                    binding.waTop.setSelectedWc(true)
                    binding.waMiddle.setSelectedWc(false)
                    binding.waBottom.setSelectedWc(false)
                }
                "middle" -> {
                    binding.waTop.setSelectedWc(false)
                    binding.waMiddle.setSelectedWc(true)
                    binding.waBottom.setSelectedWc(false)
                }
                "bottom" -> {
                    binding.waTop.setSelectedWc(false)
                    binding.waMiddle.setSelectedWc(false)
                    binding.waBottom.setSelectedWc(true)
                }
            }
        }
    }

    /**
     * Must run after the window's sharedElementEnterTransition has been set, as onViewCreated does
     * just before calling it. Transition.addListener returns the transition itself, so the caller
     * gets back the window's transition with the listener attached.
     */
    fun addTransitionListener(fragmentActivity: FragmentActivity): Transition {
        FLogger.INSTANCE.getLocal().d(TAG, "handleTransitionListener()")
        return fragmentActivity.window.sharedElementEnterTransition.addListener(
            object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition?) {
                    FLogger.INSTANCE.getLocal().d(TAG, "handleTransitionListener() - onTransitionEnd()")
                    // Detaching on end makes the listener fire for a single run, even if the same
                    // Transition object is played again.
                    transition?.removeListener(this)
                    // Reads the fragment's current activity at the moment the transition ends. It
                    // is null if the fragment has been detached by then, and the relaunch check is
                    // then skipped.
                    val fragmentActivity = activity
                    // If the activity still lacks window focus when the shared-element transition
                    // ends, it is finished and the edit activity is started again with the same
                    // preset id and selected slot from its intent extras. If either extra is
                    // missing from the intent, the activity is left as it is.
                    if (fragmentActivity != null && !fragmentActivity.hasWindowFocus()) {
                        val presetId =
                            fragmentActivity.intent.getStringExtra("KEY_PRESET_ID")
                        val microAppPos =
                            fragmentActivity.intent.getStringExtra("KEY_PRESET_WATCH_APP_POS_SELECTED")
                        if (presetId != null && microAppPos != null) {
                            fragmentActivity.finishAfterTransition()
                            HybridCustomizeEditActivity.Companion.start(
                                fragmentActivity,
                                presetId,
                                microAppPos
                            )
                        }
                    }
                    // Once the transition has ended, the preset name is kept to one ellipsized
                    // line. setInteractive undoes this with setSingleLine(false) before the
                    // activity finishes.
                    val binding2 = getBinding().get()
                    if (binding2 != null) {
                        binding2.tvPresetName.ellipsize = TruncateAt.END
                        binding2.tvPresetName.setSingleLine(true)
                        binding2.tvPresetName.maxLines = 1
                    }
                }

                override fun onTransitionResume(transition: Transition?) {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "handleTransitionListener() - onTransitionResume()")
                }

                override fun onTransitionPause(transition: Transition?) {
                    FLogger.INSTANCE.getLocal().d(TAG, "handleTransitionListener() - onTransitionPause()")
                }

                override fun onTransitionCancel(transition: Transition?) {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "handleTransitionListener() - onTransitionCancel()")
                    // A cancelled transition also detaches the listener, so a later run of the
                    // same transition does not call it again.
                    transition?.removeListener(this)
                }

                override fun onTransitionStart(transition: Transition?) {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "handleTransitionListener() - onTransitionStart()")
                    // Starts the card animation on cvGroup and fades the three slot labels to full
                    // opacity over 500 milliseconds. All of this is skipped when there is no
                    // binding.
                    val binding = getBinding().get()
                    if (binding != null) {
                        TransitionHelper.startCardAnimation(getBinding().get()!!.cvGroup)
                        binding.tvWaTop.animate()?.setDuration(500)?.alpha(1.0f)
                        binding.tvWaMiddle.animate()?.setDuration(500)?.alpha(1.0f)
                        binding.tvWaBottom.animate()?.setDuration(500)?.alpha(1.0f)
                    }
                }
            })
    }

    /**
     * Must be called before onActivityCreated, which hands the shared view model to this
     * presenter.
     */
    override fun setPresenter(presenter: HybridCustomizeEditContract.Presenter) {
        this.mPresenter = presenter
    }

    /**
     * Picks the first item for each of the three position strings. Items with any other position
     * are ignored, and duplicates after the first are ignored too. For example, a preset holding
     * only "top" and "bottom" items binds the middle slot as empty: blank label, "empty" icon and
     * remove mode on.
     */
    override fun showData(data: MicroAppPreset) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "showCurrentPreset  microApps=" + data.getMicroApps()
        )
        val binding2 = mBinding.get()
        if (binding2 != null) {
            val arrayList: ArrayList<ComplicationItem> = ArrayList()
            arrayList.addAll(data.getMicroApps())
            binding2.tvPresetName.setText(data.getPresetName())
            val watchApp = arrayList.firstOrNull { it.position == "top" }
            val watchApp2 = arrayList.firstOrNull { it.position == "middle" }
            val watchApp3 = arrayList.firstOrNull { it.position == "bottom" }
            bindWatchApp(binding2.waTop, binding2.tvWaTop, watchApp)
            bindWatchApp(binding2.waMiddle, binding2.tvWaMiddle, watchApp2)
            bindWatchApp(binding2.waBottom, binding2.tvWaBottom, watchApp3)
        }
    }

    /**
     * A null item is bound with the literal id "empty", so the widget and updateRemoveMode treat
     * the slot as unassigned.
     */
    fun bindWatchApp(
        customizeWidget: CustomizeWidget,
        flexibleTextView: FlexibleTextView,
        watchApp: ComplicationItem?
    ) {
        if (watchApp != null) {
            flexibleTextView.text = watchApp.name
            customizeWidget.setMicroAppIcon(watchApp.id)
            customizeWidget.refresh()
            updateRemoveMode(customizeWidget, watchApp.id)
            return
        }
        flexibleTextView.text = ""
        customizeWidget.setMicroAppIcon("empty")
        customizeWidget.refresh()
        updateRemoveMode(customizeWidget, "empty")
    }

    /**
     * Remove mode is on exactly when the id equals the literal "empty". For example, "empty" gives
     * true and any real micro app id gives false.
     */
    fun updateRemoveMode(customizeWidget: CustomizeWidget, str: String) {
        if (str == "empty") {
            customizeWidget.setRemoveMode(true)
        } else {
            customizeWidget.setRemoveMode(false)
        }
    }

    /**
     * Routes dialog answers by the tags given to builder.show in clearData, showError and
     * showDetailedError. Action ids other than the buttons those dialogs add are ignored.
     */
    override fun forwardActivityResult(tag: String, actionId: Int, intent: Intent?) {
        when (tag) {
            "DIALOG_SET_TO_WATCH" -> {
                // These two ids are the buttons clearData adds. The first finishes the activity
                // through setInteractive(false), which sets a cancelled result. The second asks
                // the presenter to send the preset to the watch.
                if (actionId == 2131362969) {
                    setInteractive(false)
                } else if (actionId == 2131363047) {
                    mPresenter.setPresetToWatch()
                }
            }
            "DIALOG_SET_TO_WATCH_FAIL_PERMISSION", "DIALOG_SET_TO_WATCH_FAIL_SETTING" -> {
                // Both failure dialogs are handled the same way, and only for their single button.
                // TO_POS and TO_ID match the keys in the bundle passed when the dialog was shown.
                if (actionId == 2131363047 && intent != null) {
                    val toPos = intent.getStringExtra("TO_POS")
                    val toId = intent.getStringExtra("TO_ID")
                    FLogger.INSTANCE.getLocal().d(
                        TAG,
                        "onUserConfirmToSetUpSetting $toId of $toPos"
                    )
                    // For the music control micro app, its permissions are requested and nothing
                    // else happens. Any other id makes the presenter select the slot again.
                    // context!! throws if the fragment is detached, and toPos!! throws if the
                    // extra is missing.
                    if (toId == MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC.value) {
                        PermissionManager.instance.requestMicroAppPermissions(context!!, toId)
                        return
                    }
                    mPresenter.selectMicroApp(toPos!!)
                }
            }
        }
    }

    /**
     * Called from onClipAccepted of the target slot. It resets the drag UI like cancelDrag does,
     * then has the presenter place micro app id at this position. It returns true even when there
     * is no binding, in which case the presenter is not called.
     */
    fun dropControl(position: String, view: View, id: String): Boolean {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "dropControl - pos=" + position + ", view=" + view.id + ", id=" + id
        )
        val binding2 = mBinding.get()
        if (binding2 != null) {
            when (position) {
                "top" -> binding2.waTop.hideProgress()
                "middle" -> binding2.waMiddle.hideProgress()
                "bottom" -> binding2.waBottom.hideProgress()
            }
            binding2.waTop.setDragMode(false)
            binding2.waMiddle.setDragMode(false)
            binding2.waBottom.setDragMode(false)
            microAppsFragment?.refreshMicroApps()
            mPresenter.dropMicroApp(id, position)
        }
        return true
    }

    /**
     * The bundle carries the micro app id and slot so forwardActivityResult can act on them. The
     * message is a localized template filled by String.format, with the id first and the position
     * second.
     */
    override fun showError(microAppId: String, microAppPos: String) {
        if (!isActive()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("TO_ID", microAppId)
        bundle.putString("TO_POS", microAppPos)
        val builder = AlertDialogFragment.Builder(2131558473)
        builder.setText(
            2131362990, String.format(
                LanguageHelper.getString(PortfolioApp.instance, 2131821669),
                microAppId,
                microAppPos
            )
        )
        builder.setText(
            2131363047,
            LanguageHelper.getString(PortfolioApp.instance, 2131821010)
        )
        builder.addButton(2131363047)
        builder.show(childFragmentManager, "DIALOG_SET_TO_WATCH_FAIL_PERMISSION", bundle)
    }

    /**
     * Same as showError, except the caller supplies the message text and the dialog uses a
     * different tag. forwardActivityResult treats both tags identically.
     */
    override fun showDetailedError(message: String, microAppId: String, microAppPos: String) {
        if (!isActive()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("TO_ID", microAppId)
        bundle.putString("TO_POS", microAppPos)
        val builder = AlertDialogFragment.Builder(2131558473)
        builder.setText(2131362990, message)
        builder.setText(
            2131363047,
            LanguageHelper.getString(PortfolioApp.instance, 2131821010)
        )
        builder.addButton(2131363047)
        builder.show(childFragmentManager, "DIALOG_SET_TO_WATCH_FAIL_SETTING", bundle)
    }

    /**
     * Spreads the vararg unchanged into the base class's requestPermissions.
     */
    override fun showPermissionRequired(vararg permissionCodes: PermissionCodes) {
        requestPermissions(*permissionCodes)
    }

    /**
     * While the fragment is active, this shows the Bluetooth-off dialog in the child fragment
     * manager. No other UI changes.
     */
    override fun showProgress() {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showBluetoothOffDialog(childFragmentManager)
    }

    override fun getFragmentName(): String {
        return TAG
    }

    override fun handleBackPressed(): Boolean {
        mPresenter.onUserExit()
        return false
    }

    /**
     * Shows progress on the slot being hovered, and dragExit hides it again. The label is only
     * logged.
     */
    fun dragEnter(position: String, label: String) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "dragEnter - position=" + position + ", label=" + label
        )
        val binding2 = mBinding.get()
        if (binding2 != null) {
            when (position) {
                "top" -> binding2.waTop.showProgress()
                "middle" -> binding2.waMiddle.showProgress()
                "bottom" -> binding2.waBottom.showProgress()
            }
        }
    }

    /**
     * True enables the set-to-watch button, makes it clickable and applies one background. False
     * disables it and applies the other background. The early return keeps the two branches
     * exclusive.
     */
    override fun setRefreshing(z: Boolean) {
        val binding2 = mBinding.get()
        if (binding2 != null) {
            if (z) {
                binding2.ftvSetToWatch.isEnabled = true
                binding2.ftvSetToWatch.isClickable = true
                binding2.ftvSetToWatch.setBackgroundResource(2131231282)
                return
            }
            binding2.ftvSetToWatch.isClickable = false
            binding2.ftvSetToWatch.isEnabled = false
            binding2.ftvSetToWatch.setBackgroundResource(2131231283)
        }
    }

    /**
     * Used by the transition listener object, which reads the binding through this accessor.
     */
    fun getBinding(): AutoClearedValue<FragmentHybridCustomizeEditBinding> {
        return mBinding
    }

    fun dragExit(position: String, label: String) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "dragExit - position=" + position + ", label=" + label
        )
        val binding2 = mBinding.get()
        if (binding2 != null) {
            when (position) {
                "top" -> binding2.waTop.hideProgress()
                "middle" -> binding2.waMiddle.hideProgress()
                "bottom" -> binding2.waBottom.hideProgress()
            }
        }
    }

    /**
     * First lets the preset name wrap again, undoing onTransitionEnd. It then sets the activity
     * result to RESULT_OK (-1) for true or RESULT_CANCELED (0) for false, and finishes with the
     * reverse transition. Nothing is finished when there is no activity.
     */
    override fun setInteractive(z: Boolean) {
        val binding2 = mBinding.get()
        if (binding2 != null) {
            binding2.tvPresetName?.setSingleLine(false)
        }
        activity?.let {
            if (z) {
                it.setResult(-1)
            } else {
                it.setResult(0)
            }
            it.supportFinishAfterTransition()
        }
    }

    fun initMicroAppsFragment() {
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .showNoActiveDeviceFlow")
        val supportFragmentManager: FragmentManager = childFragmentManager
        microAppsFragment = supportFragmentManager.findFragmentByTag("MicroAppsFragment") as MicroAppsFragment?
        if (microAppsFragment == null) {
            microAppsFragment = MicroAppsFragment()
        }
        microAppsFragment?.let { if (!fragments.contains(it)) fragments.add(it) }
        PortfolioApp.instance.getApplicationComponent().plus(
            MicroAppViewWrapper(
                microAppsFragment as MicroAppsView
            )
        ).inject(this)
    }

    /**
     * Called from onItemDropped with the source slot and this slot as target. For example,
     * dragging top onto bottom hides progress on bottom, clears drag mode on all three slots and
     * calls swapMicroApp("top", "bottom"). Unlike dropControl, it does not refresh the micro app
     * list.
     */
    fun swapControl(fromPosition: String, toPosition: String) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "swapControl - fromPosition=" + fromPosition + ", toPosition=" + toPosition
        )
        val binding2 = mBinding.get()
        if (binding2 != null) {
            when (toPosition) {
                "top" -> binding2.waTop.hideProgress()
                "middle" -> binding2.waMiddle.hideProgress()
                "bottom" -> binding2.waBottom.hideProgress()
            }
            binding2.waTop.setDragMode(false)
            binding2.waMiddle.setDragMode(false)
            binding2.waBottom.setDragMode(false)
            mPresenter.swapMicroApp(fromPosition, toPosition)
        }
    }

    /**
     * Registers each slot with the label "SWAP_PRESET_WATCH_APP" and an intent whose KEY_POSITION
     * names the slot. The three blocks differ only in that slot string, which every callback
     * passes on to the shared handlers. No drag is set up if the binding is null.
     */
    fun setupDragControls() {
        val binding2 = mBinding.get()
        if (binding2 != null) {
            binding2.waTop.startWidgetDrag(
                "SWAP_PRESET_WATCH_APP", Intent().putExtra(
                    "KEY_POSITION", "top"
                ), CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                    // Returns the result of dropControl, which is always true.
                    override fun onClipAccepted(view: View, id: String): Boolean {
                        return this@ResultEvent.dropControl(
                            "top",
                            view,
                            id
                        )
                    }

                    override fun onDragEnded() {
                        this@ResultEvent.cancelDrag(
                            "top"
                        )
                    }

                    override fun onDragEntered(label: String) {
                        this@ResultEvent.dragEnter(
                            "top",
                            label
                        )
                    }

                    override fun onDragExited(label: String) {
                        this@ResultEvent.dragExit(
                            "top",
                            label
                        )
                    }

                    // Reports the drop as handled after requesting the swap.
                    override fun onItemDropped(fromPos: String): Boolean {
                        this@ResultEvent.swapControl(
                            fromPos,
                            "top"
                        )
                        return true
                    }
                })
            )
            binding2.waMiddle.startWidgetDrag(
                "SWAP_PRESET_WATCH_APP", Intent().putExtra(
                    "KEY_POSITION", "middle"
                ), CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                    override fun onClipAccepted(view: View, id: String): Boolean {
                        return this@ResultEvent.dropControl(
                            "middle",
                            view,
                            id
                        )
                    }

                    override fun onDragEnded() {
                        this@ResultEvent.cancelDrag(
                            "middle"
                        )
                    }

                    override fun onDragEntered(label: String) {
                        this@ResultEvent.dragEnter(
                            "middle",
                            label
                        )
                    }

                    override fun onDragExited(label: String) {
                        this@ResultEvent.dragExit(
                            "middle",
                            label
                        )
                    }

                    override fun onItemDropped(fromPos: String): Boolean {
                        this@ResultEvent.swapControl(
                            fromPos,
                            "middle"
                        )
                        return true
                    }
                })
            )
            binding2.waBottom.startWidgetDrag(
                "SWAP_PRESET_WATCH_APP", Intent().putExtra(
                    "KEY_POSITION", "bottom"
                ), CustomizeDragListener(object : CustomizeDragListener.DragCallback {
                    override fun onClipAccepted(view: View, id: String): Boolean {
                        return this@ResultEvent.dropControl(
                            "bottom",
                            view,
                            id
                        )
                    }

                    override fun onDragEnded() {
                        this@ResultEvent.cancelDrag(
                            "bottom"
                        )
                    }

                    override fun onDragEntered(label: String) {
                        this@ResultEvent.dragEnter(
                            "bottom",
                            label
                        )
                    }

                    override fun onDragExited(label: String) {
                        this@ResultEvent.dragExit(
                            "bottom",
                            label
                        )
                    }

                    override fun onItemDropped(fromPos: String): Boolean {
                        this@ResultEvent.swapControl(
                            fromPos,
                            "bottom"
                        )
                        return true
                    }
                })
            )
        }
    }

    /**
     * Shows a progress dialog with a localized message. showContent hides it.
     */
    override fun showEmpty() {
        showProgressDialog(LanguageHelper.getString(PortfolioApp.instance, 2131821031))
    }

    override fun showContent() {
        hideProgressDialog()
    }

    /**
     * The host must be a HybridCustomizeEditActivity, or the cast throws ClassCastException. The
     * presenter and viewModelFactory must both be set by now, since the view model is built with
     * that factory and passed straight to the presenter.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val hybridActivity = activity as HybridCustomizeEditActivity
        mShareViewModel = ViewModelProviders.of(
            hybridActivity,
            viewModelFactory
        ).get(
            HybridCustomizeViewModel::class.java
        )
        mPresenter.setViewModel(mShareViewModel)
    }

    /**
     * One id asks the presenter to send the preset to the watch and another asks it to exit. The
     * last three ids select the bottom, middle and top slots. Any other id is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                2131362366 -> mPresenter.setPresetToWatch()
                2131362969 -> mPresenter.onUserExit()
                2131363164 -> mPresenter.selectMicroApp("bottom")
                2131363165 -> mPresenter.selectMicroApp("middle")
                2131363166 -> mPresenter.selectMicroApp("top")
            }
        }
    }

    /**
     * The view is inflated without attaching it to the container and uses the base class's binding
     * component. Injection in initMicroAppsFragment does not need the binding, so it can run
     * before mBinding is assigned.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentHybridCustomizeEditBinding>(
            layoutInflater,
            2131558549,
            viewGroup,
            false,
            getBindingComponent()
        )
        initMicroAppsFragment()
        mBinding = AutoClearedValue(this, binding)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the presenter and the tracer, mirroring onResume. The tracer is created by initTracer
     * in onViewCreated, and the null-safe call skips it when getTracer() returns null.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.stop()
        val tracker = getTracer()
        tracker?.stop("")
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
        getTracer()?.start()
    }

    /**
     * The window transitions are set before addTransitionListener, which needs a shared-element
     * enter transition to attach to. Color.parseColor throws IllegalArgumentException for a theme
     * value it cannot parse.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initTracer("set_watch_apps_view")
        activity?.let {
            val activity = it
            activity.window.enterTransition = TransitionHelper.createEnterTransition()
            activity.window.sharedElementEnterTransition =
                TransitionHelper.createSharedElementEnterTransition(PortfolioApp.instance)
            it.setEnterSharedElementCallback(
                SharedElementTransitionCallback(
                    activity.intent, PortfolioApp.instance
                )
            )
            addTransitionListener(it)
        }
        mBinding.get()?.let {
            val binding = it
            var colorValue: String? = ThemeManager.Companion.getInstance()
                .getStyleValue("surface")
            // TextUtils.isEmpty is true for both null and "", so a missing theme value keeps the
            // layout's own color.
            if (!TextUtils.isEmpty(colorValue)) {
                binding.container.setBackgroundColor(Color.parseColor(colorValue))
            }
            colorValue = ThemeManager.Companion.getInstance().getStyleValue("background")
            if (!TextUtils.isEmpty(colorValue)) {
                binding.cvGroup.setBackgroundColor(Color.parseColor(colorValue))
            }
            binding.waTop.setOnClickListener(this)
            binding.waMiddle.setOnClickListener(this)
            binding.waBottom.setOnClickListener(this)
            binding.ivBack.setOnClickListener(this)
            binding.ftvSetToWatch.setOnClickListener(this)
            // The adapter shares the fragments list filled earlier by initMicroAppsFragment. A
            // cache size of 2 keeps two off-screen item views before they go to the recycled pool.
            binding.rvPreset.adapter = DashboardPagerAdapter(childFragmentManager, fragments)
            binding.rvPreset.setItemViewCacheSize(2)
            // Blocks swiping between the pages only, so taps reach the micro app list.
            binding.rvPreset.addOnItemTouchListener(TabSwipeBlocker())
        }
        setupDragControls()
    }

    /**
     * Shows a two-button confirmation dialog tagged "DIALOG_SET_TO_WATCH": one text for the
     * message and one label per button. forwardActivityResult handles both button ids.
     */
    override fun clearData() {
        val builder = AlertDialogFragment.Builder(2131558476)
        builder.setText(
            2131362990,
            LanguageHelper.getString(
                PortfolioApp.instance,
                2131820825
            )
        )
        builder.setText(
            2131362969,
            LanguageHelper.getString(
                PortfolioApp.instance,
                2131820823
            )
        )
        builder.setText(
            2131363047,
            LanguageHelper.getString(
                PortfolioApp.instance,
                2131820824
            )
        )
        builder.addButton(2131362969)
        builder.addButton(2131363047)
        builder.show(childFragmentManager, "DIALOG_SET_TO_WATCH")
    }

    /**
     * Only logs the position and highlights that slot.
     */
    override fun showMessage(buttonsPosition: String) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "updateSelectedWatchApp position=$buttonsPosition"
        )
        highlightSelectedPosition(buttonsPosition)
    }

    /**
     * When attached to an activity, this opens troubleshooting for the active device serial.
     */
    override fun refresh() {
        activity?.let {
            TroubleshootingActivity.Companion.startWithSerial(
                it,
                PortfolioApp.instance.getActiveSerial()
            )
            return
        }
    }

    // Consumes every touch so the preset list cannot be scrolled by the user.
    internal class WatchAppTouchListener : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(z: Boolean) {
        }

        override fun onInterceptTouchEvent(
            recyclerView: RecyclerView,
            motionEvent: MotionEvent
        ): Boolean {
            // Intercepting every event sends the whole gesture to onTouchEvent, which ignores it,
            // so child item views never receive touches either.
            return true
        }
    }

    companion object {
        /**
         * Used as the log tag and as the value getFragmentName returns.
         */
        private const val TAG = "DianaCustomizeEditFragment"
    }

}
