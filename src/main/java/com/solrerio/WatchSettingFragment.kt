/*
 * Shows the settings screen for one watch, identified by the "SERIAL" fragment argument.
 * onCreateView runs first: it inflates the layout, injects viewModelFactory, creates and starts
 * mViewModel, and subscribes to its loading and UI state streams before wrapping the binding in
 * mBinding. onViewCreated then creates mRequestManager and wires click handlers that forward taps
 * to the view model or start other activities. Each UI state emission is turned into view updates,
 * dialogs, a permission request or finishing the activity, and dialog answers come back through
 * forwardActivityResult, routed by tag. onResume and onPause start and stop the view model and the
 * tracer as a pair.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.cloudimage.CloudImageHelper
import com.portfolio.platform.cloudimage.Constants
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel
import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity
import javax.inject.Inject
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide

/**
 * Dialogs are placed on childFragmentManager by the show*Dialog methods, and button presses are
 * handled in forwardActivityResult, keyed by a string tag and an action id.
 */
class WatchSettingFragment : BasePermissionFragment(), AlertDialogFragment.DialogListener {
    private lateinit var mViewModel: WatchSettingViewModel
    /**
     * Read once, when the fragment is constructed. A null value leaves the device name color
     * unchanged. A non-null value goes through Color.parseColor, which throws on a string it
     * cannot parse.
     */
    private var primaryTextColor: String? = ThemeManager.getInstance().getStyleValue("primaryText")
    /**
     * Assigned at the end of onCreateView, after the observers are registered. This works because
     * LiveData only delivers to a viewLifecycleOwner that is at least started, which happens after
     * the assignment. get() can return null, so every reader checks for it.
     */
    private lateinit var mBinding: FragmentLifecycleHolder<ViewsDataBinding>
    /**
     * Assigned in onViewCreated. WatchImageCallback uses it, and image downloads start only from
     * updateDeviceInfo, which runs from a state emission after the view is created.
     */
    lateinit var mRequestManager: com.bumptech.glide.RequestManager
    /**
     * Filled by the inject call in onCreateView, which must come before ViewModelProviders uses
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Receives the path of a downloaded device image and loads it into ivDevice through the
     * fragment's Glide manager, replacing the placeholder set in updateDeviceInfo. The serial
     * argument is not checked, so whichever download finishes last wins the image view.
     */
    class WatchImageCallback(private val binding: ViewsDataBinding, private val fragment: WatchSettingFragment, watchSetting: WatchSettingViewModel.WatchSetting) : CloudImageHelper.OnImageCallbackListener {
        override fun onImageCallback(serial: String, filePath: String) {
            fragment.mRequestManager.load(filePath).into(binding.ivDevice)
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    fun isNavigationEnabled(): Boolean {
        return false
    }

    /**
     * Each dialog method does nothing while the fragment is not active, so a request that arrives
     * in that state is dropped, not queued.
     */
    fun showRemoveDeviceDialog(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showRemoveDeviceWorkoutConfirmDialog(serial, childFragmentManager)
    }

    fun showSwitchDeviceDialog(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showSwitchDeviceWorkoutConfirmDialog(serial, childFragmentManager)
    }

    /**
     * The activity is checked for null first, so context!! runs only while the fragment is
     * attached. The serial comes from the fragment's own argument, not from the UI state.
     */
    fun openTroubleshootingScreen(serial: String) {
        if (activity != null) {
            TroubleshootingActivity.startWithSerial(context!!, serial)
        }
    }

    /**
     * Picks the connected or disconnected label. Battery is appended only when connected and the
     * level is positive: (true, 80) gives "label, 80%", while (true, 0), (true, -1) and (false,
     * 80) give the bare label.
     */
    fun getConnectionStatusText(connected: Boolean, batteryLevel: Int): String {
        val connectedString = LanguageHelper.getString(PortfolioApp.getInstance(), if (connected) 2131821391 else 2131821368)
        if (!connected || batteryLevel <= 0) {
            return connectedString
        }
        val sb = StringBuilder()
        sb.append(connectedString)
        sb.append(", ")
        sb.append(batteryLevel)
        sb.append('%')
        return sb.toString()
    }

    fun showErrorDialog(errorCode: Int, message: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showErrorForResponseCode(errorCode, message, childFragmentManager)
    }

    /**
     * Fills the serial, firmware and name fields, then resets the vibration controls. It then
     * takes one of three paths: device active and connected, active but disconnected, or not
     * active. Finally it requests the device image. The view model's UI state observer calls it on
     * every emission that carries a watch setting.
     */
    fun updateDeviceInfo(watchSetting: WatchSettingViewModel.WatchSetting) {
        var g: WatchSettingFragment = this
        FLogger.getLocal().d(TAG, "updateDeviceInfo")
        // Here isActive is the fragment's state; the watchSetting.isActive checked further down is
        // the device's own flag.
        if (isActive()) {
            val fragmentWatchSettingHybridBinding = g.mBinding.get()
            if (fragmentWatchSettingHybridBinding != null) {
                fragmentWatchSettingHybridBinding.tvSerialValue.text = watchSetting.device.deviceId
                fragmentWatchSettingHybridBinding.tvFwVersionValue.text = watchSetting.device.firmwareRevision
                fragmentWatchSettingHybridBinding.tvDeviceName.text = watchSetting.deviceName
                // All vibration views are hidden first, so a device without vibration support does
                // not keep views left visible by an earlier update.
                fragmentWatchSettingHybridBinding.tvVibration.visibility = View.GONE
                fragmentWatchSettingHybridBinding.fbVibrationLow.visibility = View.GONE
                fragmentWatchSettingHybridBinding.fbVibrationMedium.visibility = View.GONE
                fragmentWatchSettingHybridBinding.fbVibrationHigh.visibility = View.GONE
                val vibrationSupported = watchSetting.isVibrationSupported
                // isVibrationSupported is compared to true, so a null value counts as unsupported.
                if (vibrationSupported == true) {
                    fragmentWatchSettingHybridBinding.tvVibration.visibility = View.VISIBLE
                    fragmentWatchSettingHybridBinding.fbVibrationLow.visibility = View.VISIBLE
                    fragmentWatchSettingHybridBinding.fbVibrationMedium.visibility = View.VISIBLE
                    fragmentWatchSettingHybridBinding.fbVibrationHigh.visibility = View.VISIBLE
                }
                if (watchSetting.isActive) {
                    val vibrationSupported2 = watchSetting.isVibrationSupported
                    if (vibrationSupported2 == true) {
                        // On an active device that supports vibration, a null strength throws
                        // NullPointerException out of the observer. A non-null strength highlights
                        // the matching button.
                        val vibrationStrength = watchSetting.device.vibrationStrength
                        if (vibrationStrength != null) {
                            g.setVibrationButtons(vibrationStrength)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    // Connected: full opacity, a check icon next to the name, the status text with
                    // battery, the active badge instead of the connect button, and calibration
                    // plus vibration enabled.
                    if (watchSetting.isConnected) {
                        fragmentWatchSettingHybridBinding.tvDeviceName.alpha = 1.0f
                        fragmentWatchSettingHybridBinding.tvDeviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(PortfolioApp.getInstance(), R.drawable.ic_grey_check_black_24px), null)
                        fragmentWatchSettingHybridBinding.tvConnectionStatus.alpha = 1.0f
                        fragmentWatchSettingHybridBinding.tvConnectionStatus.text = g.getConnectionStatusText(true, watchSetting.device.batteryLevel)
                        // A negative battery level sets no battery icon at all.
                        if (watchSetting.device.batteryLevel >= 0) {
                            // Battery icon by level range; a level on a boundary takes the lower range
                            val drawableId = when (watchSetting.device.batteryLevel) {
                                in 0..25 -> {
                                    // Worked examples: 0 and 25 give empty, 26 and 50 give low, 51
                                    // and 75 give middle, and 76 or anything above 100 gives full.
                                    R.drawable.ic_battery_empty
                                }
                                in 25..50 -> {
                                    R.drawable.ic_battery_low
                                }
                                in 50..75 -> {
                                    R.drawable.ic_battery_middle
                                }
                                else -> {
                                    R.drawable.ic_battery_full
                                }
                            }
                            fragmentWatchSettingHybridBinding.tvConnectionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(PortfolioApp.getInstance(), drawableId), null)
                        }
                        fragmentWatchSettingHybridBinding.btActive.visibility = View.VISIBLE
                        fragmentWatchSettingHybridBinding.btConnect.visibility = View.GONE
                        fragmentWatchSettingHybridBinding.tvCalibration.alpha = 1.0f
                        fragmentWatchSettingHybridBinding.fbVibrationHigh.isEnabled = true
                        fragmentWatchSettingHybridBinding.fbVibrationLow.isEnabled = true
                        fragmentWatchSettingHybridBinding.fbVibrationMedium.isEnabled = true
                        fragmentWatchSettingHybridBinding.tvCalibration.isEnabled = true
                    } else {
                        // Disconnected but active: the name and status are dimmed to 0.4 with
                        // their icons cleared, the connect button is shown, and calibration is
                        // disabled. The vibration buttons' enabled flags are not touched on this
                        // path.
                        fragmentWatchSettingHybridBinding.tvDeviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        if (g.primaryTextColor != null) {
                            fragmentWatchSettingHybridBinding.tvDeviceName.setTextColor(Color.parseColor(g.primaryTextColor))
                        }
                        fragmentWatchSettingHybridBinding.tvDeviceName.alpha = 0.4f
                        fragmentWatchSettingHybridBinding.tvConnectionStatus.text = g.getConnectionStatusText(false, watchSetting.device.batteryLevel)
                        fragmentWatchSettingHybridBinding.tvConnectionStatus.alpha = 0.4f
                        fragmentWatchSettingHybridBinding.tvConnectionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        fragmentWatchSettingHybridBinding.btActive.visibility = View.GONE
                        fragmentWatchSettingHybridBinding.btConnect.visibility = View.VISIBLE
                        // This label is the one resetConnectButton restores; the inactive branch
                        // below uses a different string resource.
                        fragmentWatchSettingHybridBinding.btConnect.text = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821418)
                        fragmentWatchSettingHybridBinding.tvCalibration.alpha = 0.4f
                        fragmentWatchSettingHybridBinding.tvCalibration.isEnabled = false
                    }
                } else {
                    // Inactive device: all three vibration buttons are set to the secondary style,
                    // so none is highlighted. The rest matches the disconnected path apart from
                    // the connect button label.
                    fragmentWatchSettingHybridBinding.fbVibrationHigh.applyStyleForState("flexible_button_secondary")
                    fragmentWatchSettingHybridBinding.fbVibrationMedium.applyStyleForState("flexible_button_secondary")
                    fragmentWatchSettingHybridBinding.fbVibrationLow.applyStyleForState("flexible_button_secondary")
                    fragmentWatchSettingHybridBinding.tvDeviceName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    if (g.primaryTextColor != null) {
                        fragmentWatchSettingHybridBinding.tvDeviceName.setTextColor(Color.parseColor(g.primaryTextColor))
                    }
                    fragmentWatchSettingHybridBinding.tvDeviceName.alpha = 0.4f
                    fragmentWatchSettingHybridBinding.tvConnectionStatus.text = g.getConnectionStatusText(false, watchSetting.device.batteryLevel)
                    fragmentWatchSettingHybridBinding.tvConnectionStatus.alpha = 0.4f
                    fragmentWatchSettingHybridBinding.tvConnectionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    fragmentWatchSettingHybridBinding.btActive.visibility = View.GONE
                    fragmentWatchSettingHybridBinding.btConnect.visibility = View.VISIBLE
                    fragmentWatchSettingHybridBinding.btConnect.text = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821419)
                    fragmentWatchSettingHybridBinding.tvCalibration.alpha = 0.4f
                    fragmentWatchSettingHybridBinding.tvCalibration.isEnabled = false
                }
                // The image request is keyed by the device id and its serial prefix, at large
                // size. The small image URL serves as the placeholder until WatchImageCallback
                // swaps in the downloaded file. A new callback is created on each update.
                val itemImage = CloudImageHelper.instance.with().setSerialNumber(watchSetting.device.deviceId).setSerialPrefix(DeviceHelper.getSerialPrefix(watchSetting.device.deviceId)).setType(Constants.DeviceType.TYPE_LARGE)
                val imageView = fragmentWatchSettingHybridBinding.ivDevice
                itemImage.setPlaceHolder(imageView, DeviceHelper.getImageUrl(watchSetting.device.deviceId, DeviceHelper.ImageStyle.SMALL)).setImageCallback(WatchImageCallback(fragmentWatchSettingHybridBinding, g, watchSetting)).download()
            }
        }
    }

    /**
     * Dialog answers are matched by tag. Every tag except CONFIRM_REMOVE_DEVICE needs a "SERIAL"
     * extra; when the intent or extra is missing, nothing happens. Unknown tags go to the
     * superclass.
     */
    override fun forwardActivityResult(tag: String, actionId: Int, intent: Intent?) {
        when (tag) {
            "CONFIRM_REMOVE_DEVICE" -> {
                // No serial is read here; the view model removes its current device, and only
                // tv_ok acts.
                if (actionId == R.id.tv_ok) {
                    mViewModel.removeDevice()
                }
            }
            "REMOVE_DEVICE_WORKOUT" -> {
                // The serial extra identifies the device the dialog asked about, which the view
                // model receives instead of using its own serial.
                intent?.getStringExtra("SERIAL")?.let {
                    val serial = it
                    // The workout dialogs have two actions, tv_cancel and tv_ok,
                    // each routed to its own handler. Any other action id is ignored.
                    when (actionId) {
                        R.id.tv_cancel -> {
                            mViewModel.onRemoveDeviceWorkoutFlexibleButtonClicked(serial)
                        }
                        R.id.tv_ok -> {
                            mViewModel.onRemoveDeviceWorkoutPrimaryButtonClicked(serial)
                        }
                        else -> {
                        }
                    }
                }
            }
            "REMOVE_DEVICE_SYNC_FAIL" -> {
                // In each failure dialog only tv_ok reaches the view model; any other action
                // dismisses without a call.
                intent?.getStringExtra("SERIAL")?.let {
                    if (actionId == R.id.tv_ok) {
                        mViewModel.onRemoveDeviceSyncFailConfirmed(it)
                    }
                }
            }
            "SWITCH_DEVICE_ERASE_FAIL" -> {
                intent?.getStringExtra("SERIAL")?.let {
                    if (actionId == R.id.tv_ok) {
                        mViewModel.onSwitchDeviceEraseFailConfirmed(it)
                    }
                }
            }
            "SWITCH_DEVICE_SYNC_FAIL" -> {
                intent?.getStringExtra("SERIAL")?.let {
                    if (actionId == R.id.tv_ok) {
                        mViewModel.onSwitchDeviceSyncFailConfirmed(it)
                    }
                }
            }
            "SWITCH_DEVICE_WORKOUT" -> {
                intent?.getStringExtra("SERIAL")?.let {
                    val serial = it
                    // Same two-way split as REMOVE_DEVICE_WORKOUT: tv_cancel goes to the
                    // flexible-button handler and tv_ok to the primary one.
                    when (actionId) {
                        R.id.tv_cancel -> {
                            mViewModel.onSwitchDeviceWorkoutFlexibleButtonClicked(serial)
                        }
                        R.id.tv_ok -> {
                            mViewModel.onSwitchDeviceWorkoutPrimaryButtonClicked(serial)
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                super.forwardActivityResult(tag, actionId, intent)
            }
        }
    }

    /**
     * Shows the dialog for a switch whose erase step failed; the serial is passed so the answer
     * can carry it back.
     */
    fun showSwitchDialogFailed(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showSwitchDeviceEraseFailedDialog(serial, childFragmentManager)
    }

    fun showRemoveDeviceSyncFailedDialog(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showRemoveDeviceSyncFailedDialog(serial, childFragmentManager)
    }

    fun showDisconnectedFailedDialog() {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showDeviceDisconnectedFailureDialog(childFragmentManager)
    }

    fun showSwitchDeviceSyncFailedDialog(serial: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showSwitchDeviceSyncFailedDialog(serial, childFragmentManager)
    }

    /**
     * Shows the last sync text as given and marks the view selected, which lets a TextView run its
     * marquee if the layout sets one.
     */
    fun updateLastSync(lastSync: String) {
        var g = this
        FLogger.getLocal().d(TAG, "updateLastSync, lastSync=$lastSync")
        if (!isActive()) {
            return
        }
        val fragmentWatchSettingHybridBinding = g.mBinding.get()
        if (fragmentWatchSettingHybridBinding != null) {
            fragmentWatchSettingHybridBinding.tvLastSyncValue.text = lastSync
            fragmentWatchSettingHybridBinding.tvLastSyncValue.isSelected = true
        }
    }

    /**
     * Only the label is restored; visibility is left as updateDeviceInfo set it. Nothing happens
     * when the binding is gone.
     */
    fun resetConnectButton() {
        val binding = mBinding.get()
        if (binding != null) {
            (binding.btConnect as Button?)?.text = LanguageHelper.getString(PortfolioApp.getInstance(), 2131821418)
        }
    }

    /**
     * Called from the loading state observer; one emission may call startLoading and then
     * stopLoading in that order.
     */
    fun stopLoading() {
        FLogger.getLocal().d(TAG, "stopLoading")
        hideLoadingDialog()
    }

    fun startLoading() {
        FLogger.getLocal().d(TAG, "startLoading")
        showLoadingDialog()
    }

    /**
     * Ends the host activity. The back icon and a UI state asking to finish both call it, and it
     * does nothing while the fragment is inactive.
     */
    fun finishActivity() {
        FLogger.getLocal().d(TAG, "finish")
        if (!isActive()) {
            return
        }
        if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * The order matters. The binding is inflated before injection, the view model is built only
     * after inject fills viewModelFactory, the serial is set before any observer can fire, and
     * mBinding is assigned last, just before the root is returned.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        var g = this
        super.onCreateView(layoutInflater, viewGroup, bundle)
        val binding: ViewsDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_watch_setting_hybrid, viewGroup, false, g.dataBindingComponent)
        PortfolioApp.getInstance().getComponent().plus(ViewInjectorModule()).inject(g)
        g.mViewModel = ViewModelProviders.of(g, g.viewModelFactory).get(WatchSettingViewModel::class.java)
        // start() runs here and again in every onResume, and onPause calls stop().
        g.mViewModel.start()
        // The "SERIAL" argument is required. Missing arguments or a missing value make this cast
        // throw, so newInstance callers must supply it.
        var serial: String = g.arguments?.get("SERIAL") as String
        FLogger.getLocal().d(TAG, "serial=$serial")
        g.mViewModel.setSerial(serial)
        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed
        // and re-added by the next onCreateView.
        g.mViewModel.getLoadingState().observe(g.viewLifecycleOwner, object : Observer<WatchSettingViewModel.LoadingState> {
            override fun onChanged(loadingState: WatchSettingViewModel.LoadingState?) {
                if (loadingState != null) {
                    FLogger.getLocal().d(TAG, "loadingState start " + loadingState.shouldStartLoading() + " stop " + loadingState.shouldStopLoading())
                    if (loadingState.shouldStartLoading()) {
                        startLoading()
                    }
                    if (loadingState.shouldStopLoading()) {
                        stopLoading()
                    }
                }
            }
        })
        // One emission can trigger several actions in this fixed order: device info, finish, last
        // sync, vibration, error dialog, troubleshooting, the five device dialogs, disconnected
        // dialog, connect button reset and permissions. Every non-null field is acted on in each
        // emission it appears in.
        g.mViewModel.getUiState().observe(g.viewLifecycleOwner, object : Observer<WatchSettingViewModel.UiState> {
            override fun onChanged(uiState: WatchSettingViewModel.UiState?) {
                if (uiState != null) {
                    FLogger.getLocal().d(TAG, "onUIState changed, modelWrapper=$uiState")
                    if (uiState.getWatchSetting() != null) {
                        val watchSetting = uiState.getWatchSetting()
                        if (watchSetting != null) {
                            updateDeviceInfo(watchSetting)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.shouldFinish()) {
                        finishActivity()
                    }
                    if (uiState.getLastSync() != null) {
                        val lastSync = uiState.getLastSync()
                        if (lastSync != null) {
                            updateLastSync(lastSync)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    val vibrationStrength = uiState.getVibrationStrength()
                    if (vibrationStrength != null) {
                        vibrationStrength.toInt()
                        val vibrationStrength2 = uiState.getVibrationStrength()
                        if (vibrationStrength2 != null) {
                            // The strength is converted with toInt. setVibrationButtons highlights
                            // a button only for exactly 25, 50 or 100.
                            setVibrationButtons(vibrationStrength2.toInt())
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.getErrorCodeAndMessage() != null) {
                        val pair = uiState.getErrorCodeAndMessage()
                        if (pair != null) {
                            // The pair's first value must be an Int and its second a String; any
                            // other type throws ClassCastException here.
                            val intValue = (pair.first as Int).toInt()
                            val secondValue = uiState.getErrorCodeAndMessage()!!.second as String
                            showErrorDialog(intValue, secondValue)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.shouldOpenTroubleshooting()) {
                        // Uses the serial captured from the fragment arguments in onCreateView.
                        openTroubleshootingScreen(serial)
                    }
                    if (uiState.getRemoveDeviceWorkoutSerial() != null) {
                        val removeSerial = uiState.getRemoveDeviceWorkoutSerial()
                        if (removeSerial != null) {
                            showRemoveDeviceDialog(removeSerial)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.getRemoveDeviceSyncFailSerial() != null) {
                        val removeSyncFailSerial = uiState.getRemoveDeviceSyncFailSerial()
                        if (removeSyncFailSerial != null) {
                            showRemoveDeviceSyncFailedDialog(removeSyncFailSerial)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.getSwitchDeviceEraseFailSerial() != null) {
                        val eraseFailSerial = uiState.getSwitchDeviceEraseFailSerial()
                        if (eraseFailSerial != null) {
                            showSwitchDialogFailed(eraseFailSerial)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.getSwitchDeviceWorkoutSerial() != null) {
                        val switchSerial = uiState.getSwitchDeviceWorkoutSerial()
                        if (switchSerial != null) {
                            showSwitchDeviceDialog(switchSerial)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.getSwitchDeviceSyncFailSerial() != null) {
                        val switchSyncFailSerial = uiState.getSwitchDeviceSyncFailSerial()
                        if (switchSyncFailSerial != null) {
                            showSwitchDeviceSyncFailedDialog(switchSyncFailSerial)
                        } else {
                            throw NullPointerException()
                        }
                    }
                    if (uiState.shouldShowDeviceDisconnected()) {
                        showDisconnectedFailedDialog()
                    }
                    if (uiState.shouldResetConnectButton()) {
                        resetConnectButton()
                    }
                    if (uiState.getMissingPermissions() != null) {
                        val permissionCodes = uiState.getMissingPermissions()
                        if (permissionCodes != null) {
                            // The list is spread into the vararg call, so an empty list passes no
                            // permissions.
                            requestPermissions(*permissionCodes.toTypedArray())
                        } else {
                            throw NullPointerException()
                        }
                    }
                }
            }
        })
        // The holder ties the binding to this fragment. Its get() is checked for null even right
        // after creation, and a null result throws.
        g.mBinding = FragmentLifecycleHolder(g, binding)
        val fragmentWatchSettingHybridBinding = g.mBinding.get()
        if (fragmentWatchSettingHybridBinding != null) {
            return fragmentWatchSettingHybridBinding.root
        }
        throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the view model and the tracer, matching the start calls in onResume. A null tracer is
     * skipped.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.stop()
        val fragmentTracer = tracer
        fragmentTracer?.stop("")
    }

    override fun onResume() {
        super.onResume()
        mViewModel.start()
        val fragmentTracer = tracer
        fragmentTracer?.start()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Glide.with(this) binds image requests to this fragment's lifecycle. It must be set
        // before any state emission reaches WatchImageCallback.
        mRequestManager = Glide.with(this)
        val fragmentWatchSettingHybridBinding = mBinding.get()
        if (fragmentWatchSettingHybridBinding != null) {
            fragmentWatchSettingHybridBinding.backIcon.setOnClickListener(View.OnClickListener { finishActivity() })
            // sevenText opens the remove-device confirmation, showing the view model's device
            // name.
            fragmentWatchSettingHybridBinding.sevenText.setOnClickListener(View.OnClickListener {
                DialogUtils.INSTANCE.showRemoveDeviceConfirmDialog(childFragmentManager, mViewModel.getDeviceName())
            })
            fragmentWatchSettingHybridBinding.fourthText.setOnClickListener(View.OnClickListener {
                FLogger.getLocal().d(TAG, "getWatchSerial=" + mViewModel.getWatchSerial())
                // TextUtils.isEmpty is true for null, so the later !! on getWatchSerial only runs
                // after a non-empty value was seen.
                if (isActive() && !TextUtils.isEmpty(mViewModel.getWatchSerial())) {
                    val it: FragmentActivity? = activity
                    if (it != null) {
                        FindDeviceActivity.companion.start(it, mViewModel.getWatchSerial()!!)
                    } else {
                        throw NullPointerException()
                    }
                }
            })
            // Calibration uses the same active and serial guard but does not pass the serial to
            // the activity.
            fragmentWatchSettingHybridBinding.tvCalibration.setOnClickListener(View.OnClickListener {
                if (isActive() && !TextUtils.isEmpty(mViewModel.getWatchSerial())) {
                    val it: FragmentActivity? = activity
                    if (it != null) {
                        CalibrationActivity.Companion().start(it)
                    } else {
                        throw NullPointerException()
                    }
                }
            })
            val linearLayout = fragmentWatchSettingHybridBinding.rootLayout
            if (linearLayout != null) {
                // The theme's background color overrides the layout's; a null style value keeps
                // the layout background.
                val styleValue = ThemeManager.getInstance().getStyleValue("background")
                if (styleValue != null) {
                    linearLayout.setBackgroundColor(Color.parseColor(styleValue))
                }
            }
            // These three strengths (100, 50, 25) are the only values setVibrationButtons
            // highlights, so they must stay in step with it.
            fragmentWatchSettingHybridBinding.fbVibrationHigh.setOnClickListener(View.OnClickListener { mViewModel.setVibrationStrength(100) })
            fragmentWatchSettingHybridBinding.fbVibrationMedium.setOnClickListener(View.OnClickListener { mViewModel.setVibrationStrength(50) })
            fragmentWatchSettingHybridBinding.fbVibrationLow.setOnClickListener(View.OnClickListener { mViewModel.setVibrationStrength(25) })
            fragmentWatchSettingHybridBinding.btConnect.setOnClickListener(View.OnClickListener { mViewModel.onConnectClicked() })
        }
        initTracer("watch_setting_view")
    }

    /**
     * Resets all three buttons to the secondary style, then promotes the one whose strength
     * matches exactly. For example, 50 highlights medium, while 75 or 0 leaves none highlighted.
     * Nothing happens without a binding.
     */
    fun setVibrationButtons(vibrationStrength: Int) {
        val fragmentWatchSettingHybridBinding = mBinding.get()
        if (fragmentWatchSettingHybridBinding != null) {
            fragmentWatchSettingHybridBinding.fbVibrationHigh.applyStyleForState("flexible_button_secondary")
            fragmentWatchSettingHybridBinding.fbVibrationMedium.applyStyleForState("flexible_button_secondary")
            fragmentWatchSettingHybridBinding.fbVibrationLow.applyStyleForState("flexible_button_secondary")
            if (vibrationStrength == 25) {
                fragmentWatchSettingHybridBinding.fbVibrationLow.applyStyleForState("flexible_button_primary")
            } else if (vibrationStrength == 50) {
                fragmentWatchSettingHybridBinding.fbVibrationMedium.applyStyleForState("flexible_button_primary")
            } else if (vibrationStrength == 100) {
                fragmentWatchSettingHybridBinding.fbVibrationHigh.applyStyleForState("flexible_button_primary")
            }
        }
    }

    companion object {
        /**
         * Used both as the log tag and as the value returned by getFragmentTag.
         */
        val TAG: String = WatchSettingFragment::class.java.simpleName

        /**
         * Returns a fragment with no arguments, while onCreateView needs a "SERIAL" argument, so
         * the caller must set arguments before the view is created.
         */
        fun newInstance(): WatchSettingFragment {
            return WatchSettingFragment()
        }
    }
}
