/*
 * Drives the micro-app picker on the hybrid customize screen. start() copies the shared view
 * model's selected micro app into mSelectedMicroAppLiveData. That value feeds two switchMap
 * chains: one picks a category and then the category's filtered micro apps, the other checks
 * permissions and then the app's setting, which lands in mSettingLiveData. Observers push each
 * result to mView, and user actions edit a working preset and hand it to the view model's
 * savePreset. setHybridCustomizeViewModel must run before start(), and stop() must undo the
 * observeForever registrations that start() makes.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.microapp

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import androidx.arch.core.util.Function
import com.solrerio.LanguageHelper
import com.solrerio.MicroAppContractPresenter
import com.solrerio.MicroAppsView
import com.solrerio.MicroAppsFragment
import com.solrerio.MicroAppHelper
import androidx.lifecycle.Observer
import com.solrerio.PermissionUtils
import androidx.lifecycle.Transformations
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MicroAppPresenter(
    private val mView: MicroAppsView,
    private val mCategoryRepository: CategoryRepository
) : MicroAppContractPresenter() {
    companion object {
        private val TAG = MicroAppPresenter::class.java.simpleName
    }

    /**
     * Set only by setHybridCustomizeViewModel; any transformation, observer or action that runs
     * before that throws because the property is lateinit.
     */
    private lateinit var mHybridCustomizeViewModel: HybridCustomizeViewModel

    /**
     * Categories that have at least one micro app; filled once by start() and reused on later
     * starts without querying the repository again.
     */
    private var mCategories = ArrayList<Category>()
    /**
     * Mirror of the view model's selected micro app; it is the source of both switchMap chains
     * below.
     */
    private val mSelectedMicroAppLiveData = MutableLiveData<MicroApp?>()
    /**
     * Written both by onCategoryChanged and by the category transformation, which also returns
     * this same LiveData as its source.
     */
    private val mSelectedCategoryLiveData = MutableLiveData<String>()
    private val mMicroAppsLiveData = MutableLiveData<List<MicroApp>>()
    private val mPermissionsLiveData = MutableLiveData<List<Pair<String, Boolean>>>()
    /**
     * Holds the micro app id, whether it is a picker app, and its loaded setting, which is null
     * when the app is not a picker app or has no stored setting.
     */
    private val mSettingLiveData = MutableLiveData<Triple<String, Boolean, Parcelable?>>()

    // DATA
    private val mCategoryOfSelectedMicroAppTransformation = Transformations.switchMap(mSelectedMicroAppLiveData, object : Function<MicroApp?, LiveData<String>> {
        // Keeps the current category if the new micro app belongs to it, otherwise takes the app's
        // first category. Example: current "a" with app categories ["b","a"] stays "a"; current
        // "c" becomes "b". The app's category list must not be empty, since element 0 is read.
        override fun apply(microApp: MicroApp?): LiveData<String>? {
            if (microApp != null) {
                val currentCategory = mSelectedCategoryLiveData.value
                FLogger.getLocal().d(TAG, "transform from selected microApp to category currentCategory=$currentCategory compsCategories=${microApp.categories}")
                val microAppCategories = microApp.categories
                if (currentCategory != null && microAppCategories.contains(currentCategory)) {
                    // Setting the same value again still notifies observers, so the scroll and the
                    // filtered list are refreshed for the newly selected app.
                    mSelectedCategoryLiveData.value = currentCategory
                } else {
                    mSelectedCategoryLiveData.value = microAppCategories[0]
                }
            } else {
                // no micro app selected: fall back to the first category
                presenterScope.launch {
                    val allCategory = withContext(Dispatchers.IO) {
                        mCategoryRepository.getAllCategories()
                    }
                    if (allCategory.isNotEmpty()) {
                        mSelectedCategoryLiveData.value = allCategory[0].id
                    }
                }
            }
            return mSelectedCategoryLiveData
        }
    })
    /**
     * Scrolls the view to each emitted category id; a null id is ignored.
     */
    private val mCategoryObserver = object : Observer<String> {
        override fun onChanged(category: String?) {
            FLogger.getLocal()
                .d(TAG, "onLiveDataChanged category=$category")
            category?.run {
                mView.scrollToCategory(this)
            }
        }
    }

    private val mMicroAppsOfCategory =
        Transformations.switchMap(mCategoryOfSelectedMicroAppTransformation, object :
            Function<String, LiveData<List<MicroApp>>> {
            // Lists the category's micro apps, dropping any app already assigned to a preset
            // button other than the selected one; "empty" is always kept. Example: buttons top=A
            // and middle=B, selected app A, category [A,B,C] gives [A,C]. With no current preset
            // the list is empty.
            override fun apply(category: String): LiveData<List<MicroApp>> {
                FLogger.getLocal().d(TAG, "transform from category to list microApp with category=$category")
                val allMicroApps = mHybridCustomizeViewModel.getMicroAppsByCategory(category)
                val result = ArrayList<MicroApp>()
                val hybridPreset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value
                val selectedMicroAppId = mHybridCustomizeViewModel.selectedMicroAppLiveData.value?.id
                // filter out micro app which has been select
                hybridPreset?.run {
                    allMicroApps.forEach { microApp ->
                        var isMicroAppSelected: HybridPresetAppSetting? = null
                        for (b in buttons) {
                            if (b.appId == microApp.id && b.appId != selectedMicroAppId) {
                                isMicroAppSelected = b
                                break
                            }
                        }
                        if (isMicroAppSelected == null
                            || microApp.id == "empty"
                        ) {
                            result.add(microApp)
                        }
                    }
                }
                // Writes into the same LiveData it returns, so switchMap keeps one source and
                // every new category just pushes a new value through it.
                mMicroAppsLiveData.value = result
                return mMicroAppsLiveData
            }
        })
    /**
     * Replaces the list first and then re-shows the selected app's detail, so the detail matches
     * the list just set.
     */
    private val mMicroAppsObserver = object : Observer<List<MicroApp>> {
        override fun onChanged(microApps: List<MicroApp>?) {
            FLogger.getLocal()
                .d(TAG, "onLiveDataChanged microApps by category value=${microApps?.size}")
            microApps?.run {
                mView.setMicroApps(this)
                // check current micro app
                mHybridCustomizeViewModel.selectedMicroAppLiveData.value?.run {
                    mView.showMicroAppDetail(this)
                }
            }
        }
    }

    private val mPermissionOfSelectedMicroAppTransformations =
        Transformations.switchMap(mSelectedMicroAppLiveData,
            object : Function<MicroApp?, LiveData<List<Pair<String, Boolean>>>> {
                // Returns mPermissionsLiveData at once and fills it later from the coroutine; for
                // a null app nothing is posted, so neither the permission check nor the setting
                // check runs.
                override fun apply(microApp: MicroApp?): LiveData<List<Pair<String, Boolean>>> {
                    presenterScope.launch {
                        if (microApp == null) {
                            return@launch
                        }
                        val requiredPermissionList = withContext(backgroundDispatcher) {
                            MicroAppHelper.INSTANCE.getRequiredPermissions(microApp.id)
                        }
                        val grantedPermissionList = withContext(backgroundDispatcher) {
                            PermissionUtils.getGrantedPermissions()
                        }
                        val result = ArrayList<Pair<String, Boolean>>()
                        FLogger.getLocal().d(TAG, "checkPermissionOf id=${microApp.id} " +
                                "grantedPermission ${grantedPermissionList.size} " +
                                "requiredPermission ${requiredPermissionList.size}")
                        // Pairs each required permission with whether it is granted. Example:
                        // required [FINE, BG] and granted [FINE] gives [(FINE,true),(BG,false)].
                        if (requiredPermissionList.isNotEmpty()) {
                            requiredPermissionList.forEach {
                                val isGranted = grantedPermissionList.contains(it)
                                result.add(Pair(it, isGranted))
                            }
                        }
                        mPermissionsLiveData.setValue(result)
                        // The setting check runs only when nothing is required or every permission
                        // is granted; while any permission is missing the setting row is not
                        // refreshed.
                        if (result.isNotEmpty()) {
                            val hasPermissionNotGranted =
                                result.filterNot { it.second }
                                .isNotEmpty()
                            if (!hasPermissionNotGranted) {
                                checkSettingOfSelectedMicroApp(microApp.id)
                            }
                        } else {
                            checkSettingOfSelectedMicroApp(microApp.id)
                        }
                    }
                    return mPermissionsLiveData
                }
            })
    private val mPermissionsObserver = object : Observer<List<Pair<String, Boolean>>> {
        override fun onChanged(permissions: List<Pair<String, Boolean>>?) {
            permissions?.run {
                // Only the first ungranted permission is shown. For [(FINE,true),(BG,false)] the
                // view gets current 1, total 2 and BG's name as title.
                val permission = this.find { !it.second }
                FLogger.getLocal()
                    .d(TAG, "onLiveDataChanged permissionsRequired ${permission} ")
                // show dialogs
                var detailString = ""
                permission?.run {
                    // Only the location-related names get explanatory text; any other permission
                    // is shown with empty content.
                    when (first) {
                        "ACCESS_FINE_LOCATION",
                        "LOCATION_SERVICE" -> {
                            detailString = String.format(
                                LanguageHelper.getString(
                                    PortfolioApp.instance,
                                    com.solrerio.wearables.fossil.R.string.permission_location_service_needed_des
                                ),
                                PortfolioApp.instance.getNameDevice()
                            )
                        }
                        "ACCESS_BACKGROUND_LOCATION" -> {
                            detailString = LanguageHelper.getString(
                                PortfolioApp.instance,
                                com.solrerio.wearables.fossil.R.string.permission_background_location_needed_des
                            )
                        }
                    }
                    mView.showPermissionRequired(
                        current = permissions.count { it.second },
                        total = permissions.size,
                        title = PermissionUtils.getPermissionName(
                            first
                        ),
                        content = detailString
                    )
                } ?: kotlin.run {
                    // All permissions are granted or none are required: zeros and empty strings
                    // clear the prompt, and the app description replaces it.
                    mView.showPermissionRequired(0, 0, "", "")
                    // show back micro app detail when required permissions are granted
                    mHybridCustomizeViewModel.selectedMicroAppLiveData.value?.run {
                        mView.setMicroAppDetail(
                            LanguageHelper.getString(
                                PortfolioApp.instance,
                                this.descriptionKey, this.description
                            )
                        )
                    }
                }
            }
        }
    }

    private val mSettingObserver = object : Observer<Triple<String, Boolean, Parcelable?>> {
        override fun onChanged(setting: Triple<String, Boolean, Parcelable?>?) {
            setting?.run {
                FLogger.getLocal()
                    .d(TAG, "onLiveDataChanged setting of ${setting.first} isSettingRequired ${setting.second} setting ${setting.third}")
                val isPickerMicroApp = this.second
                // The triple is ignored unless it belongs to the app selected now, because the
                // coroutine that posted it may finish after the selection has moved on.
                val microAppId = mHybridCustomizeViewModel.selectedMicroAppLiveData.value?.id
                if (microAppId == setting.first) {
                    var settingData: String
                    var settingDataTitle = ""
                    // Picker apps always show a setting row. Without a stored setting the row
                    // shows the helper's title and empty data; with one it shows a value taken
                    // from the setting.
                    if (isPickerMicroApp) {
                        if (setting.third == null) {
                            settingData = ""
                            settingDataTitle = MicroAppHelper.INSTANCE.getTitleForMicroApp(setting.first)

                        } else {
                            // The cast is chosen by app id; a setting of another type throws, the
                            // exception is logged, and the row shows an empty string. Ids not
                            // listed here also give an empty string.
                            settingData = try {
                                when (setting.first) {
                                    MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value -> {
                                        (setting.third as CommuteTimeSetting).address
                                    }
                                    MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value -> {
                                        (setting.third as SecondTimezoneSetting).timeZoneName
                                    }
                                    MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value -> {
                                        (setting.third as Ringtone).ringtoneName
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                            } catch (e: Exception) {
                                FLogger.getLocal()
                                    .d(TAG, "exception when parse micro app setting $e")
                                ""
                            }
                        }
                        mView.updateSetting(true, setting.first, settingDataTitle, settingData)
                    } else {
                        // Non-picker apps hide the setting row, with a null data value, and show
                        // the description instead.
                        mView.updateSetting(false, setting.first, "", null)
                        // show micro app detail when setting is not required
                        mHybridCustomizeViewModel.selectedMicroAppLiveData.value?.run {
                            mView.setMicroAppDetail(
                                LanguageHelper.getString(PortfolioApp.instance, this.descriptionKey, this.description)
                            )
                        }
                    }
                }
            }
        }
    }

    // ACTION

    fun attachView() {
        // Registers this presenter with its view; call it before the view starts forwarding user
        // events.
        mView.setPresenter(this)
    }

    override fun onCategoryChanged(category: Category) {
        FLogger.getLocal().d(TAG, "category change $category")
        // This LiveData is the source the category switchMap returns, so a manual change also
        // re-scrolls the view and rebuilds the filtered list.
        mSelectedCategoryLiveData.value = category.id
    }

    override fun setHybridCustomizeViewModel(viewModel: HybridCustomizeViewModel) {
        mHybridCustomizeViewModel = viewModel
    }

    override fun onUserChooseMicroApp(newMicroAppId: String) {
        // Two paths. If the app is on no button, it replaces whatever sits at the selected
        // position, and the preset is saved. Example: buttons top=A and middle=B, pos "top",
        // choose C gives top=C and middle=B. If it is already on a button, only the selection
        // moves to that button.
        val newMicroApp = mHybridCustomizeViewModel.getMicroAppById(newMicroAppId)
        FLogger.getLocal().d(TAG, "onUserChooseMicroApp $newMicroApp")
        if (newMicroApp == null) {
            return
        }
        // Edits the object returned by clone() rather than the LiveData's current value, and
        // returns silently when there is no preset.
        val hybridPreset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value?.clone()
        if (hybridPreset == null) {
            return
        }
        val plusSettingList = ArrayList<HybridPresetAppSetting>()
        // A selected position must already be set; a null value throws here.
        val pos = mHybridCustomizeViewModel.getSelectedMicroAppPosLiveData().value!!
        if (!mHybridCustomizeViewModel.isMicroAppInPreset(newMicroAppId)) {
            hybridPreset.buttons.forEach { setting ->
                if (setting.position == pos) {
                    // The new entry is built from only the position, the new id and the old
                    // localUpdateAt, so the previous app's settings string is not carried over.
                    plusSettingList.add(
                        HybridPresetAppSetting(
                            pos,
                            newMicroAppId, setting.localUpdateAt
                        )
                    )
                } else {
                    plusSettingList.add(setting)
                }
            }
            // The buttons list is refilled in place, keeping every other position in its original
            // order.
            hybridPreset.buttons.clear()
            hybridPreset.buttons.addAll(plusSettingList)
            FLogger.getLocal().d(TAG, "Update current preset=$hybridPreset")
            mHybridCustomizeViewModel.savePreset(hybridPreset)
        } else {
            // selected micro app is already on another button: select that button
            var swapButton: HybridPresetAppSetting? = null
            for (b in hybridPreset.buttons) {
                if (b.appId == newMicroAppId) {
                    swapButton = b
                    break
                }
            }
            swapButton?.run {
                mHybridCustomizeViewModel.setSelectedMicroAppPos(this.position)
            }
        }
    }

    override fun updateMicroAppSetting(microAppId: String, setting: String) {
        val currentPreset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value?.clone()
        if (currentPreset == null) {
            return
        }
        // Only the first button carrying the id gets the new settings string. If no button carries
        // it, the cloned preset is still saved unchanged.
        currentPreset.buttons.find { it.appId == microAppId }?.apply {
            this.settings = setting
        }
        FLogger.getLocal().d(TAG, "update new setting $setting of $microAppId")
        mHybridCustomizeViewModel.savePreset(currentPreset)
    }

    /**
     * A setting is loaded only for picker apps, on backgroundDispatcher. The triple is always
     * posted, and the setting observer decides from it what the view shows.
     */
    private fun checkSettingOfSelectedMicroApp(id: String) = presenterScope.launch {
        val isPickerMicroApp = MicroAppHelper.INSTANCE.isPickerApp(id)
        var settings: Parcelable? = null
        if (isPickerMicroApp) {
            settings = withContext(backgroundDispatcher) {
                mHybridCustomizeViewModel.getSettingForApp(id)
            }
        }
        FLogger.getLocal()
            .d(TAG, "checkSettingOfSelectedMicroApp id=$id settings=$settings")
        mSettingLiveData.value = Triple(id, isPickerMicroApp, settings)
    }

    // FEATURES
    override fun start() {
        // The forever observers are attached before the selected-app observation below, so the
        // first selected app that arrives already flows through both chains.
        FLogger.getLocal().d(TAG, "onStart")
        mCategoryOfSelectedMicroAppTransformation.observeForever(mCategoryObserver)
        mMicroAppsOfCategory.observeForever(mMicroAppsObserver)
        mPermissionOfSelectedMicroAppTransformations.observeForever(mPermissionsObserver)
        mSettingLiveData.observeForever(mSettingObserver)
        // Keeps only categories that have at least one micro app. Example: repository [x,y] with
        // no apps in y gives [x]. The view receives this list only after the coroutine finishes.
        if (mCategories.isEmpty()) {
            presenterScope.launch {
                val allCategory = withContext(ioDispatcher) {
                    mCategoryRepository.getAllCategories()
                }
                val result = ArrayList<Category>()
                for (category in allCategory) {
                    val microAppOfCategory =
                        mHybridCustomizeViewModel.getMicroAppsByCategory(category.id)
                    if (microAppOfCategory.isNotEmpty()) {
                        result.add(category)
                    }
                }
                mCategories.clear()
                mCategories.addAll(result)
                mView.setCategories(mCategories)
            }
        } else {
            mView.setCategories(mCategories)
        }
        // The view must be a MicroAppsFragment for this cast. Tying the observation to the
        // fragment's lifecycle stops updates when the fragment is no longer active.
        mHybridCustomizeViewModel.selectedMicroAppLiveData.observe(mView as MicroAppsFragment,
            Observer<MicroApp?> { microApp ->
                FLogger.getLocal()
                    .d(TAG, "onLiveDataChanged selectedMicroApp value=$microApp")
                mSelectedMicroAppLiveData.value = microApp
            })
    }

    override fun stop() {
        // Removes everything start() added; without this the forever observers keep receiving
        // values and hold this presenter and its view.
        mHybridCustomizeViewModel.selectedMicroAppLiveData.removeObservers(mView as MicroAppsFragment)
        mMicroAppsOfCategory.removeObserver(mMicroAppsObserver)
        mCategoryOfSelectedMicroAppTransformation.removeObserver(mCategoryObserver)
        mPermissionOfSelectedMicroAppTransformations.removeObserver(mPermissionsObserver)
        mSettingLiveData.removeObserver(mSettingObserver)
    }

    override fun onSearchMicroAppClicked() {
        // Sends the app ids on the top, middle and bottom buttons, using "empty" for a missing
        // button, a null appId or a missing preset.
        val hybridPreset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value
        if (hybridPreset == null) {
            mView.openSearchMicroApp(
                "empty",
                "empty",
                "empty"
            )
        } else {
            val topPresetSetting =
                hybridPreset.buttons.firstOrNull { it.position == "top" }

            val topMicroAppId = if (topPresetSetting?.appId != null) {
                topPresetSetting.appId
            } else {
                "empty"
            }

            val middlePresetSetting =
                hybridPreset.buttons.firstOrNull { it.position == "middle" }
            val middleMicroAppId = if (middlePresetSetting?.appId != null) {
                middlePresetSetting.appId
            } else {
                "empty"
            }

            val bottomPresetSetting =
                hybridPreset.buttons.firstOrNull { it.position == "bottom" }
            val bottomMicroAppId = if (bottomPresetSetting?.appId != null) {
                bottomPresetSetting.appId
            } else {
                "empty"
            }

            mView.openSearchMicroApp(topMicroAppId!!, middleMicroAppId!!, bottomMicroAppId!!)
        }
    }

    override fun onMicroAppSettingClicked() {
        // Opens the editor that matches the selected app, passing its stored settings string or ""
        // when it has none. Other apps, or no selected app, do nothing.
        val microApp = mHybridCustomizeViewModel.selectedMicroAppLiveData.value
        microApp?.run {
            var settings: String = ""
            mHybridCustomizeViewModel.getCurrentPresetLiveData().value?.run {
                settings =
                    buttons.firstOrNull { microApp.id == it.appId }?.settings ?: ""
            }
            when (microApp.id) {
                MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value -> {
                    mView.openCommuteTimeSettings(settings)
                }
                MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value -> {
                    mView.openSecondTimezoneSearch(settings)
                }
                MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value -> {
                    mView.openSearchRingPhone(settings)
                }
            }
        }
    }

    override fun processRequiredPermission() {
        // Asks the view to request the first ungranted permission; when all are granted, or no
        // list has been posted yet, nothing happens.
        val permission = mPermissionsLiveData.value?.firstOrNull { !it.second }
        FLogger.getLocal()
            .d(TAG, "processRequiredPermission $permission")
        permission?.run {
            mView.requestPermission(permission.first)
        }
    }
}
