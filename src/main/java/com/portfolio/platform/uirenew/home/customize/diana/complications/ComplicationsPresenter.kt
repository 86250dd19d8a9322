/*
 * Drives the complications customization screen. Starting from the view model's selected
 * complication, chained LiveData switchMaps work out the category to scroll to, the complications
 * listed for that category, the state of required permissions and the state of settings, and each
 * result goes to the view through an observer. Every edit, such as choosing a complication,
 * storing settings or toggling the ring, is applied to a clone of the current preset and handed to
 * savePreset. setViewModel must run before start, because start and the transformations read the
 * lateinit view model. start registers the observers and stop removes them, so the two calls must
 * be paired.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.BasePresenter
import com.solrerio.ComplicationHelper
import com.solrerio.ComplicationsFragment
import com.solrerio.ComplicationsView
import com.solrerio.LanguageHelper
import com.solrerio.PermissionUtils
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting
import com.portfolio.platform.data.model.setting.ComplicationActivitySetting
import com.portfolio.platform.data.source.CategoryRepository
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplicationsPresenter(
    val view: ComplicationsView,
    private val categoryRepository: CategoryRepository
) : BasePresenter() {

    companion object {
        private val TAG = ComplicationsPresenter::class.java.simpleName
    }

    /**
     * Reading this before setViewModel throws UninitializedPropertyAccessException.
     */
    private lateinit var customizeViewModel: DianaCustomizeViewModel
    private val selectedComplication = MutableLiveData<Complication>()
    private val selectedCategory = MutableLiveData<String>()
    private val complicationsByCategory: MutableLiveData<List<Complication>> = MutableLiveData()
    /**
     * Each pair holds a permission code and whether it is granted, in the order
     * getRequiredPermissions returns them.
     */
    private val requiredPermissions = MutableLiveData<List<Pair<String, Boolean>>>()
    /**
     * Holds the complication id, the flag from isSimpleComplication, and the settings loaded for
     * it, or null.
     */
    private val settingRequired = MutableLiveData<Triple<String, Boolean, Parcelable?>>()
    private val gson = Gson()


    /**
     * Maps each selected complication to a category: the current category is kept if the
     * complication belongs to it, otherwise its first category is used. With current "weather" and
     * categories ["activity","weather"], "weather" stays; with current "music", "activity" is
     * picked. The same selectedCategory LiveData is always returned, so onCategoryChanged also
     * flows through this chain.
     */
    val categoryLiveData: LiveData<String> =
        Transformations.switchMap(selectedComplication, { input ->
            input?.let { selectedComp ->
                val currentCategory = selectedCategory.value
                FLogger.getLocal().d(
                    TAG,
                    "transform from selected complication to category currentCategory=$currentCategory compsCategories=${selectedComp.categories}"
                )
                selectedComp.categories.let {
                    if (currentCategory != null && it.contains(currentCategory)) {
                        selectedCategory.value = currentCategory
                    } else {
                        // Indexing [0] throws if a complication has an empty category list.
                        selectedCategory.value = it[0]
                    }
                }
            }
            selectedCategory
        })

    private val categoryObserver = Observer<String> {
        FLogger.getLocal().d(TAG, "onLiveDataChanged category=$it")
        it?.let {
            view.scrollToCategory(it)
        }
    }

    /**
     * For each category, builds the list to show: complications already placed in the preset are
     * hidden unless they are the selected one, and "empty" is always kept. If the preset holds
     * "weather" and "date" and "date" is selected, "weather" is hidden and "date" is listed. When
     * there is no preset the list stays empty. The filter runs in a coroutine, so the returned
     * LiveData gets its value after switchMap has returned.
     */
    private val mComplicationsOfSelectedCategoryTransformations: LiveData<List<Complication>> =
        Transformations.switchMap(categoryLiveData) {
            FLogger.getLocal()
                .d(TAG, "transform from category to list complication with category=$it")
            val list = customizeViewModel.getComplicationsByCategory(it)
            val result = mutableListOf<Complication>()
            val preset = customizeViewModel.presetLiveData.value
            // The !! throws if a category is emitted while no complication is selected.
            val selectedComp = customizeViewModel.complicationLiveData.value!!.complicationId
            mainScope().launch {
                preset?.let {
                    for (comp in list) {
                        val isExistedOfPreset =
                            preset.complications.firstOrNull {
                                it.id == comp.complicationId && it.id != selectedComp
                            } != null
                        if (isExistedOfPreset.not() || comp.complicationId == "empty") {
                            result.add(comp)
                        }
                    }

                }
                complicationsByCategory.value = result
            }
            complicationsByCategory
        }


    /**
     * Re-marks the selected complication after every new list, so the highlight survives a list
     * refresh.
     */
    private val complicationsObserver = Observer<List<Complication>> {
        FLogger.getLocal().d(TAG, "onLiveDataChanged complications by category value=${it?.size}")
        it?.let {
            view.showComplications(it)
            customizeViewModel.complicationLiveData.value?.let {
                view.updateSelectedComplication(it)
            }
        }
    }

    /**
     * For each selected complication, pairs every required permission with its granted state and
     * publishes the list. The setting check is launched only when all of them are granted.
     */
    private val permissionsOfComplication: LiveData<List<Pair<String, Boolean>>> =
        Transformations.switchMap(selectedComplication) { complication ->

            val requiredPermissionCodes =
                ComplicationHelper.instance.getRequiredPermissions(complication.complicationId)
            val grantedPermissionCodes =
                PermissionUtils.getGrantedPermissions()
            val resultResponse: ArrayList<Pair<String, Boolean>> = arrayListOf()

            FLogger.getLocal().d(
                TAG,
                "checkPermissionOf complicationId=${complication.complicationId} grantedPermission ${grantedPermissionCodes.size} requiredPermission ${requiredPermissionCodes.size}"
            )
            for (per in requiredPermissionCodes) {
                resultResponse.add(Pair(per, grantedPermissionCodes.contains(per)))
            }

            requiredPermissions.value = resultResponse

            // all() is true for an empty list, so a complication that needs no permission goes
            // straight to the setting check.
            if (resultResponse.all { it.second }) {
                checkSettingOfSelectedComplication(complication.complicationId)
            }

            requiredPermissions
        }

    /**
     * When a permission is missing, shows the first ungranted one together with the granted and
     * total counts. When none is missing, clears the prompt with zeros and shows the
     * complication's description.
     */
    private val permissionsObserver = Observer<List<Pair<String, Boolean>>> {
        if (it != null) {
            val permissionsRequired = it.firstOrNull { it.second == false }
            FLogger.getLocal()
                .d(TAG, "onLiveDataChanged permissionsRequired ${permissionsRequired} ")
            if (permissionsRequired != null) {
                // Only the location-related codes get extra text; every other code gets an empty
                // string.
                val extraPermission = when (permissionsRequired.first) {
                    "ACCESS_FINE_LOCATION", "LOCATION_SERVICE" -> {
                        LanguageHelper.getString(PortfolioApp.instance, 2131821421).format(
                            PortfolioApp.instance.getAppName()
                        )
                    }
                    "ACCESS_BACKGROUND_LOCATION" -> LanguageHelper.getString(PortfolioApp.instance, 2131821476)
                    else -> ""
                }
                view.showPermissionRequired(
                    it.count { it.second },
                    it.size,
                    PermissionUtils.getPermissionTitle(permissionsRequired.first),
                    extraPermission
                )
            } else {
                view.showPermissionRequired(0, 0, "", "")
                customizeViewModel.complicationLiveData.value?.let {
                    view.showDetail(
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            it.descriptionKey,
                            it.description
                        )
                    )
                }
            }

        }
    }


    /**
     * When the flag is true, opens the setting UI, and looks up a title only when no settings were
     * loaded. Otherwise hides the setting UI and shows the description.
     */
    private val settingObserver = Observer<Triple<String, Boolean, Parcelable?>> {
        if (it != null) {
            val permissionsRequired = it.second
            FLogger.getLocal()
                .d(TAG, "onLiveDataChanged setting of ${it.first} isSettingRequired ${it.second} ")
            if (permissionsRequired) {
                var title = ""
                if (it.third == null) {
                    title = ComplicationHelper.instance.getComplicationTitle(it.first)
                }
                view.showComplicationSetting(true, it.first, title, it.third)
            } else {
                view.showComplicationSetting(false, it.first, "", null)
                customizeViewModel.complicationLiveData.value?.let {
                    view.showDetail(
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            it.descriptionKey,
                            it.description
                        )
                    )
                }
            }
        }
    }

    /**
     * Categories that have at least one complication, filled on the first start and reused on
     * later starts.
     */
    private val categories = arrayListOf<Category>()

    fun attachPresenter() {
        view.setPresenter(this)
    }

    fun setViewModel(viewModel: DianaCustomizeViewModel) {
        this.customizeViewModel = viewModel
    }

    fun onCategoryChanged(category: String) {
        FLogger.getLocal().d(TAG, "category change $category")
        selectedCategory.value = category
    }

    /**
     * Writes settingData as JSON into the matching entry of a cloned preset and saves the clone.
     * The clone is saved even if no entry matches, and nothing happens when there is no preset.
     */
    fun updateComplicationSetting(complicationId: String, settingData: Parcelable) {
        val currentPreset = customizeViewModel.presetLiveData.value
        currentPreset?.let { dianaPreset ->
            val clonePreset = dianaPreset.clone()
            val complicationSetting =
                clonePreset.complications.firstOrNull { it.id == complicationId }
            complicationSetting?.settings = gson.toJson(settingData)

            FLogger.getLocal()
                .d(TAG, "update current preset with new setting $settingData of $complicationId")
            customizeViewModel.savePreset(clonePreset)
        }
    }

    /**
     * Parses the selected complication's stored JSON as ComplicationActivitySetting, sets
     * isRingEnabled and writes it back before saving. If there is no matching entry, or parsing
     * gives null, nothing is saved.
     */
    fun setRingEnabled(isEnabled: Boolean) {
        val currentPreset = customizeViewModel.presetLiveData.value
        currentPreset?.let { dianaPreset ->
            val clonePreset = dianaPreset.clone()
            customizeViewModel.complicationLiveData.value?.let {
                val complicationId = it.complicationId
                val complicationSetting =
                    clonePreset.complications.firstOrNull { it.id == complicationId }
                complicationSetting?.let {
                    val exeSetting =
                        gson.fromJson(it.settings, ComplicationActivitySetting::class.java)
                    exeSetting?.let { setting ->
                        setting.isRingEnabled = isEnabled
                        complicationSetting.settings = gson.toJson(setting)
                        customizeViewModel.savePreset(clonePreset)
                    }
                }
            }
        }
    }

    /**
     * If the new complication is not yet in the preset, the entry at the selected position is
     * swapped for a new setting that keeps its position and localUpdateAt, and the preset is
     * saved. Choosing "weather" while "top", holding "date", is selected makes top "weather". If
     * the complication is already placed, for example "battery" at "left", the selection moves to
     * "left" and nothing is saved.
     */
    fun chooseComplication(newComplicationId: String) {
        val complication = customizeViewModel.findComplication(newComplicationId)
        FLogger.getLocal().d(TAG, "onUserChooseComplication $complication")
        complication?.let {
            val currentPreset = customizeViewModel.presetLiveData.value
            currentPreset?.let { dianaPreset ->
                val clonePreset = dianaPreset.clone()
                val complicationSettings = mutableListOf<DianaPresetComplicationSetting>()
                // The !! throws if no position is selected.
                val position = customizeViewModel.selectedComplicationPosLiveData.value!!
                if (!customizeViewModel.hasComplication(newComplicationId)) {
                    clonePreset.complications.forEach {
                        if (it.position == position) {
                            complicationSettings.add(
                                DianaPresetComplicationSetting(
                                    it.position,
                                    newComplicationId,
                                    it.localUpdateAt
                                )
                            )
                        } else {
                            complicationSettings.add(it)
                        }
                    }

                    // The list is replaced in place on the clone, so the original preset stays
                    // unchanged until savePreset.
                    clonePreset.complications.clear()
                    clonePreset.complications.addAll(complicationSettings)
                    FLogger.getLocal().d(TAG, "Update current preset=$clonePreset")
                    customizeViewModel.savePreset(clonePreset)
                } else {
                    dianaPreset.complications.firstOrNull { it.id == newComplicationId }
                        ?.let { complicationSetting ->
                            customizeViewModel.setSelectedComplicationPos(complicationSetting.position)
                        }
                }
            }
        }
    }

    /**
     * Runs on the main scope. When isSimpleComplication is true, settings are loaded, and if they
     * are non-null they are stored as JSON in a cloned preset and saved. Only after that is the
     * Triple published, so the settings observer acts after the save was requested.
     */
    fun checkSettingOfSelectedComplication(complicationId: String): Job {
        return mainScope().launch {
            val isSettingRequired = ComplicationHelper.instance.isSimpleComplication(complicationId)
            var settings: Parcelable? = null
            if (isSettingRequired) {
                settings =
                    withContext(mainDispatcher()) { customizeViewModel.getComplicationSettings(complicationId) }
            }
            FLogger.getLocal().d(
                TAG,
                "checkSettingOfSelectedComplication complicationId=$complicationId settings=${settings}"
            )
            if (settings != null) {
                val currentPreset = customizeViewModel.presetLiveData.value
                currentPreset?.let { dianaPreset ->
                    val clonePreset = dianaPreset.clone()
                    val setting = clonePreset.complications.firstOrNull { it.id == complicationId }
                    setting?.let {
                        it.settings = gson.toJson(settings)
                        customizeViewModel.savePreset(clonePreset)
                    }
                }
            }
            // Published even when settings is null; the observer then hides the setting UI or
            // shows it with a title.
            settingRequired.value = Triple(complicationId, isSettingRequired, settings)
        }
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "onStart")
        // Categories load only once; later starts reuse the cached list without another repository
        // call.
        if (categories.isEmpty()) {
            mainScope().launch {
                val allCategory =
                    withContext(ioDispatcher()) { categoryRepository.getAllCategories() }
                val filteredCategories = arrayListOf<Category>()
                allCategory.forEach { category ->
                    if (customizeViewModel.getComplicationsByCategory(category.id).isNotEmpty()) {
                        filteredCategories.add(category)
                    }
                }
                categories.clear()
                categories.addAll(filteredCategories)
                view.showCategories(categories)
            }
        } else {
            view.showCategories(categories)
        }

        // Tied to the fragment's lifecycle; the cast throws ClassCastException if the view is not
        // a ComplicationsFragment. Copying the value into selectedComplication feeds both the
        // category chain and the permission chain.
        customizeViewModel.complicationLiveData.observe(view as ComplicationsFragment, Observer {
            FLogger.getLocal().d(TAG, "onLiveDataChanged selectedComplication value=${it}")
            it?.let {
                selectedComplication.value = it
            }
        })
        // These observers use observeForever and so stay active regardless of lifecycle until stop
        // removes them.
        categoryLiveData.observeForever(categoryObserver)
        mComplicationsOfSelectedCategoryTransformations.observeForever(complicationsObserver)
        permissionsOfComplication.observeForever(permissionsObserver)
        settingRequired.observeForever(settingObserver)
    }

    override fun stop() {
        // Reverses every registration made in start, in the same set.
        customizeViewModel.complicationLiveData.removeObservers(view as ComplicationsFragment)
        mComplicationsOfSelectedCategoryTransformations.removeObserver(complicationsObserver)
        categoryLiveData.removeObserver(categoryObserver)
        permissionsOfComplication.removeObserver(permissionsObserver)
        settingRequired.removeObserver(settingObserver)
    }

    /**
     * Collects the complication id at each of the four positions, using "empty" for a missing slot
     * or when there is no preset. A preset with only "date" at top gives
     * ("date","empty","empty","empty").
     */
    fun refreshComplicationIds() {
        customizeViewModel.presetLiveData.value?.let { preset ->
            val top =
                preset.complications.firstOrNull { it.position == "top" }?.id
                    ?: "empty"
            val bottom =
                preset.complications.firstOrNull { it.position == "bottom" }?.id
                    ?: "empty"
            val right =
                preset.complications.firstOrNull { it.position == "right" }?.id
                    ?: "empty"
            val left =
                preset.complications.firstOrNull { it.position == "left" }?.id
                    ?: "empty"
            view.openComplicationSearch(top, bottom, right, left)
        } ?: view.openComplicationSearch(
            "empty",
            "empty",
            "empty",
            "empty"
        )
    }

    /**
     * Passes the stored JSON settings, or "" when there are none, to the editor for the two
     * supported ids. Any other id does nothing.
     */
    fun openComplicationSettings() {
        customizeViewModel.complicationLiveData.value?.let { complication ->
            val settings =
                customizeViewModel.presetLiveData.value?.complications?.firstOrNull { it.id == complication.complicationId }?.settings
                    ?: ""
            when (complication.complicationId) {
                "commute-time" -> {
                    view.openCommuteTimeSettings(settings)
                }
                "second-timezone" -> {
                    view.openSecondTimezoneSearch(settings)
                }
            }
        }
    }

    /**
     * Requests only the first ungranted permission in list order; within this class the list is
     * rebuilt only when selectedComplication emits again.
     */
    fun processRequiredPermission() {
        val requiredPermissionList = requiredPermissions.value
        requiredPermissionList?.let {
            val firstUnGrantedPermission = it.firstOrNull {
                it.second == false
            }
            FLogger.getLocal().d(TAG, "processRequiredPermission $firstUnGrantedPermission")
            if (firstUnGrantedPermission != null) {
                view.requestPermission(firstUnGrantedPermission.first)
            }
        }
    }
}
