/*
 * Pushes a bundle of phone-side settings to a connected device over BLE as a fixed chain of
 * sub-states, each started with enterSubStateAsync once the previous one finishes. The chain runs
 * watch params, device config, alarms, complications, watch apps, background image, localization,
 * notification filters and micro-app mapping, then ends with stopSubFlow. Watch params are fetched
 * from outside: SetWatchParamsState asks bleSessionCallback for them and waits for
 * setLatestWatchParam or onGetWatchParamFailed, which pass the result on only while that state is
 * current. The steps from alarms through notification filters run when isFullSync is set or their
 * DevicePreferenceUtils flag is pending, clear the flag on success, and on failure record a code
 * and move on.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.subflow

import android.os.Bundle

import com.solrerio.Observable
import com.solrerio.LoggableCode
import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.InactiveNudgeConfig
import com.solrerio.blesdk.device.data.config.VibeStrengthConfig
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder
import com.solrerio.blesdk.device.data.enumerate.CaloriesUnit
import com.solrerio.blesdk.device.data.enumerate.DateFormat
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.session.PairingNewDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.BACKGROUND_IMAGE
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.COMPLICATION_APPS
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.LOCALIZATION_DATA
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.MAPPINGS
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.MULTI_ALARM
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.NOTIFICATION_FILTERS
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings.WATCH_APPS
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLog
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.ConversionUtils
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils
import com.evlaria.frameworks.buttonservice.utils.SettingsUtils

import java.util.TimeZone

/**
 * Holds every value the sub-states send, fixed at construction. isFullSync forces the flag-gated
 * steps to run even when no DevicePreferenceUtils flag is pending. secondTimezoneOffset is
 * range-checked before use, and bleSessionCallback is the only route for requesting watch params.
 */
abstract class BaseTransferSettingsSubFlow(
    tagName: String,
    bleSession: BleSession,
    log: MFLog?,
    logSession: FLogger.Session,
    val isFullSync: Boolean,
    serial: String,
    mBleAdapterV2: BleAdapterImpl,
    val userProfile: UserProfile?,
    val multiAlarmSettings: List<AlarmSetting>?,
    val complicationAppMappingSettings: ComplicationAppMappingSettings?,
    val watchAppMappingSettings: WatchAppMappingSettings?,
    val backgroundConfig: BackgroundConfig?,
    val notificationFilterSettings: AppNotificationFilterSettings?,
    val localizationData: LocalizationData?,
    val microAppMappings: List<MicroAppMapping>?,
    val secondTimezoneOffset: Int,
    val bleSessionCallback: BleSession.BleSessionCallback?
) : SubFlow(tagName, bleSession, log, logSession, serial, mBleAdapterV2) {

    /**
     * Moves from watch params straight to device config without waiting for a set result. This
     * lets a caller skip the watch params write, but only while SetWatchParamsState is the current
     * sub-state; in any other state the call only logs.
     */
    fun doNextState() {
        FLogger.getLocal().d(TAG, "doNextState")
        // The `is` check is false for a null mCurrentState, so a call before any sub-state is
        // entered falls through to the log branch.
        mCurrentState.let {
            if (it is SetWatchParamsState) {
                this.enterSubStateAsync(this.createConcreteState(SessionState.SET_DEVICE_CONFIG_STATE))
            } else {
                FLogger.getLocal()
                    .d(TAG, "doNextState, failed because the current sub state is not an instance of SetWatchParamsState")
            }
        }
    }

    /**
     * Maps each SessionState this flow passes to createConcreteState onto the name of the inner
     * class that handles it. Every state entered in this class has an entry here, and a new step
     * needs one too.
     */
    override fun initStateMap() {
        sessionStateMap[SessionState.SET_WATCH_PARAMS] = SetWatchParamsState::class.java.name
        sessionStateMap[SessionState.SET_DEVICE_CONFIG_STATE] = SetDeviceConfigState::class.java.name
        sessionStateMap[SessionState.SET_LIST_ALARMS_STATE] = SetListAlarmsState::class.java.name
        sessionStateMap[SessionState.SET_COMPLICATIONS_STATE] = SetComplications::class.java.name
        sessionStateMap[SessionState.SET_WATCH_APPS_STATE] = SetWatchApps::class.java.name
        sessionStateMap[SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE] = SetBackgroundImageConfig::class.java.name
        sessionStateMap[SessionState.SET_LOCALIZATION_STATE] = SetLocalization::class.java.name
        sessionStateMap[SessionState.SET_NOTIFICATION_FILTERS_STATE] = SetNotificationFilterSettings::class.java.name
        sessionStateMap[SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE] = SetMicroAppMappingState::class.java.name
    }

    /**
     * Always starts at the watch params step, whatever the sync mode; everything after it is
     * chained from the sub-states' callbacks.
     */
    override fun onEnter(): Boolean {
        super.onEnter()
        enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_PARAMS))
        return true
    }

    /**
     * Forwards an outside failure to fetch watch params into the current SetWatchParamsState. It
     * is ignored with a log when another sub-state is active, for example after a timeout has
     * already moved the flow on.
     */
    fun onGetWatchParamFailed() {
        FLogger.getLocal().d(TAG, "getWatchParamFailed")
        mCurrentState.let {
            if (it is SetWatchParamsState) {
                it.onGetWatchParamsFail()
            } else {
                FLogger.getLocal().d(TAG, "setLatestWatchParam, failed because the current sub state is not an instance of SetWatchParamsState")
            }
        }
    }

    /**
     * Entry point for the watch params that onRequestLatestWatchParams asked for. Like
     * onGetWatchParamFailed, it only acts while SetWatchParamsState is current, so a late reply
     * cannot restart a write after the flow has advanced.
     */
    fun setLatestWatchParam(serial: String, watchParamsData: WatchParamsFileMapping) {
        FLogger.getLocal().d(TAG, "setLatestWatchParam...")
        mCurrentState.let {
            if (it is SetWatchParamsState) {
                it.setWatchParamToDevice(serial, watchParamsData)
            } else {
                FLogger.getLocal()
                    .d(TAG, "setLatestWatchParam, failed because the current sub state is not an instance of SetWatchParamsState")
            }
        }
    }

    /**
     * First step. It waits on an outside reply before writing anything, so its timeout covers the
     * request and the write together.
     */
    inner class SetWatchParamsState : BleStateAbs(TAG) {
        /**
         * Kept so onTimeout can cancel a write still in flight; it stays null while the state is
         * only waiting for the outside reply.
         */
        var task: Observable<Unit>? = null

        /**
         * Tells the requester which watch params versions the device supports, with the current
         * version passed as a float whose minor is padded to three digits ("1.10" gives 1.010), as
         * WatchParamHelper.combineVersion builds it. The key strings must match what the receiver reads.
         */
        private fun exportFirmwareVersion(): Bundle{
            val bundle = Bundle()
            val watchParamsMajorVersion = bleAdapter.getSupportedWatchParamMajor()
            val watchParamsMinorVersion = bleAdapter.getSupportedWatchParamMinor()
            val currentVersion = bleAdapter.getCurrentWatchParamVersion()
            bundle.putInt("watchParamMajorVersion", watchParamsMajorVersion.toInt())
            bundle.putInt("watchParamMinorVersion", watchParamsMinorVersion.toInt())
            // If the version string has no dot, substringBefore and substringAfter both return the
            // whole string, so "3" becomes "3.003" and 3.003f. A part that is not numeric makes
            // toFloat throw NumberFormatException.
            bundle.putFloat("currentWatchParamVersion", "${currentVersion.substringBefore(".")}.${currentVersion.substringAfter(".").padStart(3, '0')}".toFloat())
            return bundle
        }

        /**
         * The timeout starts before the request goes out, so if bleSessionCallback is null and
         * nothing is requested, the timeout is the only way this state ends.
         */
        override fun onEnter(): Boolean {
            super.onEnter()
            startTimeout()
            // get watch param base on the current supported version
            FLogger.getLocal().d(TAG, "supportedWatchParamVersion = ${bleAdapter.getSupportedWatchParamVersion()}, currentWatchParamVersion=${bleAdapter.getCurrentWatchParamVersion()}")
           bleSessionCallback?.onRequestLatestWatchParams(serial, exportFirmwareVersion())
            return true
        }

        /**
         * The timeout is stopped before retry is asked. When retry returns true, this state
         * returns and takes no further action here; otherwise the whole sub-flow ends with code
         * 1930 and no later step runs.
         */
        override fun onGetWatchParamsFail() {
            stopTimeout()
            val canRetry = retry(bleAdapter.getContext(), serial)
            if (canRetry) {
                return
            }
            log("Reach the limit retry. Stop.")
            stopSubFlow(1930)
        }

        /**
         * A failed write is not fatal: the code is recorded and the chain goes on to device
         * config, unlike a failed fetch, which ends the sub-flow.
         */
        override fun onSetWatchParamsFail(error: LoggableCode) {
            stopTimeout()
            log("Set Watch Param failed")
            addFailureCode(1930)
            enterSubStateAsync(createConcreteState(SessionState.SET_DEVICE_CONFIG_STATE))
        }

        override fun onSetWatchParamsSuccess() {
            log("Set Watch Param success")
            //set watch param success
            stopTimeout()
            enterSubStateAsync(createConcreteState(SessionState.SET_DEVICE_CONFIG_STATE))
        }

        /**
         * Cancels only a write already started; during the fetch phase task is null and the safe
         * call does nothing.
         */
        override fun onTimeout() {
            super.onTimeout()
            log("Set Watch Params timeout. Cancel.")
            task?.cancel()
        }

        /**
         * Called through setLatestWatchParam once the watch params have arrived, while the timeout
         * from onEnter may still be running.
         */
        fun setWatchParamToDevice(serial: String, watchParamsFileMapping: WatchParamsFileMapping) {
            log("Set WatchParam to device")
            // This state is passed as the listener, so the result comes back through
            // onSetWatchParamsSuccess or onSetWatchParamsFail.
            task = bleAdapter.setWatchParams(logSession, watchParamsFileMapping, this)
            // A null task means the write never started; the flow moves on to device config
            // without recording a failure code.
            if (task == null) {
                //error
                enterSubStateAsync(createConcreteState(SessionState.SET_DEVICE_CONFIG_STATE))
                return
            }
            //otherwise, waiting callback
            startTimeout()
        }
    }

    /**
     * Sends time, vibration, second timezone and user profile data in one config write. Declared
     * open so a subclass can change this step.
     */
    open inner class SetDeviceConfigState: BleStateAbs(TAG) {

        /**
         * Kept so onTimeout can cancel the write; the Observable carries the keys the device
         * reports back.
         */
        var task: Observable<Array<DeviceConfigKey>>? = null

        /**
         * Unlike the later steps, this one has no flag or isFullSync check and always runs.
         */
        override fun onEnter(): Boolean {
            super.onEnter()

            task = bleAdapter.setDeviceConfig(logSession, prepareConfigData(), this)
            if (task == null) {
                // A config write that cannot start ends the whole sub-flow with 10000, where later
                // steps would skip ahead instead.
                stopSubFlow(10000)
            } else {
                startTimeout()
            }
            return true
        }

        /**
         * Builds the config items in a fixed order: time first, then optional items, each added
         * only when its source value is present or valid. A missing optional item only adds a log
         * line and never aborts the write.
         */
        private fun prepareConfigData(): Array<DeviceConfigItem> {
            val currentTimeMillis = System.currentTimeMillis()
            val unixEpochTimeInSeconds: Long = currentTimeMillis / 1000
            // Splits the clock into whole seconds and the remainder, for example 5000123 ms gives
            // 5000 s and 123 ms, so the value is always 0..999 and fits a Short.
            val millisecond: Short = (currentTimeMillis - unixEpochTimeInSeconds * 1000).toInt().toShort()
            // getOffset includes any daylight saving in effect at that moment and is turned from
            // ms to minutes: UTC+5:30 gives 19800000 ms and then 330. The next line keeps it in
            // minutes despite its name.
            val deviceTimezoneOffsetInMinutes: Int= TimeZone.getDefault().getOffset(currentTimeMillis) / 1000 / 60
            val currentTimeZoneOffsetInSecondEnum: Short = deviceTimezoneOffsetInMinutes.toShort()

            val deviceConfigBuilder = DeviceConfigBuilder()
            deviceConfigBuilder.addTime(unixEpochTimeInSeconds, millisecond, currentTimeZoneOffsetInSecondEnum)

            // A newly paired device gets MEDIUM vibration as a fixed default. An existing device
            // only gets a value the adapter reports as non-default, so the device's own setting is
            // otherwise left alone.
            if(bleSession is PairingNewDeviceSession){
                FLogger.getLocal().d(TAG, "Pair new device, set vibe strength medium as default")
                deviceConfigBuilder.addVibeStrength(VibeStrengthConfig.VibeStrengthLevel.MEDIUM)
            } else {
                if(!bleAdapter.getVibrationStrength().isDefaultValue()){
                    deviceConfigBuilder.addVibeStrength(bleAdapter.getVibrationStrength().toSDKVibrationStrengthLevel())
                } else {
                    log("Set Device Config: VibeStrength is default value, do not set it to device.")
                }
            }

            // toShort keeps only the low 16 bits of the Int, and the range check runs on that
            // converted value; an out-of-range offset is logged and left out.
            if(SettingsUtils.isSecondTimezoneInRange(secondTimezoneOffset.toShort())){
                deviceConfigBuilder.addSecondTimezoneOffset(secondTimezoneOffset.toShort())
            } else {
                log("Set Device Config: Timezone is out of range: $secondTimezoneOffset")
            }

            // apply returns the non-null profile, so the elvis log runs only when userProfile
            // itself is null; the same pattern is used for the next three blocks.
            userProfile?.apply {
                deviceConfigBuilder.addDailyStep(this.getCurrentSteps())
                deviceConfigBuilder.addDailyStepGoal(this.getGoalSteps())
                deviceConfigBuilder.addDailyTotalActiveMinute(this.getActiveMinute())
                deviceConfigBuilder.addDailyActiveMinuteGoal(this.getActiveMinuteGoal())
                deviceConfigBuilder.addDailyCalorie(this.getCalories())
                deviceConfigBuilder.addDailyCalorieGoal(this.getCaloriesGoal())
                deviceConfigBuilder.addDailyDistance(this.getDistanceInCentimeter())
                deviceConfigBuilder.addDailySleep(this.getTotalSleepInMinute(), this.getAwakeInMinute(), this.getLightSleepInMinute(), this.getDeepSleepInMinute())
            } ?: log("Set Device Config: No user profile data.")

            // Only temperature and distance units and the time format vary here; calories are
            // always KCAL and the date format is always MONTH_DAY_YEAR.
            userProfile?.getDisplayUnit()?.apply {
                deviceConfigBuilder.addDisplayUnit(this.getTemperatureUnit().toSDKTemperatureUnit(), CaloriesUnit.KCAL, this.getDistanceUnit().toSDKDistanceUnit(), ConversionUtils.getTimeFormat(bleAdapter.getContext()), DateFormat.MONTH_DAY_YEAR)
            } ?: log("Set Device Config: No user display unit.")

            // The nudge window and repeat interval are passed as stored, and the boolean is mapped
            // to ENABLE or DISABLE.
            userProfile?.getInactiveNudgeData()?.apply {
                val startHour = this.getStartHour()
                val startMinute = this.getStartMinute()
                val stopHour = this.getStopHour()
                val stopMinute = this.getStopMinute()
                val repeatInterval = this.getRepeatInterval()
                val state = if (this.isEnable()) {
                    InactiveNudgeConfig.State.ENABLE
                } else {
                    InactiveNudgeConfig.State.DISABLE
                }
                deviceConfigBuilder.addInactiveNudge(startHour, startMinute, stopHour, stopMinute, repeatInterval, state)
            } ?: log("Set Device Config: No inactive nudge config.")

            userProfile?.getUserBiometricData()?.apply {
                // A conversion error drops only the biometric item: it is logged and the other
                // items are still sent.
                try {
                    val biometricProfile = this.toSDKBiometricProfile()
                    deviceConfigBuilder.addBiometricProfile(biometricProfile.age, biometricProfile.gender, biometricProfile.heightInCentimeter, biometricProfile.weightInKilogram, biometricProfile.wearingPosition)
                } catch (e: Exception){
                    log("Set Device Config: exception=${e.message}")
                }
            } ?: log("Set Device Config: No biometric data.")

            // The array holds only the items added above; with no profile and default vibration it
            // carries at least the time and may carry the second timezone.
            return deviceConfigBuilder.toArray()
        }

        /**
         * A config failure is recorded with 1301 but does not block the remaining steps.
         */
        override fun onSetDeviceConfigFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1301)
            enterSubStateAsync(createConcreteState(SessionState.SET_LIST_ALARMS_STATE))
        }

        override fun onSetDeviceConfigSuccess() {
            stopTimeout()
            enterSubStateAsync(createConcreteState(SessionState.SET_LIST_ALARMS_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Device Config timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Alarm step. It is the pattern repeated by the next five steps: check the flag, send if data
     * exists, clear the flag on success, keep it on failure.
     */
    inner class SetListAlarmsState : BleStateAbs(TAG) {

        var task: Observable<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            // The flag is read on every entry, so a setting marked pending elsewhere runs even
            // when isFullSync is false.
            val isNeedToSync = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), MULTI_ALARM)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSync) {
                // let runs only for non-null settings; null falls past the if/else to the code
                // below, which clears the flag.
                multiAlarmSettings?.let {
                    task = bleAdapter.setAlarms(logSession, it, this)
                    // A null task skips to the next step with no failure code and leaves the alarm
                    // flag set.
                    if (task == null) {
                        enterSubStateAsync(createConcreteState(SessionState.SET_COMPLICATIONS_STATE))
                        return true
                    }
                    startTimeout()
                    return true
                }
            } else {
                log("Skip Set Alarm step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetMultiAlarmSettings=$isNeedToSync")
                enterSubStateAsync(createConcreteState(SessionState.SET_COMPLICATIONS_STATE))
                return true
            }

            // Reached only when the sync was wanted but multiAlarmSettings is null; clearing the
            // flag stops later syncs from retrying with nothing to send.
            log("Skip Set Alarm step. Alarm settings null")
            //remove multi alarm flag
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), MULTI_ALARM)
            enterSubStateAsync(createConcreteState(SessionState.SET_COMPLICATIONS_STATE))
            return true
        }

        override fun onSetAlarmSuccess() {
            stopTimeout()
            // The flag is cleared only after the device confirms, so a failure or timeout leaves
            // it pending for a later sync.
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), MULTI_ALARM)
            enterSubStateAsync(createConcreteState(SessionState.SET_COMPLICATIONS_STATE))
        }

        /**
         * The flag stays set here, and the code is recorded with 1311 before the chain moves on.
         */
        override fun onSetAlarmFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1311)
            enterSubStateAsync(createConcreteState(SessionState.SET_COMPLICATIONS_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set List Alarms timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Complication step, same flow as the alarm step; failure records 1920 and every exit leads to
     * the watch apps step.
     */
    inner class SetComplications: BleStateAbs(TAG) {

        var task: Observable<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            val isNeedToSyncComplicationAppSettings = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), COMPLICATION_APPS)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSyncComplicationAppSettings) {
                complicationAppMappingSettings?.let {
                    task = bleAdapter.setComplications(logSession, it, this)
                    if (task == null) {
                        enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_APPS_STATE))
                        return true
                    }
                    startTimeout()
                    return true
                }
            } else {
                log("Skip Set Complication step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetComplicationAppSettings=$isNeedToSyncComplicationAppSettings")
                enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_APPS_STATE))
                return true
            }
            log("Skip Set Complication step. No complication settings")
            // remove complication apps flag
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), COMPLICATION_APPS)
            enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_APPS_STATE))
            return true
        }

        override fun onSetComplicationSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), COMPLICATION_APPS)
            enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_APPS_STATE))
        }

        override fun onSetComplicationFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1920)
            enterSubStateAsync(createConcreteState(SessionState.SET_WATCH_APPS_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Complication timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Watch app step, same flow as the alarm step; failure records 1921 and every exit leads to
     * the background image step.
     */
    inner class SetWatchApps: BleStateAbs(TAG) {

        var task: Observable<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            val isNeedToSyncWatchAppSettings = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), WATCH_APPS)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSyncWatchAppSettings) {
                watchAppMappingSettings?.let {
                    task = bleAdapter.setWatchApps(logSession, it, this)
                    if (task == null) {
                        enterSubStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE))
                        return true
                    }
                    startTimeout()
                    return true
                }
            } else {
                log("Skip Set Watch App step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetComplicationAppSettings=$isNeedToSyncWatchAppSettings")
                enterSubStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE))
                return true
            }
            log("Skip Set Watch App step. No watch apps settings")
            // remove watch apps flag
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), WATCH_APPS)
            enterSubStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE))
            return true
        }

        override fun onSetWatchAppSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), WATCH_APPS)
            enterSubStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE))
        }

        override fun onSetWatchAppFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1921)
            enterSubStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Watch Apps timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Background image step, same flow as the alarm step; failure records 1923 and every exit
     * leads to localization.
     */
    inner class SetBackgroundImageConfig: BleStateAbs(TAG) {

        var task: Observable<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            val isNeedToSetBackgroundConfig = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), BACKGROUND_IMAGE)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSetBackgroundConfig) {
                backgroundConfig?.let {
                    task = bleAdapter.setBackgroundImage(logSession, it, this)
                    if (task == null) {
                        enterSubStateAsync(createConcreteState(SessionState.SET_LOCALIZATION_STATE))
                        return true
                    }
                    startTimeout()
                    return true
                }
            } else {
                log("Skip Set Background Image Config step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetBackgroundConfig=$isNeedToSetBackgroundConfig")
                enterSubStateAsync(createConcreteState(SessionState.SET_LOCALIZATION_STATE))
                return true
            }
            log("Skip this step. No background image config")
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), BACKGROUND_IMAGE)
            enterSubStateAsync(createConcreteState(SessionState.SET_LOCALIZATION_STATE))
            return true
        }

        override fun onSetBackgroundImageSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), BACKGROUND_IMAGE)
            enterSubStateAsync(createConcreteState(SessionState.SET_LOCALIZATION_STATE))
        }

        override fun onSetBackgroundImageFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1923)
            enterSubStateAsync(createConcreteState(SessionState.SET_LOCALIZATION_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Background Image timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Localization step. It adds a validity check, and its task is a ProgressTask that yields a
     * String; failure records 1926.
     */
    inner class SetLocalization: BleStateAbs(TAG) {

        var task: ProgressTask<String>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            val isNeedToSetLocalizationSettings = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), LOCALIZATION_DATA)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSetLocalizationSettings) {
                localizationData?.let {
                    // Invalid data is skipped without clearing the flag, unlike null data below,
                    // so the setting stays pending.
                    if (it.isDataValid()) {
                        task = bleAdapter.setLocalizationData(it, logSession, this)
                        if (task == null) {
                            enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))
                            return true
                        }
                        startTimeout()
                        return true
                    }
                    log("Skip Set Localization step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetLocalizationSettings=$isNeedToSetLocalizationSettings")
                    enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))
                    return true
                }
            } else {
                log("Skip Set Localization step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetLocalizationSettings=$isNeedToSetLocalizationSettings")
                enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))
                return true
            }

            // Only null localizationData reaches here; an invalid but non-null value returns above
            // first.
            log("Skip Set Localization step. No localization settings")
            // remove localization settings flag
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), LOCALIZATION_DATA)
            enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))

            return true
        }

        override fun onSetLocalizationDataSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), LOCALIZATION_DATA)
            enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))
        }

        override fun onSetLocalizationDataFail(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1926)
            enterSubStateAsync(createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Localization timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Notification filter step. It sends only the filter list taken from the settings; failure
     * records 1924, and every exit leads to micro-app mapping.
     */
    inner class SetNotificationFilterSettings: BleStateAbs(TAG) {

        var task: ProgressTask<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            val isNeedToSetNotificationFilterSettings = DevicePreferenceUtils.isNeedToSetSetting(bleAdapter.getContext(), NOTIFICATION_FILTERS)
            if (this@BaseTransferSettingsSubFlow.isFullSync || isNeedToSetNotificationFilterSettings) {
                notificationFilterSettings?.let {
                    task = bleAdapter.setNotificationFilters(logSession, it.getNotificationFilters(), this)
                    if (task == null) {
                        enterSubStateAsync(createConcreteState(SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE))
                        return true
                    }
                    startTimeout()
                    return true
                }
            } else {
                log("Skip Set Notification Filter Settings step. isFullSync=${this@BaseTransferSettingsSubFlow.isFullSync}, isNeedToSetNotificationFilterSettings=$isNeedToSetNotificationFilterSettings")
                enterSubStateAsync(createConcreteState(SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE))
                return true
            }
            log("Skip this step. No notification filter settings")
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), NOTIFICATION_FILTERS)
            enterSubStateAsync(createConcreteState(SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE))
            return true
        }

        override fun onSetNotificationFilterProgressChanged(progress: Float) {
        }

        override fun onSetNotificationFilterSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), NOTIFICATION_FILTERS)
            enterSubStateAsync(createConcreteState(SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE))
        }

        override fun onSetNotificationFilterFailed(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1924)
            enterSubStateAsync(createConcreteState(SessionState.SET_MICRO_APP_MAPPING_AFTER_OTA_STATE))
        }

        override fun onTimeout() {
            super.onTimeout()
            log("Set Notification Filter Settings timeout. Cancel.")
            task?.cancel()
        }
    }

    /**
     * Last step. It has no isFullSync or flag check and runs whenever mappings exist; each of its
     * exits calls stopSubFlow(0), so a failure here only adds code 1338.
     */
    inner class SetMicroAppMappingState: BleStateAbs(TAG) {

        var task: ProgressTask<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            // Null and empty lists are treated the same and end the sub-flow with no write and no
            // flag change.
            if(microAppMappings.isNullOrEmpty()){
                stopSubFlow(0)
                return true
            }
            // The list is cast as a whole to List<BLEMapping> before the SDK conversion.
            task = bleAdapter.configureMicroApp(logSession, MicroAppMapping.convertToSDKMapping(microAppMappings as List<BLEMapping>), this)
            // A write that cannot start ends the sub-flow with 0 and leaves the MAPPINGS flag set.
            if (task == null) {
                stopSubFlow(0)
                return true
            }
            startTimeout()
            return true
        }

        /**
         * MAPPINGS is cleared only on confirmed success, as with the other flags.
         */
        override fun onConfigureMicroAppSuccess() {
            stopTimeout()
            DevicePreferenceUtils.removeSettingFlag(bleAdapter.getContext(), MAPPINGS)
            stopSubFlow(0)
        }

        override fun onConfigureMicroAppFail(error: LoggableCode) {
            stopTimeout()
            addFailureCode(1338)
            stopSubFlow(0)
        }

        /**
         * Cancels the mapping write on timeout; any further handling is left to the base
         * onTimeout.
         */
        override fun onTimeout() {
            super.onTimeout()
            log("Set Micro Apps timeout. Cancel.")
            task?.cancel()
        }
    }
}
