/*
 * Holds the editing state of one hybrid preset: an original snapshot, a live current copy and the
 * selected button position. Either init or initFromSaveInstanceState must run first. They load the
 * preset (or take saved copies), fill the micro app cache, post the selected position and register
 * mPresetObserver on the main thread. The selected position flows through two switchMaps into an
 * app id and then a cached MicroApp. Each new current preset is compared with the original to
 * publish whether it changed. Edits arrive through savePreset, and getSettingForApp turns a picker
 * app's stored JSON into a typed setting.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid

import android.os.Parcelable
import android.text.TextUtils
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.solrerio.JsonSettingsHelper
import com.solrerio.MicroAppHelper
import com.solrerio.CustomizeSettingExtensions.isEmptySetting
import com.solrerio.isHybridAppSettingListEquals
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppLastSettingRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HybridCustomizeViewModel(
    private val mHybridPresetRepository: HybridPresetRepository,
    private val mMicroAppLastSettingRepository: MicroAppLastSettingRepository,
    private val mMicroAppRepository: MicroAppRepository
) : ViewModel() {
    /**
     * Baseline for change detection, set only by initializePreset or from saved state, and never
     * replaced by savePreset.
     */
    private var mOrginalPreset: HybridPreset? = null
    private val mCurrentPreset = MutableLiveData<HybridPreset>()
    private val mIsPresetChanged = MutableLiveData<Boolean>()
    /**
     * Cache filled by loadMicroApps; getMicroAppById and getMicroAppsByCategory read only this
     * list, so they find nothing before a load.
     */
    private val mMicroAppList = ArrayList<MicroApp>()
    private val mSelectedMicroAppPos = MutableLiveData<String>()
    private val mSelectedMicroAppId = MutableLiveData<String>()
    private val mutableSelectedMicroApp = MutableLiveData<MicroApp>()
    private val gson = Gson()
    /**
     * Maps position to app id. When the current preset has a button at that position, the id is
     * set synchronously before mSelectedMicroAppId is returned; otherwise the previous id stays
     * and is re-emitted.
     */
    private val microAppIdLiveData = Transformations.switchMap(mSelectedMicroAppPos,
        Function<String, LiveData<String>> { microAppPos ->
            FLogger.INSTANCE.getLocal()
                .d(TAG, "transformMicroAppPosToId pos=$microAppPos")
            mCurrentPreset.value?.buttons?.firstOrNull { button -> button.position == microAppPos }
                ?.let {
                    mSelectedMicroAppId.value = it.appId
                }
            mSelectedMicroAppId
        })
    /**
     * Maps app id to the cached model; the model is posted, so it arrives on a later main-thread
     * pass and is null when the id is not in the cache.
     */
    val selectedMicroAppLiveData =
        Transformations.switchMap(microAppIdLiveData,
            Function<String, LiveData<MicroApp>> { watchAppId ->
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "transformWatchAppIdToModel watchAppId=$watchAppId")
                val model = getMicroAppById(watchAppId)
                mutableSelectedMicroApp.postValue(model)
                mutableSelectedMicroApp
            })
    /**
     * Compares button lists with isHybridAppSettingListEquals through gson. While this is
     * observed, mOrginalPreset must be set before mCurrentPreset emits, or a NullPointerException
     * is thrown.
     */
    private val isPresetChangedLiveData =
        Transformations.switchMap(mCurrentPreset,
        Function<HybridPreset, LiveData<Boolean>> { currentPreset ->
            val hybridAppSettingList = currentPreset.buttons

            // check if hybrid app setting data changes
            mOrginalPreset?.let { preset ->
                val isTheSameHybridAppSetting = hybridAppSettingList.isHybridAppSettingListEquals(gson, preset.buttons)
                FLogger.INSTANCE.getLocal().d(DianaCustomizeViewModel.TAG, "isTheSameHybridAppSetting $isTheSameHybridAppSetting")
                if (isTheSameHybridAppSetting) {
                    mIsPresetChanged.postValue(false)
                } else {
                    mIsPresetChanged.postValue(true)
                }
            } ?: run {
                throw NullPointerException()
            }

            return@Function mIsPresetChanged
        })
    /**
     * Keeps the selected id in step when an edit puts a different app at the selected position.
     * For example, if position P held app A and now holds B, B is posted, which refreshes
     * selectedMicroAppLiveData. Ids are compared ignoring case, so a change of letter case alone
     * posts nothing.
     */
    private val mPresetObserver = Observer<HybridPreset?> { currentPreset ->
        FLogger.INSTANCE.getLocal()
            .d(TAG, "current preset change=$currentPreset")
        currentPreset?.let { preset ->
            val selectedMicroAppPos = mSelectedMicroAppPos.value
            val selectedMicroAppId = mSelectedMicroAppId.value
            currentPreset.buttons.firstOrNull { it.position == selectedMicroAppPos && !it.appId.equals(selectedMicroAppId, true) }
                ?.let {
                    FLogger.INSTANCE.getLocal()
                        .d(TAG, "Update new microapp id=${it.appId} at position=$selectedMicroAppPos")
                    mSelectedMicroAppId.postValue(it.appId)
                }
        }
    }

    companion object {
        val TAG = HybridCustomizeViewModel::class.java.simpleName
    }

    fun getCurrentPresetLiveData() = mCurrentPreset
    fun getPresetChangedLiveData() = isPresetChangedLiveData
    fun getSelectedMicroAppPosLiveData() = mSelectedMicroAppPos
    fun getOriginalPreset() = mOrginalPreset

    fun getMicroAppById(microAppId: String) : MicroApp? {
        return mMicroAppList.firstOrNull {
            microAppId == it.id
        }
    }

    /**
     * Returns false when no current preset has been posted yet.
     */
    fun isMicroAppInPreset(microAppId: String): Boolean {
        mCurrentPreset.value?.let { preset ->
            preset.buttons.forEach { microApp ->
                if (microApp.appId == microAppId) {
                    return true
                }
            }
        }
        return false
    }

    fun isPresetChanged(): Boolean {
        // Reads the last emitted value, which is false until isPresetChangedLiveData has been
        // observed and has run at least once.
        return mIsPresetChanged.value?:false
    }

    fun setSelectedMicroAppPos(watchAppPos: String) {
        FLogger.INSTANCE.getLocal()
            .d(TAG, "setSelectedMicroApp watchAppPos=$watchAppPos")
        // postValue lets this be called from any thread; init and initFromSaveInstanceState call
        // it from Dispatchers.Default.
        mSelectedMicroAppPos.postValue(watchAppPos)
    }

    fun loadMicroApps() {
        mMicroAppList.clear()
        mMicroAppList.addAll(mMicroAppRepository.getAllMicroApp(PortfolioApp.instance.getActiveDeviceSerial()))
    }

    fun getMicroAppsByCategory(category: String): List<MicroApp> {
        return mMicroAppList.filter { microApp ->
            microApp.categories.contains(category)
        }
    }

    fun savePreset(newPreset: HybridPreset) {
        FLogger.INSTANCE.getLocal().d(TAG, "savePreset newPreset=$newPreset")
        // Posting feeds both mPresetObserver and the change comparison in isPresetChangedLiveData.
        mCurrentPreset.postValue(newPreset.clone())
    }

    /**
     * Resolves in this order: the button's own setting in the current preset, then the last stored
     * setting for the app, then, for ring phone only, the first available ringtone as JSON.
     * Returns null for non-picker apps, empty settings, parse failures, an empty required field,
     * or any app id other than the three handled below.
     */
    fun getSettingForApp(appId: String): Parcelable? {
        val isPickerApp = MicroAppHelper.INSTANCE.isPickerApp(appId)
        if (!isPickerApp) {
            return null
        }
        val presetApp = mCurrentPreset.value?.buttons?.firstOrNull { it.appId == appId }
        var setting = presetApp?.settings ?: ""
        if (setting.isEmpty()) {
            val lastSetting = mMicroAppLastSettingRepository.getMicroAppLastSetting(appId)?.setting ?: ""
            if (!TextUtils.isEmpty(lastSetting)) {
                setting = lastSetting
                // Writes the last setting back into a clone of the current preset and posts it, so
                // the button keeps the value. If it differs from the original, the preset then
                // reports a change.
                mCurrentPreset.value?.let { currentPreset ->
                    val savedPreset = currentPreset.clone()
                    savedPreset.buttons.firstOrNull { it.appId == appId }?.let {
                        it.settings = lastSetting
                        savePreset(savedPreset)
                    }
                }
            } else {
                // Falls back to the first ringtone only when AppHelper returns at least one;
                // otherwise setting stays empty and the method returns null below.
                if (appId == MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value) {
                    val ringPhoneSupportedList = AppHelper.getRingtones()
                    if (ringPhoneSupportedList.isNotEmpty()) {
                        setting = JsonSettingsHelper.toJson(ringPhoneSupportedList[0])
                    }
                }
            }
        }

        if (isEmptySetting(setting)) {
            return null
        }

        // Each branch requires one non-empty field: address for commute time, timeZoneId for the
        // second time zone, and ringtoneName for ring phone.
        try {
            if (appId == MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value) {
                val commuteTimeSetting =
                    gson.fromJson(setting, CommuteTimeSetting::class.java)
                if (TextUtils.isEmpty(commuteTimeSetting.address)) {
                    return null
                }
                return commuteTimeSetting
            } else if (appId == MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value) {
                val secondTimeZoneSetting =
                    gson.fromJson(setting, SecondTimezoneSetting::class.java)
                if (TextUtils.isEmpty(secondTimeZoneSetting.timeZoneId)) {
                    return null
                }
                return secondTimeZoneSetting
            } else if (appId == MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value) {
                val ringPhoneMusic = gson.fromJson(setting, Ringtone::class.java)
                if (TextUtils.isEmpty(ringPhoneMusic.ringtoneName)) {
                    return null
                }
                return ringPhoneMusic
            }
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(DianaCustomizeViewModel.TAG, "exception when parse setting from json $e")
            return null
        }
        return null
    }


    /**
     * Skips loading when mOrginalPreset is already set, so a repeated call keeps current edits.
     * observeForever must run on the main thread, hence the switch to Dispatchers.Main; the
     * observer is removed in onCleared.
     */
    fun init(presetId: String, microAppPos: String?) =
        CoroutineScope(Dispatchers.Default).launch {
            FLogger.INSTANCE.getLocal().d(TAG,
                "init presetId=$presetId originalPreset=$mOrginalPreset microAppPos=$microAppPos ")
            if (mOrginalPreset == null) {
                initializePreset(presetId)
            }
            mSelectedMicroAppPos.postValue(microAppPos)
            withContext(Dispatchers.Main) {
                mCurrentPreset.observeForever(mPresetObserver)
            }
        }

    fun initFromSaveInstanceState(presetId: String, savedOriginalPreset: HybridPreset?, savedCurrentPreset: HybridPreset?, microAppPos: String?) =
        CoroutineScope(Dispatchers.Default).launch {
            FLogger.INSTANCE.getLocal().d(TAG, "initFromSaveInstanceState presetId $presetId savedOriginalPreset=$savedOriginalPreset, savedCurrentPreset=$savedCurrentPreset microAppPos=$microAppPos " +
                    "currentPreset")
            // Without a saved original, the preset is reloaded from the repository. With one, only
            // the micro app cache is refilled and the saved original becomes the baseline.
            if (savedOriginalPreset == null) {
                initializePreset(presetId)
            } else {
                loadMicroApps()
                mOrginalPreset = savedOriginalPreset
            }
            mSelectedMicroAppPos.postValue(microAppPos)
            withContext(Dispatchers.Main) {
                mCurrentPreset.observeForever(mPresetObserver)
            }
            // Posted after the observer is registered. When initializePreset also ran, this value
            // replaces the clone it posted, because it is posted later.
            if (savedCurrentPreset != null) {
                mCurrentPreset.postValue(savedCurrentPreset)
            }
        }

    /**
     * Reads the preset on Dispatchers.IO and fills the cache on Dispatchers.Default. If no preset
     * is found for the id, neither the original nor the current preset is set.
     */
    suspend fun initializePreset(presetId: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "initializePreset presetId=$presetId")
        val currentPreset = withContext(Dispatchers.IO) {
            return@withContext mHybridPresetRepository.getPresetById(presetId)
        }
        withContext(Dispatchers.Default) {
            loadMicroApps()
        }
        if (currentPreset != null) {
            // The original is assigned synchronously before the asynchronous post, so it is
            // already in place when the change comparison runs for the new current preset.
            mOrginalPreset = currentPreset.clone()
            mCurrentPreset.postValue(currentPreset.clone())
        }
    }

    override fun onCleared() {
        FLogger.INSTANCE.getLocal()
            .d(TAG, "onCleared originalPreset=$mOrginalPreset currentPreset=${mCurrentPreset.value}")
        // observeForever is not tied to a lifecycle, so the observer stays registered on
        // mCurrentPreset until removed here.
        mCurrentPreset.removeObserver(mPresetObserver)
        super.onCleared()
    }
}
