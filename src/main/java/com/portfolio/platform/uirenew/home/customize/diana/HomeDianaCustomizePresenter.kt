/*
 * Presenter for the Diana customize screen. It holds the preset list, the selected position and
 * preset, and cached complications, watch apps and real data, which together build edit snapshots.
 * View position changes pick currentPreset, and setPresetToWatch and deletePreset then act on it.
 * doShowingPreset replaces the list and re-renders through showPresets. Applying a preset runs
 * SetDianaPresetToWatchUseCase with callbacks, and failures go through showSetPresetError. stop
 * expects the view to be the fragment, because it casts the view to remove LiveData observers.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.ComplicationItem
import com.solrerio.CustomizeEditData
import com.solrerio.CustomizeRealDataFormatter
import com.solrerio.HomeDianaCustomizeBasePresenter
import com.solrerio.HomeDianaCustomizeFragment
import com.solrerio.HomeDianaCustomizeView
import com.solrerio.LanguageHelper
import com.solrerio.PermissionManager
import com.solrerio.TypedPair
import com.solrerio.toWatchFaceWrapper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.source.ComplicationRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WatchAppRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase
import com.portfolio.platform.view.CustomizeWidget
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Each constructor parameter is kept as a field. Most fields are internal rather than private, so
 * other code in the same module can read and change the presenter's state directly.
 */
class HomeDianaCustomizePresenter(
    mView: HomeDianaCustomizeView,
    mWatchAppRepository: WatchAppRepository,
    mComplicationRepository: ComplicationRepository,
    mRingStyleRepository: RingStyleRepository,
    mDianaPresetRepository: DianaPresetRepository,
    mSetDianaPresetToWatchUseCase: SetDianaPresetToWatchUseCase,
    mCustomizeRealDataManager: CustomizeRealDataFormatter,
    mCustomizeRealDataRepository: CustomizeRealDataRepository,
    mUserRepository: UserRepository,
    mWatchFaceRepository: WatchFaceRepository,
    mApp: PortfolioApp
) : HomeDianaCustomizeBasePresenter() {

    internal val view = mView
    internal val watchAppRepository = mWatchAppRepository
    internal val complicationRepository = mComplicationRepository
    internal val ringStyleRepository = mRingStyleRepository
    internal val dianaPresetRepository = mDianaPresetRepository
    internal val setPresetToWatchUseCase = mSetDianaPresetToWatchUseCase
    private val customizeRealDataManager = mCustomizeRealDataManager
    private val watchFaceRepository: WatchFaceRepository = mWatchFaceRepository
    /**
     * Assigned once in init from the app, and its observers are removed from the fragment in stop.
     */
    internal val presetNameLiveData: LiveData<String>
    internal val customizeRealDataRepository: CustomizeRealDataRepository = mCustomizeRealDataRepository
    internal val userRepository: UserRepository = mUserRepository
    internal var presetsLiveData: LiveData<List<DianaPreset>> = MutableLiveData()
    /**
     * The LiveData is obtained from the repository as soon as the presenter is built. Its
     * observers are removed in stop.
     */
    internal var realDataLiveData = customizeRealDataRepository.getAllRealDataAsLiveData()

    internal val complications = arrayListOf<Complication>()
    internal val watchApps = arrayListOf<WatchApp>()
    /**
     * doShowingPreset clears this list and then refills it in two separate steps. A reader working
     * at the same moment can briefly see an empty list.
     */
    internal val presets = CopyOnWriteArrayList<DianaPreset>()
    internal var currentPreset: DianaPreset? = null
    /**
     * -1 means no position has been reported yet. doShowingPreset only re-reads currentPreset
     * while this is between 0 and the last index.
     */
    internal var currentPosition = -1
    internal var realDataList = CopyOnWriteArrayList<CustomizeRealData>()
    /**
     * onHomeTabChange replays pendingPresets only when the tab is set back to 1.
     */
    internal var currentTab = 1
    internal var user: MFUser? = null
    internal val mutex = Mutex()
    internal var ringStyle: DianaComplicationRingStyle? = null
    /**
     * The first value flags that the list in the second value is waiting to be shown.
     * onHomeTabChange resets the pair to (false, null) after it replays the list.
     */
    internal var pendingPresets = Pair(false, null) as Pair<Boolean, List<DianaPreset>?>
    /**
     * Set when a preset click is passed to the view, and cleared by onActivityResult. Repeated
     * clicks are ignored until the opened screen returns.
     */
    private var isBusy = false

    companion object {
        private const val TAG = "HomeDianaCustomizePresenter"
    }

    init {
        FLogger.getLocal().d(TAG, "init comps, apps first time")
        presetNameLiveData = mApp.getPresetNameLiveData()
    }

    /**
     * Builds the edit snapshot by looking up each preset id in the cached complications and
     * watchApps lists. An id that is not in the cache is dropped without notice. For example, a
     * preset with complications at two positions, one of them not yet cached, gives a single item.
     * If the watch face id is not found, the wrapper is null.
     */
    internal fun convertPresetToDianaPresetConfigWrapper(preset: DianaPreset): CustomizeEditData {
        FLogger.getLocal().d(
            TAG,
            "convertPresetToDianaPresetConfigWrapper watchAppsSize ${watchApps.size} compsSize ${complications.size}"
        )
        val presetComplications = preset.complications
        val presetWatchapps = preset.watchapps

        val snapshotComplications = ArrayList<ComplicationItem>()
        val snapshotWatchApps = mutableListOf<ComplicationItem>()
        val watchFace = watchFaceRepository.getWatchFaceWithId(preset.watchFaceId)
        val watchFaceWrapper = if (watchFace != null) {
            watchFace.toWatchFaceWrapper(presetComplications)
        } else {
            null
        }

        // Each entry gives a position and an id. The position is copied onto the item, and a null
        // icon becomes an empty string.
        for ((position, complicationId) in presetComplications) {
            val complication = complications.find { it.complicationId == complicationId }
            if (complication != null) {
                snapshotComplications.add(
                    ComplicationItem(
                        complication.complicationId,
                        complication.icon ?: "",
                        LanguageHelper.getLocalizedName(
                            PortfolioApp.instance, complication.nameKey,
                            complication.name
                        ),
                        position,
                        customizeRealDataManager.formatComplication(
                            user,
                            realDataList,
                            complication.complicationId,
                            preset
                        )
                    )
                )
            }
        }
        // Watch app items get no formatted real-data value. Only complications are passed through
        // customizeRealDataManager.
        for ((position, watchAppId) in presetWatchapps) {
            val watchApp = watchApps.find { it.watchappId == watchAppId }
            watchApp?.let {
                snapshotWatchApps.add(
                    ComplicationItem(
                        it.watchappId,
                        it.icon ?: "",
                        LanguageHelper.getLocalizedName(
                            PortfolioApp.instance,
                            it.nameKey,
                            it.name
                        ),
                        position
                    )
                )
            }
        }

        return CustomizeEditData(
            preset.id,
            preset.name,
            snapshotComplications,
            snapshotWatchApps,
            preset.isActive,
            watchFaceWrapper
        )
    }

    /**
     * A position equal to presets.size is the extra slot after the last preset. For example, with
     * 3 presets, position 3 shows the hint with active false and isNew true, and currentPosition
     * and currentPreset keep their earlier values.
     */
    override fun onPositionChanged(position: Int) {
        val isNew = position == presets.size

        if (presets.size > position) {
            currentPosition = position
            currentPreset = presets[currentPosition]
            currentPreset?.apply {
                view.showTapToCustomizeHint(isActive, isNew)
            }
        } else {
            // new preset case
            view.showTapToCustomizeHint(false, isNew)
        }

        FLogger.getLocal().d(TAG, "viewPos $position presenterPos $currentPosition size ${presets.size}")
    }

    /**
     * Any returning result clears isBusy. Only request code 100 with RESULT_OK also scrolls the
     * view back to position 0.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        isBusy = false
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            view.scrollToPosition(0)
        }
    }

    override fun showPreset(
        presetData: CustomizeEditData,
        views: List<TypedPair<View, String>>,
        customizeWidgetViews: List<TypedPair<CustomizeWidget, String>>
    ) {
        // Drops the click while a previous click is still being handled.
        if (!isBusy) {
            isBusy = true
            view.onPresetClick(presetData, views, customizeWidgetViews)
        }
    }

    /**
     * Does nothing if no preset is selected. The active preset cannot simply be removed, so
     * deleteActivePreset first applies the preset with nextActivePresetId.
     */
    override fun deletePreset(nextActivePresetId: String) {
        currentPreset?.let { preset ->
            if (preset.isActive) {
                deleteActivePreset(nextActivePresetId)
            } else {
                presenterScope.launch {
                    deletePreset(preset, nextActivePresetId)
                }
            }
        }

    }

    override fun renameCurrentPreset(name: String, presetId: String) {
        presenterScope.launch {
            renamePreset(
                presetId,
                name
            )
        }
    }

    /**
     * Replaces the whole cached list with the new one and then triggers showPresets to redraw.
     */
    internal fun doShowingPreset(list: List<DianaPreset>) {
        FLogger.getLocal().d(TAG, "doShowingPreset")
        presets.clear()
        presets.addAll(list)
        // Re-reads currentPreset from the fresh list so it is not left pointing at an object from
        // the old list. This is skipped when currentPosition is -1 or past the new size, and
        // the old object is then kept.
        if (presets.size > currentPosition && currentPosition >= 0) {
            currentPreset = presets[currentPosition]
        }
        showPresets()
    }

    /**
     * Presets that were held back in pendingPresets are applied once tab 1 is shown again, and the
     * pending flag is then cleared.
     */
    fun onHomeTabChange(tab: Int) {
        FLogger.getLocal().d(TAG, "onHomeTabChange - tab: $tab")
        currentTab = tab
        if (currentTab == 1 && pendingPresets.first) {
            pendingPresets.second?.let { doShowingPreset(it) }
            pendingPresets = Pair(false, null)
        }
    }

    /**
     * If no preset has the given id, nothing happens and no loading is shown. Otherwise that
     * preset is applied to the watch first. Only after success is the previously active preset
     * deleted, with the given id passed along. Failures are routed to showSetPresetError.
     */
    private fun deleteActivePreset(id: String) {
        presetsLiveData.value?.isEmpty()
        val setPreset = presets.firstOrNull { it.id == id }
        setPreset?.let {
            val activePreset = presets.firstOrNull { it.isActive }
            view.showApplyingToWatch()
            FLogger.getLocal().d(
                "HomeHybridCustomizePresenter",
                "delete activePreset $activePreset set preset $setPreset as active first"
            )
            setPresetToWatchUseCase.executeUseCase(SetDianaPresetToWatchUseCase.InputParams(setPreset), object :
                CoroutineUseCase.Callback<SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult> {
                override fun onSuccess(responseValue: SetDianaPresetToWatchUseCase.SuccessResult) {
                    // If no preset was active when the call started, the apply still runs, but
                    // nothing is deleted.
                    activePreset?.apply {
                        presenterScope.launch {
                            deletePreset(activePreset, id)
                        }
                    }
                }

                override fun onError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
                    showSetPresetError(errorValue)
                }
            })
        }
    }


    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun attach() {
        view.setPresenter(this)
    }

    /**
     * The startup work runs inside presenterScope, so start returns before that work finishes.
     */
    override fun start() {
        presenterScope.launch {
            startBody()
        }
    }

    /**
     * The steps run in order inside one try block. A failed cast or any other exception skips the
     * remaining steps, including stopping the use case, and is only logged.
     */
    override fun stop() {
        try {
            presetNameLiveData.removeObservers(view as HomeDianaCustomizeFragment)
            presetsLiveData.removeObservers(view as LifecycleOwner)
            realDataLiveData.removeObservers(view as LifecycleOwner)
            setPresetToWatchUseCase.stop()
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "stop fail due to $e")
        }
    }

    /**
     * The rendering itself runs as a coroutine in presenterScope.
     */
    fun showPresets() {
        FLogger.getLocal().d("HomeHybridCustomizePresenter", "showPresets - size=${presets.size}")
        presenterScope.launch {
            showPresetsData()
        }
    }

    /**
     * The work runs in presenterScope, so the new preset appears only after the coroutine
     * finishes.
     */
    override fun createNewPreset() {
        presenterScope.launch {
            // The flow clones the active preset, stores it and refreshes the view.
            createNewPresetFlow()
        }
    }

    /**
     * Returns the presenter's own list, not a copy. Changes made by the caller are seen here.
     */
    override fun getRealData(): CopyOnWriteArrayList<CustomizeRealData> {
        return realDataList
    }

    /**
     * The permissions are worked out from currentPreset. If the check fails, the method returns
     * before anything is shown or sent. On success, the loading is hidden and the view moves to
     * position 0.
     */
    override fun setPresetToWatch() {
        FLogger.getLocal().d(TAG, "setPresetToWatch mCurrentPreset=$currentPreset")
        val permissionCodes = PermissionManager.instance.getPermissionsForDianaPreset(currentPreset)
        if (!PermissionManager.instance.checkPermissionsForSet(
                (view as HomeDianaCustomizeFragment).context,
                permissionCodes
            )
        ) {
            return
        }
        currentPreset?.let {
            view.showApplyingToWatch()
            setPresetToWatchUseCase.executeUseCase(SetDianaPresetToWatchUseCase.InputParams(it), object :
                CoroutineUseCase.Callback<SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult> {
                override fun onSuccess(responseValue: SetDianaPresetToWatchUseCase.SuccessResult) {
                    view.hideLoading()
                    view.updateCurrentPosition(0)
                }

                override fun onError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
                    showSetPresetError(errorValue)
                }
            })
        }
    }

    /**
     * The error code decides the path. The listed codes turn errorValue.errorCodes into permission
     * requests, and any other code opens troubleshooting. Loading is hidden in both cases.
     */
    private fun showSetPresetError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
        view.hideLoading()
        when (errorValue.errorCode) {
            // permission related failures
            1101, 1112, 1113 -> {
                view.requestPermissions(
                    *PermissionCodes.convertBLEPermissionErrorCode(
                        errorValue.errorCodes
                    ).toTypedArray()
                )
            }
            else -> {
                view.openTroubleshooting()
            }
        }
    }
}
