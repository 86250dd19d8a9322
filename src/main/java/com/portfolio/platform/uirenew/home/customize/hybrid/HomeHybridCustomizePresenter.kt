/*
 * Drives the hybrid preset customization screen. It keeps a local copy of the active device's
 * presets, turns them into display items and sends chosen presets to the watch. start loads the
 * micro app catalog once, then watches the active serial. Each non-empty serial swaps in that
 * serial's preset LiveData, whose updates are sorted active-first and then shown, or held until
 * tab 1 is current. onPresetSelected sets currentPreset and currentPresetIndex, which the delete
 * and set-to-watch paths read. Repository writes run on the IO dispatcher, and the screen
 * refreshes through the preset observer.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.BasePresenter
import com.solrerio.ComplicationItem
import com.solrerio.HomeHybridCustomizeFragment
import com.solrerio.HomeHybridCustomizeView
import com.solrerio.LanguageHelper
import com.solrerio.MicroAppHelper
import com.solrerio.MicroAppPreset
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view is cast to HomeHybridCustomizeFragment and LifecycleOwner in several methods, so it
 * must be a fragment of that type for those casts to succeed.
 */
class HomeHybridCustomizePresenter(private val mApp: PortfolioApp, private val mView: HomeHybridCustomizeView, private val mMicroAppRepository: MicroAppRepository, private val mHybridPresetRepository: HybridPresetRepository, private val mSetHybridPresetToWatchUseCase: SetHybridPresetToWatchUseCase, private val mSharedPreferencesManager: SharedPreferencesManager) : BasePresenter() {

    /**
     * Starts as an empty placeholder so removeObservers has something to act on before start swaps
     * in the repository's LiveData for a serial.
     */
    private var presetList: LiveData<List<HybridPreset>> = MutableLiveData()
    /**
     * Catalog that toPresetWrapper uses to resolve each button's appId; start fills it only while
     * it is empty.
     */
    private val microApps: ArrayList<MicroApp> = ArrayList()
    /**
     * Mirror of the last list shown, in sorted order; new emissions are compared to it by equality
     * so unchanged lists can be skipped.
     */
    private val presets: ArrayList<HybridPreset> = ArrayList()
    private var currentPreset: HybridPreset? = null
    private var activeSerial: MutableLiveData<String> = mApp.activeSerialLiveData
    /**
     * Stays -1 until a preset is selected; it indexes presets, and the delete paths use it to pick
     * the position they report to the view.
     */
    var currentPresetIndex: Int = -1
        private set
    /**
     * Only tab 1 renders preset changes immediately; on other tabs the changes are stored in
     * pendingPresets.
     */
    private var currentHomeTab: Int = 1
    /**
     * first is true when an update arrived while another tab was current; second holds that sorted
     * list until onHomeTabChange replays it.
     */
    private var pendingPresets: Pair<Boolean, List<HybridPreset>?> = Pair(false, null)

    /**
     * Builds one item per button whose appId matches a loaded micro app and drops buttons with no
     * match, so an empty catalog gives a preset with no items; a missing icon or name becomes an
     * empty string.
     */
    fun toPresetWrapper(preset: HybridPreset): MicroAppPreset {
        val buttons = preset.buttons
        val uiData = ArrayList<ComplicationItem>().apply {
            buttons.forEach { setting ->
                microApps.find { it.id == setting.appId }
                        ?.apply {
                            val item = ComplicationItem(id, icon
                                    ?: "", LanguageHelper.getLocalizedName(PortfolioApp.instance, nameKey, name), setting.position)
                            add(item)
                        }
            }
        }
        FLogger.INSTANCE.getLocal().d(TAG, "convertPresetToHybridPresetConfigWrapper")
        return MicroAppPreset(preset.id, preset.name
                ?: "", uiData, preset.isActive)
    }

    /**
     * An out-of-range position only hides the tap icon and leaves the current selection unchanged;
     * e.g. with 3 presets, position 3 takes the else branch.
     */
    fun onPresetSelected(position: Int) {
        if (presets.size > position) {
            currentPresetIndex = position
            currentPreset = presets[currentPresetIndex]
            currentPreset?.run {
                mView.setTvTapIconVisible(isActive)
            }
        } else {
            mView.setTvTapIconVisible(false)
        }
    }

    fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // Only RESULT_OK for request code 100 is handled, by moving the view to position 0; every
        // other result is ignored.
        if (requestCode == 100) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    mView.updatePosition(0)
                }
            }
        }
    }

    /**
     * Does nothing before a preset is selected. An inactive preset is deleted directly; an active
     * one goes through deleteActivePreset, which first sets nextActivePresetId on the watch.
     */
    fun deletePreset(nextActivePresetId: String) {
        val preset = currentPreset ?: return
        if (preset.isActive) {
            deleteActivePreset(nextActivePresetId)
        } else {
            mainScope().launch {
                withContext(ioDispatcher()) {
                    mHybridPresetRepository.deletePresetById(preset.id)
                }
                // Reports the position before the deleted one, e.g. index 2 gives 1; the list
                // itself refreshes through the preset observer.
                mView.showDeleteSuccessfully(currentPresetIndex - 1)
            }
        }
    }

    /**
     * A clone is edited so presets keeps the old state until the repository's LiveData emits the
     * renamed list; an unknown presetId does nothing.
     */
    fun renameCurrentPreset(name: String, presetId: String) {
        mainScope().launch {
            presets.firstOrNull { it.id == presetId }
                    ?.clone()
                    ?.let {
                        it.name = name
                        withContext(ioDispatcher()) {
                            mHybridPresetRepository.upsertHybridPreset(it)
                        }
                    }
        }
    }

    /**
     * Replaces the mirror, renders it, then checks the active preset's micro apps for missing
     * permissions.
     */
    private fun showPresetList(list: List<HybridPreset>) {
        FLogger.INSTANCE.getLocal().d(TAG, "doShowingPreset")
        presets.clear()
        presets.addAll(list)
        showPresets()
        checkMissingPermission(list.firstOrNull { it.isActive })
    }

    fun onHomeTabChange(tab: Int) {
        FLogger.INSTANCE.getLocal().d(TAG, "onHomeTabChange - tab: $tab")
        currentHomeTab = tab
        // Replays a deferred update once on returning to tab 1, then clears it so later tab
        // switches don't show it again.
        if (currentHomeTab == 1 && pendingPresets.first) {
            pendingPresets.second?.apply {
                showPresetList(this)
            }
            pendingPresets = Pair(false, null)
        }
    }

    /**
     * Returns without showing anything if the SET_MICRO_APP feature permission is missing or
     * presetId is not in presets.
     */
    private fun deleteActivePreset(presetId: String) {
        val context = (mView as HomeHybridCustomizeFragment).context
        if (!PermissionManager.checkFeaturePermissions(context, "SET_MICRO_APP")) {
            return
        }
        presetList.value?.isEmpty()
        val presetToDelete = presets.firstOrNull { it.id == presetId } ?: return
        // Captured before the watch call, so the preset active at that moment is the one deleted
        // on success.
        val activePreset = presets.firstOrNull { it.isActive }
        mView.showApplyingToWatch()
        FLogger.INSTANCE.getLocal().d(TAG, "delete activePreset $activePreset set preset $presetToDelete as active first")
        // The chosen preset is set on the watch first; the old active one is deleted only after that succeeds.
        mSetHybridPresetToWatchUseCase.executeUseCase(SetHybridPresetToWatchUseCase.RequestValues(presetToDelete), object : CoroutineUseCase.Callback<SetHybridPresetToWatchUseCase.ResponseValue, SetHybridPresetToWatchUseCase.ErrorValue> {
            override fun onSuccess(responseValue: SetHybridPresetToWatchUseCase.ResponseValue) {
                mainScope().launch {
                    withContext(ioDispatcher()) {
                        mHybridPresetRepository.deletePresetById(activePreset!!.id)
                    }
                    mView.hideLoading()
                    mView.showDeleteSuccessfully(currentPresetIndex - 1)
                    mSharedPreferencesManager.setNotificationAccessShouldInform(true)
                    // Checks the newly set preset, which may open a micro app that still lacks
                    // permissions.
                    checkMissingPermission(presetToDelete)
                }
            }

            override fun onError(errorValue: SetHybridPresetToWatchUseCase.ErrorValue) {
                mView.hideLoading()
                when (errorValue.errorCode) {
                    // These three codes are converted to permission codes and requested from the
                    // user; any other code shows troubleshooting.
                    1101, 1112, 1113 -> {
                        val bleErrorList = PermissionCodes.convertBLEPermissionErrorCode(errorValue.errorCodes)
                        mView.requestPermissions(*bleErrorList.toTypedArray())
                    }
                    else -> {
                        mView.showTroubleshooting()
                    }
                }
            }
        })
    }

    /**
     * Opens the first button whose micro app needs permissions but lacks some, and returns false;
     * returns true otherwise, including for a null preset.
     */
    private fun checkMissingPermission(preset: HybridPreset?): Boolean {
        val apps = preset?.buttons
                ?.filter {
                    MicroAppHelper.INSTANCE.requiresPermissions(it.appId)
                }
        val missingPermissionComp = apps
                ?.find {
                    !MicroAppHelper.INSTANCE.hasAllPermissions(it.appId)
                }
        FLogger.INSTANCE.getLocal().d(TAG, "setPresetToWatch missingPermissionComp $missingPermissionComp")
        missingPermissionComp?.let {
            mView.onMicroAppClick(it.appId)
            return false
        }
        return true
    }

    override fun start() {
        mainScope().launch {
            // Loaded once per presenter, on the IO dispatcher, for the serial active at that
            // moment; later serial changes don't reload it.
            if (microApps.isEmpty()) {
                microApps.addAll(withContext(ioDispatcher()) {
                    mMicroAppRepository.getAllMicroApp(mApp.activeDeviceSerial)
                })
            }
            // Registered only after the catalog load finishes, so the first preset emission can
            // already resolve micro apps.
            activeSerial.observe(mView as HomeHybridCustomizeFragment,
                    Observer<String> {
                        FLogger.INSTANCE.getLocal().d(TAG, "on active serial change $it mCurrentHomeTab $currentHomeTab")
                        // An empty or null serial shows the no-device layout and keeps the
                        // previous preset observer.
                        val isNoDeviceLayoutVisible = TextUtils.isEmpty(it)
                        if (!isNoDeviceLayoutVisible) {
                            // Removing the old observer before reassigning stops a previous
                            // serial's list from updating the screen.
                            presetList.removeObservers(mView as LifecycleOwner)
                            presetList = mHybridPresetRepository.getPresetListAsLiveData(it!!)
                            presetList.observe(mView as LifecycleOwner, Observer { list: List<HybridPreset>? ->
                                if (list != null) {
                                    FLogger.INSTANCE.getLocal().d(TAG, "onObserve on preset list change $list")
                                    // Sorting descending on isActive puts the active preset first;
                                    // the sort is stable, so [A, B active, C] becomes [B, A, C].
                                    val sortedPresetList = list.sortedWith(object : Comparator<HybridPreset> {
                                        override fun compare(a: HybridPreset, b: HybridPreset): Int {
                                            return compareValues(b.isActive, a.isActive)
                                        }
                                    })
                                    val isPresetsChanged = sortedPresetList != presets
                                    val itemCount = mView.getItemCount()
                                    // Also refreshes when the view's item count is out of step:
                                    // with 3 unchanged presets, a count of 4 skips the update,
                                    // while 3 or 5 forces it.
                                    if (isPresetsChanged || sortedPresetList.size != itemCount - 1) {
                                        FLogger.INSTANCE.getLocal().d(TAG, "process change - $isPresetsChanged - itemCount: $itemCount - sortedPresetSize: ${sortedPresetList.size}")
                                        if (currentHomeTab == 1) {
                                            showPresetList(sortedPresetList)
                                        } else {
                                            pendingPresets = Pair(true, sortedPresetList)
                                        }
                                    }
                                }
                            })
                            mView.setNoDeviceVisible(false)
                        } else {
                            mView.setNoDeviceVisible(true)
                        }
                    })
            // Each call to start also starts the use case and retrieves pending SET_LINK_MAPPING
            // results.
            mSetHybridPresetToWatchUseCase.start()
            BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_LINK_MAPPING)
        }
    }

    /**
     * Any exception is logged and swallowed, so a failure in one step skips the steps after it,
     * including stopping the use case.
     */
    override fun stop() {
        try {
            presetList.removeObservers(mView as HomeHybridCustomizeFragment)
            activeSerial.removeObservers(mView as LifecycleOwner)
            mSetHybridPresetToWatchUseCase.stop()
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d(TAG, "Exception when remove observer.")
        }
    }

    /**
     * Stores a copy of the active preset made by HybridPreset.cloneFrom; with no active preset
     * nothing is stored and no success is shown.
     */
    fun createNewPreset() {
        mainScope().launch {
            val activePreset = presets.firstOrNull { it.isActive }
            activePreset?.apply {
                val newPreset = HybridPreset.cloneFrom(this)
                withContext(ioDispatcher()) {
                    mHybridPresetRepository.upsertHybridPreset(newPreset)
                }
                mView.showCreateNewSuccessfully()
            }
        }
    }

    /**
     * Three checks run in order: the device permissions for the preset's codes, a selected preset,
     * then micro app permissions. Any failure returns before anything is sent.
     */
    fun setPresetToWatch() {
        FLogger.INSTANCE.getLocal().d(TAG, "setPresetToWatch mCurrentPreset=$currentPreset")
        val permissionCodes = PermissionManager.instance.getPermissionsForHybridPreset(currentPreset)
        val context = (mView as HomeHybridCustomizeFragment).context
        if (!PermissionManager.instance.checkPermissionsForSet(context, permissionCodes)) {
            return
        }
        currentPreset?.apply {
            // Set before the micro app check, so it is set even when that check stops the send.
            mSharedPreferencesManager.setNotificationAccessShouldInform(true)
            if (!checkMissingPermission(this)) {
                return
            }
            mView.showApplyingToWatch()
            mSetHybridPresetToWatchUseCase.executeUseCase(SetHybridPresetToWatchUseCase.RequestValues(this), object : CoroutineUseCase.Callback<SetHybridPresetToWatchUseCase.ResponseValue, SetHybridPresetToWatchUseCase.ErrorValue> {
                override fun onSuccess(responseValue: SetHybridPresetToWatchUseCase.ResponseValue) {
                    mView.hideLoading()
                    // Position 0 is where the active-first sort places the active preset.
                    mView.scrollToPosition(0)
                }

                override fun onError(errorValue: SetHybridPresetToWatchUseCase.ErrorValue) {
                    mView.hideLoading()
                    when (errorValue.errorCode) {
                        1101, 1112, 1113 -> {
                            val bleErrorList = PermissionCodes.convertBLEPermissionErrorCode(errorValue.errorCodes)
                            mView.requestPermissions(*bleErrorList.toTypedArray())
                        }
                        else -> {
                            mView.showTroubleshooting()
                        }
                    }
                }
            })
        }
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    /**
     * Every preset is converted, so the list passed to the view matches presets in order and size.
     */
    private fun showPresets() {
        val listWrapper = presets.map {
            toPresetWrapper(it)
        }.toCollection(ArrayList())
        FLogger.INSTANCE.getLocal().d(TAG, "showPresets - size=${presets.size} uiData $listWrapper")
        mView.showPresets(listWrapper)
    }

    companion object {
        private const val TAG = "HomeHybridCustomizePresenter"
    }

}
