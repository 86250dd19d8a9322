/*
 * Shows the watch apps tab and passes every tap to mPresenter, which answers through the show,
 * update and open methods here that write into the binding. Setup runs in a fixed order:
 * setPresenter first, then onCreateView makes the binding, onViewCreated builds the adapters and
 * listeners, and onActivityCreated injects the factory and hands the host's shared view model to
 * the presenter. The presenter runs from onResume to onPause. Results from the search and setting
 * screens arrive in onActivityResult by request code.
 */
package com.solrerio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeWatchAppSettingsActivity
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingActivity
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.search.WatchAppSearchActivity
import com.portfolio.platform.uirenew.home.customize.tutorial.CustomizeTutorialActivity
import javax.inject.Inject

/**
 * The watch apps tab of the Diana customize editor: the categories, the watch apps of the selected
 * category, and the detail, permission and setting rows of the selected watch app. Its presenter
 * (WatchAppsPresenter) is handed in through setPresenter.
 */
class WatchAppsFragment : BaseFragment(), DianaWatchAppsView, AlertDialogFragment.DialogListener {
    /**
     * Read through get(), which may return null. Every writer here goes through ?.let, so a call
     * that finds no binding does nothing instead of failing.
     */
    lateinit var mBinding: AutoClearedValue<FragmentWatchAppsBinding>
    /**
     * Must be set through setPresenter before onActivityCreated, which calls setViewModel on it;
     * the click listeners read it only when a tap comes.
     */
    lateinit var mPresenter: BaseWatchAppsPresenter
    /**
     * Both adapters are created in onViewCreated, so a show or scroll call made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCategoriesAdapter: CategoriesAdapter
    lateinit var mWatchAppsAdapter: WatchAppsAdapter
    /**
     * Filled by the inject call in onActivityCreated, just before it is used to get the shared
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mShareViewModel: DianaCustomizeViewModel

    override fun getFragmentName(): String {
        return TAG
    }

    override fun setPresenter(presenter: BaseWatchAppsPresenter) {
        mPresenter = presenter
    }

    /**
     * Ends a drag started from the list, so the dragged item shows again.
     */
    fun refreshWatchApps() {
        if (isActive()) {
            mWatchAppsAdapter.onDragStopped()
        }
    }

    override fun showWatchApps(watchApps: List<WatchApp>) {
        mWatchAppsAdapter.replaceWatchApps(watchApps)
    }

    override fun onWatchAppSelected(watchApp: WatchApp) {
        // The adapter's highlight is set first, so it changes even when the binding is gone and
        // the text updates are skipped.
        mWatchAppsAdapter.setSelectedWatchAppId(watchApp.watchappId)
        mBinding.get()?.let {
            // Name and description come from LanguageHelper by their keys, with the watch app's
            // own name and description passed in as well.
            it.tvSelectedWatchApp.text = LanguageHelper.getString(PortfolioApp.instance, watchApp.nameKey, watchApp.name)
            it.tvWatchAppDetail.text = LanguageHelper.getString(PortfolioApp.instance, watchApp.descriptionKey, watchApp.description)
            val position = mWatchAppsAdapter.getWatchAppPosition(watchApp.watchappId)
            // A negative position means the app is not in the shown category.
            if (position >= 0) {
                // scrollToPosition jumps straight to the item, while the categories list uses a
                // smooth scroll.
                it.rvWatchApps.scrollToPosition(position)
            }
        }
    }

    override fun showCategories(categories: List<Category>) {
        mCategoriesAdapter.setData(categories)
    }

    override fun scrollToCategory(category: String) {
        mBinding.get()?.let {
            // An unknown category gives a negative position, and then neither the selection nor
            // the scroll changes. For a found category the highlight is set before the scroll
            // starts.
            val categoryPosition = mCategoriesAdapter.getCategoryPosition(category)
            if (categoryPosition >= 0) {
                mCategoriesAdapter.setSelectedCategory(categoryPosition)
                it.rvCategories.smoothScrollToPosition(categoryPosition)
            }
        }
    }

    override fun setDetailText(content: String) {
        mBinding.get()?.let {
            // Replaces whatever description onWatchAppSelected or showPermissionRequired wrote
            // last.
            it.tvWatchAppDetail.text = content
        }
    }

    /**
     * As in ComplicationsFragment: the prompt shows while some of the total permissions are still
     * missing, with "current of total" when more than one is needed.
     */
    override fun showPermissionRequired(current: Int, total: Int, title: String, content: String) {
        if (!isActive()) {
            return
        }
        mBinding.get()?.let {
            // The setting row is hidden in every case here, and updateSetting in turn hides the
            // permission rows, so the two never show together.
            it.clWatchAppSetting.visibility = View.GONE
            // Example: current 1 and total 2 show the prompt and order text built from 1 and 2.
            // Current 0 and total 1 show the prompt without order text. Current 2 with total 2, or
            // any total of 0, hides both.
            if (total != 0 && current != total) {
                it.tvWatchAppPermission.visibility = View.VISIBLE
                it.tvWatchAppPermission.text = title
                // An empty content keeps the detail text already shown.
                if (content.isNotEmpty()) {
                    it.tvWatchAppDetail.text = content
                }
                if (total > 1) {
                    it.tvPermissionOrder.visibility = View.VISIBLE
                    // The format string from this resource gets current and total as its two
                    // arguments, in that order.
                    val format = LanguageHelper.getString(PortfolioApp.instance, 2131821613)
                    it.tvPermissionOrder.text = String.format(format, current, total)
                } else {
                    it.tvPermissionOrder.visibility = View.GONE
                }
            } else {
                it.tvWatchAppPermission.visibility = View.GONE
                it.tvPermissionOrder.visibility = View.GONE
            }
        }
    }

    /**
     * The setting row shows the stored setting's summary, or the setting's name while nothing is
     * stored.
     */
    override fun updateSetting(hasSetting: Boolean, watchAppId: String, settingName: String, description: String?) {
        mBinding.get()?.let {
            // The permission rows are hidden first, so a setting update always clears any prompt
            // left by showPermissionRequired.
            it.tvPermissionOrder.visibility = View.GONE
            it.tvWatchAppPermission.visibility = View.GONE
            if (hasSetting) {
                it.clWatchAppSetting.visibility = View.VISIBLE
                it.tvWatchAppSetting.text = if (TextUtils.isEmpty(description)) settingName else description
            } else {
                it.clWatchAppSetting.visibility = View.GONE
            }
        }
    }

    override fun setSelectedDrawable(isLocationWatchApp: Boolean) {
        mBinding.get()?.let {
            // The third argument of setCompoundDrawablesWithIntrinsicBounds is the right-hand
            // drawable and 0 means none. Location watch apps get one icon after the name, and the
            // others lose it.
            if (isLocationWatchApp) {
                it.tvSelectedWatchApp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231055, 0)
            } else {
                it.tvSelectedWatchApp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    override fun openTutorial(watchAppId: String) {
        activity?.let {
            CustomizeTutorialActivity.Companion().start(it, watchAppId)
        }
    }

    override fun openWatchAppSearch(topWatchApp: String, middleWatchApp: String, bottomWatchApp: String) {
        WatchAppSearchActivity.launch(this, topWatchApp, middleWatchApp, bottomWatchApp)
    }

    override fun openCommuteTimeSetting(setting: String) {
        CommuteTimeWatchAppSettingsActivity.Companion.start(this, setting)
    }

    override fun openWeatherSetting(setting: String) {
        WeatherSettingActivity.start(this, setting)
    }

    /**
     * The permission is still missing after asking: the user is told where to grant it.
     */
    override fun onPermissionResult(permission: String) {
        if (!isActive()) {
            return
        }
        // Only these two names get a dialog; any other permission is ignored here.
        when (permission) {
            "NOTIFICATION_ACCESS" -> DialogUtils.INSTANCE.showRequestNotificationAccessDialog(childFragmentManager)
            "ACCESS_BACKGROUND_LOCATION" -> DialogUtils.INSTANCE.showBackgroundLocationPermissionRequestDialog(
                childFragmentManager,
                PermissionUtils.getPermissionTitle(permission)
            )
        }
    }

    /**
     * Request codes 100 and 200 are the ones onDialogFragmentResult asks with again.
     */
    override fun requestPermission(permission: String) {
        if (!isActive()) {
            return
        }
        // "LOCATION_SERVICE" goes through the activity instead of a permission request, and names
        // other than these three do nothing.
        when (permission) {
            "LOCATION_SERVICE" -> PermissionUtils.requestLocationService(activity!!)
            "ACCESS_FINE_LOCATION" -> PermissionUtils.requestPermissions(this, 100, arrayOf("android.permission.ACCESS_FINE_LOCATION"))
            "ACCESS_BACKGROUND_LOCATION" -> PermissionUtils.requestPermissions(this, 200, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        val binding: FragmentWatchAppsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_watch_apps, container, false, getDataBindingComponent())
        // The binding is held only through AutoClearedValue, tied to this fragment, instead of a
        // plain field.
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list; showWatchApps fills it later.
        val watchAppsAdapter = WatchAppsAdapter(ArrayList(), null)
        watchAppsAdapter.setListener(object : WatchAppsAdapter.OnWatchAppClickListener {
            override fun onWatchAppSelected(watchApp: WatchApp) {
                // A tap passes only the id, the same call a search result makes in
                // onActivityResult.
                mPresenter.onUserChooseWatchApp(watchApp.watchappId)
            }
        })
        mWatchAppsAdapter = watchAppsAdapter
        val categoriesAdapter = CategoriesAdapter()
        categoriesAdapter.setOnItemClickListener(object : CategoriesAdapter.CategoryClickListener {
            override fun onSearchClick() {
                // The search item of the categories list is handled by showPresetWatchApps, not by
                // getCategory.
                mPresenter.showPresetWatchApps()
            }

            override fun onCategoryClick(category: Category) {
                FLogger.INSTANCE.getLocal().d(TAG, "onItemClicked category=$category")
                mPresenter.getCategory(category)
            }
        })
        mCategoriesAdapter = categoriesAdapter
        mBinding.get()?.let {
            it.rvCategories.layoutManager = LinearLayoutManager(it.rvCategories.context, LinearLayoutManager.HORIZONTAL, false)
            it.rvCategories.adapter = mCategoriesAdapter
            it.rvWatchApps.layoutManager = LinearLayoutManager(it.rvWatchApps.context, LinearLayoutManager.HORIZONTAL, false)
            it.rvWatchApps.adapter = mWatchAppsAdapter
            // The three rows map to three presenter steps: the permission prompt, the setting
            // summary, and the selected watch app's name, which checks permissions.
            it.tvWatchAppPermission.setOnClickListener { mPresenter.processRequiredPermission() }
            it.tvWatchAppSetting.setOnClickListener { mPresenter.showWatchAppSettings() }
            it.tvSelectedWatchApp.setOnClickListener { mPresenter.checkWatchAppPermission() }
        }
    }

    /**
     * The view model is the host activity's, shared with the other tabs of the editor.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException unless the host is DianaCustomizeEditActivity, which
        // owns the shared view model.
        val editActivity = activity as DianaCustomizeEditActivity
        // Injection must run before the next line, which reads viewModelFactory.
        PortfolioApp.instance.getApplicationComponent().bindViewInjector(EmptyModule()).inject(this)
        mShareViewModel = ViewModelProviders.of(editActivity, viewModelFactory).get(DianaCustomizeViewModel::class.java)
        // The presenter gets the view model here, after onViewCreated and before the first start
        // in onResume.
        mPresenter.setViewModel(mShareViewModel)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onPause() {
        // stop runs before super.onPause, mirroring start after super.onResume.
        mPresenter.stop()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FLogger.INSTANCE.getLocal().d(TAG, "onActivityResult requestCode $requestCode")
        // A cancelled screen, or a result without an Intent, is dropped before the request code is
        // read.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            101 -> {
                // Code 101 carries the id chosen in search. A null or empty id is ignored, so the
                // !! below only runs on a non-empty string.
                val selectedWatchAppId = data.getStringExtra("SEARCH_WATCH_APP_RESULT_ID")
                if (!TextUtils.isEmpty(selectedWatchAppId)) {
                    mPresenter.onUserChooseWatchApp(selectedWatchAppId!!)
                }
            }
            105 -> {
                // Code 105 is the weather setting, stored under the "weather" key.
                val weatherSetting = data.getParcelableExtra<WeatherWatchAppSetting>("WEATHER_WATCH_APP_SETTING")
                if (weatherSetting != null) {
                    mPresenter.updateWatchAppSetting("weather", weatherSetting)
                }
            }
            106 -> {
                // Code 106 is read as any Parcelable and kept only when it is a
                // CommuteTimeWatchAppSetting.
                val commuteTimeSetting = data.getParcelableExtra<Parcelable>("COMMUTE_TIME_WATCH_APP_SETTING")
                if (commuteTimeSetting is CommuteTimeWatchAppSetting) {
                    mPresenter.updateWatchAppSetting("commute-time", commuteTimeSetting)
                }
            }
        }
    }

    /**
     * The background location dialog's confirm asks again, or opens the settings once Android no
     * longer shows the request.
     */
    override fun onDialogFragmentResult(tag: String, actionId: Int, data: Intent?) {
        // Only that one action of the background location dialog is handled; other tags and
        // actions leave this method without effect.
        if (tag == DialogUtils.INSTANCE.getBackgroundLocationPermissionTag() && actionId == 2131363047) {
            // Without an attached activity, neither the settings nor a new request can be started.
            val fragmentActivity = activity ?: return
            if (PermissionUtils.isPermanentlyDenied(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                (fragmentActivity as BaseActivity).openSettings()
                return
            }
            // Asks with request code 200, as requestPermission does for the same permission.
            PermissionUtils.requestPermissions(this, 200, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
        }
    }

    companion object {
        const val TAG = "WatchAppsFragment"
    }
}
