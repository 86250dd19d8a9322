/*
 * Lets the user edit their profile (name, avatar, height, weight and gender) and sends each edit
 * to ProfileEditViewModel, which holds the draft and does the saving. onCreateView wires every
 * input to a view model setter and observes the view model's UiModel. Each non-null field of that
 * model is pushed back into the views: user data, save-button state, avatar, progress, close and
 * error. Height and weight go to the view model in centimetres and grams, and the ruler pickers
 * are rebuilt in the user's chosen unit. Back presses with unsaved changes open a dialog, and its
 * result decides whether to close or save.
 */
package com.solrerio

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pub.devrel.easypermissions.AfterPermissionGranted
import com.portfolio.platform.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.ProfileFormatter
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.enums.Gender
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.profile.edit.ProfileEditViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.Observer

/**
 * Also acts as the listener for dialogs shown through childFragmentManager, so their button
 * presses arrive in onDialogFragmentResult.
 */
class ProfileEditFragment : BaseFragment(), AlertDialogFragment.DialogListener {

    companion object {
        val TAG = ProfileEditFragment::class.java.simpleName
        fun create(): ProfileEditFragment {
            return ProfileEditFragment()
        }
    }

    /**
     * Filled by the app component injection in onCreateView, which must run before the factory is
     * used to get the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var mViewModel: ProfileEditViewModel
    /**
     * Every view access goes through this holder's nullable value, so updates that arrive after
     * the view is gone do nothing instead of touching stale views.
     */
    private lateinit var mBinding: FragmentLifecycleHolder<ProfileEditBinding>
    /**
     * Set in onViewCreated, not in onCreateView; bindUser and loadAvatar depend on it being set
     * first.
     */
    private lateinit var mGlideRequests: ImageRequestManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent and attachToRoot false; the root view is returned for the
        // fragment to attach.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_edit, null, false, getDataBindingComponent()) as ProfileEditBinding
        // Injection has to come first: the next line reads viewModelFactory, which is lateinit and
        // would throw if it were not yet set.
        PortfolioApp.instance.getAppComponent().plus(ProfileEditModule()).inject(this)
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileEditViewModel::class.java)
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ProfileEditFragment.onActivityBackPressed()
            }
        })
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the text through mBinding, which is assigned at the end of onCreateView;
                // this is before any typing can fire the watcher. The name is trimmed before it
                // reaches the view model.
                mViewModel.setFirstName(mBinding.value?.etFirstName?.editableText.toString().trim())
            }
        })
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel.setLastName(mBinding.value?.etLastName?.editableText.toString().trim())
            }
        })
        binding.save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                saveProfile()
            }
        })
        binding.ivAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                doCameraTask()
            }
        })
        // The ruler's own unit decides how the raw value is read, so the view model always
        // receives centimetres whatever the user sees.
        binding.rulerPickerHeight.setValuePickerListener(object : SettingsListener {
            override fun onCount(count: Int) {
            }

            override fun onProgress(progress: Int) {
                if (binding.rulerPickerHeight.unit == Unit.METRIC) {
                    mViewModel.setHeight(progress)
                } else {
                    // Imperial ruler values are total inches
                    val feet = progress / 12
                    // The float modulo gives a Float inches value. For example, progress 70 gives
                    // feet 5 and inches 10.0, which feetInchesToCm then converts and rounds to
                    // whole centimetres.
                    val inches = progress % 12.toFloat()
                    val finalCm = UnitConverter.feetInchesToCm(feet, inches)
                    mViewModel.setHeight(finalCm.roundToInt())
                }
            }

            override fun onToggle(toggle: Boolean) {
            }
        })
        binding.rulerPickerWeight.setValuePickerListener(object : SettingsListener {
            override fun onCount(count: Int) {
            }

            override fun onProgress(progress: Int) {
                // Ruler values are tenths of the displayed unit; the view model takes grams
                if (binding.rulerPickerWeight.unit == Unit.METRIC) {
                    // Example: progress 700 means 70.0 kg, and 700 / 10 * 1000 gives 70000 grams.
                    mViewModel.setWeight((progress / 10f * 1000).roundToInt())
                } else {
                    // Example: progress 1543 means 154.3 lb, which poundsToGrams turns into grams
                    // before rounding.
                    val lbs = progress / 10f
                    val grams = UnitConverter.poundsToGrams(lbs)
                    mViewModel.setWeight(grams.roundToInt())
                }
            }

            override fun onToggle(toggle: Boolean) {
            }

        })
        // The buttons are restyled right away instead of waiting for the view model to echo the
        // choice back.
        binding.btnMale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateGenderButtons(Gender.MALE)
                mViewModel.setGender(Gender.MALE)
            }
        })
        binding.btnFemale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateGenderButtons(Gender.FEMALE)
                mViewModel.setGender(Gender.FEMALE)
            }
        })
        binding.btnOther.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateGenderButtons(Gender.OTHER)
                mViewModel.setGender(Gender.OTHER)
            }
        })
        // LiveData delivers only while the view lifecycle is at least started, which is after
        // onViewCreated has set mGlideRequests. Each field is applied only when non-null, so one
        // UiModel may carry just some of the updates.
        mViewModel.getUiModel().observe(viewLifecycleOwner, object : Observer<ProfileEditViewModel.UiModel> {
            override fun onChanged(uiModel: ProfileEditViewModel.UiModel?) {
                uiModel?.user?.let {
                    bindUser(it)
                }
                uiModel?.isSaveEnabled?.let {
                    updateSaveButton(it)
                }
                uiModel?.avatarUri?.let {
                    loadAvatar(it)
                }
                // A UiModel with isLoading true starts the save button's progress through
                // hideSaveProgress. Any other value, including a null UiModel, stops it through
                // showSaveProgress.
                if (uiModel?.isLoading == true) {
                    hideSaveProgress()
                } else {
                    showSaveProgress()
                }
                uiModel?.close?.let {
                    closeScreen()
                }
                // The error is a pair of status code and message, passed to the response-code
                // error dialog.
                uiModel?.error?.let {
                    showDialog(it.first, it.second)
                }
                uiModel?.let {
                    if (it.showProcessImageError) {
                        showProcessImageErrorDialog()
                    }
                }
            }
        })
        mBinding = FragmentLifecycleHolder(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracer created here is started in onResume and stopped in onPause.
        initTracer("edit_profile_view")
        mGlideRequests = GlideApp.with(this)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
        val tracker = getTracer()
        tracker?.let {
            it.start()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun bindUser(user: MFUser) {
        val profilePicture = user.profilePicture
        val fullName = user.firstName + " " + user.lastName
        // An empty picture, or one that is not an http or https URL, gets a generated circular
        // avatar keyed on the full name, plus a border and background. Only web URLs are loaded as
        // images.
        if (TextUtils.isEmpty(profilePicture) || !(URLUtil.isHttpUrl(profilePicture) || URLUtil.isHttpsUrl(profilePicture))) {
            mGlideRequests.loadObject(SignatureKey("", fullName))
                    .apply(RequestOptions().transform(CircleCrop()))
                    .into(mBinding.value?.ivAvatar!!)
            mBinding.value?.ivAvatar?.setBorderColor(ContextCompat.getColor(PortfolioApp.instance, R.color.text_color_light))
            mBinding.value?.ivAvatar?.setBorderWidth(3)
            mBinding.value?.ivAvatar?.background = ContextCompat.getDrawable(PortfolioApp.instance,
                    R.drawable.avatar_imv_background)
        } else {
            mBinding.value?.ivAvatar?.loadImage(mGlideRequests, profilePicture, fullName)
        }
        mBinding.value?.etFirstName?.setText(user.firstName)
        mBinding.value?.etLastName?.setText(user.lastName)
        mBinding.value?.tvEmail?.setText(user.email)
        // Defaults come from the user's gender and the age computed from the birthday. The first
        // value is used as centimetres, and the second is multiplied by 1000 to give grams.
        val stat = DefaultBiometricHelper.getDefaultHeightWeight(user.gender, MFUser.getAge(user.birthday))
        if (user.heightInCentimeters == 0) {
            user.heightInCentimeters = stat.first.toInt()
        }
        // After the defaults are applied, a ruler is rebuilt only for a positive value, so a
        // negative stored value leaves that ruler unchanged.
        if (user.heightInCentimeters > 0) {
            updateHeight(user.heightInCentimeters, user.heightUnit)
        }
        if (user.weightInGrams == 0) {
            user.weightInGrams = stat.second.toInt() * 1000
        }
        if (user.weightInGrams > 0) {
            updateWeight(user.weightInGrams, user.weightUnit)
        }
        if (!user.birthday.isNullOrEmpty()) {
            try {
                // A birthday that fails to parse is logged and skipped, and the date field keeps
                // its previous text.
                val date = BaseDateHelper.parseDateYmd(user.birthday!!)
                mBinding.value?.tvDob?.setText(BaseDateHelper.formatLongMonthDayYear(date))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        updateGenderButtons(Gender.Companion.fromString(user.gender))
    }

    /**
     * Called with the newly picked avatar. Disk caching is off so the local image is not stored. A
     * new avatar always asks to enable save, though updateSaveButton still requires both names.
     */
    fun loadAvatar(url: Uri?) {
        if (!isActive()) {
            return
        }
        mGlideRequests.loadUri(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions().transform(CircleCrop()))
                .into(mBinding.value?.ivAvatar!!)
        updateSaveButton(true)
    }

    /**
     * Rebuilds the weight ruler in tenths of the display unit, matching how onProgress decodes it.
     * Example: 70000 g in metric becomes 70.0 kg, so the ruler starts at 700.
     */
    fun updateWeight(weight: Int, unit: Unit) {
        when (unit) {
            Unit.IMPERIAL -> {
                FLogger.local.d(com.solrerio.ProfileEditFragment.TAG, "updateData weight=" + weight + " imperial")
                mBinding.value?.let {
                    it.ftvWeightUnit.text = LanguageHelper.getString(PortfolioApp.instance, R.string.lbs)
                    val weightInLbs = UnitConverter.gramsToPounds(weight)
                    it.rulerPickerWeight.unit = Unit.IMPERIAL
                    it.rulerPickerWeight.formatter = ProfileFormatter(4)
                    // The lower and upper values are in tenths of a pound, like the starting
                    // value.
                    it.rulerPickerWeight.initValues(780, 4401, Math.round(weightInLbs * 10))
                }
            }
            Unit.METRIC -> {
                FLogger.local.d(com.solrerio.ProfileEditFragment.TAG, "updateData weight=" + weight + " metric")
                mBinding.value?.let {
                    it.ftvWeightUnit.text = LanguageHelper.getString(PortfolioApp.instance, R.string.kgs)
                    val weightInKgs = weight / 1000f
                    it.rulerPickerWeight.unit = Unit.METRIC
                    it.rulerPickerWeight.formatter = ProfileFormatter(4)
                    it.rulerPickerWeight.initValues(350, 2001, Math.round(weightInKgs * 10))
                }
            }
        }
    }

    /**
     * Rebuilds the height ruler. In imperial its value is total inches (feet times 12 plus the
     * remaining inches), which onProgress splits back into feet and inches. In metric it is plain
     * centimetres.
     */
    fun updateHeight(height: Int, unit: Unit) {
        when (unit) {
            Unit.IMPERIAL -> {
                FLogger.local.d(com.solrerio.ProfileEditFragment.TAG, "updateData height=" + height + " imperial")
                mBinding.value?.let {
                    it.ftvHeightUnit.text = LanguageHelper.getString(PortfolioApp.instance, R.string.ft)
                    val heightInInches = UnitConverter.cmToFeetAndInches(height)
                    it.rulerPickerHeight.unit = Unit.IMPERIAL
                    it.rulerPickerHeight.formatter = ProfileFormatter(3)
                    it.rulerPickerHeight.initValues(40, 99,
                            UnitConverter.feetToInches(heightInInches.first) + heightInInches.second)
                }
            }
            Unit.METRIC -> {

                FLogger.local.d(com.solrerio.ProfileEditFragment.TAG, "updateData height=" + height + " metric")
                mBinding.value?.let {
                    it.ftvHeightUnit.text =
                            LanguageHelper.getString(PortfolioApp.instance, R.string.cm)
                    it.rulerPickerHeight.unit = Unit.METRIC
                    it.rulerPickerHeight.formatter = ProfileFormatter(-1)
                    // The metric bounds and starting value are in whole centimetres.
                    it.rulerPickerHeight.initValues(100, 251,
                            height)
                }
            }
        }
    }

    /**
     * Save is enabled only when the caller allows it and both name fields are non-blank after
     * trimming. The style is switched to match.
     */
    private fun updateSaveButton(enable: Boolean) {
        mBinding.value?.let {
            val isEnable = enable && !it.etFirstName.editableText.trim().isEmpty()
                    && !it.etLastName.editableText.trim().isEmpty()
            it.save.isEnabled = isEnable
            if (isEnable) {
                it.save.applyStyleForState("flexible_button_primary")
            } else {
                it.save.applyStyleForState("flexible_button_disabled")
            }
        }
    }

    /**
     * All three buttons are reset to the secondary style before one is highlighted. Any gender
     * other than female or male highlights Other.
     */
    private fun updateGenderButtons(gender: Gender) {
        mBinding.value?.apply {
            btnFemale.applyStyleForState("flexible_button_secondary")
            btnMale.applyStyleForState("flexible_button_secondary")
            btnOther.applyStyleForState("flexible_button_secondary")
            when (gender) {
                Gender.FEMALE -> btnFemale.applyStyleForState("flexible_button_primary")
                Gender.MALE -> btnMale.applyStyleForState("flexible_button_primary")
                else -> btnOther.applyStyleForState("flexible_button_primary")
            }
        }
    }

    /**
     * Always returns true, so the back press counts as handled even when nothing happens. With
     * unsaved changes it shows a confirmation dialog instead of finishing; the result returns
     * through onDialogFragmentResult.
     */
    override fun onActivityBackPressed(): Boolean {
        // With no activity, or one already finishing or destroyed, it returns without calling
        // finish.
        val activity: FragmentActivity? = activity ?: return true
        if (activity?.isFinishing == true) {
            return true
        }
        if (activity?.isDestroyed == true) {
            return true
        }
        if (mViewModel.hasUnsavedChanges()) {
            DialogUtils.INSTANCE.showUnsavedChangeDialog(childFragmentManager)
            return true
        }
        activity?.finish()
        return true
    }

    /**
     * For the unsaved-change dialog, cancel discards the edits and closes, and ok saves. Closing
     * after the save then depends on the view model sending a close. Any other tag is passed to
     * the hosting activity.
     */
    override fun onDialogFragmentResult(tag: String, buttonPressedId: Int, data: Intent) {
        when (tag) {
            "UNSAVED_CHANGE" -> {
                when (buttonPressedId) {
                    R.id.tv_cancel -> {
                        closeScreen()
                    }
                    R.id.tv_ok -> {
                        saveProfile()
                    }
                }
            }
            else -> {
                (activity as BaseActivity).onDialogResult(tag, buttonPressedId, data)
            }
        }
    }

    private fun saveProfile() {
        mViewModel.saveProfile()
    }

    /**
     * Stops the save button's progress indicator; the observer calls it when the UiModel is not
     * loading.
     */
    private fun showSaveProgress() {
        mBinding.value?.save?.stopProgress()
    }

    private fun hideSaveProgress() {
        mBinding.value?.save?.startProgress()
    }

    /**
     * Same activity guards as onActivityBackPressed, but this finishes with no unsaved-change
     * check.
     */
    private fun closeScreen() {
        val activity: FragmentActivity? = activity ?: return
        if (activity?.isFinishing == true) {
            return
        }
        if (activity?.isDestroyed == true) {
            return
        }
        activity?.finish()
    }

    /**
     * isActive guards this and showDialog, so dialogs are not shown on a fragment that is no
     * longer active.
     */
    private fun showProcessImageErrorDialog() {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showProcessImageErrorDialog(childFragmentManager)
    }

    private fun showDialog(statusCode: Int, message: String) {
        if (!isActive()) {
            return
        }
        DialogUtils.INSTANCE.showErrorForResponseCode(statusCode, message, childFragmentManager)
    }

    /**
     * EasyPermissions calls this method again once the permissions for request code 1222 are
     * granted, so a first call that fails the permission check can still open the picker.
     */
    @AfterPermissionGranted(1222)
    private fun doCameraTask() {
        // Opens the picker only when the permission check for the avatar-editing feature passes
        // and an image picker intent can be built.
        if (PermissionManager.checkFeaturePermissions(activity, "EDIT_AVATAR")) {
            activity?.let {
                val attemptCameraIntent = BitmapDecoder.getPickerImageIntent(it)
                if (attemptCameraIntent != null) {
                    // The result comes back to onActivityResult with request code 1234
                    startActivityForResult(
                            attemptCameraIntent,
                            1234
                    )
                }
            }
        }
    }

    /**
     * Only successful results with the picker's request code go to the view model. A cancelled
     * pick leaves the avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1234 -> mViewModel.handleImageResult(data)
            }
        }
    }

    /**
     * Pairs with the start in onResume so the tracer measures only the time the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        val tracker = getTracer()
        tracker?.let {
            it.stop("")
        }
    }
}
