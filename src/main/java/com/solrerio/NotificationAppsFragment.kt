/*
 * Shows a searchable list of apps whose notifications can be switched on or off, plus an all-apps
 * switch, and acts as the view for a notification-apps presenter. onCreateView inflates the layout
 * and wires the close button, the all-apps switch, the search field and each row's switch to
 * presenter calls. It then builds an injection component around a settings child fragment and
 * injects this fragment. The presenter comes in through setPresenter, is started in onResume and
 * stopped in onPause, and dialog results are routed by tag to close, help or closeAndSave.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity

class NotificationAppsFragment : BaseFragment(), NotificationAppsContractView,
    AlertDialogFragment.DialogListener {

    /**
     * Lateinit, so any listener or lifecycle call that reaches it before setPresenter has run
     * throws.
     */
    private lateinit var mPresenter: BaseNotificationAppsPresenter
    /**
     * The binding is held through AutoClearedValue, so get() can return null once it is cleared;
     * callers therefore use safe calls.
     */
    private lateinit var mBinding: AutoClearedValue<FragmentNotificationAppsBinding>
    private lateinit var mNotificationAppsAdapter: NotificationAppsAdapter
    /**
     * Settings child fragment that is handed to ComplicationModule during injection; an existing
     * instance is reused by tag when there is one.
     */
    private var mSettingsFragment: ComplicationHelperTarget? = null

    override fun setPresenter(presenter: BaseNotificationAppsPresenter) {
        mPresenter = presenter
    }

    /**
     * Handles the button pressed in a dialog shown by this fragment.
     */
    override fun forwardActivityResult(tag: String, resultCode: Int, data: Intent?) {
        // Dispatches on the dialog tag, then on the id of the pressed view; any other tag or id
        // does nothing.
        when (tag) {
            "FAIL_DUE_TO_DEVICE_DISCONNECTED" -> {
                when (resultCode) {
                    R.id.tv_ok -> {
                        close()
                    }
                }
            }

            "UPDATE_FIRMWARE_FAIL_TROUBLESHOOTING" -> {
                when (resultCode) {
                    R.id.fb_close -> {
                        close()
                    }

                    R.id.ftvContactCustomerSupport -> {
                        // Skipped when the fragment is not attached to an activity.
                        activity?.let { HelpActivity.launcher.start(it) }
                    }
                    R.id.fbTryAgain -> {
                        // "Try again" uses the same save path as the back press and the close
                        // icon.
                        mPresenter.closeAndSave()
                    }
                }
            }
        }
    }

    override fun showDialog() {
        // Returns without showing anything while isActive is false.
        if (!isActive) return
        DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
    }

    override fun close() {
        activity?.finish()
    }

    override fun onActivityBackPressed(): Boolean {
        FLogger.local.d(TAG, "onActivityBackPressed -")
        mPresenter.closeAndSave()
        // Returning true marks the back press as handled here, so whether the screen closes
        // depends on closeAndSave.
        return true
    }

    override fun showApps(listAppWrapper: List<AppWrapper>) {
        mNotificationAppsAdapter.setAppWrappers(listAppWrapper)
    }

    override fun setAllAppsChecked(isChecked: Boolean) {
        // Setting isChecked in code fires the switch's change listener whenever the state changes,
        // which calls setEnableAllAppsToggle on the presenter again.
        mBinding.get()?.switchAllApps?.isChecked = isChecked
    }

    override fun requestPermissions(vararg permissionCodes: PermissionCodes) {
        // The vararg array is copied into an ArrayList before it is passed on.
        PermissionManager.instance.requestPermissionsForErrors(context, permissionCodes.toCollection(ArrayList()))
    }

    override fun openTroubleshooting() {
        if (!isActive) return
        // Opens troubleshooting for the serial of the currently active device; context!! needs the
        // fragment to be attached.
        TroubleshootingActivity.startWithSerial(
            context!!,
            PortfolioApp.instance.getActiveDeviceSerial()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNotificationAppsBinding =
            DataBindingUtil.inflate<FragmentNotificationAppsBinding>(
                inflater,
                R.layout.fragment_notification_apps,
                container,
                false,
                getBindingComponent()
            )
        // Init event
        binding.ivClose.setOnClickListener {
            FLogger.local.d(TAG, "press on close button")
            mPresenter.closeAndSave()
        }
        binding.switchAllApps.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setEnableAllAppsToggle(isChecked)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while there is text; INVISIBLE keeps its layout space.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // Filtering runs on every text change through the adapter's Filter.
                mNotificationAppsAdapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Hand the focus back to the root view when the search field loses it
        binding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding.root.requestFocus()
                }
            }
        binding.ivClear.setOnClickListener {
            // Clearing the text triggers onTextChanged, which hides the clear icon and filters
            // with an empty query.
            binding.etSearch.setText("")
        }
        val rvNotificationApps = binding.rvApps
        // setup adapter
        mNotificationAppsAdapter = NotificationAppsAdapter()
        mNotificationAppsAdapter.setOnItemSwitchListener(object :
            NotificationAppsAdapter.OnItemSwitchListener {
            override fun onItemSwitch(appWrapper: AppWrapper, selected: Boolean) {
                FLogger.local.d(
                    TAG,
                    "appName = ${appWrapper.installedApp?.title}, selected = $selected"
                )
                mPresenter.setAppState(appWrapper, selected)
            }
        })
        // Looking the fragment up by tag reuses an instance the child manager already holds, for
        // example after recreation.
        mSettingsFragment =
            childFragmentManager.findFragmentByTag(ComplicationHelperTarget.TAG) as ComplicationHelperTarget?
        if (mSettingsFragment == null) {
            mSettingsFragment = ComplicationHelperTarget.newInstance()
        }
        rvNotificationApps.layoutManager = LinearLayoutManager(rvNotificationApps.context)
        rvNotificationApps.adapter = mNotificationAppsAdapter
        (rvNotificationApps.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvNotificationApps.setHasFixedSize(true)
        // The settings fragment becomes the view bound by ComplicationModule, and this fragment is
        // injected after the adapter and list are set up.
        val notificationComponent = PortfolioApp.instance.getApplicationComponent()
            .plus(ComplicationModule(mSettingsFragment as NotificationSettingsTypeContract.View))
        notificationComponent.inject(this@NotificationAppsFragment)
        // The binding is stored last, so setAllAppsChecked has no binding to use until
        // onCreateView has finished.
        mBinding = AutoClearedValue(this, binding)
        initTracer("app_notification_view")
        return binding.root
    }

    override fun onPause() {
        // The presenter and tracer are stopped before super.onPause, mirroring onResume, where
        // they start after super.onResume.
        mPresenter.stop()
        val tracer = getTracer()
        tracer?.stop("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
        val tracer = getTracer()
        tracer?.start()
    }

    companion object {
        val TAG: String = NotificationAppsFragment::class.java.simpleName

        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): NotificationAppsFragment {
            val fragment = NotificationAppsFragment()
            return fragment
        }
    }
}
