/*
 * Hosts the micro-app picker: a horizontal category strip and a horizontal micro-app list whose
 * clicks, searches, setting taps and permission taps are all forwarded to mPresenter, which calls
 * back through the MicroAppsView methods to fill lists and update the detail, setting and
 * permission texts. Injection runs in onCreateView, adapters and listeners are built in
 * onViewCreated, and onActivityCreated hands the host activity's shared HybridCustomizeViewModel
 * to the presenter, so the presenter is wired before onResume starts it. Values picked on child
 * screens return through onActivityResult, are serialized to JSON and passed to the presenter
 * under the matching micro-app ID. Permission and location dialogs report back through
 * onDialogFragmentResult and the permission callbacks.
 */
package com.solrerio

import com.portfolio.platform.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction.MicroAppID
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppActivity
import com.portfolio.platform.uirenew.permission.PermissionActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

class MicroAppsFragment : BaseFragment(), MicroAppsView, AlertDialogFragment.DialogListener {
    /**
     * Set through setPresenter; it must be assigned before onActivityCreated, onResume or any
     * click, or the lateinit access throws.
     */
    lateinit var mPresenter: MicroAppContractPresenter
    /**
     * Every view update goes through value?., so presenter callbacks that arrive while it holds no
     * binding do nothing.
     */
    lateinit var mBinding: FragmentLifecycleHolder<FragmentMicoAppsBinding>
    /**
     * Fetched from the host activity's ViewModelProviders scope, so any other caller asking that
     * activity for this class gets the same instance.
     */
    lateinit var mShareViewModel: HybridCustomizeViewModel
    /**
     * Must be set before onActivityCreated, where it builds the shared view model.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in onViewCreated; setCategories or scrollToCategory before that throws on the
     * uninitialized property.
     */
    lateinit var mCategoriesAdapter: CategoriesAdapter
    /**
     * Created empty in onViewCreated and filled later by setMicroApps.
     */
    lateinit var mMicroAppAdapter: MicroAppsAdapter
    override fun getFragmentName(): String {
        return "MicroAppsFragment"
    }

    override fun shouldInterceptBack(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as HybridCustomizeEditActivity).run {
            mShareViewModel = ViewModelProviders.of(this, viewModelFactory).get(HybridCustomizeViewModel::class.java)
            // The qualified this is required because inside run the receiver is the activity.
            this@MicroAppsFragment.mPresenter.setHybridCustomizeViewModel(mShareViewModel)
        }
    }

    override fun setPresenter(presenter: MicroAppContractPresenter) {
        this.mPresenter = presenter
    }

    override fun setMicroApps(microApps: List<MicroApp>) {
        mMicroAppAdapter.replaceData(microApps)
    }

    override fun setCategories(categories: List<Category>) {
        mCategoriesAdapter.setData(categories)
    }

    override fun setMicroAppDetail(content: String) {
        mBinding.value?.let {
            it.tvMicroAppDetail.text = content
        }
    }

    override fun openSearchMicroApp(
        topMicroApp: String,
        middleMicroApp: String,
        bottomMicroApp: String
    ) {
        SearchMicroAppActivity.start(this, topMicroApp, middleMicroApp, bottomMicroApp)
    }

    override fun openCommuteTimeSettings(setting: String) {
        CommuteTimeSettingsActivity.Companion.start(this, setting)
    }

    override fun openSearchRingPhone(setting: String) {
        SearchRingPhoneActivity.start(this, setting)
    }

    override fun openSecondTimezoneSearch(setting: String) {
        SearchSecondTimezoneActivity.start(this, setting)
    }

    /**
     * The setting row and the permission rows share the space: permission texts are always hidden
     * here, then the setting row shows the setting text, or the request text when the setting is
     * null or empty. Example: showSetting true, setting null, request text "Set location" gives a
     * visible row reading "Set location".
     */
    override fun updateSetting(
        showSetting: Boolean,
        microAppId: String,
        emptySettingRequestContent: String,
        setting: String?
    ) {
        FLogger.INSTANCE.getLocal().d(
            TAG,
            "updateSetting of microAppId $microAppId requestContent $emptySettingRequestContent setting $setting"
        )
        mBinding.value?.let {
            it.tvPermissionOrder.visibility = View.GONE
            it.tvMicroAppPermission.visibility = View.GONE
            if (showSetting) {
                it.tvMicroAppSetting.visibility = View.VISIBLE
                // TextUtils.isEmpty is true for both null and "", so either falls back to the
                // request content.
                if (!TextUtils.isEmpty(setting)) {
                    it.tvMicroAppSetting.text = setting
                } else {
                    it.tvMicroAppSetting.text = emptySettingRequestContent
                }
            } else {
                it.tvMicroAppSetting.visibility = View.GONE
            }
        }
    }

    override fun scrollToCategory(category: String) {
        mBinding.value?.run {
            val scrollTo = mCategoriesAdapter.getCategoryPosition(category)
            FLogger.INSTANCE.getLocal()
                .d(TAG, "scrollToCategory category=$category scrollTo $scrollTo")
            // A negative position means the category was not found, and neither selection nor
            // scroll happens.
            if (scrollTo >= 0) {
                mCategoriesAdapter.apply {
                    // Selection is updated before scrolling so the highlighted chip is the one
                    // scrolled to.
                    setSelectedCategory(scrollTo)
                }
                rvCategories.smoothScrollToPosition(scrollTo)
            }
        }
    }

    override fun showMicroAppDetail(microApp: MicroApp?) {
        // A null micro app leaves the current selection and detail unchanged.
        if (microApp != null) {
            mMicroAppAdapter.setSelectedMicroAppId(microApp.id)
            updateDetailMicroApp(microApp)
        }
    }

    /**
     * Shows the localized name and description, passing the raw name and description alongside
     * each key, then jumps the list to the app's position if the adapter finds it.
     */
    fun updateDetailMicroApp(microApp: MicroApp) {
        mBinding.value?.run {
            tvSelectedMicroApp.text = LanguageHelper.getString(
                PortfolioApp.instance,
                microApp.nameKey,
                microApp.name
            )
            tvMicroAppDetail.text = LanguageHelper.getString(
                PortfolioApp.instance,
                microApp.descriptionKey,
                microApp.description
            )
            val scrollTo = mMicroAppAdapter.getPositionById(microApp.id)
            FLogger.INSTANCE.getLocal()
                .d(TAG, "updateDetailMicroApp microAppId=${microApp.id} scrollTo $scrollTo")
            if (scrollTo >= 0) {
                // Jumps without animation, unlike the smooth scroll used for categories.
                rvMicroApps.scrollToPosition(scrollTo)
            }
        }
    }

    fun refreshMicroApps() {
        // Only touches the adapter while isActive is true.
        if (isActive) {
            mMicroAppAdapter.onDragStopped()
        }
    }

    /**
     * Shows the permission still needed as step current of total. Example: current 1, total 3
     * shows the title and a "1 of 3" style order line from permission_of; current 0, total 1 shows
     * the title with the order line hidden; total 0 or current equal to total hides both
     * permission texts.
     */
    override fun showPermissionRequired(current: Int, total: Int, title: String, content: String) {
        if (!isActive) {
            return
        }
        FLogger.INSTANCE.getLocal()
            .d(TAG, "showPermissionRequired current $current total $total title $title content $content")
        mBinding.value?.let {
            if (total == 0 || current == total) {
                it.tvMicroAppPermission.visibility = View.GONE
                it.tvPermissionOrder.visibility = View.GONE
                // let is inline, so this return leaves showPermissionRequired itself, skipping the
                // rest.
                return
            }
            // The setting row is hidden so the permission prompt takes its place, mirroring
            // updateSetting, which hides the permission rows.
            it.tvMicroAppSetting.visibility = View.GONE
            it.tvMicroAppPermission.visibility = View.VISIBLE
            it.tvMicroAppPermission.text = title
            // Empty content keeps whatever detail text was already shown.
            if (content.isNotEmpty()) {
                it.tvMicroAppDetail.text = content
            }
            if (total > 1) {
                it.tvPermissionOrder.visibility = View.VISIBLE
                val permissionOf = String.format(
                    LanguageHelper.getString(PortfolioApp.instance, R.string.permission_of),
                    current,
                    total
                )
                it.tvPermissionOrder.text = permissionOf
            } else {
                it.tvPermissionOrder.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentMicoAppsBinding>(
            inflater,
            R.layout.fragment_mico_apps,
            container,
            false,
            dataBindingComponent
        )
        // Injection runs before the binding holder is stored and before onViewCreated and
        // onActivityCreated, which read the injected fields.
        PortfolioApp.instance.component.plus(MicroAppModule(this)).inject(this)
        this.mBinding = FragmentLifecycleHolder(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Stopping before super and starting after super in onResume keep the presenter running
        // only while the fragment is resumed.
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FLogger.INSTANCE.getLocal()
            .d(TAG, "onActivityResult requestCode $requestCode resultCode $resultCode")
        // Code 102 accepts a result whenever data is present, whatever the result code; codes 106,
        // 104 and 100 require RESULT_OK, and each turns its parcelable into JSON stored under its
        // own micro-app ID.
        when (requestCode) {
            102 -> {
                if (data != null) {
                    val selectedMicroAppId = data.getStringExtra("SEARCH_MICRO_APP_RESULT_ID")
                    if (!TextUtils.isEmpty(selectedMicroAppId)) {
                        // The !! holds because TextUtils.isEmpty returned false, which it never
                        // does for null.
                        mPresenter.onUserChooseMicroApp(selectedMicroAppId!!)
                    }
                }
            }
            106 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val commuteTimeSetting: CommuteTimeSetting? = data.getParcelableExtra("COMMUTE_TIME_SETTING")
                    if (commuteTimeSetting != null) {
                        mPresenter.updateMicroAppSetting(
                            MicroAppID.UAPP_COMMUTE_TIME.value,
                            JsonSettingsHelper.toJson(commuteTimeSetting)
                        )
                    }
                }
            }
            104 -> {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    val ringPhone: Ringtone? = data.getParcelableExtra("KEY_SELECTED_RINGPHONE")
                    if (ringPhone != null) {
                        mPresenter.updateMicroAppSetting(
                            MicroAppID.UAPP_RING_PHONE.value,
                            JsonSettingsHelper.toJson(ringPhone)
                        )
                    }
                }
            }
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val secondTimeZoneSetting: SecondTimezoneSetting? = data.getParcelableExtra("SECOND_TIMEZONE")
                    if (secondTimeZoneSetting != null) {
                        mPresenter.updateMicroAppSetting(
                            MicroAppID.UAPP_TIME2_ID.value,
                            JsonSettingsHelper.toJson(secondTimeZoneSetting)
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with an empty list; a click sends only the app's id, and the presenter decides
        // what to show through showMicroAppDetail.
        mMicroAppAdapter = MicroAppsAdapter(ArrayList(), null).apply {
            setListener(object : MicroAppsAdapter.OnMicroAppClickListener {
                override fun onItemClick(microApp: MicroApp) {
                    mPresenter.onUserChooseMicroApp(microApp.id)
                }

            })
        }
        mCategoriesAdapter = CategoriesAdapter().apply {
            setOnItemClickListener(object : CategoriesAdapter.CategoryClickListener {
                override fun onSearchClick() {
                    mPresenter.onSearchMicroAppClicked()
                }

                override fun onCategoryClick(category: Category) {
                    FLogger.INSTANCE.getLocal().d(TAG, "onItemClicked category=$category")
                    mPresenter.onCategoryChanged(category)
                }

            })
        }
        // Views are wired only if the holder still has the binding; otherwise the lists stay
        // without adapters.
        mBinding.value?.run {
            val background = ThemeManager.getInstance().getStyleValue("background")
            // The theme background is applied only when the theme returns a non-empty value.
            if (!TextUtils.isEmpty(background)) {
                container.setBackgroundColor(Color.parseColor(background))
            }
            // Both lists scroll horizontally in normal, not reversed, order.
            rvCategories.layoutManager = LinearLayoutManager(rvCategories.context, RecyclerView.HORIZONTAL, false)
            rvCategories.adapter = mCategoriesAdapter
            rvMicroApps.layoutManager = LinearLayoutManager(rvMicroApps.context, RecyclerView.HORIZONTAL, false)
            rvMicroApps.adapter = mMicroAppAdapter
            tvMicroAppPermission.setOnClickListener({
                mPresenter.processRequiredPermission()
            })
            tvMicroAppSetting.setOnClickListener({
                mPresenter.onMicroAppSettingClicked()
            })
        }
    }

    /**
     * Only the two known dialog tags are handled; any other tag or result code is ignored.
     */
    override fun onDialogFragmentResult(tag: String, resultCode: Int, data: Intent?) {
        when (tag) {
            REQUEST_LOCATION_SERVICE_PERMISSION -> {
                // id of the dialog's confirm button
                if (resultCode == 2131363047) {
                    activity?.let {
                        (it as BaseActivity).openSettings()
                    }
                }
            }
            DialogUtils.INSTANCE.getBackgroundLocationPermissionTag() -> {
                // Same confirm-button result code as the location-service dialog above.
                if (resultCode == 2131363047) {
                    activity?.let {
                        // A permanently denied permission gets no system prompt, so the user is
                        // sent to settings; otherwise it is requested again with code 200, the
                        // code requestPermission also uses for background location.
                        if (PermissionUtils.isPermanentlyDenied(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            (it as BaseActivity).openSettings()
                        } else {
                            PermissionUtils.requestPermissions(
                                this,
                                200,
                                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        FLogger.INSTANCE.getLocal().d(TAG, "onPermissionsDenied:$requestCode:${list.size}")
        // Explanatory dialogs appear only for permanently denied permissions; permissions other
        // than fine and background location are passed over.
        if (PermissionUtils.isPermanentlyDenied(this, list)) {
            for (permission in list) {
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        showPermissionDialog("ACCESS_FINE_LOCATION")

                    }
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                        showPermissionDialog("ACCESS_BACKGROUND_LOCATION")
                    }
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        FLogger.INSTANCE.getLocal().d(TAG, "onPermissionsGranted:$requestCode:${list.size}")
    }

    /**
     * Maps a permission name to its explanation dialog on the child fragment manager; unknown
     * names and calls while inactive do nothing.
     */
    fun showPermissionDialog(permission: String) {
        if (!isActive) {
            return
        }
        when (permission) {
            "LOCATION_SERVICE" -> {
                DialogUtils.INSTANCE.showTurnOnLocationDialog(childFragmentManager)
            }
            "ACCESS_FINE_LOCATION" -> {
                DialogUtils.INSTANCE.showLocationPermissionDialog(childFragmentManager)
            }
            "ACCESS_BACKGROUND_LOCATION" -> {
                DialogUtils.INSTANCE.showFindDeviceDialog(childFragmentManager)
            }
        }
    }

    /**
     * Starts the request matching the permission name: location services, fine location with code
     * 100, background location with code 200, or the notification-access screen; unknown names and
     * calls while inactive do nothing.
     */
    override fun requestPermission(permission: String) {
        if (!isActive) {
            return
        }
        when (permission) {
            "LOCATION_SERVICE" -> {
                PermissionUtils.requestLocationService(activity!!)
            }
            "ACCESS_FINE_LOCATION" -> {
                PermissionUtils.requestPermissions(
                    this,
                    100,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
            "ACCESS_BACKGROUND_LOCATION" -> {
                PermissionUtils.requestPermissions(
                    this,
                    200,
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                )
            }
            "NOTIFICATION_ACCESS" -> {
                PermissionActivity.start(context!!, arrayListOf(10))
            }
        }
    }

    companion object {
        /**
         * Tag for every local log line in this fragment.
         */
        private const val TAG = "MicroAppsFragment"
        /**
         * Dialog tag matched in onDialogFragmentResult to send the user to settings on confirm.
         */
        private const val REQUEST_LOCATION_SERVICE_PERMISSION = "REQUEST_LOCATION_SERVICE_PERMISSION"
    }
}
