/*
 * Backs the watch-face edit screen: it turns the view model's current preset into a UI model and
 * applies the user's drag, drop and swap edits back to that preset. Each preset the view model
 * emits is cloned into a local LiveData, and a switchMap turns it into complication and watch-app
 * items (icon, localized name, position, formatted real data) plus the background wrapper. Edit
 * callbacks change a preset (some on a clone, some in place) and pass it to viewModel.savePreset
 * through updateCurrentPreset. setViewModel must run before start, because viewModel is lateinit
 * and the transformation and every observer read it. start and stop cast mView to
 * DianaCustomizeEditFragment and LifecycleOwner, so a view of another type throws
 * ClassCastException there.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.solrerio.ComplicationItem
import com.solrerio.CustomizeEditData
import com.solrerio.CustomizeRealDataFormatter
import com.solrerio.DianaCustomizeBase
import com.solrerio.DianaCustomizeEditFragment
import com.solrerio.LanguageHelper
import com.solrerio.PermissionManager
import com.solrerio.SharedPreferencesManager
import com.solrerio.WatchFaceView
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting
import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.service.BleCommandResultManager
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase
import kotlinx.coroutines.launch

/**
 * customizeTab starts from the constructor and can be replaced by setSlotIndex or
 * setCustomizeTabIndex; start passes it to the view and saveAllStates stores it under
 * KEY_CUSTOMIZE_TAB.
 */
class DianaCustomizeEditPresenter(
    internal val mView: WatchFaceView,
    private val mUserRepository: UserRepository,
    private var customizeTab: Int,
    internal val mSetDianaPresetToWatchUseCase: SetDianaPresetToWatchUseCase,
    private val mCustomizeRealDataManager: CustomizeRealDataFormatter,
    private val mSharedPreferencesManager: SharedPreferencesManager) : DianaCustomizeBase() {
    /**
     * Accessing this before setViewModel throws UninitializedPropertyAccessException, including
     * from the switchMap below.
     */
    internal lateinit var viewModel: DianaCustomizeViewModel
    /**
     * Holds a clone of each preset from the view model, so in-place edits to the view model's
     * object do not change what this pipeline and checkWatchFaceChanged read.
     */
    private val presetLiveData = MutableLiveData<DianaPreset>()
    /**
     * Keeps the last built UI model; its previous value is the baseline that the next model is
     * compared against for analytics.
     */
    private val uiModelLiveData = MutableLiveData<CustomizeEditData>()
    /**
     * Following LiveData rules, this switchMap only runs while presetUiLiveData has an active
     * observer, which start registers; it always returns the same uiModelLiveData, already set to
     * the new model.
     */
    private val presetUiLiveData: LiveData<CustomizeEditData> = Transformations.switchMap(presetLiveData) { preset ->
        val complications = ArrayList<DianaPresetComplicationSetting>()
        complications.addAll(preset.complications)
        val watchapps = ArrayList<DianaPresetWatchAppSetting>()
        watchapps.addAll(preset.watchapps)
        val backgroundWrapper = viewModel.findWatchFaceWrapper(preset.watchFaceId)
        val complicationsDetails = arrayListOf<ComplicationItem>()
        FLogger.INSTANCE.getLocal().d(TAG, "wrapperPresetTransformations presetChanged complications=$complications watchapps=$watchapps backgroundWrapper=$backgroundWrapper")
        //build complications details
        complications.forEach {
            val position = it.component1()
            val complicationId = it.component2()
            //get complication details
            FLogger.INSTANCE.getLocal().d(TAG, "wrapperPresetTransformations find complicationId=$complicationId")
            // Ids that findComplication cannot resolve are dropped, so this list can be shorter
            // than the preset's, and processComplicationList then skips analytics because the
            // sizes differ.
            val complication = viewModel.findComplication(complicationId)
            if (complication != null) {
                // currentUser is set in start's observer just before presetLiveData receives a
                // value, so it is current here; customizeRealDataList is whatever
                // setCustomizeRealDataList last stored.
                complicationsDetails.add(ComplicationItem(complication.complicationId, complication.icon ?: "", LanguageHelper.getString(PortfolioApp.instance, complication.nameKey, complication.name), position, mCustomizeRealDataManager.formatComplication(currentUser, customizeRealDataList, complication.complicationId, preset)))
            }
        }
        FLogger.INSTANCE.getLocal().d(TAG, "wrapperPresetTransformations presetChanged complicationsDetails=$complicationsDetails")
        val watchAppsDetail = arrayListOf<ComplicationItem>()
        watchapps.forEach {
            val position = it.component1()
            val watchAppId = it.component2()
            val watchApp = viewModel.findWatchApp(watchAppId)
            if (watchApp != null) {
                watchAppsDetail.add(ComplicationItem(watchApp.watchappId, watchApp.icon ?: "", LanguageHelper.getString(PortfolioApp.instance, watchApp.nameKey, watchApp.name), position))
            }
        }
        // The comparison must happen before the value is overwritten at the end; the first model
        // has no old value and sends no events.
        val oldValue = uiModelLiveData.value
        if (oldValue != null) {
            processComplicationList(oldValue.complications, complicationsDetails)
            processWatchAppList(oldValue.watchApps, watchAppsDetail)
        }
        //build uiData
        FLogger.INSTANCE.getLocal().d(TAG, "wrapperPresetTransformations presetChanged watchAppsDetail=$watchAppsDetail")
        // Setting the value before returning means observers of the returned LiveData receive this
        // model at once.
        uiModelLiveData.value = CustomizeEditData(preset.id, preset.name, complicationsDetails, watchAppsDetail, preset.isActive, backgroundWrapper)
        uiModelLiveData
    }
    /**
     * The list passed to setCustomizeRealDataList is stored by reference, and later
     * transformations use its contents at that time.
     */
    private var customizeRealDataList = arrayListOf<CustomizeRealData>()
    internal val gson = Gson()
    private var currentUser: MFUser? = null
    /**
     * Stays null until watchFaceIdLiveData emits a non-null id; onStopSession shows it again.
     */
    private var backgroundWrapper: WatchFaceWrapper? = null

    override fun setViewModel(viewModel: DianaCustomizeViewModel) {
        this.viewModel = viewModel
    }

    override fun setSlotIndex(slotIndex: Int) {
        this.customizeTab = slotIndex
    }

    override fun setPresetId(complicationPos: String) {
        viewModel.setSelectedComplicationPos(complicationPos)
    }

    /**
     * Puts the dropped complication at the given position and updates the preset
     */
    override fun setPresetAndField(complicationId: String, toPosition: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "dropComplication - complicationId=$complicationId, toPosition=$toPosition")
        //check if complication is in the current preset, if yes, ignore
        if (!viewModel.hasComplication(complicationId)) {
            viewModel.presetLiveData.value?.let {
                // Changes a clone, so savePreset receives a new object; if no slot has toPosition,
                // the unchanged clone is still saved.
                val newPreset = it.clone()
                val complication = newPreset.complications.firstOrNull { it.position == toPosition }
                complication?.apply {
                    this.id = complicationId
                    // The previous occupant's settings are cleared together with the id swap.
                    this.settings = ""
                }
                FLogger.INSTANCE.getLocal().d(TAG, "dropComplication - newPreset=$newPreset")
                updateCurrentPreset(newPreset)
            }
        }
    }

    override fun removeElement(watchAppPos: String) {
        viewModel.setSelectedWatchAppPos(watchAppPos)
    }

    /**
     * Puts the dropped watch app at the given position and updates the preset
     */
    override fun removeElementFromField(watchAppId: String, toPosition: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "dropWatchApp - watchAppId=$watchAppId, toPosition=$toPosition")
        //check if watchApp is in the current preset
        if (!viewModel.hasWatchApp(watchAppId)) {
            //update preset
            viewModel.presetLiveData.value?.let {
                // Unlike the complication drop, this changes the view model's own preset object in
                // place and keeps the slot's settings.
                val watchApp = it.watchapps.firstOrNull { it.position == toPosition }
                watchApp?.id = watchAppId
                FLogger.INSTANCE.getLocal().d(TAG, "dropWatchApp - update preset")
                updateCurrentPreset(it)
            }
        }
        // update commute time tutorial
        when (watchAppId) {
            "commute-time" -> {
                if (!mSharedPreferencesManager.isCommuteTimeTutorialShown()) {
                    mSharedPreferencesManager.setCommuteTimeTutorial(true)
                    mView.openTutorial("commute-time")
                }
            }
        }
    }

    override fun updateElement(fromPosition: String, toPosition: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "swapComplication - fromPosition=$fromPosition, toPosition=$toPosition")
        // Dropping onto the same slot does nothing and saves nothing.
        if (fromPosition == toPosition) {
            return
        }
        viewModel.presetLiveData.value?.let {
            val newPreset = it.clone()
            val fromComplication = newPreset.complications.firstOrNull { it.position == fromPosition }
            val toComplication = newPreset.complications.firstOrNull { it.position == toPosition }
            // Both slots must exist for the swap, e.g. from "top" to "left" moves top's item to
            // "left" and left's to "top"; otherwise the clone is saved unchanged.
            if (fromComplication != null && toComplication != null) {
                fromComplication.position = toPosition
                toComplication.position = fromPosition
            }
            FLogger.INSTANCE.getLocal().d(TAG, "swapComplication - update preset $newPreset")
            updateCurrentPreset(newPreset)
        }
    }

    override fun swapElements(fromPosition: String, toPosition: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "swapWatchApp - fromPosition=$fromPosition, toPosition=$toPosition")
        if (fromPosition == toPosition) {
            return
        }
        // Edits the view model's preset in place; each side is moved only if found, then the same
        // object is saved.
        viewModel.presetLiveData.value?.let {
            val fromWatchApp = it.watchapps.firstOrNull { it.position == fromPosition }
            val toWatchApp = it.watchapps.firstOrNull { it.position == toPosition }
            fromWatchApp?.position = toPosition
            toWatchApp?.position = fromPosition
            FLogger.INSTANCE.getLocal().d(TAG, "swapWatchApp - update preset")
            updateCurrentPreset(it)
        }
    }

    override fun start() {
        mView.setSelectedPosition(customizeTab)
        mSetDianaPresetToWatchUseCase.start()
        BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_COMPLICATION_APPS,
            CommunicateMode.SET_WATCH_APPS,
            CommunicateMode.SET_PRESET_APPS_DATA)
        // Each emitted preset is cloned into presetLiveData; a null value makes preset!! throw.
        viewModel.presetLiveData.observe(mView as DianaCustomizeEditFragment, Observer { preset ->
            FLogger.INSTANCE.getLocal().d(TAG, "start - observe current preset value=$preset")
            currentUser = mUserRepository.getCurrentUser()
            presetLiveData.value = preset!!.clone()
        })
        viewModel.selectedWatchAppPosLiveData.observe(mView as LifecycleOwner, Observer {
            FLogger.INSTANCE.getLocal().d(TAG, "start - observe selected watchApp value=$it")
            mView.showTitle(it!!)
        })
        viewModel.selectedComplicationPosLiveData.observe(mView as LifecycleOwner, Observer {
            FLogger.INSTANCE.getLocal().d(TAG, "observe selected complication pos=$it")
            mView.showPresetNameError(it!!)
        })
        // Registering this observer is what activates the switchMap pipeline; null UI data is
        // skipped.
        presetUiLiveData.observe(mView as LifecycleOwner, Observer { uiData ->
            uiData?.let {
                mView.setComplicationStyle(uiData, viewModel.ringStyle)
            }
        })
        // Null ids are ignored, so the last background stays shown.
        viewModel.watchFaceIdLiveData.observe(mView as LifecycleOwner, Observer {
            FLogger.INSTANCE.getLocal().d(TAG, "onLiveDataChanged SelectedCustomizeTheme value=$it")
            if (it != null) {
                backgroundWrapper = viewModel.findWatchFaceWrapper(it)
                mView.showWatchFace(backgroundWrapper)
            }
        })
        viewModel.isPresetChangedLiveData.observe(mView as LifecycleOwner, Observer {
            FLogger.INSTANCE.getLocal().d(TAG, "update preset status isChanged=$it")
            // it!! throws if the view model posts null for the changed flag.
            mView.setSaveEnabled(it!!)
        })
    }

    override fun stop() {
        // Removes the observers registered in start, using the same casts on mView.
        mSetDianaPresetToWatchUseCase.stop()
        viewModel.presetLiveData.removeObservers(mView as DianaCustomizeEditFragment)
        viewModel.selectedWatchAppPosLiveData.removeObservers(mView as LifecycleOwner)
        viewModel.selectedComplicationPosLiveData.removeObservers(mView as LifecycleOwner)
        uiModelLiveData.removeObservers(mView as LifecycleOwner)
        presetUiLiveData.removeObservers(mView as LifecycleOwner)
        viewModel.watchFaceIdLiveData.removeObservers(mView as LifecycleOwner)
        viewModel.isPresetChangedLiveData.removeObservers(mView as LifecycleOwner)
    }

    override fun onStartSession() {
        val isPresetChanged = viewModel.isPresetChanged()
        FLogger.INSTANCE.getLocal().d(TAG, "isPresetChanged $isPresetChanged")
        // With unsaved changes the view is closed; otherwise only the refresh indicator is turned
        // off.
        if (isPresetChanged) {
            mView.closeView()
        } else {
            mView.setRefreshing(false)
        }
    }

    override fun onStopSession() {
        mView.showWatchFace(backgroundWrapper)
    }

    override fun setPresetToWatch() {
        val currentPreset = viewModel.presetLiveData.value
        FLogger.INSTANCE.getLocal().d(TAG, "setPresetToWatch currentPreset=$currentPreset")
        // Check permission
        val permissionCodes = PermissionManager.instance.getPermissionsForDianaPreset(currentPreset)
        // Missing permissions end the call with no preset sent; the check runs even when the
        // current preset is null.
        if (!PermissionManager.instance.checkPermissionsForSet((mView as DianaCustomizeEditFragment).context, permissionCodes)) {
            return
        }
        currentPreset?.let {
            // The send runs as a coroutine in the presenter scope, so this method returns before
            // it finishes.
            getPresenterScope().launch {
                SetPresetToWatchInlinedLambda(this@DianaCustomizeEditPresenter, it, currentPreset)()
            }
        }
    }

    override fun saveAllStates(toBundle: Bundle?): Bundle? {
        // With a null bundle nothing is stored and null is returned; the presets are stored as
        // JSON strings.
        toBundle?.putInt("KEY_CUSTOMIZE_TAB", customizeTab)
        viewModel.presetLiveData.value?.let {
            toBundle?.putString("KEY_CURRENT_PRESET", Gson().toJson(it))
        }
        viewModel.originalPreset?.let {
            toBundle?.putString("KEY_ORIGINAL_PRESET", Gson().toJson(it))
        }
        viewModel.selectedComplicationPosLiveData.value?.let {
            toBundle?.putString("KEY_PRESET_COMPLICATION_POS_SELECTED", it)
        }
        viewModel.selectedWatchAppPosLiveData.value?.let {
            toBundle?.putString("KEY_PRESET_WATCH_APP_POS_SELECTED", it)
        }
        viewModel.selectedWatchAppPosLiveData.value?.let {
            toBundle?.putString("KEY_PRESET_WATCH_APP_POS_SELECTED", it)
        }
        return toBundle
    }

    fun getComplicationDetails(): java.util.ArrayList<ComplicationItem>? {
        // Null until the first UI model has been built.
        return presetUiLiveData.value?.complications
    }

    fun getCustomizeTab(): Int {
        return customizeTab
    }

    /**
     * Hands the given preset to the view model as the current preset
     */
    fun updateCurrentPreset(currentPreset: DianaPreset) {
        FLogger.INSTANCE.getLocal().d(TAG, "updateCurrentPreset=$currentPreset")
        viewModel.savePreset(currentPreset)
    }

    override fun setCustomizeRealDataList(customizeRealDataList: ArrayList<CustomizeRealData>) {
        this.customizeRealDataList = customizeRealDataList
    }

    /**
     * Sends an analytics event when the watch face differs from the one of the original preset
     */
    fun checkWatchFaceChanged() {
        val newPreset = presetLiveData.value
        if (newPreset != null) {
            val originalPreset = viewModel.originalPreset
            // No event is sent while originalPreset is null; the new id comes from the local
            // clone, not the view model's object.
            if (originalPreset != null && newPreset.watchFaceId != originalPreset.watchFaceId) {
                FLogger.INSTANCE.getLocal().d(TAG, "Watch face changed from ${originalPreset.watchFaceId} to ${newPreset.watchFaceId}")
                AnalyticsHelper.getOrCreateInstance().logEvent("set_background_manually")
            }
        }
    }

    /**
     * If any complication changed, sends an analytics event for every position
     */
    fun processComplicationList(oldList: List<ComplicationItem>, newList: List<ComplicationItem>) {
        if (oldList.size != newList.size) {
            FLogger.INSTANCE.getLocal().d(TAG, "Process complication list, old and new list sizes are not the same, logs won't be sent")
            return
        }
        // Items are compared by index, so a reorder counts as a change. When any id differs, every
        // index gets an event, including unchanged ones: old [a@top, b@left] and new [a@top,
        // c@left] send top a→a and left b→c.
        val areDifferent = newList.indices.any { oldList[it].id != newList[it].id }
        if (!areDifferent) {
            FLogger.INSTANCE.getLocal().d(TAG, "Process complication list, old and new list are not different, no need to send logs")
            return
        }
        for (itemIndex in newList.indices) {
            val oldItem = oldList[itemIndex]
            val newItem = newList[itemIndex]
            FLogger.INSTANCE.getLocal().d(TAG, "Process complication list, item at $itemIndex position: ${oldItem.position}, oldId: ${oldItem.id}, newId: ${newItem.id}")
            // The event uses the new item's position, while the log line shows the old one; any
            // position not listed is reported as "right".
            when (newItem.position) {
                "left" -> sendSetComplicationEvent("left", oldItem.id, newItem.id)
                "right" -> sendSetComplicationEvent("right", oldItem.id, newItem.id)
                "top" -> sendSetComplicationEvent("top", oldItem.id, newItem.id)
                "bottom" -> sendSetComplicationEvent("bottom", oldItem.id, newItem.id)
                else -> sendSetComplicationEvent("right", oldItem.id, newItem.id)
            }
        }
    }

    /**
     * If any watch app changed, sends an analytics event for every position
     */
    fun processWatchAppList(oldList: List<ComplicationItem>, newList: List<ComplicationItem>) {
        if (oldList.size != newList.size) {
            FLogger.INSTANCE.getLocal().d(TAG, "Process watch app list, old and new list sizes are not the same, logs won't be sent")
            return
        }
        // Same index-wise rule as for complications: any differing id sends an event for every
        // slot.
        val areDifferent = newList.indices.any { oldList[it].id != newList[it].id }
        if (!areDifferent) {
            FLogger.INSTANCE.getLocal().d(TAG, "Process watch app list, old and new list are not different, no need to send logs")
            return
        }
        for (itemIndex in newList.indices) {
            val oldItem = oldList[itemIndex]
            val newItem = newList[itemIndex]
            FLogger.INSTANCE.getLocal().d(TAG, "Process watch app list, item at $itemIndex position: ${oldItem.position}, oldId: ${oldItem.id}, newId: ${newItem.id}")
            // Positions other than "top" and "middle" are reported as "bottom".
            when (newItem.position) {
                "top" -> sendSetWatchAppsEvent("top", oldItem.id, newItem.id)
                "middle" -> sendSetWatchAppsEvent("middle", oldItem.id, newItem.id)
                "bottom" -> sendSetWatchAppsEvent("bottom", oldItem.id, newItem.id)
                else -> sendSetWatchAppsEvent("bottom", oldItem.id, newItem.id)
            }
        }
    }

    /**
     * Send a set_complication_manually event
     */
    fun sendSetComplicationEvent(view: String, oldComplication: String, newComplication: String) {
        // Builds a trace with the slot and the old and new complication ids, then tracks it right
        // away.
        val analyticEvent = AnalyticsHelper.createEventTrace("set_complication_manually")
        analyticEvent.addProperty("view", view)
        analyticEvent.addProperty("old_complication", oldComplication)
        analyticEvent.addProperty("new_complication", newComplication)
        analyticEvent.track()
    }

    /**
     * Send a set_watch_apps_manually event
     */
    fun sendSetWatchAppsEvent(button: String, oldApp: String, newApp: String) {
        // Same pattern as the complication event, with keys button, old_app and new_app.
        val analyticEvent = AnalyticsHelper.createEventTrace("set_watch_apps_manually")
        analyticEvent.addProperty("button", button)
        analyticEvent.addProperty("old_app", oldApp)
        analyticEvent.addProperty("new_app", newApp)
        analyticEvent.track()
    }

    override fun bindView() {
        // Registers this presenter with the view; it reads no view model state, so it can run
        // before setViewModel.
        mView.setPresenter(this)
    }

    fun setCustomizeTabIndex(index: Int) {
        // Has the same effect as setSlotIndex; the new tab is only pushed to the view on the next
        // start.
        this.customizeTab = index
    }

    companion object {
        private const val TAG = "DianaCustomizeEditPresenter"
    }
}
