/*
 * Drives the hybrid preset edit screen by mirroring the shared view model's current preset into a
 * local LiveData, turning its buttons into display items and pushing them to the view. Selection,
 * drop and swap gestures go back to the view model as preset updates, which then flow back through
 * the same observers. setViewModel must be called before any other method, because every path
 * reads the lateinit view model. start registers observers with the view as lifecycle owner and
 * stop removes them. setPresetToWatch checks permissions and picker-app settings before it hands
 * the preset to the use case, whose callback maps error codes to view states.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.edit

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.ComplicationItem
import com.solrerio.HybridCustomizeEditContract
import com.solrerio.ResultEvent
import com.solrerio.LanguageHelper
import com.solrerio.MicroAppHelper
import com.solrerio.MicroAppPreset
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import com.solrerio.CustomizeSettingExtensions.isEmptySetting
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HybridCustomizeEditPresenter(
    private val mView: HybridCustomizeEditContract.View,
    private val mSetHybridPresetToWatchUseCase: SetHybridPresetToWatchUseCase,
    private val mSharedPreferencesManager: SharedPreferencesManager
) : HybridCustomizeEditContract.Presenter() {

    /**
     * Set only through setViewModel; reading it earlier, including inside the switchMap when
     * presetLiveData first gets a value, throws UninitializedPropertyAccessException.
     */
    private lateinit var mHybridCustomizeViewModel: HybridCustomizeViewModel
    // live data of current preset
    private var presetLiveData: MutableLiveData<HybridPreset> =
        MutableLiveData<HybridPreset>()
    // wrapper contain all data for view
    // in case need, add more domain model in wrapper to have all data for view
    private val mutableWrapperPreset: MutableLiveData<MicroAppPreset?> =
        MutableLiveData<MicroAppPreset?>()
    /**
     * One Gson instance serves saveState's preset snapshots and the picker-setting JSON read and
     * written in setPresetToWatch.
     */
    private val gson = Gson()

    /**
     * Hands this presenter to the view; separate from start, which registers the observers.
     */
    fun attachView() {
        mView.setPresenter(this)
    }

    /**
     * All logic calculation data for view will process at this function
     */
    val wrapperPresetLiveData: LiveData<MicroAppPreset?> =
        Transformations.switchMap(presetLiveData) { input ->
            val (id, name, _, buttons, isActive) = input
            // Iterates over a snapshot of the button list; the setting objects themselves are
            // still shared with the preset.
            val microApps: List<HybridPresetAppSetting> = ArrayList(buttons)
            FLogger.local.d(TAG, "wrapperPresetTransformations presetChanged microApps=$microApps")
            val microAppsDetail: ArrayList<ComplicationItem> = ArrayList()
            for (microAppSetting in microApps) {
                val (position, appId) = microAppSetting
                // Buttons whose appId the view model cannot resolve are skipped, so the wrapper
                // can hold fewer items than the preset has buttons, e.g. three buttons with one
                // unknown id give two items.
                val microApp = mHybridCustomizeViewModel.getMicroAppById(appId)
                if (microApp != null) {
                    // A null icon becomes an empty string, and the label comes from LanguageHelper
                    // given both nameKey and name.
                    val complicationDetail = ComplicationItem(
                        microApp.id,
                        microApp.icon ?: "",
                        LanguageHelper.getString(
                            PortfolioApp.instance,
                            microApp.nameKey,
                            microApp.name
                        ),
                        position
                    )
                    microAppsDetail.add(complicationDetail)
                }
            }

            FLogger.local.d(
                TAG,
                "wrapperPresetTransformations presetChanged microAppsDetail=$microAppsDetail"
            )
            // The same MutableLiveData instance is filled and returned on every change, so
            // switchMap keeps one source and each new preset just updates its value.
            mutableWrapperPreset.value =
                MicroAppPreset(
                    id,
                    name ?: "",
                    microAppsDetail,
                    isActive
                )
            mutableWrapperPreset
        }

    /**
     * Stores the current preset, the original preset and the selected position under fixed keys;
     * each entry is skipped when its value is null, and a null outState is returned unchanged.
     */
    fun saveState(outState: Bundle?): Bundle? {
        mHybridCustomizeViewModel.getCurrentPresetLiveData().value?.let {
            outState?.putString("KEY_CURRENT_PRESET", gson.toJson(it))
        }
        mHybridCustomizeViewModel.getOriginalPreset()?.let {
            outState?.putString("KEY_ORIGINAL_PRESET", gson.toJson(it))
        }
        mHybridCustomizeViewModel.getSelectedMicroAppPosLiveData().value?.let {
            outState?.putString("KEY_PRESET_WATCH_APP_POS_SELECTED", it)
        }
        return outState
    }

    /**
     * Update current preset data, update UI
     */
    fun updateCurrentPreset(currentPreset: HybridPreset) {
        FLogger.local.d(TAG, "updateCurrentPreset=$currentPreset")
        // vm handles updating the current preset
        mHybridCustomizeViewModel.savePreset(currentPreset)
    }

    override fun setViewModel(viewModel: HybridCustomizeViewModel) {
        mHybridCustomizeViewModel = viewModel
    }

    /**
     * The view model holds the selection; the view learns of it through the selected-position
     * observer registered in start.
     */
    override fun selectMicroApp(microAppPos: String) {
        // select microApp, show data for this microApp pos
        mHybridCustomizeViewModel.setSelectedMicroAppPos(microAppPos)
    }

    /**
     * Acts only when the dropped app is not already in the preset, so dropping an app already
     * placed elsewhere does nothing. The preset is edited in place, not cloned, and is saved even
     * when no button sits at toPosition. Clearing settings drops the previous app's configuration,
     * so a picker app dropped here gets its last setting filled in by setPresetToWatch.
     */
    override fun dropMicroApp(microAppId: String, toPosition: String) {
        // if new microAppId is not in current preset, need update preset data
        FLogger.local.d(TAG, "dropMicroApp - microAppid=$microAppId, toPosition=$toPosition")
        if (!mHybridCustomizeViewModel.isMicroAppInPreset(microAppId)) {
            val preset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value
            if (preset != null) {
                val toPosMicroAppSetting = preset.buttons.find { it.position == toPosition }
                if (toPosMicroAppSetting != null) {
                    toPosMicroAppSetting.appId = microAppId
                    toPosMicroAppSetting.settings = ""
                }
                FLogger.local.d(TAG, "dropMicroApp - update preset")
                updateCurrentPreset(preset)
            }
        }
    }

    /**
     * The preset is cloned before positions change, so the object inside the view model's LiveData
     * stays untouched until savePreset stores the new one. Swapping "top" and "bottom" gives the
     * top button position "bottom" and the bottom one "top"; if toPosition has no button, only the
     * from button moves.
     */
    override fun swapMicroApp(fromPosition: String, toPosition: String) {
        FLogger.local.d(TAG, "swapMicroApp - fromPosition=$fromPosition, toPosition=$toPosition")
        // drag on same position
        if (fromPosition == toPosition) {
            return
        }
        val preset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value
        if (preset != null) {
            val myPreset = preset.clone()
            val fromMicroAppSetting = myPreset.buttons.find { it.position == fromPosition }
            val toMicroAppSetting = myPreset.buttons.find { it.position == toPosition }
            fromMicroAppSetting?.position = toPosition
            toMicroAppSetting?.position = fromPosition
            FLogger.local.d(TAG, "swapMicroApp - update preset")
            updateCurrentPreset(myPreset)
        }
    }

    /**
     * For serials matching the Sam pattern the loading indicator is hidden first. The use case is
     * started and any pending SET_LINK_MAPPING result is requested before the observers are
     * attached.
     */
    override fun start() {
        val activeSerial = PortfolioApp.instance.getActiveSerial()
        if (FossilDeviceSerialPatternUtil.isSamDevice(activeSerial)) {
            mView.hideLoading()
        }
        mSetHybridPresetToWatchUseCase.start()
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_LINK_MAPPING)
        // observe data for preset from domain
        mHybridCustomizeViewModel.getCurrentPresetLiveData().observe(
            mView as ResultEvent,
            Observer { hybridPreset ->
                FLogger.local.d(
                    TAG,
                    "start - observe current preset value=$hybridPreset"
                )
                // presetLiveData gets a clone, so the wrapper is built from a copy separate from
                // the view model's object; a null preset value throws here.
                presetLiveData.value = hybridPreset!!.clone()
            })
        // observe selected microApp to show detail
        mHybridCustomizeViewModel.getSelectedMicroAppPosLiveData().observe(
            mView,
            Observer { selectedMicroAppPos ->
                FLogger.local.d(
                    TAG,
                    "start - observe selected microApp value=$selectedMicroAppPos"
                )
                // The selected position string is passed to showMessage; a null value throws.
                mView.showMessage(selectedMicroAppPos!!)
            })

        // observe wrapper data for view
        wrapperPresetLiveData.observe(
            mView,
            Observer { microAppPreset ->
                if (microAppPreset != null) {
                    // Null wrappers are ignored, so the view keeps its last shown data.
                    mView.showData(microAppPreset)
                }
            })
        // observe for preset changed
        mHybridCustomizeViewModel.getPresetChangedLiveData().observe(
            mView,
            Observer { isChanged ->
                FLogger.local.d(TAG, "update preset status isChanged=$isChanged")
                // The view's refreshing state follows the view model's changed flag.
                mView.setRefreshing(isChanged!!)
            })
    }

    /**
     * Stops the use case and removes every observer owned by the view, so a later start can
     * register them again without duplicates.
     */
    override fun stop() {
        mSetHybridPresetToWatchUseCase.stop()
        mHybridCustomizeViewModel.getCurrentPresetLiveData().removeObservers(mView as ResultEvent)
        mHybridCustomizeViewModel.getSelectedMicroAppPosLiveData().removeObservers(mView)
        mutableWrapperPreset.removeObservers(mView)
        wrapperPresetLiveData.removeObservers(mView)
        mHybridCustomizeViewModel.getPresetChangedLiveData().removeObservers(mView)
    }

    /**
     * A changed preset makes the view clear its data; an unchanged one only disables interaction.
     */
    override fun onUserExit() {
        val isPresetChanged = mHybridCustomizeViewModel.isPresetChanged()
        FLogger.local.d(TAG, "onUserExit isPresetChanged $isPresetChanged")
        if (isPresetChanged) {
            mView.clearData()
        } else {
            mView.setInteractive(false)
        }
    }

    /**
     * Runs three gates in order (system permissions, micro-app permissions, picker settings), and
     * the preset goes to the watch only after all pass.
     */
    override fun setPresetToWatch() {
        val currentPreset = mHybridCustomizeViewModel.getCurrentPresetLiveData().value
        FLogger.local.d(TAG, "setPresetToWatch currentPreset=$currentPreset")

        // permission check
        val permissionCodes = PermissionManager.instance.getPermissionsForHybridPreset(currentPreset)
        // Returns before launching anything when the preset's required permissions are not
        // granted; PermissionManager decides what to do about them.
        if (!PermissionManager.instance.checkPermissionsForSet((mView as ResultEvent).context, permissionCodes)) {
            return
        }

        // A null current preset makes the call do nothing after the permission check.
        if (currentPreset != null) {
            mainScope.launch {
                // First gate inside the coroutine: the first button whose app needs permissions
                // but lacks any of them stops the flow.
                val settingList = currentPreset.buttons
                // prepare check permission
                val missingPermissionComp = settingList.filter { MicroAppHelper.INSTANCE.requiresPermissions(it.appId) }.firstOrNull{ setting ->
                    !MicroAppHelper.INSTANCE.hasAllPermissions(setting.appId)
                }
                FLogger.local.d(TAG, "setPresetToWatch missingPermissionComp ${missingPermissionComp}")

                // display error and return if missing permission
                if (missingPermissionComp != null) {
                    // when missing some permission, return
                    mSharedPreferencesManager.setNotificationAccessShouldInform(true)
                    // The notification-access flag is set before the error names the app and its
                    // position.
                    mView.showError(missingPermissionComp.appId, missingPermissionComp.position)
                    return@launch
                }

                // check for missing settings
                val missingSettingMicroApp = settingList.filter {
                    // Only picker apps have their settings checked; a button counts as missing
                    // when the lambda below returns true.
                    MicroAppHelper.INSTANCE.isPickerApp(it.appId)
                }.firstOrNull { microAppSetting ->
                    FLogger.local.d(
                        TAG,
                        "check setting of $microAppSetting"
                    )
                    // Empty settings are filled from the view model's last setting and count as
                    // missing only when none exists. For non-empty settings, commute time needs an
                    // address and second time zone needs a timeZoneId, while other picker apps
                    // fall through to false. A parse exception is logged and also treated as not
                    // missing.
                    try {
                        if (isEmptySetting(microAppSetting.settings)) {
                            // A suspend call is allowed in this lambda because firstOrNull is
                            // inline; the lookup runs on the background dispatcher.
                            val lastSetting = withContext(backgroundDispatcher) {
                                mHybridCustomizeViewModel.getSettingForApp(microAppSetting.appId)
                            }
                            FLogger.local.d(
                                TAG,
                                "last setting $lastSetting"
                            )
                            if (lastSetting != null) {
                                // The setting is written into the button of currentPreset itself,
                                // so the preset sent below carries it.
                                microAppSetting.settings = gson.toJson(lastSetting)
                            }
                            return@firstOrNull lastSetting == null
                        } else {
                            val appId = microAppSetting.appId
                            when (appId) {
                                MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value -> {
                                    val settings =
                                        gson.fromJson(
                                            microAppSetting.settings,
                                            CommuteTimeSetting::class.java
                                        )
                                    return@firstOrNull TextUtils.isEmpty(settings.address)
                                }

                                MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value -> {
                                    val settings =
                                        gson.fromJson(
                                            microAppSetting.settings,
                                            SecondTimezoneSetting::class.java
                                        )
                                    return@firstOrNull TextUtils.isEmpty(settings.timeZoneId)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        FLogger.local.e(
                            TAG,
                            "exception when parse setting from json $ex"
                        )
                    }
                    return@firstOrNull false
                }
                FLogger.local.d(
                    TAG,
                    "setPresetToWatch missingSettingMicroApp $missingSettingMicroApp"
                )
                if (missingSettingMicroApp != null) {
                    // Stays empty for picker apps other than the three handled here, and
                    // showDetailedError then receives an empty description.
                    var desc = ""
                    when (missingSettingMicroApp.appId) {
                        MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.value -> {
                            desc = LanguageHelper.getString(
                                PortfolioApp.instance,
                                2131820659
                            )
                        }
                        MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value -> {
                            desc = LanguageHelper.getString(
                                PortfolioApp.instance,
                                2131820819
                            )
                        }
                        MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.value -> {
                            desc = LanguageHelper.getString(
                                PortfolioApp.instance,
                                2131821671
                            )
                        }
                    }
                    mView.showDetailedError(
                        desc,
                        missingSettingMicroApp.appId,
                        missingSettingMicroApp.position
                    )
                    return@launch
                }

                // Switches the view to its empty state while the preset is sent; both callbacks
                // call showContent to leave it.
                mView.showEmpty()
                mSetHybridPresetToWatchUseCase.executeUseCase(
                    SetHybridPresetToWatchUseCase.RequestValues(currentPreset),
                    object :
                        CoroutineUseCase.Callback<SetHybridPresetToWatchUseCase.ResponseValue, SetHybridPresetToWatchUseCase.ErrorValue> {
                        override fun onSuccess(responseValue: SetHybridPresetToWatchUseCase.ResponseValue) {
                            FLogger.local.d(TAG, "setToWatch success")
                            mView.showContent()
                            mView.setInteractive(true)
                        }

                        override fun onError(errorValue: SetHybridPresetToWatchUseCase.ErrorValue) {
                            FLogger.local.d(TAG, "setToWatch onError")
                            mView.showContent()
                            val lastErrorCode = errorValue.errorCode
                            FLogger.local.d(
                                TAG,
                                "setPresetToWatch() - mSetHybridPresetToWatchUseCase - onError - lastErrorCode = $lastErrorCode"
                            )
                            when (lastErrorCode) {
                                // These three codes carry a list of error codes that is converted
                                // into the permission codes the view should request.
                                1101, 1112, 1113 -> {
                                    val permissionCodes =
                                        PermissionCodes.convertBLEPermissionErrorCode(
                                            errorValue.errorCodes
                                        ).toTypedArray()
                                    mView.showPermissionRequired(*permissionCodes)
                                }
                                // This code shows progress and does not refresh the view.
                                8888 -> {
                                    mView.showProgress()
                                }
                                else -> {
                                    // Any other code refreshes the view.
                                    mView.refresh()
                                }
                            }
                        }
                    })
            }
        }
    }

    companion object {
        private const val TAG = "HybridCustomizeEditPresenter"
    }
}
