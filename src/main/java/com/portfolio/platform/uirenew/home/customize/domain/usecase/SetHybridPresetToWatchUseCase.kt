/*
 * Pushes a hybrid preset's button mappings to the active watch and, once the watch reports the
 * link-mapping result, stores the preset as active in the database. runUseCase converts the preset
 * to BLE mappings, sends them and raises isExecuting. The outcome arrives later through
 * BleResultReceiver, which start() registers and stop() removes. On a SUCCEEDED result,
 * setPresetToDb writes the preset and each non-empty button setting, then reports success; any
 * other result is reported as an error carrying the device error state and permission codes.
 * mRequestValues is shared between runUseCase and the database step, so runUseCase must store it
 * first.
 */
package com.portfolio.platform.uirenew.home.customize.domain.usecase

import android.content.Intent
import com.solrerio.toMicroAppMappingBLE
import com.solrerio.CustomizeSettingExtensions
import com.solrerio.BaseDateHelper
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.microapp.MicroAppLastSetting
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.MicroAppLastSettingRepository
import com.portfolio.platform.data.source.MicroAppRepository
import com.portfolio.platform.service.BleCommandResultManager
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetHybridPresetToWatchUseCase(private val mDeviceRepository: DeviceRepository, private val mHybridPresetRepository: HybridPresetRepository, private val mMicroAppRepository: MicroAppRepository, private val mMicroAppLastSettingRepository: MicroAppLastSettingRepository) : CoroutineUseCase<SetHybridPresetToWatchUseCase.RequestValues, SetHybridPresetToWatchUseCase.ResponseValue, SetHybridPresetToWatchUseCase.ErrorValue>() {
    /**
     * Raised when mappings are sent and lowered by the first SET_LINK_MAPPING result, so the
     * receiver ignores results that arrive while no request is pending.
     */
    public final var isExecuting: Boolean = false
    /**
     * Reading this in setPresetToDb before runUseCase has stored a request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRequestValues: SetHybridPresetToWatchUseCase.RequestValues
    /**
     * A single receiver instance, so stop() unregisters the same object that start() registered.
     */
    public final val mBleResultReceiver: SetHybridPresetToWatchUseCase.BleResultReceiver =
        BleResultReceiver()

    companion object {
        const val TAG = "SetHybridPresetToWatchUseCase"
    }

    override val logTag: String get() {
        return TAG;
    }

    /**
     * Sending the mappings does not finish the use case. Success or error is reported later by
     * BleResultReceiver, so start must be called before this runs.
     */
    override suspend fun runUseCase(requestValues: SetHybridPresetToWatchUseCase.RequestValues?): Any? {
        FLogger.INSTANCE.getLocal().d(TAG, "executeUseCase");
        if (requestValues != null) {
            mRequestValues = requestValues;
            // The flag is raised before setLinkMappings, so a result delivered right after the
            // send is not dropped by the receiver's isExecuting check.
            isExecuting = true;
            val serial: String = PortfolioApp.instance.getActiveSerial();
            FLogger.INSTANCE.getLocal().d(TAG, "execute with preset ${mRequestValues.mPreset}");
            val bleMappings = mRequestValues.mPreset.toMicroAppMappingBLE(serial, mDeviceRepository, mMicroAppRepository);
            FLogger.INSTANCE.getLocal().d(TAG, "set preset to watch with bleMappings $bleMappings");
            PortfolioApp.instance.setLinkMappings(serial, bleMappings);
        } else {
            // A null request fails at once with error code -1 and an empty code list, and nothing
            // is sent.
            onError(ErrorValue(-1, ArrayList<Int>()));
        }
        // The returned object carries no result; callers learn the outcome only through onSuccess
        // or onError.
        return Any();
    }

    // Only the second timezone app has a setting that is pushed to the watch here
    private fun setAutoSettingToWatch(appId: String?, settings: String) {
        // Any exception from parsing or applying the setting is logged and swallowed, so one bad
        // setting does not stop the loop in setPresetToDb.
        try {
            val appIdTimeZone2: String = MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.value;
            if (appId == appIdTimeZone2) {
                // The stored settings string is parsed as SecondTimezoneSetting JSON, and only its
                // timeZoneId is sent.
                val setting: SecondTimezoneSetting = Gson().fromJson(settings, SecondTimezoneSetting::class.java);
                PortfolioApp.instance.setSecondTimezone(setting.timeZoneId);
            }
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().e(TAG, "setAutoSettingToWatch exception $e");
        }
    }

    fun start() {
        BleCommandResultManager.registerObserver(mBleResultReceiver, CommunicateMode.SET_LINK_MAPPING);
    }

    fun setPresetToDb(): Job {
        return scope.launch {
            val preset: HybridPreset = mRequestValues.mPreset;
            FLogger.INSTANCE.getLocal().d(TAG, "set to watch success, set preset $preset to db");
            // The preset is flagged active before the upsert, so the stored row records it as the
            // watch's current preset.
            preset.isActive = true;
            mHybridPresetRepository.upsertHybridPreset(preset);
            val calendar: Calendar = Calendar.getInstance();
            // All last-setting records written in this pass share this one UTC ISO timestamp.
            val dateTs: String = BaseDateHelper.formatUtcIsoDate(calendar.getTime());
            for (setting in preset.buttons) {
                // Buttons whose settings count as empty are skipped entirely: nothing is pushed to
                // the watch and no last-setting row is written.
                if (!CustomizeSettingExtensions.isEmptySetting(setting.settings)) {
                    val appId: String? = setting.appId;
                    val settings: String = setting.settings!!;
                    setAutoSettingToWatch(appId, settings);
                    mMicroAppLastSettingRepository.upsertMicroAppLastSetting(MicroAppLastSetting(setting.appId, dateTs, setting.settings!!));
                }
            }
            // Success is reported only after every database write in this coroutine has run.
            onSuccess(ResponseValue());
        }
    }

    fun stop() {
        BleCommandResultManager.unregisterObserver(mBleResultReceiver, CommunicateMode.SET_LINK_MAPPING);
    }

    public inner class BleResultReceiver : BleCommandResultManager.BleResultObserver {
        public override fun onReceive2(communicateMode: CommunicateMode, intent: Intent) {
            // The phase is read only for the log line below.
            val phase: Int = intent.getIntExtra(ButtonService.SERVICE_BLE_PHASE, CommunicateMode.IDLE.ordinal);
            if (isExecuting) {
                FLogger.INSTANCE.getLocal().d(TAG, "onReceive - phase=$phase, communicateMode=$communicateMode");
                if (communicateMode == CommunicateMode.SET_LINK_MAPPING) {
                    // The flag is lowered before the result is examined, so each request produces
                    // at most one success or error.
                    isExecuting = false;
                    // A missing result extra defaults to -1. No enum ordinal is negative, so -1
                    // never matches SUCCEEDED and takes the failure branch.
                    val result: Int = intent.getIntExtra(ButtonService.SERVICE_ACTION_RESULT, -1);
                    if (result == ServiceActionResult.SUCCEEDED.ordinal) {
                        FLogger.INSTANCE.getLocal().d(TAG, "onReceive - success");
                        setPresetToDb();
                    } else {
                        FLogger.INSTANCE.getLocal().d(TAG, "onReceive - failed");
                        val errorCode: Int = intent.getIntExtra(ButtonService.LAST_DEVICE_ERROR_STATE, -1);
                        // A missing list is replaced by an empty one, so ErrorValue always
                        // receives a non-null list.
                        var bleErrorCodes: ArrayList<Int>? = intent.getIntegerArrayListExtra(ButtonService.LIST_PERMISSION_CODES);
                        if (bleErrorCodes == null) {
                            bleErrorCodes = ArrayList<Int>();
                        }
                        onError(ErrorValue(errorCode, bleErrorCodes));
                    }
                }
            }
        }
    }

    /**
     * errorCode holds the device error state, or -1 when that extra is missing or the request was
     * null; errorCodes holds any permission codes from the watch.
     */
    public class ErrorValue(public final val errorCode: Int, public final val errorCodes: ArrayList<Int>) : CoroutineUseCase.ErrorValue {
    }

    public class RequestValues(public final val mPreset: HybridPreset) : CoroutineUseCase.RequestValues {
    }

    public class ResponseValue : CoroutineUseCase.ResponseValue {
    }
}
