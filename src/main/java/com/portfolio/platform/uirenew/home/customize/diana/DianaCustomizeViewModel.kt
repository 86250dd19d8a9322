/*
 * Backs a screen that edits one preset of complications, watch apps and a watch face. Loading runs
 * on an IO coroutine from init or initFromSaveInstanceState: it fills the complication and watch
 * app catalogs, loads the preset as an untouched baseline plus an editable current copy, and loads
 * the ring style and watch faces for the preset's serial number. Selection works as a chain of
 * LiveData, from slot position to id to catalog model, and each edit goes through savePreset,
 * which posts a clone that the change check compares against the baseline. The
 * currentPresetObserver and watchFaceObserver are registered forever on the main thread, so
 * onCleared must remove them.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.solrerio.ComplicationHelper
import com.solrerio.WatchAppHelper
import com.solrerio.buildWatchFaceWrappers
import com.solrerio.isComplicationListSettingEquals
import com.solrerio.CustomizeSettingExtensions.isEmptySetting
import com.solrerio.isWatchAppSettingListEquals
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.RingStyleRepository
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.data.source.ComplicationLastSettingRepository
import com.portfolio.platform.data.source.ComplicationRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchAppLastSettingRepository
import com.portfolio.platform.data.source.WatchAppRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes every repository it reads through its constructor; none of them is written to except
 * through the preset LiveData held here.
 */
class DianaCustomizeViewModel(
    val mDianaPresetRepository: DianaPresetRepository,
    val mComplicationRepository: ComplicationRepository,
    val mLastComplicationSettingRepository: ComplicationLastSettingRepository,
    val mWatchAppRepository: WatchAppRepository,
    val mRingStyleRepository: RingStyleRepository,
    val mWatchAppLastSettingRepository: WatchAppLastSettingRepository,
    val mWatchFaceRepository: WatchFaceRepository
) : ViewModel() {

    /**
     * Read with a non-null assertion by mPresetChangedLiveData, so it is set before the current
     * preset is first posted: in initializePreset, and in the saved-state path before the saved
     * current preset is posted.
     */
    var mOriginalPreset: DianaPreset? = null

    /**
     * Holds the edited preset; each writer posts a clone, so the object the UI holds is never
     * changed in place.
     */
    var mCurrentPreset = MutableLiveData<DianaPreset>()

    /**
     * Written only by the mPresetChangedLiveData switchMap, which returns it as its source.
     */
    var mIsPresetChanged = MutableLiveData<Boolean>()
    /**
     * The catalogs are cleared and refilled on IO threads while the UI reads them, hence
     * copy-on-write lists.
     */
    val mComplications = CopyOnWriteArrayList<Complication>()
    val mWatchApps = CopyOnWriteArrayList<WatchApp>()
    /**
     * Cleared and refilled both on IO in initializeCustomizeTheme and on the main thread in
     * watchFaceObserver.
     */
    var mWatchFaceWrappers = CopyOnWriteArrayList<WatchFaceWrapper>()
    val mSelectedComplicationPos = MutableLiveData<String>()
    /**
     * Backing holder for the selected complication id; it is written both by the position
     * switchMap and by currentPresetObserver.
     */
    val mSelectedComplicationIdLiveData = MutableLiveData<String>()
    val mSelectedComplicationLiveData = MutableLiveData<Complication>()
    val mSelectedWatchAppPos = MutableLiveData<String>()
    val mSelectedWatchAppIdLiveData = MutableLiveData<String>()
    val mSelectedWatchAppLiveData = MutableLiveData<WatchApp>()
    val mSelectedWatchFaceId = MutableLiveData<String>()
    /**
     * Kept so onCleared can detach watchFaceObserver from the same LiveData instance.
     */
    var mWatchFacesLiveData: LiveData<List<WatchFace>>? = null
    /**
     * Last watch face list seen, used by watchFaceObserver to skip rebuilding wrappers for an
     * equal list.
     */
    var mWatchFaces: List<WatchFace>? = null
    var mRingStyle: DianaComplicationRingStyle? = null
    val mGson: Gson = Gson()
    /**
     * Set in onCleared and checked on the main thread before observeForever, so a theme load that
     * finishes late does not register a new observer.
     */
    private var mIsCleared = false

    val mSelectedComplicationId: LiveData<String> =
        // # NOTE: This transformation is used to transform `selectedComplicationPos` into `selectedComplicationId`
        Transformations.switchMap(mSelectedComplicationPos) { pos ->
            FLogger.INSTANCE.getLocal().d(TAG, "transformComplicationPosToId pos=$pos")
            // Sets the value synchronously, since switchMap lambdas run on the main thread; if the
            // preset is not loaded or no slot has this position, the previous id is kept, e.g. pos
            // "top" holding complication id X sets the id to X.
            mCurrentPreset.value?.run {
                complications.firstOrNull { it.position == pos }?.let {
                    mSelectedComplicationIdLiveData.value = it.id
                }
            }
            // Returning the same holder each time keeps switchMap on one source, so ids posted
            // later by currentPresetObserver still reach observers.
            return@switchMap mSelectedComplicationIdLiveData
        }

    val mSelectedWatchAppId: LiveData<String> =
        // # NOTE: This transformation is used to transform `selectedWatchAppPos` into `selectedWatchAppId`
        Transformations.switchMap(mSelectedWatchAppPos) { pos ->
            FLogger.INSTANCE.getLocal().d(TAG, "transformWatchAppPosToId pos=$pos")
            // Same lookup for watch app slots; an unknown position leaves the last id in place.
            mCurrentPreset.value?.run {
                watchapps.firstOrNull { it.position == pos }?.let {
                    mSelectedWatchAppIdLiveData.value = it.id
                }
            }
            return@switchMap mSelectedWatchAppIdLiveData
        }

    val mSelectedComplication: LiveData<Complication> =
        // # NOTE: This transformation is used to transform complicationId into model
        Transformations.switchMap(mSelectedComplicationId) { id ->
            FLogger.INSTANCE.getLocal().d(TAG, "transformComplicationIdToModel complicationId=$id")
            // Looks the id up in the catalog by its complicationId field; when nothing matches,
            // the previously selected model stays.
            val complication = findComplication(id)
            complication?.run {
                mSelectedComplicationLiveData.postValue(this)
            }
            return@switchMap mSelectedComplicationLiveData
        }

    val mSelectedWatchApp: LiveData<WatchApp> =
        // # NOTE: This transformation is used to transform watchAppId into model
        Transformations.switchMap(mSelectedWatchAppId) { id ->
            FLogger.INSTANCE.getLocal().d(TAG, "transformWatchAppIdToModel watchAppId=$id")
            val watchApp = findWatchApp(id)
            // Posts the lookup result even when it is null, so an id absent from the catalog
            // clears the selected watch app.
            mSelectedWatchAppLiveData.postValue(watchApp)
            return@switchMap mSelectedWatchAppLiveData
        }

    val mPresetChangedLiveData: LiveData<Boolean> =
        // # NOTE: This transformation is used to check change in preset
        Transformations.switchMap(mCurrentPreset) { newPreset ->
            val isComplicationSettingListSame =
                newPreset.complications.isComplicationListSettingEquals(mGson, mOriginalPreset!!.complications)
            val isWatchAppSettingListSame =
                newPreset.watchapps.isWatchAppSettingListEquals(mGson, mOriginalPreset!!.watchapps)
            val isThemeSame =
                newPreset.watchFaceId == mOriginalPreset!!.watchFaceId
            FLogger.INSTANCE.getLocal().d(
                TAG,
                "isComplicationSettingListChange $isComplicationSettingListSame " +
                        "isWatchAppChanged $isWatchAppSettingListSame isThemeChanged $isThemeSame"
            )
            // Posted rather than set, so isPresetChanged reads the new value only after the main
            // thread handles the post.
            if (isComplicationSettingListSame && isWatchAppSettingListSame && isThemeSame) {
                mIsPresetChanged.postValue(false)
            } else {
                mIsPresetChanged.postValue(true)
            }
            return@switchMap mIsPresetChanged
        }

    /**
     * onChange should not be observer forever, please remove this in the onCleared
     */
    val currentPresetObserver: Observer<DianaPreset?> =
        // # NOTE: This is used to detect change in Complication and WatchApp
        Observer<DianaPreset?> { newPreset ->
            FLogger.INSTANCE.getLocal().d(TAG, "current preset change=$newPreset")
            // Keeps the selection in step with edits: when the slot at the selected position now
            // holds a different id, that id is posted so the chain reloads the model. For example,
            // selected pos "top" with id "weather" and a new preset holding "date" at "top" posts
            // "date".
            newPreset?.run {
                val selectedComplicationPos = mSelectedComplicationPos.value
                val selectedComplicationId = mSelectedComplicationIdLiveData.value
                FLogger.INSTANCE.getLocal()
                    .d(
                        TAG,
                        "selectedComplicationPos=$selectedComplicationPos selectedComplicationId=$selectedComplicationId"
                    )
                // The watch face id is posted on every preset change, even when it is unchanged.
                mSelectedWatchFaceId.postValue(watchFaceId)
                // The id compare ignores case, so an id that differs only in letter case does not
                // count as a new selection.
                complications.firstOrNull {
                    it.position == selectedComplicationPos && !it.id.equals(
                        selectedComplicationId,
                        true
                    )
                }?.run {
                    FLogger.INSTANCE.getLocal()
                        .d(
                            TAG,
                            "Update new complication id=$id at position=$selectedComplicationPos"
                        )
                    mSelectedComplicationIdLiveData.postValue(id)
                }
                val selectedWatchAppPos = mSelectedWatchAppPos.value
                val selectedWatchAppId = mSelectedWatchAppIdLiveData.value
                // The same check for the selected watch app slot, using its own position and id
                // holders.
                watchapps.firstOrNull {
                    it.position == selectedWatchAppPos && !it.id.equals(
                        selectedWatchAppId,
                        true
                    )
                }?.run {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "Update new watchapp id=$id at position=$selectedWatchAppPos")
                    mSelectedWatchAppIdLiveData.postValue(id)
                }
            }
        }

    /**
     * Rebuilds wrappers on an IO coroutine and swaps the shared list on the main thread, so
     * readers never see it half filled.
     */
    val watchFaceObserver =
        Observer<List<WatchFace>> { newWatchFaces ->
            CoroutineScope(Dispatchers.IO).launch {
                // Relies on list equality; an emission equal to the list loaded in
                // initializeCustomizeTheme causes no rebuild.
                if (mWatchFaces != newWatchFaces) {
                    mWatchFaces = newWatchFaces
                    // Uses the complications of the current preset at the moment of the emission,
                    // so later edits are reflected only when new watch faces arrive.
                    val watchFaceWrappers = buildWatchFaceWrappers(
                        newWatchFaces,
                        mCurrentPreset.value?.complications
                    )
                    withContext(Dispatchers.Main) {
                        mWatchFaceWrappers.clear()
                        mWatchFaceWrappers.addAll(watchFaceWrappers)
                    }
                }
            }
        }

    /**
     * Blocking repository reads, called from IO coroutines; clearing first keeps repeated inits
     * from duplicating entries.
     */
    fun initComplicationsAndWatchApps() {
        mComplications.clear()
        mComplications.addAll(mComplicationRepository.getAllComplicationRaw())
        mWatchApps.clear()
        mWatchApps.addAll(mWatchAppRepository.getAllWatchAppRaw())
    }

    /**
     * Does nothing for a null preset. Otherwise it loads the ring style and watch faces by the
     * preset's serial number, builds wrappers against the preset's complications, and then
     * switches to the main thread, because observeForever must be called there.
     */
    suspend fun initializeCustomizeTheme(currentPreset: DianaPreset?) { // # Init ring style
        currentPreset?.let {
            val serialNumber = it.serialNumber
            mRingStyle = mRingStyleRepository.getRingStylesBySerial(serialNumber)
            // The list is cleared even when no watch faces come back, leaving it empty.
            mWatchFaceWrappers.clear()
            mWatchFaces = mWatchFaceRepository.getWatchFacesWithSerial(serialNumber)
            mWatchFaces?.let { watchFaces ->
                mWatchFaceWrappers.addAll(buildWatchFaceWrappers(watchFaces, it.complications))
            }
            // The observed LiveData is fetched after the one-off load, so its first emission
            // usually matches mWatchFaces and is skipped.
            mWatchFacesLiveData = mWatchFaceRepository.getWatchFacesLiveDataWithSerial(serialNumber)
            withContext(Dispatchers.Main) {
                if (!mIsCleared) {
                    mWatchFacesLiveData?.observeForever(watchFaceObserver)
                }
            }
        }
    }

    suspend fun initializePreset(
        presetId: String
    ) {
        FLogger.INSTANCE.getLocal().d(TAG, "initializePreset presetId=$presetId")
        // If no preset exists for the id, the baseline stays null, nothing is posted, and the
        // theme load receives null and does nothing.
        val preset = mDianaPresetRepository.getPresetById(presetId)
        // # handle init complication and watch app
        initComplicationsAndWatchApps()
        preset?.run {
            // Separate clones for baseline and current copy, so edits to the current copy can
            // never alter the baseline.
            mOriginalPreset = preset.clone()
            mCurrentPreset.postValue(preset.clone())
        }
        initializeCustomizeTheme(preset?.clone())
    }

    /**
     * Restores state after recreation. Without a saved baseline it loads fresh; otherwise it
     * reloads the catalogs, builds the theme from the saved current preset and restores the saved
     * baseline object as is. It then posts the positions, registers the observer on the main
     * thread and posts the saved current preset last, so the observer and the change check both
     * run against it.
     */
    fun initFromSaveInstanceState(
        presetId: String,
        savedOriginalPreset: DianaPreset?,
        savedCurrentPreset: DianaPreset?,
        complicationPos: String?,
        watchAppPos: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            FLogger.INSTANCE.getLocal().d(TAG, "initFromSaveInstanceState presetId $presetId savedOriginalPreset=$savedOriginalPreset, savedCurrentPreset=$savedCurrentPreset watchAppPos=$watchAppPos complicationPos=$complicationPos currentPreset")
            if (savedOriginalPreset == null) {
                initializePreset(presetId)
            } else {
                // # handle init complication and watch app
                initComplicationsAndWatchApps()
                initializeCustomizeTheme(savedCurrentPreset?.clone())
                // Assigned before the saved current preset is posted below, which the change
                // check's non-null assertion needs.
                mOriginalPreset = savedOriginalPreset
            }
            mSelectedComplicationPos.postValue(complicationPos)
            mSelectedWatchAppPos.postValue(watchAppPos)
            withContext(Dispatchers.Main) {
                mCurrentPreset.observeForever(currentPresetObserver)
            }
            savedCurrentPreset?.run {
                mCurrentPreset.postValue(this)
            }
        }
    }

    /**
     * Skips loading when a baseline is already present, so calling it again on the same instance
     * keeps the current edits.
     */
    fun init(
        presetId: String,
        complicationPos: String?,
        watchAppPos: String?
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            FLogger.INSTANCE.getLocal().d(TAG, "init presetId=$presetId originalPreset=$mOriginalPreset watchAppPos=$watchAppPos complicationPos=$complicationPos")
            if (mOriginalPreset == null) {
                initializePreset(presetId)
            }
            // Positions are posted before the observer is registered, so the observer compares
            // against them when the preset arrives.
            mSelectedComplicationPos.postValue(complicationPos)
            mSelectedWatchAppPos.postValue(watchAppPos)
            withContext(Dispatchers.Main) {
                mCurrentPreset.observeForever(currentPresetObserver)
            }
        }
    }
    // #----------------------------------- CONFIGURATION-----------------------------------

    fun getComplicationsByCategory(category: String): List<Complication> =
        mComplications.filter { it.categories.contains(category) }

    /**
     * Returns the catalog entries whose categories contain the given one, or an empty list.
     */
    fun filterWatchAppsByCategory(category: String): List<WatchApp> =
        mWatchApps.filter { it.categories.contains(category) }

    /**
     * Posts a clone, so the caller may keep changing its own object; the post fires both the
     * change check and currentPresetObserver.
     */
    fun savePreset(preset: DianaPreset) {
        FLogger.INSTANCE.getLocal().d(TAG, "savePreset newPreset=$preset")
        mCurrentPreset.postValue(preset.clone())
    }

    val ringStyle: DianaComplicationRingStyle? get() {
        return mRingStyle
    }

    val originalPreset: DianaPreset? get() {
        return mOriginalPreset
    }

    /**
     * Returns the first wrapper with a matching id, or null if the list is empty or nothing
     * matches.
     */
    fun findWatchFaceWrapper(watchFaceId: String): WatchFaceWrapper? =
        mWatchFaceWrappers.firstOrNull { watchFaceId == it.id }

    // #----------------------------------- COMPLICATION HELPER------------------------------

    fun findComplication(complicationId: String): Complication? =
        mComplications.firstOrNull { complicationId == it.complicationId }

    /**
     * Returns a parsed setting only for ids that ComplicationHelper accepts. The slot's stored
     * settings are tried first; if they are empty, the last saved setting is read and written back
     * into the preset. The JSON is parsed by id and returned only when its key field is filled: an
     * address for "commute-time", a time zone id for "second-timezone". Any other id, empty input
     * or parse failure returns null.
     */
    fun getComplicationSettings(complicationId: String): Parcelable? {
        val gson = Gson()
        // # detect setting
        if (ComplicationHelper.instance.isSimpleComplication(complicationId)) {
            // # try to get from local
            val currentPreset = mCurrentPreset.value
            var settingFromServer =
                currentPreset?.complications?.firstOrNull { it.id == complicationId }?.settings
                    ?: ""
            // # need to get last setting
            if (settingFromServer.isEmpty()) {
                val lastSetting = mLastComplicationSettingRepository.getComplicationLastSetting(complicationId)
                settingFromServer = lastSetting?.setting ?: ""
                // Writes back only when a last setting exists and a preset is loaded; savePreset
                // runs only if the preset has a slot with this id.
                if (!TextUtils.isEmpty(settingFromServer) && currentPreset != null) {
                    val newPreset = currentPreset.clone()
                    newPreset.complications.firstOrNull { it.id == complicationId }?.run {
                        settings = settingFromServer
                        savePreset(newPreset)
                    }
                }
            }
            // # only check with un empty setting only
            if (!isEmptySetting(settingFromServer)) {
                // Parse errors are logged and fall through to null instead of propagating.
                try {
                    when (complicationId) {
                        "commute-time" -> {
                            val setting =
                                gson.fromJson(settingFromServer, CommuteTimeSetting::class.java)
                            if (!TextUtils.isEmpty(setting.address)) {
                                return setting
                            }
                        }
                        "second-timezone" -> {
                            val setting =
                                gson.fromJson(settingFromServer, SecondTimezoneSetting::class.java)
                            if (!TextUtils.isEmpty(setting.timeZoneId)) {
                                return setting
                            }
                        }
                    }
                } catch (e: Exception) {
                    FLogger.INSTANCE.getLocal().d(TAG, "exception when parse setting from json $e")
                }
            }
        }
        return null
    }

    // #---------------------------------- WATCH APP HELPER---------------------------------

    fun findWatchApp(watchAppId: String): WatchApp? =
        mWatchApps.firstOrNull { watchAppId == it.watchappId }

    /**
     * Mirrors getComplicationSettings for watch apps that WatchAppHelper accepts: current slot
     * settings first, then the last saved setting written back via savePreset. "commute-time"
     * needs at least one address and "weather" needs at least one location with a non-empty id;
     * otherwise the result is null.
     */
    fun getWatchAppSettings(appId: String): Parcelable? {
        // # detect setting
        if (WatchAppHelper.instance.isSettingsWatchApp(appId)) {
            val currentPreset = mCurrentPreset.value
            var settingFromServer =
                currentPreset?.watchapps?.firstOrNull { it.id == appId }?.settings ?: ""
            if (settingFromServer.isEmpty()) {
                val lastSetting = mWatchAppLastSettingRepository.getWatchAppLastSetting(appId)
                settingFromServer = lastSetting?.setting ?: ""
                if (!TextUtils.isEmpty(settingFromServer) && currentPreset != null) {
                    val newPreset = currentPreset.clone()
                    newPreset.watchapps.firstOrNull { it.id == appId }?.run {
                        settings = settingFromServer
                        savePreset(newPreset)
                    }
                }
            }
            // # only check with non-empty settings only
            if (!isEmptySetting(settingFromServer)) {
                try {
                    when (appId) {
                        "commute-time" -> {
                            val setting = mGson.fromJson(
                                settingFromServer,
                                CommuteTimeWatchAppSetting::class.java
                            )
                            if (setting.addresses.isNotEmpty()) {
                                return setting
                            }
                        }
                        "weather" -> {
                            val setting =
                                mGson.fromJson(settingFromServer, WeatherWatchAppSetting::class.java)
                            // The filtered list is used only for the check; the returned setting
                            // still contains every location, including those with empty ids. For
                            // example, two locations with empty ids give null, while one filled
                            // and one empty return both.
                            val locations: List<WeatherLocationWrapper> =
                                setting.locations.filter { !TextUtils.isEmpty(it.id) }
                            if (locations.isNotEmpty()) {
                                return setting
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON is logged and ends in a null result.
                    FLogger.INSTANCE.getLocal().d(TAG, "exception when parse setting from json $e")
                }
            }
        }
        return null
    }

    // #----------------------------------------CUSTOMIZE---- ----------------------------

    val complicationLiveData: LiveData<Complication> get() {
        return mSelectedComplication
    }

    val watchAppLiveData: LiveData<WatchApp> get() {
        return mSelectedWatchApp
    }

    /**
     * The "empty" id never counts as present, and without a loaded preset the answer is false.
     */
    fun hasWatchApp(watchAppId: String): Boolean {
        if (watchAppId == "empty") {
            return false
        }
        mCurrentPreset.value?.run {
            // Compares the second destructured component of each watch app slot with the requested
            // id.
            for ((_, id) in watchapps) {
                if (id == watchAppId) {
                    return true
                }
            }
        }
        return false
    }

    fun hasComplication(complicationId: String): Boolean {
        // Same rules as hasWatchApp: "empty" and an unloaded preset both give false.
        if (complicationId == "empty") {
            return false
        }
        mCurrentPreset.value?.run {
            for (complicationSetting in complications) {
                if (complicationSetting.id == complicationId) {
                    return true
                }
            }
        }
        return false
    }

    val selectedComplicationPosLiveData: MutableLiveData<String> get() {
        return mSelectedComplicationPos
    }

    /**
     * Posting is asynchronous, so the selected id and model update only after the main thread runs
     * the switchMap chain.
     */
    fun setSelectedComplicationPos(complicationPos: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "setSelectedComplicationPos complicationPos=$complicationPos")
        mSelectedComplicationPos.postValue(complicationPos)
    }

    val selectedWatchAppPosLiveData: MutableLiveData<String> get() {
        return mSelectedWatchAppPos
    }

    /**
     * As with complications, the id and model chain updates after this post is delivered.
     */
    fun setSelectedWatchAppPos(watchAppPos: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "setSelectedWatchApp watchAppPos=$watchAppPos")
        mSelectedWatchAppPos.postValue(watchAppPos)
    }

    val isPresetChangedLiveData: LiveData<Boolean> get() {
        return mPresetChangedLiveData
    }

    val presetLiveData: MutableLiveData<DianaPreset> get() {
        return mCurrentPreset
    }

    val watchFaceIdLiveData: MutableLiveData<String> get() {
        return mSelectedWatchFaceId
    }

    /**
     * Reads false until the change check has run at least once.
     */
    fun isPresetChanged(): Boolean {
        return mIsPresetChanged.value ?: false
    }

    /**
     * Returns the shared list itself, so callers see later rebuilds and clears.
     */
    val watchFaceWrappers: CopyOnWriteArrayList<WatchFaceWrapper> get() {
        return mWatchFaceWrappers
    }

    /**
     * Removes both forever observers; mIsCleared is set before the watch face observer is removed,
     * so a pending theme load sees the flag on the main thread and skips registration.
     */
    public override fun onCleared() {
        FLogger.INSTANCE.getLocal()
            .d(TAG, " same =${mOriginalPreset == mCurrentPreset.value}onCleared originalPreset=$mOriginalPreset currentPreset=${mCurrentPreset.value}")
        mCurrentPreset.removeObserver(currentPresetObserver)
        mIsCleared = true
        mWatchFacesLiveData?.removeObserver(watchFaceObserver)
        super.onCleared()
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = DianaCustomizeViewModel::class.java.simpleName
    }
}
