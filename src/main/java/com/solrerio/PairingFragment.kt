/*
 * Runs the pairing flow as one child slot (R.id.content) whose current occupant is tracked in
 * currentFragment. Presenter callbacks either update that occupant in place when it already has
 * the needed type, or replace it with a new screen and hand that screen the presenter. Button
 * results from dialogs come back through forwardActivityResult, keyed by dialog tag. setPresenter
 * must run before onViewCreated, which restores the paired device and the onboarding flag;
 * onResume then starts the presenter and onPause stops it.
 */
package com.solrerio

import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.libraries.places.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.ShineDevice
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.HomeActivity
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity
import java.util.HashMap

/**
 * Implements DeviceListView so the presenter decides which pairing step is on screen; every step
 * is a CachedViewFragment placed in the same container.
 */
class PairingFragment : BasePermissionFragment(), DeviceListView {
    /**
     * lateinit, so any callback that runs before setPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPairingPresenter: PairingPresenter
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Null until onViewCreated restores or creates a child; type checks on it choose between
     * updating the screen in place and replacing it.
     */
    private var currentFragment: CachedViewFragment? = null

    override fun showLoading() {
        // An existing onboarding screen is kept rather than recreated; in both cases the presenter
        // is reattached below.
        if (this.currentFragment == null || this.currentFragment !is OnboardingFragment) {
            this.currentFragment =
                OnboardingFragment.FACTORY.newInstance(mPairingPresenter.isConnected())
            showChildFragment(this.currentFragment!!, "", R.id.content)
        }
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun showBluetoothOff() {
        activity?.let {
            TroubleshootingActivity.start(it)
        }
    }

    fun onPermissionDenied(permission: String?) {
    }

    /**
     * tag is the tag of the dialog that produced the result and i is the id of the pressed view;
     * unrecognised tags go to the host activity, whose cast to BaseActivity fails if the host is
     * another type.
     */
    override fun forwardActivityResult(tag: String, i: Int, intent: Intent?) {
        when (tag) {
            "SERVER_MAINTENANCE" -> showSuccess()
            "NETWORK_ERROR" -> {
                // dismissDialog shows this tag with 2131363047 as its only button, so pressing
                // that button closes the activity.
                if (i == 2131363047) {
                    showSuccess()
                }
            }
            "SWITCH_DEVICE_SYNC_FAIL" -> {
                if (i == 2131363047) {
                    this.mPairingPresenter.confirmSwitchDeviceSyncFail()
                }
            }
            "SWITCH_DEVICE_WORKOUT" -> {
                // A result without a SERIAL extra is ignored; otherwise 2131362969 declines and
                // 2131363047 confirms the workout switch for that serial.
                val s: String? = intent?.getStringExtra("SERIAL")
                if (s != null) {
                    if (i == 2131362969) {
                        this.mPairingPresenter.declineSwitchDeviceWorkout(s)
                    } else if (i == 2131363047) {
                        this.mPairingPresenter.confirmSwitchDeviceWorkout(s)
                    }
                }
            }
            "UPDATE_FIRMWARE_FAIL_TROUBLESHOOTING" -> {
                // Three ids lead to a firmware retry, the help screen, or closing the activity;
                // any other id does nothing.
                when (i) {
                    2131362186 -> this.mPairingPresenter.retryUpdateFirmware()
                    2131362263 -> {
                        if (activity != null) {
                            HelpActivity.launcher.start(activity!!)
                        }
                    }
                    2131362495 -> showSuccess()
                }
            }
            "NO_INTERNET_CONNECTION" -> {
                // 2131362301 opens network settings before finishing this activity; 2131363047
                // only finishes it.
                if (i == 2131362301) {
                    (activity as BaseActivity).openNetworkSettings()
                    showSuccess()
                } else if (i == 2131363047) {
                    showSuccess()
                }
            }
            "SERVER_ERROR" -> showSuccess()
            else -> (activity as BaseActivity).forwardActivityResult(tag, i, intent)
        }
    }

    override fun updateDeviceConnection(serial: String, z: Boolean) {
        val cachedViewFragment = this.currentFragment
        if (cachedViewFragment is PairingStatusFragment) {
            cachedViewFragment.showConnecting()
            return
        }
        // The third argument depends on the entry point: 0 here, 1 from setDeviceConnected, and 2
        // or 3 from updateDeviceSetting.
        this.currentFragment = PairingStatusFragment.newInstance(serial, z, 0)
        showChildFragment(this.currentFragment!!, "", R.id.content)
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun updateDeviceSetting(serial: String, z: Boolean, z2: Boolean) {
        val cachedViewFragment = this.currentFragment
        if (cachedViewFragment is PairingStatusFragment) {
            cachedViewFragment.showSettingResult(z2)
            return
        }
        // Example: z2 = true gives 2 and false gives 3; this value is used only when a new status
        // screen is created, while an existing one receives z2 directly.
        val i = if (z2) 2 else 3
        this.currentFragment = PairingStatusFragment.newInstance(serial, z, i)
        showChildFragment(this.currentFragment!!, "", R.id.content)
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun setDeviceConnected(serial: String, z: Boolean) {
        val cachedViewFragment = this.currentFragment
        if (cachedViewFragment is PairingStatusFragment) {
            cachedViewFragment.showConnected()
            return
        }
        this.currentFragment = PairingStatusFragment.newInstance(serial, z, 1)
        showChildFragment(this.currentFragment!!, "", R.id.content)
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun setLoading(z: Boolean) {
        val cachedViewFragment = this.currentFragment
        // Ignored unless the authorize screen is currently shown.
        if (cachedViewFragment is PairingAuthorizeFragment) {
            cachedViewFragment.setSubPresenterActive(z)
        }
    }

    override fun showDeviceName(serial: String) {
        val cachedViewFragment = this.currentFragment
        if (cachedViewFragment is PairingAuthorizeFragment) {
            cachedViewFragment.showAuthorizeFailed(serial)
            return
        }
        this.currentFragment = PairingAuthorizeFragment.Companion().newInstanceFromSerial(serial)
        // Only the authorize screen gets a named tag; the other child screens use an empty tag.
        showChildFragment(this.currentFragment!!, "PairingAuthorizeFragment", R.id.content)
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun setPresenter(presenter: PairingPresenter) {
        this.mPairingPresenter = presenter
    }

    override fun showDeviceRemoved(serial: String) {
        // context!! throws if the fragment is no longer attached.
        TroubleshootingActivity.startWithSerial(context!!, serial, true)
    }

    override fun showDeviceSerial(serial: String) {
        // Skips the dialog while the fragment is inactive, so no transaction is made on a fragment
        // manager that is not ready.
        if (!isActive()) {
            return
        }
        // The dialog is built from the active device id held by PortfolioApp, not from the serial
        // parameter.
        DialogUtils.INSTANCE.showSwitchDeviceSyncFailedDialog(
            PortfolioApp.get.instance().getActiveDeviceId(),
            childFragmentManager
        )
    }

    override fun showSwitchDeviceWorkoutDialog(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showSwitchDeviceWorkoutConfirmDialog(
            PortfolioApp.get.instance().getActiveDeviceId(),
            childFragmentManager
        )
    }

    override fun showDevices(deviceList: List<Pair<ShineDevice, String>>) {
        val cachedViewFragment = this.currentFragment
        // Only refreshes an existing device-found screen and never creates one, so lists that
        // arrive before that screen exists are dropped.
        if (cachedViewFragment != null && cachedViewFragment is PairingDeviceFoundFragment) {
            cachedViewFragment.showDevices(deviceList)
        }
    }

    override fun showEmpty() {
        activity?.let {
            HomeActivity.Companion.start(it)
        }
    }

    override fun showErrorDialog(i: Int, deviceId: String, str2: String?) {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(),
            "showDeviceConnectFail due to network - errorCode = " + i)
        // The error is logged even when the fragment is inactive; the dialog is shown only while
        // it is active.
        if (isActive()) {
            DialogUtils.INSTANCE.showErrorForResponseCode(i, str2, childFragmentManager)
        }
    }

    override fun showMessage(i: Int, str: String?) {
        FLogger.INSTANCE.getLocal().d(getFragmentTag(), "showDeviceConnectFail() - errorCode = " + i)
        if (!isActive()) {
            return
        }
        // Finishes this activity first, then starts troubleshooting from it, passing str as the
        // serial when it is non-null.
        if (activity != null) {
            if (str != null) {
                showSuccess()
                TroubleshootingActivity.startWithSerial(activity!!, str)
                return
            }
            showSuccess()
            TroubleshootingActivity.start(activity!!)
        }
    }

    override fun showPairedDevices(listDevices: List<Pair<ShineDevice, String>>) {
        val cachedViewFragment = this.currentFragment
        // A new device-found screen is created with the list already loaded; if one is already
        // shown, the list is not pushed here and only the presenter is reattached.
        if (cachedViewFragment == null || cachedViewFragment !is PairingDeviceFoundFragment) {
            val deviceFoundFragment =
                PairingDeviceFoundFragment.newInstance(mPairingPresenter.isConnected())
            deviceFoundFragment.showDevices(listDevices)
            this.currentFragment = deviceFoundFragment
            showChildFragment(this.currentFragment!!, "", R.id.content)
        }
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    override fun showRetry() {
        activity?.let {
            ExploreWatchActivity.start(it, mPairingPresenter.isConnected())
        }
    }

    override fun showSerials(instructions: List<String>) {
        val cachedViewFragment = this.currentFragment
        if (cachedViewFragment is PairingAuthorizeFragment) {
            cachedViewFragment.showInstructions(instructions)
            return
        }
        this.currentFragment = PairingAuthorizeFragment.Companion().newInstanceFromInstructions(instructions)
        showChildFragment(this.currentFragment!!, "PairingAuthorizeFragment", R.id.content)
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
    }

    // Closes the host activity unless it is already finishing or destroyed
    override fun showSuccess() {
        // activity!! throws if the fragment is detached.
        if (!activity!!.isFinishing) {
            if (activity!!.isDestroyed) {
                return
            }
            activity!!.finish()
        }
    }

    override fun clearViewCache() {
        val map = this.viewCache
        // A null cache is left unchanged.
        if (map != null) {
            map.clear()
        }
    }

    override fun onActivityBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?,
                              bundle: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(2131558567, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        // Stopping on pause pairs with the start in onResume, so the presenter runs only while the
        // fragment is resumed.
        this.mPairingPresenter.stop()
        getTracer()?.stop("")
    }

    override fun onResume() {
        super.onResume()
        this.mPairingPresenter.start()
        // The tracer is created in onViewCreated, which runs before onResume; the null-safe call
        // covers the case where it is missing.
        getTracer()?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The device is stored under PAIRING_DEVICE so onViewCreated can give it back to the
        // presenter after recreation; nothing is written when the device is null.
        if (this.mPairingPresenter.getDevice() != null) {
            val device = this.mPairingPresenter.getDevice()
            if (device != null) {
                outState.putParcelable("PAIRING_DEVICE", device)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (bundle != null && bundle.containsKey("PAIRING_DEVICE")) {
            val parcelable = bundle.getParcelable<Parcelable>("PAIRING_DEVICE")
            // The value is cast to ShineDevice, so a value of another type stored under this key
            // would throw here.
            this.mPairingPresenter.setDevice(parcelable!! as ShineDevice)
        }
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            // The flag comes from newInstance; if arguments exist but lack the key, getBoolean
            // returns false.
            this.mPairingPresenter.setSkipOta(arguments.getBoolean("IS_ONBOARDING_FLOW"))
        }
        // After recreation the child manager has already restored the previous step, so it is
        // reused; only a fresh start creates the onboarding screen.
        this.currentFragment = childFragmentManager.findFragmentById(R.id.content) as CachedViewFragment?
        if (this.currentFragment == null) {
            this.currentFragment =
                OnboardingFragment.FACTORY.newInstance(mPairingPresenter.isConnected())
            showChildFragment(this.currentFragment!!, "", R.id.content)
        }
        this.currentFragment!!.setPresenter(this.mPairingPresenter)
        val cachedViewFragment2 = this.currentFragment
        // Scanning is allowed only while the onboarding or device-found screen is shown; for
        // example, a restored authorize or status screen sets this to false.
        val z = cachedViewFragment2 is OnboardingFragment || cachedViewFragment2 is PairingDeviceFoundFragment
        this.mPairingPresenter.setReadyToScan(z)
        // Uses the same trace name that onResume and onPause start and stop.
        initTracer("scan_device_view")
    }

    override fun dismissDialog() {
        if (isActive()) {
            // The dialog is not cancelable and has only one button, so the user must press
            // 2131363047; forwardActivityResult then handles it under the NETWORK_ERROR tag.
            val builder = AlertDialogFragment.Builder(2131558475)
            builder.setText(2131363070, LanguageHelper.getString(PortfolioApp.get.instance(), 2131821013))
            builder.setText(2131362990, LanguageHelper.getString(PortfolioApp.get.instance(), 2131821012))
            builder.setText(2131363047, LanguageHelper.getString(PortfolioApp.get.instance(), 2131821015))
            builder.addButton(2131363047)
            builder.setCancelable(false)
            builder.show(childFragmentManager, "NETWORK_ERROR")
        }
    }

    companion object {
        /**
         * The flag is read back in onViewCreated and passed to the presenter through setSkipOta.
         */
        fun newInstance(z: Boolean): PairingFragment {
            val pairingFragment = PairingFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_ONBOARDING_FLOW", z)
            pairingFragment.arguments = bundle
            return pairingFragment
        }

        fun getFragmentTag(): String {
            // The simple class name serves as the log tag in showErrorDialog and showMessage.
            val simpleName = PairingFragment::class.java.simpleName
            return simpleName
        }
    }
}
