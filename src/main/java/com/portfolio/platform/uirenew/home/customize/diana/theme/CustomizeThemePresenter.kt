/*
 * Drives a watch-face theme screen by joining three sources: the view model's selected-face id,
 * the repository's face list for the active device serial, and the active preset. start subscribes
 * to both LiveData streams and launches a job that loads the preset, and stop undoes both. Each
 * new face list is split into background and photo faces, wrapped with the preset's complications,
 * shown, and used to pick a selection. Every selection ends in setWatchFace, which writes the face
 * id into the view model's preset and saves it. Removing a photo moves any preset using it to the
 * first background face, then deletes its record and files.
 */
package com.portfolio.platform.uirenew.home.customize.diana.theme

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.solrerio.BaseCustomizeThemePresenter
import com.solrerio.CustomizeThemeView
import androidx.lifecycle.Observer
import com.solrerio.WatchFaceWrapperUtils
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.enums.WatchFaceType
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomizeThemePresenter(
    private val mView: CustomizeThemeView,
    private val watchFaceRepository: WatchFaceRepository,
    private val mDianaPresetRepository: DianaPresetRepository
) : BaseCustomizeThemePresenter() {

    /**
     * Assigned only through setViewModel, which must run before start, stop or any selection call,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mDianaCustomizeViewModel: DianaCustomizeViewModel
    /**
     * The last list that was fully handled (none before the first). An equal list is skipped.
     */
    private var cacheList: List<WatchFace>? = null
    /**
     * Photo-face count of the last list seen, updated even when that list is not redrawn. A later
     * list with fewer photos, say 2 after 3, takes the shrink branch in showCurrentWatchFace.
     */
    private var photoLimit = 0
    /**
     * Set before the lookup in updateSelectedPhotoWatchFaces, so a repeated id is skipped even if
     * the first lookup found nothing.
     */
    private var selectedWatchFaceId: String? = null
    private var watchFacesLiveData: LiveData<List<WatchFace>>? = null
    private var currentPreset: DianaPreset? = null
    /**
     * Id of the photo being removed, set by removePhotoWatchFace. showCurrentWatchFace compares it
     * with the preset's face, and navigateToActiveWatchFace clears it.
     */
    private var pendingWatchFaceId: String? = null
    private var startJob: Job? = null

    /**
     * Every emission of the device's face list is processed, and saving is enabled afterwards,
     * even when the list is skipped as unchanged.
     */
    private val watchFacesObserver = Observer<List<WatchFace>> {
        FLogger.local.d(TAG, "loadWatchFace $it")
        showCurrentWatchFace(it)
        mView.setSaveEnabled(true)
    }

    /**
     * A null id, or an id with no wrapper in the view model, leaves the view unchanged.
     */
    private val selectedWatchFaceObserver = Observer<String?> {
        FLogger.local.d(TAG, "onLiveDataChanged SelectedCustomizeTheme value=$it")
        if (it != null) {
            val wrapper = mDianaCustomizeViewModel.findWatchFaceWrapper(it)
            FLogger.local.d(TAG, " show watchface $wrapper")
            wrapper?.let { watchFaceWrapper ->
                mView.showWatchFace(it, watchFaceWrapper.type)
                navigateToActiveWatchFace(watchFaceWrapper.type)
            }
        }
    }

    override fun setViewModel(viewModel: DianaCustomizeViewModel) {
        mDianaCustomizeViewModel = viewModel
    }

    /**
     * Loads the face and wraps it off the main thread, adds the wrapper to the view model's list
     * unless an equal one is present, then saves it as the preset's face. An unknown id stops
     * after the id has been recorded.
     */
    override fun updateSelectedPhotoWatchFaces(watchFaceId: String) {
        FLogger.local.d(TAG, "updateSelectedPhotoWatchFaces - watchFaceId=$watchFaceId")
        presenterScope.launch {
            if (selectedWatchFaceId == watchFaceId) {
                // already update selected Watchface
                return@launch
            }
            selectedWatchFaceId = watchFaceId
            val watchFace = withContext(backgroundDispatcher) { watchFaceRepository.getWatchFaceWithId(watchFaceId) }
                ?: return@launch
            val watchFaceWrapper = withContext(backgroundDispatcher) {
                WatchFaceWrapperUtils.createWrapper(
                    watchFace,
                    mDianaCustomizeViewModel.presetLiveData.value?.complications
                )
            }
            if (!mDianaCustomizeViewModel.watchFaceWrappers.contains(watchFaceWrapper)) {
                mDianaCustomizeViewModel.watchFaceWrappers.add(watchFaceWrapper)
            }
            setWatchFace(watchFaceWrapper)
        }
    }

    /**
     * The negated all() is true when any wrapper has a background, lacks a combination, or lacks
     * one of the four complications. An empty list never triggers the server fetch.
     */
    private fun redownloadMissingWatchFaces(watchFaceWrappers: List<WatchFaceWrapper>) {
        val missingPatch = !watchFaceWrappers.all {
            it.background == null && it.combination != null
                && it.topComplication != null
                && it.bottomComplication != null
                && it.leftComplication != null
                && it.rightComplication != null
        }

        if (missingPatch) {
            FLogger.local.d(TAG, "Some watchface files are missing, retry download for those files")
            presenterScope.launch {
                withContext(Dispatchers.IO) {
                    watchFaceRepository.getWatchFacesFromServer(PortfolioApp.instance.activeDeviceSerial)
                }
            }
        }
    }

    /**
     * A list equal to cacheList is ignored. Otherwise fewer photos than photoLimit redraws only
     * when pendingWatchFaceId equals the preset's face id. A count at or above the limit always
     * redraws.
     */
    private fun showCurrentWatchFace(watchFaceList: List<WatchFace>) {
        presenterScope.launch {
            FLogger.local.d(TAG, "showCurrentWatchFace cacheList $cacheList updatelist $watchFaceList")
            if (cacheList == watchFaceList) {
                // update the same list
                return@launch
            }
            val photoWatchFaceList = watchFaceList.filter { it.watchFaceType == WatchFaceType.PHOTO.value }
            var needUpdate = false
            when {
                // Example: photoLimit is 0 and the list has 0 photos; 0 < 0 is false, so the else
                // branch redraws.
                photoWatchFaceList.size < photoLimit -> {
                    // When no photos remain, photoLimit is reset to zero before returning.
                    if (photoWatchFaceList.isEmpty()) {
                        // no photo watch face
                        val activeWatchFaceId = currentPreset?.watchFaceId
                        // When the last photo is gone, the active preset's face is reselected and
                        // the list is cached without redrawing.
                        activeWatchFaceId?.let { updateSelectedPhotoWatchFaces(it) }
                        cacheList = watchFaceList
                        photoLimit = 0
                        return@launch
                    }
                    needUpdate = pendingWatchFaceId == mDianaCustomizeViewModel.presetLiveData.value?.watchFaceId
                }
                else -> {
                    needUpdate = true
                }
            }
            photoLimit = photoWatchFaceList.size
            if (needUpdate) {
                FLogger.local.d(TAG, "showCurrentWatchFace() needUpdate == true")
                val backgrounds: MutableList<WatchFace> = mutableListOf()
                watchFaceList.forEach {
                    if (it.watchFaceType == WatchFaceType.BACKGROUND.value) {
                        backgrounds.add(it)
                    }
                }
                val backgroundWrappers = withContext(backgroundDispatcher) {
                    WatchFaceWrapperUtils.createWrappers(
                        backgrounds,
                        mDianaCustomizeViewModel.presetLiveData.value?.complications
                    )
                }
                val photoWrappers = withContext(backgroundDispatcher) {
                    WatchFaceWrapperUtils.createWrappers(
                        photoWatchFaceList,
                        mDianaCustomizeViewModel.presetLiveData.value?.complications
                    )
                }
                // Only background wrappers are checked for missing parts.
                redownloadMissingWatchFaces(backgroundWrappers)
                mView.showWatchFaces(backgroundWrappers, WatchFaceType.BACKGROUND)
                mView.showWatchFaces(photoWrappers, WatchFaceType.PHOTO)
                // A cached list longer than the new one means faces were removed, so the last
                // photo is selected, or the last background if there are no photos. A null cache
                // counts as 0, so the first list always takes the else path.
                if ((cacheList?.size ?: 0) > watchFaceList.size) {
                    if (photoWrappers.isNotEmpty()) {
                        setWatchFace(photoWrappers.last())
                    } else if (backgroundWrappers.isNotEmpty()) {
                        setWatchFace(backgroundWrappers.last())
                    }
                } else {
                    // Re-shows the view model's current selection without saving anything.
                    val selectedWatchFaceId = mDianaCustomizeViewModel.watchFaceIdLiveData.value
                    selectedWatchFaceId?.let {
                        mDianaCustomizeViewModel.findWatchFaceWrapper(it)?.let { watchFaceWrapper ->
                            mView.showWatchFace(it, watchFaceWrapper.type)
                            navigateToActiveWatchFace(watchFaceWrapper.type)
                        }
                    }
                }
                // Only a redrawn list is cached, so a skipped list can reach the equality check
                // again.
                cacheList = watchFaceList
            }
        }
    }

    /**
     * A pending removal overrides the face type: the id is consumed and the empty state is shown.
     * Otherwise background faces hide loading, photo faces show empty, and other types do nothing.
     */
    private fun navigateToActiveWatchFace(type: WatchFaceType) {
        FLogger.local.d(TAG, "navigateToActiveWatchFace()")
        if (!pendingWatchFaceId.isNullOrBlank()) {
            pendingWatchFaceId = null
            mView.showEmpty()
            return
        }
        when (type) {
            WatchFaceType.BACKGROUND -> {
                mView.hideLoading()
            }
            WatchFaceType.PHOTO -> {
                mView.showEmpty()
            }
            else -> {
            }
        }
    }

    /**
     * Cancels only the start job. Coroutines launched by the other methods keep running.
     */
    override fun stop() {
        FLogger.local.d(TAG, "stop()")
        mDianaCustomizeViewModel.watchFaceIdLiveData.removeObserver(selectedWatchFaceObserver)
        watchFacesLiveData?.removeObserver(watchFacesObserver)
        startJob?.cancel()
        startJob = null
    }

    /**
     * The view must be a CustomizeThemeFragment, and through it a LifecycleOwner, or the casts
     * throw ClassCastException. Observing starts before the face LiveData is fetched for the
     * current device serial.
     */
    override fun start() {
        FLogger.local.d(TAG, "onStart")
        mDianaCustomizeViewModel.watchFaceIdLiveData.observe(mView as CustomizeThemeFragment, selectedWatchFaceObserver)
        watchFacesLiveData =
            watchFaceRepository.getWatchFacesLiveDataWithSerial(PortfolioApp.instance.activeDeviceSerial)
        watchFacesLiveData?.observe(mView as LifecycleOwner, watchFacesObserver)
        val value = mDianaCustomizeViewModel.presetLiveData.value
        value?.let {
            // The lookups run on the background dispatcher. View calls stay on the presenter scope.
            startJob?.cancel()
            startJob = presenterScope.launch {
                // currentPreset comes from the repository's active preset, while the face checked
                // below comes from the view model's preset.
                currentPreset = withContext(backgroundDispatcher) {
                    mDianaPresetRepository.getActivePresetBySerial(PortfolioApp.instance.activeDeviceSerial)
                }
                val activeWatchFace = withContext(backgroundDispatcher) {
                    watchFaceRepository.getWatchFaceWithId(it.watchFaceId)
                }
                FLogger.local.d(TAG, "currentPreset observer activeWatchFace $activeWatchFace")
                // An unknown face id yields null and falls through to hideLoading.
                if (activeWatchFace?.watchFaceType == WatchFaceType.PHOTO.value) {
                    mView.showEmpty()
                } else {
                    mView.hideLoading()
                }
            }
        }
    }

    /**
     * When no preset is cached, the editor is shown while the active preset loads, and the face
     * list is cleared before deciding.
     */
    override fun checkToRemovePhoto(watchFaceWrapper: WatchFaceWrapper) {
        FLogger.local.d(TAG, "checkToRemovePhoto watchFaceWrapper = $watchFaceWrapper")
        presenterScope.launch {
            if (currentPreset != null) {
                showRemovePhotoDialog(currentPreset, watchFaceWrapper)
            } else {
                mView.showEditor()
                currentPreset = withContext(backgroundDispatcher) {
                    mDianaPresetRepository.getActivePresetBySerial(PortfolioApp.instance.activeDeviceSerial)
                }
                mView.clearWatchFaces()
                showRemovePhotoDialog(currentPreset, watchFaceWrapper)
            }
        }
    }

    private fun showRemovePhotoDialog(currentPreset: DianaPreset?, watchFaceWrapper: WatchFaceWrapper) {
        FLogger.local.d(TAG, "showRemovePhotoDialog()")
        // Only the face used by the active preset opens the delete dialog. Any other face shows
        // loading.
        if (currentPreset?.watchFaceId == watchFaceWrapper.id) {
            mView.showDeleteDialog()
        } else {
            mView.showLoading()
        }
    }

    override fun removePhotoWatchFace(watchFaceWrapper: WatchFaceWrapper) {
        FLogger.local.d(TAG, "removePhotoWatchFace, watchFaceWrapper = $watchFaceWrapper")
        presenterScope.launch {
            mView.showEditor()
            val removeWatchFaceId = watchFaceWrapper.id
            withContext(backgroundDispatcher) {
                try {
                    // Set before any repository call, so the next list and selection events see
                    // the removal as pending.
                    pendingWatchFaceId = removeWatchFaceId
                    val deviceSerial = PortfolioApp.instance.activeDeviceSerial
                    val backgroundList = watchFaceRepository.getWatchFacesWithType(
                        deviceSerial,
                        WatchFaceType.BACKGROUND
                    )
                    // With no background faces, presets still pointing at the removed photo are
                    // left unchanged, and the photo is deleted anyway.
                    if (backgroundList.isNotEmpty()) {
                        val defaultBackgroundBackground = backgroundList.first()
                        val presets = mDianaPresetRepository.getAllPresets(deviceSerial)
                        var hasModified = false
                        presets.forEach {
                            if (it.watchFaceId == removeWatchFaceId) {
                                // revert to default background watch face
                                hasModified = true
                                it.watchFaceId = defaultBackgroundBackground.id
                            }
                        }
                        // Presets are written back only when at least one pointed at the removed
                        // face.
                        if (hasModified) {
                            mDianaPresetRepository.upsertPresetList(presets)
                        }
                    }
                    watchFaceRepository.deleteWatchFace(removeWatchFaceId, WatchFaceType.PHOTO)
                    val context = PortfolioApp.instance.applicationContext

                    // delete the photo files
                    val filePath = context.filesDir.toString() + File.separator
                    // The photo's files are named from its id with an "_img" and a "_bin" suffix
                    // under the app's files directory.
                    val fileName = "${removeWatchFaceId}_img"
                    val compressedFileName = "${removeWatchFaceId}_bin"

                    watchFaceRepository.deleteBackgroundPhoto(filePath, fileName, compressedFileName)
                    withContext(mainDispatcher) {
                        mView.showWatchFaceDetails(watchFaceWrapper)
                        mView.clearWatchFaces()
                    }
                } catch (e: Exception) {
                    withContext(mainDispatcher) {
                        mView.clearWatchFaces()
                    }
                    FLogger.local.e(TAG, e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    override fun checkAddingPhoto() {
        FLogger.local.d(TAG, "checkAddingPhoto()")
        val currentPhotoWatchFaceList = watchFacesLiveData?.value?.filter {
            it.watchFaceType == WatchFaceType.PHOTO.value
        }
        // Exactly 20 photo faces hides the editor. Any other count, or no list yet, shows the
        // error.
        if (currentPhotoWatchFaceList?.size == 20) {
            mView.hideEditor()
        } else {
            mView.showError()
        }
    }

    override fun setWatchFace(watchFaceWrapper: WatchFaceWrapper) {
        FLogger.local.d(TAG, "setWatchFace $watchFaceWrapper")
        // Changes the preset object held by the LiveData in place, then saves it. If the preset is
        // null, nothing happens.
        mDianaCustomizeViewModel.presetLiveData.value?.let {
            updateCurrentPreset(it.apply { watchFaceId = watchFaceWrapper.id })
        }
    }

    fun updateCurrentPreset(preset: DianaPreset) {
        FLogger.local.d(TAG, "updateCurrentPreset=$preset")
        mDianaCustomizeViewModel.savePreset(preset)
    }

    /**
     * Hands this presenter to the view so its events reach the override methods.
     */
    fun setupView() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "CustomizeThemePresenter"
    }
}
