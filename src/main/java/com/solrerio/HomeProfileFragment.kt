/*
 * Renders the home profile screen and acts as the passive view for a HomeProfileContractPresenter.
 * The presenter pushes user, device, activity, sleep and battery data through the HomeProfileView
 * callbacks, and each callback writes into the data-binding views held by mBinding. onCreateView
 * must run first, because it inflates the binding and creates the Glide request manager and the
 * device adapter that later callbacks rely on. onViewCreated then themes the views, wires the
 * click listeners that open the other profile activities, and attaches the adapter. The presenter
 * is started in onResume and stopped in onPause, and camera and logout results come back through
 * onActivityResult and forwardActivityResult.
 */
package com.solrerio

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import pub.devrel.easypermissions.AfterPermissionGranted
import androidx.constraintlayout.widget.ConstraintSet
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.R
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.DeviceIdentityUtils
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.ActivityStatistic
import com.portfolio.platform.data.SleepStatistic
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.enums.AuthType
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter
import com.portfolio.platform.uirenew.home.profile.about.AboutActivity
import com.portfolio.platform.uirenew.home.profile.battery.ReplaceBatteryActivity
import com.portfolio.platform.uirenew.home.profile.edit.ProfileEditActivity
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditActivity
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity
import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity
import com.portfolio.platform.uirenew.home.profile.theme.ThemesActivity
import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity
import com.portfolio.platform.uirenew.watchsetting.WatchSettingActivity
import com.portfolio.platform.uirenew.welcome.WelcomeActivity
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Takes on several callback roles at once: it is the presenter's HomeProfileView, the device
 * list's setting click listener, an AlertDialogFragment.DialogListener and an EnableCallback, so
 * all of these calls end up in this one instance.
 */
class HomeProfileFragment : BasePermissionFragment(),
    HomeProfileView,
    DeviceListAdapter.OnSettingClickListener,
    AlertDialogFragment.DialogListener, EnableCallback {

    /**
     * Set only through setPresenter. onPause, onResume and onViewCreated check isInitialized
     * first, but the click and result handlers call it directly, so it must be set before the user
     * can interact with the screen.
     */
    lateinit var mPresenter: HomeProfileContractPresenter
    /**
     * Holds the inflated binding together with this fragment. Every view update reads it through
     * get() with a safe call, so an update that arrives while get() returns null is dropped
     * without error.
     */
    lateinit var mBinding: FragmentLifecycleHolder<HomeDashboardBinding>
    /**
     * Created in onCreateView and shared by the device adapter and the avatar loading in
     * updateUser.
     */
    lateinit var mGlideRequests: ImageRequestManager
    /**
     * Stays null until onCreateView creates it with an empty list. The presenter fills it later
     * through updateDevices.
     */
    private var devicesAdapter: DeviceListAdapter? = null

    companion object {
        /**
         * Takes no arguments; all of the screen's data arrives later from the presenter.
         */
        fun newInstance(): HomeProfileFragment {
            return HomeProfileFragment()
        }
    }

    override fun showLoadingIndicator() {
        showLoadingDialog()
    }

    override fun hideLoadingIndicator() {
        hideLoadingDialog()
    }

    /**
     * Does nothing when isActive() is false; otherwise the code and message are passed to
     * DialogUtils, which shows the dialog in the child fragment manager.
     */
    override fun showDialog(code: Int, message: String) {
        if (isActive()) {
            DialogUtils.INSTANCE.showErrorForResponseCode(code, message, childFragmentManager)
        }
    }

    override fun showPairingDialog() {
        if (isActive()) {
            DialogUtils.INSTANCE.showProcessImageErrorDialog(childFragmentManager)
        }
    }

    /**
     * The same string is used as the FLogger tag throughout this class.
     */
    override fun getFragmentTag(): String {
        return "HomeProfileFragment"
    }

    override fun setPresenter(presenter: HomeProfileContractPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Only calls notifyFirstItemChanged on the adapter. The list contents are not replaced, and
     * nothing happens if the adapter has not been created yet.
     */
    override fun clearDevicesAdapter() {
        devicesAdapter?.notifyFirstItemChanged()
    }

    /**
     * The adapter gets the new list before the header changes. An empty list shows the
     * pair-first-watch card and hides the add-device button, and any other list does the reverse,
     * so only one of the two entry points is visible after each call.
     */
    override fun updateDevices(devices: ArrayList<HomeProfilePresenter.DeviceWrapper>) {
        devicesAdapter?.replaceData(devices)
        mBinding.get()?.run {
            if (devices.isEmpty()) {
                val noDevices: String =
                    LanguageHelper.getString(PortfolioApp.instance, 2131821270)
                tvDevice.text = noDevices

                cvPairFirstWatch.visibility = View.VISIBLE
                fbtAddDevice.visibility = View.GONE
            } else {
                val foundDevices: String =
                    LanguageHelper.getString(PortfolioApp.instance, 2131821371)
                tvDevice.text = foundDevices

                cvPairFirstWatch.visibility = View.GONE
                fbtAddDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills three best-day tiles independently. A present wrapper shows its formatted value and
     * date, while a missing one shows the placeholder text and an empty date. A null statistic
     * clears all three tiles the same way. Afterwards, the active-time tile is shown or hidden
     * according to the active device serial.
     */
    override fun updateActivityStatistic(statistic: ActivityStatistic?) {
        mBinding.get()?.run {
            if (statistic != null) {
                val stepWrapper = statistic.stepsBestDay
                val activeTimeWrapper = statistic.activeTimeBestDay
                val caloriesWrapper = statistic.caloriesBestDay
                // Fetched once and reused by whichever of the three wrappers is missing.
                val text = LanguageHelper.getString(context, 2131821497)
                if (stepWrapper != null) {
                    tvAvgActivity.text = NumberFormatter.format(stepWrapper.value)
                    tvAvgActivityDate.text = BaseDateHelper.formatMonthDayYear(stepWrapper.date)
                } else {
                    tvAvgActivity.text = text
                    tvAvgActivityDate.text = ""
                }

                if (activeTimeWrapper != null) {
                    tvAvgActiveTime.text = NumberFormatter.format(activeTimeWrapper.value)
                    tvAvgActiveTimeDate.text = BaseDateHelper.formatMonthDayYear(activeTimeWrapper.date)
                } else {
                    tvAvgActiveTime.text = text
                    tvAvgActiveTimeDate.text = ""
                }

                if (caloriesWrapper != null) {
                    // roundToInt rounds to the nearest Int, with halves going up, so 412.5 shows
                    // as 413 and 412.4 as 412.
                    tvAvgCalories.text = NumberFormatter.format(caloriesWrapper.value.roundToInt())
                    tvAvgCaloriesDate.text = BaseDateHelper.formatMonthDayYear(caloriesWrapper.date)
                } else {
                    tvAvgCalories.text = text
                    tvAvgCaloriesDate.text = ""
                }
            } else {
                val empty = LanguageHelper.getString(context, 2131821497)
                tvAvgActivity.text = empty
                tvAvgCalories.text = empty
                tvAvgActiveTime.text = empty
                tvAvgActivityDate.text = ""
                tvAvgCaloriesDate.text = ""
                tvAvgActiveTimeDate.text = ""
            }
        }
        FLogger.getLocal().d("HomeProfileFragment", "active serial =" + PortfolioApp.instance.getActiveSerial())
        // Runs even when the binding is absent, because the show and hide methods check the
        // binding themselves. isDianaDevice returning true keeps the active-time tile; any other
        // serial removes it and rearranges the remaining tiles.
        if (DeviceIdentityUtils.isDianaDevice(PortfolioApp.instance.getActiveSerial())) {
            showActiveTimeLayout()
        } else {
            hideActiveTimeLayout()
        }
    }

    /**
     * Overwrites only the steps tile and its date. If value is fractional, toInt drops the
     * fraction, so 8123.9 shows as 8123.
     */
    override fun updateActivityDailyBest(activityDailyBest: DailyBest) {
        mBinding.get()?.run {
            tvAvgActivity.text = NumberFormatter.format(activityDailyBest.value.toInt())
            tvAvgActivityDate.text = BaseDateHelper.formatMonthDayYear(activityDailyBest.date)
        }
    }

    /**
     * The return inside the inline run leaves updateSleepStatistic as soon as a best day has been
     * shown. As a result, the fallback lines below handle both a null statistic and a statistic
     * whose sleepTimeBestDay is null.
     */
    override fun updateSleepStatistic(statistic: SleepStatistic?) {
        mBinding.get()?.run {
            if (statistic != null) {
                val dpi = statistic.sleepTimeBestDay
                if (dpi != null) {
                    tvAvgSleep.text = DisplayTextHelper.INSTANCE.formatSleepDuration(dpi.value)
                    tvAvgSleepDate.text = BaseDateHelper.formatMonthDayYear(dpi.date)
                    return
                }
            }
            tvAvgSleep.text = LanguageHelper.getString(context, 2131821498)
            tvAvgSleepDate.text = ""
        }
    }

    /**
     * There are three states. When show is false, the banner is hidden. A critical warning uses
     * the "10%" template and hides the replace button. A non-critical warning uses the "25%"
     * template and shows the button. The percentages go into the format templates as literal text.
     */
    override fun updateLowBattery(show: Boolean, isCritical: Boolean) {
        mBinding.get()?.run {
            if (show) {
                if (isCritical) {
                    val subtitle = String.format(
                        LanguageHelper.getString(PortfolioApp.instance, 2131821050),
                        "10%"
                    )
                    ftvTitleLowBattery.text = subtitle
                    ftvDescriptionLowBattery.text = LanguageHelper.getString(PortfolioApp.instance, 2131821049)
                    btReplaceBattery.visibility = View.GONE
                } else {
                    val subtitle = String.format(
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            2131821059
                        ), "25%"
                    )
                    ftvTitleLowBattery.text = subtitle
                    ftvDescriptionLowBattery.text = LanguageHelper.getString(PortfolioApp.instance, 2131821058)
                    btReplaceBattery.visibility = View.VISIBLE
                }
                // Reached by both warning branches, after their texts are set.
                clLowBattery.visibility = View.VISIBLE
            } else {
                clLowBattery.visibility = View.GONE
            }
        }
    }

    /**
     * Skipped entirely unless isActive() returns true. Each field below is written on every call,
     * except tvMemberSince, which keeps its previous text when registerDate is empty.
     */
    override fun updateUser(user: MFUser) {
        FLogger.getLocal().d("HomeProfileFragment", "updateUser")
        if (isActive()) {
            mBinding.get()?.run {
                val fullName = user.firstName + " " + user.lastName
                tvUserName.text = fullName
                // The year shown comes from the first four characters of registerDate, so a
                // non-empty registerDate must be at least four characters long.
                if (!TextUtils.isEmpty(user.registerDate)) {
                    val days =
                        String.format(
                            LanguageHelper.getString(PortfolioApp.instance, 2131821369),
                            user.registerDate!!.substring(0, 4)
                        )
                    tvMemberSince.text = days
                }
                val picture = user.profilePicture
                val defaultPlaceHolder = "${user.firstName} ${user.lastName}"
                // Only http and https URLs go to loadImage, with a transparent border. Anything
                // else, including a null or empty picture, is loaded from a SignatureKey that is
                // built from the picture (an empty string if null) and the full name. That image
                // is circle-cropped and drawn with a border width of 3 and a drawable background.
                if (!TextUtils.isEmpty(picture) &&
                    (URLUtil.isHttpUrl(picture) || URLUtil.isHttpsUrl(picture))
                ) {
                    ivUserAvatar.loadImage(mGlideRequests, picture, defaultPlaceHolder)
                    ivUserAvatar.setBorderColor(ContextCompat.getColor(context!!, R.color.transparent))
                } else {
                    val builder = mGlideRequests.load(SignatureKey(user.profilePicture ?: "", defaultPlaceHolder))
                        .apply(RequestOptions().transform(CircleCrop()))
                    builder.into(ivUserAvatar)
                    ivUserAvatar.setBorderColor(ContextCompat.getColor(context!!, 2131099813))
                    ivUserAvatar.setBorderWidth(3)
                    ivUserAvatar.background = ContextCompat.getDrawable(context!!, 2131231278)
                }
                FLogger.getLocal().d("HomeProfileFragment", "isUseDefaultBiometric = ${user.isUseDefaultBiometric}")
                FLogger.getLocal().d("HomeProfileFragment", "weightInGrams = ${user.weightInGrams}")
                FLogger.getLocal().d("HomeProfileFragment", "heightInCentimeters = ${user.heightInCentimeters}")
                // Placeholder text used when no real weight can be shown.
                val noValue = PortfolioApp.instance.getString(2131821497)
                // Weight shows the placeholder when weightInGrams is 0 or isUseDefaultBiometric is
                // true. Otherwise weightUnit selects a conversion to pounds or to kilograms, and
                // the result is passed to NumberFormatter.round with 1. The unit label is
                // lower-cased in all four branches.
                val weight: String = if (user.weightUnit === Unit.IMPERIAL) {
                    if (user.weightInGrams != 0 && !user.isUseDefaultBiometric) {
                        "${NumberFormatter.round(UnitConverter.gramsToPounds(user.weightInGrams + 1),
                            1)} ${LanguageHelper.getString(PortfolioApp.instance, 2131821158).toLowerCase()}"
                    } else {
                        "$noValue ${LanguageHelper.getString(PortfolioApp.instance, 2131821158).toLowerCase()}"
                    }
                } else if (user.weightInGrams != 0 && !user.isUseDefaultBiometric) {
                    "${NumberFormatter.round(UnitConverter.gramsToKilograms(user.weightInGrams + 1),
                        1)} ${LanguageHelper.getString(PortfolioApp.instance, 2131821157).toLowerCase()}"
                } else {
                    "$noValue ${LanguageHelper.getString(PortfolioApp.instance, 2131821157).toLowerCase()}"
                }
                val noValue1 = PortfolioApp.instance.getString(2131821497)
                // Imperial height is split by cmToFeetAndInches into a pair, and both parts are
                // truncated with toInt before formatting; a pair of 5 and 10.9 is sent as "5" and
                // "10". Metric height shows the stored centimetre integer. A zero height or
                // default biometrics gives the placeholder, which for imperial goes through its
                // own template.
                val height: String = if (user.heightUnit === Unit.IMPERIAL) {
                    if (user.heightInCentimeters != 0 && !user.isUseDefaultBiometric) {
                        val result = UnitConverter.cmToFeetAndInches(user.heightInCentimeters)
                        String.format(
                            LanguageHelper.getString(PortfolioApp.instance, 2131821672),
                            result.first.toInt().toString(),
                            result.second.toInt().toString()
                        )
                    } else {
                        String.format(LanguageHelper.getString(PortfolioApp.instance, 2131821673), noValue1)
                    }
                } else if (user.heightInCentimeters != 0 && !user.isUseDefaultBiometric) {
                    "${user.heightInCentimeters} ${LanguageHelper.getString(
                        PortfolioApp.instance,
                        2131821155
                    ).toLowerCase()}"
                } else {
                    "$noValue1 ${LanguageHelper.getString(PortfolioApp.instance, 2131821155).toLowerCase()}"
                }
                // Weight always comes first, joined to height with a comma and a space.
                tvHeightWeight.text = weight + ", " + height

                // The change-password button and its separator line are visible only for
                // AuthType.EMAIL and are hidden for any other auth type.
                if (user.authType == AuthType.EMAIL) {
                    btChangePassword.visibility = View.VISIBLE
                    vChangePasswordSeparatorLine.visibility = View.VISIBLE
                } else {
                    btChangePassword.visibility = View.GONE
                    vChangePasswordSeparatorLine.visibility = View.GONE
                }
            }
        }
    }

    override fun navigateToWelcome() {
        // After startClearTask, the hosting activity is finished; when the fragment has no
        // activity, nothing happens.
        activity?.run {
            WelcomeActivity.companion.startClearTask(this)
            this.finish()
        }
    }

    /**
     * Starts or stops the tracer set up by initTracer. Because getTracer() is read with a safe
     * call, nothing happens when it returns null.
     */
    override fun setEnabled(isEnable: Boolean) {
        if (isEnable) {
            getTracer()?.start()
        } else {
            getTracer()?.stop("")
        }
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 122 is
     * granted, so an avatar tap and a later grant both pass through the same check. The camera
     * opens only when checkFeaturePermissions returns true for EDIT_AVATAR.
     */
    @AfterPermissionGranted(122)
    private fun doCameraTask() {
        if (PermissionManager.checkFeaturePermissions(activity, "EDIT_AVATAR")) {
            mPresenter.openCamera()
        }
    }

    /** The settings button of a device row opens that device's settings. */
    override fun onSettingClick(serial: String) {
        onDeviceSelected(serial)
    }

    /**
     * activity!! throws if the fragment has no activity when a row is tapped, so this method needs
     * an attached activity.
     */
    override fun onDeviceSelected(serial: String) {
        FLogger.getLocal()
            .d("HomeProfileFragment", "user select $serial")
        WatchSettingActivity.Companion().start(activity!!, serial)
    }

    /**
     * Empty tags are ignored. For the CONFIRM_LOGOUT_ACCOUNT tag, only the one matching
     * requestCode calls logout, and any other code is dropped. Every other tag goes to the
     * superclass. Because the whole when sits inside activity?.run, nothing is handled while there
     * is no activity.
     */
    override fun forwardActivityResult(tag: String, requestCode: Int, intent: Intent?) {
        if (tag.isEmpty()) {
            return
        }
        activity?.run {
            when (tag) {
                "CONFIRM_LOGOUT_ACCOUNT" -> {
                    when (requestCode) {
                        2131363047 -> {
                            mPresenter.logout()
                        }
                    }
                }
                else -> {
                    super.forwardActivityResult(tag, requestCode, intent)
                }
            }
        }
    }

    /**
     * Makes the active-time tile visible, then reconnects four views into a two-by-two
     * arrangement. 2131361999 sits at the top start, 2131361994 at its end side, 2131362005 below
     * 2131361999, and 2131361998 at the bottom end side. The clone comes first so that every other
     * constraint in the container is kept.
     */
    fun showActiveTimeLayout() {
        mBinding.get()?.let {
            it.clActiveTime.visibility = View.VISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(it.container)

            // connect(viewId, side, targetId, targetSide) uses ConstraintSet constants: 6 is
            // START, 7 is END, 3 is TOP, 4 is BOTTOM, and a target of 0 is the parent.
            constraintSet.connect(2131361999, 6, 0, 6)
            constraintSet.connect(2131361999, 7, 2131361994, 6)
            constraintSet.connect(2131361999, 3, 0, 3)
            constraintSet.connect(2131361999, 4, 2131361998, 3)

            // Spans from the end of 2131361999 to the parent's end, with top and bottom matching
            // 2131361999 so the two views share a row.
            constraintSet.connect(2131361994, 6, 2131361999, 7)
            constraintSet.connect(2131361994, 7, 0, 7)
            constraintSet.connect(2131361994, 3, 2131361999, 3)
            constraintSet.connect(2131361994, 4, 2131361999, 4)

            // Sits in the same column as 2131361999, between its bottom and the parent's bottom.
            constraintSet.connect(2131362005, 6, 2131361999, 6)
            constraintSet.connect(2131362005, 7, 2131361999, 7)
            constraintSet.connect(2131362005, 3, 2131361999, 4)
            constraintSet.connect(2131362005, 4, 0, 4)

            // Copies the horizontal edges of 2131361994 and the vertical edges of 2131362005,
            // which places it in the remaining cell.
            constraintSet.connect(2131361998, 6, 2131361994, 6)
            constraintSet.connect(2131361998, 7, 2131361994, 7)
            constraintSet.connect(2131361998, 3, 2131362005, 3)
            constraintSet.connect(2131361998, 4, 2131362005, 4)
            constraintSet.applyTo(it.container)
        }
    }

    /**
     * Hides the active-time tile and rearranges the other views. 2131362005 moves to the end side
     * of 2131361999, and 2131361998 moves below 2131361999. 2131361994 gets no new connections in
     * this method.
     */
    fun hideActiveTimeLayout() {
        mBinding.get()?.let {
            // Visibility is set before the calls below, and both methods start from the
            // container's current state via clone(it.container) before applyTo(it.container).
            it.clActiveTime.visibility = View.GONE

            val constraintSet = ConstraintSet()
            constraintSet.clone(it.container)

            constraintSet.connect(2131361999, 6, 0, 6)
            constraintSet.connect(2131361999, 7, 2131362005, 6)
            constraintSet.connect(2131361999, 3, 0, 3)
            constraintSet.connect(2131361999, 4, 2131361998, 3)

            constraintSet.connect(2131362005, 6, 2131361999, 7)
            constraintSet.connect(2131362005, 7, 0, 7)
            constraintSet.connect(2131362005, 3, 2131361999, 3)
            constraintSet.connect(2131362005, 4, 2131361999, 4)

            constraintSet.connect(2131361998, 6, 2131361999, 6)
            constraintSet.connect(2131361998, 7, 2131361999, 7)
            constraintSet.connect(2131361998, 3, 2131361999, 4)
            constraintSet.connect(2131361998, 4, 0, 4)

            constraintSet.applyTo(it.container)
        }
    }

    /**
     * Only RESULT_OK results with request code 1234 reach the presenter. Cancelled results and
     * other codes go only to the superclass call above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1234 ->
                    mPresenter.processImageResult(data)
            }
        }
    }

    /**
     * Order matters here. The Glide manager must exist before the adapter that receives it, and
     * mBinding is assigned before its root is returned. The fragment itself is passed to the
     * adapter as the listener for its setting clicks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<HomeDashboardBinding>(
            inflater,
            2131558547, container, false,
            getBindingComponent()
        )
        mGlideRequests = GlideApp.with(this)
        val device = ArrayList<HomeProfilePresenter.DeviceWrapper>()
        devicesAdapter = DeviceListAdapter(device, mGlideRequests, this, PortfolioApp.instance)
        this.mBinding = FragmentLifecycleHolder(this, binding)
        // get() is expected to return the binding that was wrapped just above; the !! throws if it
        // does not.
        return this.mBinding.get()!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The isInitialized guard prevents an UninitializedPropertyAccessException when setPresenter
     * has not run. The tracer stops whether or not a presenter is present.
     */
    override fun onPause() {
        super.onPause()
        if (this::mPresenter.isInitialized) {
            mPresenter.stop()
        }
        getTracer()?.stop("")
    }

    /**
     * Mirrors onPause: the presenter starts only if it has been set, and the tracer starts
     * whenever getTracer() returns one.
     */
    override fun onResume() {
        super.onResume()
        if (this::mPresenter.isInitialized) {
            mPresenter.start()
        }
        getTracer()?.start()
    }

    /**
     * Runs after onCreateView, so mBinding is already set. Theme colours are looked up by style
     * name and applied only when they are non-empty. Color.parseColor throws
     * IllegalArgumentException for any value it cannot parse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.get()?.let {
            val units = ThemeManager.getInstance().getStyleValue("onPrimaryButton")
            if (!TextUtils.isEmpty(units)) {
                val bck = Color.parseColor(units)
                val activateBck =
                    PortfolioApp.instance.getDrawable(2131231023)
                if (activateBck != null) {
                    activateBck.setTint(bck)
                    it.fbtAddDevice.setCompoundDrawablesWithIntrinsicBounds(activateBck, null, null, null)
                }
            }
            // Tapping the avatar goes through the permission check in doCameraTask instead of
            // opening the camera directly.
            it.ivUserAvatar.setOnClickListener { doCameraTask() }
            // Only shows the confirmation dialog. The actual mPresenter.logout call happens in
            // forwardActivityResult, for the CONFIRM_LOGOUT_ACCOUNT tag.
            it.statusText.setOnClickListener {
                DialogUtils.INSTANCE.showLogoutAccountConfirmDialog(childFragmentManager)
            }
            it.closeIcon.setOnClickListener {
                activity?.run {
                    ProfileEditActivity.Companion().start(this)
                }
            }
            // The add-device button and the first-watch card both open pairing instructions with
            // the same two false flags; updateDevices decides which of them is visible.
            it.fbtAddDevice.setOnClickListener {
                activity?.run {
                    PairingInstructionsActivity.Companion().start(this, false, false)
                }
            }
            it.cvPairFirstWatch.setOnClickListener {
                activity?.run {
                    PairingInstructionsActivity.Companion().start(this, false, false)
                }
            }
            it.fifthRow.setOnClickListener {
                activity?.run {
                    ProfileGoalEditActivity.launch(this)
                }
            }
            it.btChangePassword.setOnClickListener {
                activity?.run {
                    ProfileChangePasswordActivity.launcher.start(this)
                }
            }
            it.seventhRow.setOnClickListener {
                activity?.run {
                    PreferredUnitActivity.launcher.start(this)
                }
            }
            it.thirdRow.setOnClickListener {
                activity?.run {
                    HelpActivity.launcher.start(this)
                }
            }
            it.topRow.setOnClickListener {
                activity?.run {
                    AboutActivity.Companion().start(this)
                }
            }
            it.secondRow.setOnClickListener {
                activity?.run {
                    ConnectedAppsActivity.start(this)
                }
            }
            it.fourthRow.setOnClickListener {
                activity?.run {
                    ProfileOptInActivity.launcher.start(this)
                }
            }
            it.btReplaceBattery.setOnClickListener {
                activity?.run {
                    ReplaceBatteryActivity.Companion().start(this)
                }
            }
            it.sixthRow.setOnClickListener {
                activity?.run {
                    ThemesActivity.launcher.start(this)
                }
            }

            // container and clLowBattery are read with safe calls, so a null view is skipped. Both
            // take the same "surface" style colour.
            it.container?.run {
                val container = ThemeManager.getInstance().getStyleValue("surface")
                if (!TextUtils.isEmpty(container)) {
                    this.setBackgroundColor(Color.parseColor(container))
                }
            }

            it.clLowBattery?.run {
                val footerBackground = ThemeManager.getInstance().getStyleValue("surface")
                if (!TextUtils.isEmpty(footerBackground)) {
                    this.setBackgroundColor(Color.parseColor(footerBackground))
                }
            }

            // The icon tints depend on the presenter's device family, and a presenter that is not
            // yet set falls into the else branch. In both branches, topIcon gets the steps colour,
            // bottomIcon the active-calories colour and rightIcon the sleep colour. leftIcon is
            // tinted only for DIANA.
            if (this::mPresenter.isInitialized &&
                mPresenter.getDeviceFamily() == FossilDeviceSerialPatternUtil.DEVICE.DIANA
            ) {
                val diana1 = ThemeManager.getInstance().getStyleValue("dianaActiveMinutesTab")
                val diana2 = ThemeManager.getInstance().getStyleValue("dianaStepsTab")
                val diana3 = ThemeManager.getInstance().getStyleValue("dianaActiveCaloriesTab")
                val diana4 = ThemeManager.getInstance().getStyleValue("dianaSleepTab")
                if (!TextUtils.isEmpty(diana1)) {
                    it.leftIcon.setColorFilter(Color.parseColor(diana1))
                }
                if (!TextUtils.isEmpty(diana4)) {
                    it.rightIcon.setColorFilter(Color.parseColor(diana4))
                }
                if (!TextUtils.isEmpty(diana2)) {
                    it.topIcon.setColorFilter(Color.parseColor(diana2))
                }
                if (!TextUtils.isEmpty(diana3)) {
                    it.bottomIcon.setColorFilter(Color.parseColor(diana3))
                }
            } else {
                val hybrid1 = ThemeManager.getInstance().getStyleValue("hybridStepsTab")
                val hybrid2 = ThemeManager.getInstance().getStyleValue("hybridActiveCaloriesTab")
                val hybrid3 = ThemeManager.getInstance().getStyleValue("hybridSleepTab")
                if (!TextUtils.isEmpty(hybrid3)) {
                    it.rightIcon.setColorFilter(Color.parseColor(hybrid3))
                }
                if (!TextUtils.isEmpty(hybrid1)) {
                    it.topIcon.setColorFilter(Color.parseColor(hybrid1))
                }
                if (!TextUtils.isEmpty(hybrid2)) {
                    it.bottomIcon.setColorFilter(Color.parseColor(hybrid2))
                }
            }

            // The adapter created in onCreateView is attached here, so data that updateDevices
            // gave it earlier shows up once the list is laid out.
            it.rvDevices.adapter = devicesAdapter
            it.rvDevices.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.rvDevices.isNestedScrollingEnabled = false
        }

        // The tracer is set up last, after all views are wired. setEnabled, onPause and onResume
        // then drive it through getTracer().
        initTracer("profile_view")
    }
}
