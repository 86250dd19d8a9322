/*
 * Drives the watch-app picker screen by chaining LiveData. The selected watch app, copied from the
 * shared view model, switchMaps to a category and then to the list of apps in that category. It
 * also switchMaps to a permission check, and when every permission is granted that check loads the
 * app's settings. Observers added in start push each stage's result to the view as a category
 * scroll, an app list, a permission prompt, a setting summary or description text. User choices
 * are written back by cloning the view model's preset and saving the clone. setViewModel must run
 * before start, because every chain and observer reads the lateinit view model.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.solrerio.GsonNullAdapterFactory
import com.solrerio.LanguageHelper
import androidx.lifecycle.Observer
import com.solrerio.PermissionUtils
import com.solrerio.SharedPreferencesManager
import androidx.lifecycle.Transformations
import com.solrerio.WatchAppHelper
import com.solrerio.WatchAppsFragment
import com.solrerio.BaseWatchAppsPresenter
import kotlinx.coroutines.Dispatchers
import com.solrerio.DianaWatchAppsView
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the view it renders into, the repository that supplies categories, and the preferences
 * store that records whether the commute-time tutorial has been shown.
 */
class WatchAppsPresenter(
    private val mView: DianaWatchAppsView,
    private val mCategoryRepository: CategoryRepository,
    private val mSharedPreferencesManager: SharedPreferencesManager,
) : BaseWatchAppsPresenter() {

    private val gson = Gson()

    /**
     * Copy of the view model's watchAppLiveData, set by the observer in start; both the category
     * chain and the permission chain key off it.
     */
    private val selectedWatchApp = MutableLiveData<WatchApp?>()
    /**
     * Current category id, written both by the category transformation and by getCategory. Because
     * the transformation returns this same LiveData, either write reaches the observers.
     */
    private val selectedCategory = MutableLiveData<String?>()
    private val watchApps = MutableLiveData<List<WatchApp>>()
    /**
     * Each required permission of the selected app, paired with whether it is granted;
     * processRequiredPermission reads the latest value.
     */
    private val permissions = MutableLiveData<List<Pair<String, Boolean>>>()
    /**
     * Holds the watch app id, whether it needs a setting, and the stored setting or null.
     */
    private val settings = MutableLiveData<Triple<String, Boolean, Parcelable?>>()
    /**
     * Categories that contain at least one watch app; start fills this list once and reuses it on
     * later starts.
     */
    private val categories = arrayListOf<Category>()

    private lateinit var mDianaCustomizeViewModel: DianaCustomizeViewModel

    /**
     * Always returns selectedCategory; the real work is the side effect of writing a category into
     * it. A non-null app keeps the current category if the app belongs to it, and otherwise
     * switches to the app's first category. For example, current "c2" with app categories [c1, c2]
     * stays on "c2", while [c1, c3] switches to "c1".
     */
    val mCategoryOfSelectedWatchAppTransformation = Transformations.switchMap(selectedWatchApp) { watchApp ->
        val currentCategory = selectedCategory.value
        FLogger.local.d(TAG, "transform from selected WatchApp to category currentCategory=$currentCategory watchAppCategories=${watchApp?.categories}")
        if (watchApp != null) {
            val watchAppCategories = watchApp.categories
            if (currentCategory != null && watchAppCategories.contains(currentCategory)) {
                selectedCategory.setValue(currentCategory)
            } else {
                selectedCategory.setValue(watchAppCategories[0])
            }
        } else {
            // With no selected app, the first category from the repository is loaded on the IO
            // dispatcher and set. An empty repository leaves the category unchanged.
            presenterScope.launch {
                val categoriesFromDb = withContext(Dispatchers.IO) { mCategoryRepository.getAllCategories() }
                if (categoriesFromDb.isNotEmpty()) {
                    selectedCategory.setValue(categoriesFromDb[0].id)
                }
            }
        }
        selectedCategory
    }

    private val categoryObserver = Observer<String?> { category ->
        FLogger.local.d(TAG, "onLiveDataChanged category=$category")
        // A null category is ignored, so the view scrolls only for a real id.
        category?.let {
            mView.scrollToCategory(it)
        }
    }

    /**
     * Shows the view model's apps for the category, minus apps already placed in another slot of
     * the current preset. An app stays if no slot holds it, if its slot holds the selected app, or
     * if it is the "empty" entry. For example, with top=A, middle=B, bottom=empty and B selected,
     * A is hidden while B and empty remain.
     */
    val watchAppsByCategory = Transformations.switchMap(mCategoryOfSelectedWatchAppTransformation) { category ->
        FLogger.local.d(TAG, "transform from category to list watchapps with category=$category")
        // A null category is filtered as the empty string.
        val currentWatchApps = mDianaCustomizeViewModel.filterWatchAppsByCategory(category ?: "")
        val watchAppsWithoutSelectedWatchApps = arrayListOf<WatchApp>()
        val currentPreset = mDianaCustomizeViewModel.presetLiveData.value
        val selectedWatchApp = mDianaCustomizeViewModel.watchAppLiveData.value
        val selectedWatchAppId = selectedWatchApp?.watchappId
        // With no preset the list stays empty, so the view receives no apps.
        currentPreset?.apply {
            currentWatchApps.forEach { watchApp ->
                val findedWatchApps = currentPreset.watchapps.firstOrNull { it.id == watchApp.watchappId && it.id != selectedWatchAppId } // except selected
                if (findedWatchApps == null || watchApp.watchappId == "empty") {
                    watchAppsWithoutSelectedWatchApps.add(watchApp)
                }
            }
        }
        watchApps.setValue(watchAppsWithoutSelectedWatchApps)
        watchApps
    }

    private val watchAppsObserver = Observer<List<WatchApp>> { watchApps ->
        FLogger.local.d(TAG, "onLiveDataChanged WatchApps by category value=${watchApps?.size}")
        watchApps?.let {
            mView.showWatchApps(it)
            // After each list is shown, the view model's current watch app, if any, is sent to the
            // view again through onWatchAppSelected.
            mDianaCustomizeViewModel.watchAppLiveData.value?.let { watchApp ->
                mView.onWatchAppSelected(watchApp)
            }
        }
    }

    /**
     * Returns the permissions LiveData at once and fills it from a coroutine. The app's required
     * permissions and the granted list are both read on ioDispatcher, and each required permission
     * is paired with whether the granted list contains it. A null app exits early, so the previous
     * value stays.
     */
    val mPermissionOfSelectedWatchAppTransformations = Transformations.switchMap(selectedWatchApp) { watchApp ->
        presenterScope.launch {
            watchApp ?: return@launch
            val requiredPermissions = withContext(ioDispatcher) {
                WatchAppHelper.instance.getRequiredPermissions(watchApp.watchappId)
            }
            val grantedPermissions = withContext(ioDispatcher) {
                PermissionUtils.getGrantedPermissionList()
            }
            val permissions = arrayListOf<Pair<String, Boolean>>()
            FLogger.local.d(TAG, "checkPermissionOf watchAppId=${watchApp.watchappId} grantedPermission ${grantedPermissions.size} requiredPermission ${requiredPermissions.size}")
            requiredPermissions.forEach { requiredPermission ->
                permissions.add(
                    Pair(
                        requiredPermission,
                        grantedPermissions.contains(requiredPermission)
                    )
                )
            }
            this@WatchAppsPresenter.permissions.setValue(permissions)
            // Settings are checked only when nothing is missing, meaning there are no required
            // permissions or all of them are granted. For example, [(A,true),(B,false)] stops here
            // and the observer prompts for B.
            if (permissions.isEmpty() || !permissions.any { !it.second }) {
                checkSettingOfSelectedWatchApp(watchApp.watchappId)
            }
        }
        permissions
    }

    private val permissionsObserver = Observer<List<Pair<String, Boolean>>> { permissionsAllResult ->
        permissionsAllResult?.let {
            // Only the first missing permission is reported, together with the count of granted
            // permissions out of all required ones. For example, [(A,true),(B,false),(C,false)]
            // shows B as 1 of 3.
            val permissionRequired = it.firstOrNull { item -> !item.second }
            FLogger.local.d(TAG, "onLiveDataChanged permissionsRequired $permissionRequired ")
            if (permissionRequired != null) {
                // The body text depends on the permission name; any name not listed gets an empty
                // body.
                val detailWithPermission = when (permissionRequired.first) {
                    "NOTIFICATION_ACCESS" -> {
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            2131821710
                        )
                    }
                    "ACCESS_BACKGROUND_LOCATION" -> {
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            2131821476
                        )
                    }
                    "LOCATION_SERVICE", "ACCESS_FINE_LOCATION" -> {
                        val permissionBody = LanguageHelper.getString(
                            PortfolioApp.instance,
                            2131821421
                        )
                        // The body text takes the app name as its format argument.
                        String.format(permissionBody, PortfolioApp.instance.getAppName())
                    }
                    else -> ""
                }
                mView.showPermissionRequired(
                    it.count { item -> item.second },
                    it.size,
                    PermissionUtils.getPermissionTitle(permissionRequired.first),
                    detailWithPermission
                )
            } else {
                // When everything is granted, the prompt is cleared with zero counts and the
                // selected app's description is shown, looked up by its descriptionKey with
                // description also passed.
                mView.showPermissionRequired(0, 0, "", "")
                mDianaCustomizeViewModel.watchAppLiveData.value?.apply {
                    mView.setDetailText(
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            descriptionKey,
                            description
                        )
                    )
                }
            }
        }
    }

    /**
     * Publishes the setting state for an app. Only apps that WatchAppHelper reports as having
     * settings read a stored setting, on ioDispatcher; all others publish null. This is called
     * only from the permission chain once no permission is missing.
     */
    private fun checkSettingOfSelectedWatchApp(watchAppId: String) = presenterScope.launch {
        val isNeedSetting = WatchAppHelper.instance.isSettingsWatchApp(watchAppId)
        var setting: Parcelable? = null
        if (isNeedSetting) {
            setting = withContext(ioDispatcher) {
                mDianaCustomizeViewModel.getWatchAppSettings(watchAppId)
            }
        }
        FLogger.local.d(TAG, "checkSettingOfSelectedWatchApp id=$watchAppId settings=$setting")
        settings.setValue(Triple(watchAppId, isNeedSetting, setting))
    }

    private val settingObserver = Observer<Triple<String, Boolean, Parcelable?>> {
        it ?: return@Observer
        FLogger.local.d(TAG, "onLiveDataChanged setting of ${it.first} isSettingRequired ${it.second} setting ${it.third} ")
        if (it.second) {
            var settingName = ""
            var descriptionSetting = ""
            val setting = it.third
            if (setting == null) { // no setting stored yet, show the watch app title
                val watchAppName = WatchAppHelper.instance.getActionTitle(it.first)
                settingName = watchAppName
            } else { // show a summary of the stored setting
                // An exception, such as a failed cast to WeatherWatchAppSetting, is logged and
                // keeps the description built so far.
                try {
                    // Any other id with a stored setting gets an empty name and an empty
                    // description.
                    when (it.first) {
                        "commute-time" -> {
                            descriptionSetting = LanguageHelper.getString(
                                PortfolioApp.instance,
                                2131820654
                            )
                        }
                        "weather" -> {
                            val locations = (setting as WeatherWatchAppSetting).locations
                            // Location names are joined with "; " except after the last name, so
                            // [X, Y, Z] gives "X; Y; Z".
                            locations.forEach { location ->
                                descriptionSetting += if (locations.indexOf(location) < locations.lastIndex) "${location.name}; " else location.name
                            }
                        }
                    }
                } catch (exception: Exception) {
                    FLogger.local.d(TAG, "exception when parse micro app setting $exception")
                }
            }
            // With a stored setting the name is empty and only the summary shows; without one, the
            // app title shows and the summary is empty.
            mView.updateSetting(true, it.first, settingName, descriptionSetting)
        } else {
            // Apps without settings hide the setting and show the app's description, just as the
            // permission observer does when everything is granted.
            mView.updateSetting(false, it.first, "", null)
            mDianaCustomizeViewModel.watchAppLiveData.value?.apply {
                mView.setDetailText(
                    LanguageHelper.getString(
                        PortfolioApp.instance,
                        descriptionKey,
                        description
                    )
                )
            }
        }
    }

    override fun getCategory(category: Category) {
        FLogger.local.d(TAG, "category change $category")
        // Writing selectedCategory directly refreshes the app list and the scroll without changing
        // the selected app.
        selectedCategory.setValue(category.id)
    }

    override fun setViewModel(viewModel: DianaCustomizeViewModel) {
        // Must be called before start, since the transformations and observers read this lateinit
        // property.
        mDianaCustomizeViewModel = viewModel
    }

    override fun onUserChooseWatchApp(watchappId: String) {
        val selectedWatchApp = mDianaCustomizeViewModel.findWatchApp(watchappId)
        FLogger.local.d(TAG, "onUserChooseWatchApp $selectedWatchApp")
        // An unknown id or a missing preset makes this do nothing.
        selectedWatchApp?.let { watchApp ->
            val currentPreset = mDianaCustomizeViewModel.presetLiveData.value
            currentPreset?.let { originalPreset ->
                val cloneOfPreset = originalPreset.clone()
                val watchApps = arrayListOf<DianaPresetWatchAppSetting>()
                val selectedPosition = mDianaCustomizeViewModel.selectedWatchAppPosLiveData.value!!
                // If the preset already contains the app, only the selected position moves to that
                // app's slot, and the preset itself is not changed.
                if (mDianaCustomizeViewModel.hasWatchApp(watchappId)) { // preset already has the chosen watchapp
                    // select the position the watchapp is already in
                    val selectedPresetWatchApp = originalPreset.watchapps.firstOrNull { it.id == watchappId }
                    selectedPresetWatchApp?.apply {
                        mDianaCustomizeViewModel.setSelectedWatchAppPos(this.position)
                    }

                } else { // if not, put the watchapp at the selected position
                    // Otherwise, the slot at the selected position is rebuilt with the chosen id
                    // and keeps its localUpdateAt, while every other slot is copied unchanged. For
                    // example, with middle selected, [top=A, middle=B] becomes [top=A, middle=C].
                    // Editing the clone leaves the view model's preset untouched until savePreset
                    // runs.
                    cloneOfPreset.watchapps.forEach { watchAppSetting ->
                        if (watchAppSetting.position == selectedPosition) { // replace it
                            watchApps.add(DianaPresetWatchAppSetting(selectedPosition, watchappId, watchAppSetting.localUpdateAt))
                        } else {
                            watchApps.add(watchAppSetting)
                        }
                    }
                    cloneOfPreset.watchapps.clear()
                    cloneOfPreset.watchapps.addAll(watchApps)
                    FLogger.local.d("DianaCustomizeEditPresenter", "Update current preset=$cloneOfPreset")
                    mDianaCustomizeViewModel.savePreset(cloneOfPreset)
                }
                // Runs whether or not the app was already placed. The tutorial opens only while
                // the preference flag is unset, and the flag is set before the tutorial opens.
                if (watchApp.watchappId == "commute-time") {
                    val isCommuteTimeShown = mSharedPreferencesManager.isCommuteTimeTutorialShown()
                    if (!isCommuteTimeShown) {
                        mSharedPreferencesManager.setCommuteTimeTutorial(true)
                        mView.openTutorial("commute-time")
                    }
                }
            }
        }
    }

    /**
     * Stores the setting as JSON on the matching slot of a cloned preset and saves the clone. If
     * no slot has that id, the clone is saved unchanged.
     */
    override fun updateWatchAppSetting(watchAppId: String, setting: Parcelable) {
        val currentPreset = mDianaCustomizeViewModel.presetLiveData.value
        currentPreset?.let { originalPreset ->
            val cloneOfPreset = originalPreset.clone()
            val presetWatchApp = cloneOfPreset.watchapps.firstOrNull { it.id == watchAppId }
            val gsonConfigBuilder = GsonBuilder()
            gsonConfigBuilder.registerTypeAdapterFactory(GsonNullAdapterFactory())
            val gsonBuilder = gsonConfigBuilder.create()
            presetWatchApp?.settings = gsonBuilder.toJson(setting)
            FLogger.local.d(TAG, "update current preset with new setting $setting of $watchAppId")
            mDianaCustomizeViewModel.savePreset(cloneOfPreset)
        }
    }

    override fun start() {
        FLogger.local.d(TAG, "onStart")
        // These observers use observeForever, so they stay active until stop removes them; every
        // call to start needs a matching stop.
        mCategoryOfSelectedWatchAppTransformation.observeForever(categoryObserver)
        watchAppsByCategory.observeForever(watchAppsObserver)
        mPermissionOfSelectedWatchAppTransformations.observeForever(permissionsObserver)
        settings.observeForever(settingObserver)
        // Categories are loaded only once, and a category is kept only if the view model has at
        // least one watch app in it.
        if (categories.isEmpty()) {
            presenterScope.launch {
                val categoriesFromDb = withContext(backgroundDispatcher) { mCategoryRepository.getAllCategories() }
                val categoriesFilter = arrayListOf<Category>()
                categoriesFromDb.forEach { category ->
                    val watchAppsCurrent = mDianaCustomizeViewModel.filterWatchAppsByCategory(category.id)
                    if (watchAppsCurrent.isNotEmpty()) {
                        categoriesFilter.add(category)
                    }
                }
                categories.clear()
                categories.addAll(categoriesFilter)
                mView.showCategories(categories)
            }
        } else {
            mView.showCategories(categories)
        }
        // The view is cast, so it must be a WatchAppsFragment; that fragment is the lifecycle
        // owner. Each selection is copied into selectedWatchApp, which starts both the category
        // chain and the permission chain.
        mDianaCustomizeViewModel.watchAppLiveData.observe(
            mView as WatchAppsFragment,
            Observer {
                FLogger.local.d(TAG, "onLiveDataChanged selectedWatchApp value=$it")
                selectedWatchApp.setValue(it)
                if (it != null) {
                    mView.setSelectedDrawable(WatchAppHelper.instance.isLocationWatchApp(it.watchappId))
                }
            }
        )
    }

    override fun stop() {
        // Removes exactly what start added; the category cache is kept for the next start.
        mDianaCustomizeViewModel.watchAppLiveData.removeObservers(mView as WatchAppsFragment)
        watchAppsByCategory.removeObserver(watchAppsObserver)
        mCategoryOfSelectedWatchAppTransformation.removeObserver(categoryObserver)
        mPermissionOfSelectedWatchAppTransformations.removeObserver(permissionsObserver)
        settings.removeObserver(settingObserver)
    }

    override fun showPresetWatchApps() {
        val currentPreset = mDianaCustomizeViewModel.presetLiveData.value
        currentPreset?.let {
            // Each slot's id is passed to the search, with "empty" for an unfilled slot or for all
            // three slots when there is no preset.
            val watchAppIdInTop = currentPreset.watchapps.firstOrNull { it.position == "top" }?.id ?: "empty"
            val watchAppIdInMiddle = currentPreset.watchapps.firstOrNull { it.position == "middle" }?.id ?: "empty"
            val watchAppIdInBottom = currentPreset.watchapps.firstOrNull { it.position == "bottom" }?.id ?: "empty"
            mView.openWatchAppSearch(watchAppIdInTop, watchAppIdInMiddle, watchAppIdInBottom)
        } ?: mView.openWatchAppSearch("empty", "empty", "empty")
    }

    override fun showWatchAppSettings() {
        mDianaCustomizeViewModel.watchAppLiveData.value?.let {
            var watchAppSetting = ""
            val watchAppId = it.watchappId
            val currentPreset = mDianaCustomizeViewModel.presetLiveData.value
            currentPreset?.let {
                // Uses the slot's stored JSON for the app, or an empty string when the preset has
                // no setting for it. Only commute-time and weather open an editor.
                watchAppSetting = currentPreset.watchapps.firstOrNull { watchApp -> watchApp.id == watchAppId }?.settings ?: ""
            }
            when (it.watchappId) {
                "commute-time" -> {
                    mView.openCommuteTimeSetting(watchAppSetting)
                }
                "weather" -> {
                    mView.openWeatherSetting(watchAppSetting)
                }
                else -> {
                }
            }
        }
    }

    override fun checkWatchAppPermission() {
        mDianaCustomizeViewModel.watchAppLiveData.value?.let {
            val watchAppId = it.watchappId
            // Only location watch apps open their tutorial from here.
            if (WatchAppHelper.instance.isLocationWatchApp(watchAppId)) {
                mView.openTutorial(watchAppId)
            }
        }
    }

    override fun processRequiredPermission() {
        permissions.value?.apply {
            // Acts on the first missing permission from the last check.
            val requiredPermission = this.firstOrNull { !it.second }
            FLogger.local.d(TAG, "processRequiredPermission $requiredPermission")
            requiredPermission?.let {
                // Notification access and background location are checked again. If the check
                // still finds the permission missing, onPermissionResult is called with its name;
                // otherwise requestPermission is called. Any other permission name goes to
                // requestPermission.
                val isRequired = when (it.first) {
                    "NOTIFICATION_ACCESS" -> {
                        !PermissionUtils.isNotificationAccessGranted()
                    }
                    "ACCESS_BACKGROUND_LOCATION" -> {
                        !PermissionUtils.isBackgroundLocationGranted(PortfolioApp.instance)
                    }
                    else -> false
                }
                if (isRequired) {
                    mView.onPermissionResult(it.first)
                } else {
                    mView.requestPermission(it.first)
                }
            }
        }
    }

    fun attachView() {
        // Registers this presenter with the view.
        mView.setPresenter(this)
    }

    companion object {
        const val TAG = "WatchAppsPresenter"
    }
}
