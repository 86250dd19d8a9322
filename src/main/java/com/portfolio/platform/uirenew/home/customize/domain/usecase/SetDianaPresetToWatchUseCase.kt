/*
 * Pushes a chosen Diana preset to the active watch and keeps the local database in step with the
 * result. runUseCase records the preset that was active before, saves the new one as active, and
 * hands its watch apps, complications and background to PortfolioApp.setPresetApps. The outcome
 * arrives later through the inner receiver, which only acts while isSettingPreset is true. The
 * receiver must be registered with start() before a run, and stop() unregisters it. On failure the
 * earlier preset is written back before the error is reported.
 */
package com.portfolio.platform.uirenew.home.customize.domain.usecase

import android.content.Intent
import com.solrerio.BaseDateHelper
import com.solrerio.CustomizeSettingExtensions.isEmptySetting
import com.solrerio.toBackgroundConfig
import com.solrerio.toComplicationSetting
import com.solrerio.toWatchAppMappingSettings
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.ComplicationLastSetting
import com.portfolio.platform.data.model.diana.WatchAppLastSetting
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.source.ComplicationLastSettingRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchAppLastSettingRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.service.BleCommandResultManager
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

/**
 * The four repositories supply the current preset, the watch face, and the stores for last-used
 * complication and watch app settings.
 */
class SetDianaPresetToWatchUseCase(
    private val mDianaPresetRepository: DianaPresetRepository,
    private val mLastSettingRepository: ComplicationLastSettingRepository,
    private val mWatchAppLastSettingRepository: WatchAppLastSettingRepository,
    private val watchFaceRepository: WatchFaceRepository
) : CoroutineUseCase<SetDianaPresetToWatchUseCase.InputParams, SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult>() {

    /**
     *  Receives BLE command results for SET_PRESET_APPS_DATA
     */
    private val receiver: SetPresetBroadcastReceiver = SetPresetBroadcastReceiver()

    /**
     * The preset that was active for the device before the current run, kept so a failed write can
     * restore it; null if none was found.
     */
    var activePreset: DianaPreset? = null
        private set
    /**
     * Set at the start of a run and cleared by the first SET_PRESET_APPS_DATA result, so results
     * arriving outside a run are ignored.
     */
    var isSettingPreset = false

    /**
     * Must come before runUseCase, or the device result is never delivered and neither onSuccess
     * nor onError fires.
     */
    fun start() {
        BleCommandResultManager.registerObserver(
            receiver,
            CommunicateMode.SET_PRESET_APPS_DATA
        )
    }

    fun stop() {
        BleCommandResultManager.unregisterObserver(
            receiver,
            CommunicateMode.SET_PRESET_APPS_DATA
        )
    }

    /**
     * The returned Any() carries no outcome; success or failure is reported through onSuccess or
     * onError once the device result comes back. A null request reports error code -1 with an
     * empty permission list.
     */
    override suspend fun runUseCase(requestValues: InputParams?): Any? {
        FLogger.getLocal().d(TAG, "executeUseCase")
        requestValues?.let {
            isSettingPreset = true
            val newActivePreset = requestValues.mPreset
            // Read before setPresetToDb marks the new preset active, so this still holds the
            // previous preset.
            activePreset = mDianaPresetRepository.getActivePresetBySerial(
                PortfolioApp.instance.getActiveDeviceSerial()
            )
            val serial = PortfolioApp.instance.getActiveDeviceSerial()
            val watchAppSettings: WatchAppMappingSettings =
                newActivePreset.watchapps.toWatchAppMappingSettings(Gson())
            val complications: ComplicationAppMappingSettings =
                newActivePreset.complications.toComplicationSetting(Gson())
            val watchFace = watchFaceRepository.getWatchFaceWithId(newActivePreset.watchFaceId)
            // If no watch face matches the preset's watchFaceId, no background config is sent and
            // null is passed on.
            var microAppBackgroundConfig: BackgroundConfig? = if (watchFace != null) {
                watchFace.toBackgroundConfig(newActivePreset.complications)
            } else {
                null
            }

            // The database is updated before the device confirms; a failure later rolls it back
            // through activePreset.
            setPresetToDb(newActivePreset)
            PortfolioApp.instance.setPresetApps(
                watchAppSettings,
                complications,
                microAppBackgroundConfig,
                serial
            )
        } ?: onError(ErrorResult(-1, arrayListOf()))
        return Any()
    }

    /**
     * Also used by the receiver to restore the previous preset, so it must stay callable from a
     * coroutine.
     */
    suspend fun setPresetToDb(preset: DianaPreset) {
        FLogger.getLocal().d(TAG, "setPresetToDb $preset")
        preset.isActive = true
        mDianaPresetRepository.upsertPreset(preset)

        // Every last-setting record written in one call gets this same UTC timestamp.
        val calendar = Calendar.getInstance()
        val updatedAt = BaseDateHelper.formatUtcIsoDate(calendar.time)
        preset.complications.forEach {
            FLogger.getLocal().d(
                TAG,
                "setPresetToWatch success save last user setting ${it.settings}"
            )
            // Only complications with non-empty settings are remembered, so a blank setting never
            // overwrites a saved one.
            if (!isEmptySetting(it.settings)) {
                mLastSettingRepository.upsertComplicationLastSetting(
                    ComplicationLastSetting(
                        it.id,
                        updatedAt,
                        it.settings ?: ""
                    )
                )
            }
        }
        // Watch apps follow the same rule, going to their own repository.
        preset.watchapps.forEach {
            FLogger.getLocal().d(
                TAG,
                "setPresetToWatch success save last user setting ${it.settings}"
            )
            if (!isEmptySetting(it.settings)) {
                mWatchAppLastSettingRepository.upsertWatchAppLastSetting(
                    WatchAppLastSetting(
                        it.id,
                        updatedAt,
                        it.settings ?: ""
                    )
                )
            }
        }
    }

    override val logTag: String get() {
        return TAG
    }

    inner class SetPresetBroadcastReceiver : BleCommandResultManager.BleResultObserver {
        override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            // The phase is read only for logging.
            val phase =
                intent.getIntExtra(ButtonService.SERVICE_BLE_PHASE, CommunicateMode.IDLE.ordinal)
            if (isSettingPreset) {
                FLogger.getLocal().d(TAG, "onReceive - phase=$phase, communicateMode=$communicateMode")
                if (communicateMode == CommunicateMode.SET_PRESET_APPS_DATA) {
                    // Cleared before the result is checked, so a run is finished by its first
                    // result, whether it succeeded or failed.
                    isSettingPreset = false
                    // setting finish
                    if (intent.getIntExtra(
                            ButtonService.SERVICE_ACTION_RESULT,
                            -1
                        ) == ServiceActionResult.SUCCEEDED.ordinal
                    ) {
                        // success
                        FLogger.getLocal().d(TAG, "onReceive - success")
                        onSuccess(SuccessResult())
                    } else {
                        // failed
                        FLogger.getLocal().d(TAG, "onReceive - failed isSettingChangedOnly")
                        // Both extras fall back to defaults when missing: -1 for the device error
                        // and an empty list for the permission codes.
                        val errorCode = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, -1)
                        val permissionErrorCodes = intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES)
                            ?: ArrayList()
                        // Restore the previously active preset before reporting the failure
                        activePreset?.let {
                            // setPresetToDb is suspending and onReceive2 is not, so the restore
                            // runs in a coroutine, and the error is reported only after the
                            // restore finishes.
                            scope.launch {
                                setPresetToDb(it)
                                onError(ErrorResult(errorCode, permissionErrorCodes))
                            }
                        } ?: onError(ErrorResult(errorCode, permissionErrorCodes))
                    }
                }
            }
        }
    }

    /**
     * Carries the preset to apply.
     */
    class InputParams(val mPreset: DianaPreset) : CoroutineUseCase.RequestValues

    /**
     * errorCode is the device error state, or -1 when the request was null or the extra was
     * missing; errorCodes holds permission codes.
     */
    class ErrorResult(val errorCode: Int, val errorCodes: ArrayList<Int>) :
        CoroutineUseCase.ErrorValue

    class SuccessResult : CoroutineUseCase.ResponseValue

    companion object {
        private const val TAG = "SetDianaPresetToWatchUseCase"
    }
}
