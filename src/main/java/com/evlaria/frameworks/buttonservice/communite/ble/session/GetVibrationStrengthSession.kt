/*
 * Reads the device's vibration strength as a background session, following the same flow as the
 * battery read. After the inherited maintaining-connection steps, GetVibrationStrengthState
 * requests the full device configuration, logs every listed entry and copies the VIBE_STRENGTH
 * value into mVibrationStrengthLevel. buildExtraInfoReturned converts that SDK level through
 * VibrationStrengthObj and stores it as a parcelable under ButtonService.VIBRATION_STRENGTH_LEVEL.
 * initStateMap registers the state's class name so createConcreteState can build it by key.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.Observable
import com.solrerio.LoggableCode
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.VibeStrengthConfig
import com.evlaria.frameworks.buttonservice.ButtonService
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj

class GetVibrationStrengthSession(bleAdapter: BleAdapterImpl, callback: BleSession.BleSessionCallback?) :
    EnableMaintainingSession(SessionType.BACK_GROUND, CommunicateMode.GET_VIBRATION_STRENGTH, bleAdapter, callback) {
    /**
     * Defaults to MEDIUM, which is the value published if the configuration has no VIBE_STRENGTH
     * entry.
     */
    var mVibrationStrengthLevel: VibeStrengthConfig.VibeStrengthLevel =
        VibeStrengthConfig.VibeStrengthLevel.MEDIUM

    override fun buildExtraInfoReturned() {
        getExtraInfoReturned().putParcelable(
            ButtonService.VIBRATION_STRENGTH_LEVEL,
            VibrationStrengthObj.consumeSDKVibrationStrengthLevel(mVibrationStrengthLevel)
        )
    }

    /**
     * The copy shares adapter, callback and device but restarts at the MEDIUM default rather than
     * the last level read.
     */
    override fun copyObject(): BleSession {
        val session = GetVibrationStrengthSession(
            bleAdapter,
            bleSessionCallback
        )
        session.device = device
        return session
    }

    override fun getStateAfterEnableMaintainingConnection(): BleState? {
        return createConcreteState(BleSessionAbs.SessionState.GET_VIBRATION_STRENGTH_STATE)
    }

    override fun initStateMap() {
        // Parent entries are registered first; this adds only the vibration-strength key.
        super.initStateMap()
        getSessionStateMap()[BleSessionAbs.SessionState.GET_VIBRATION_STRENGTH_STATE] = GetVibrationStrengthState::class.java.name
    }

    inner class GetVibrationStrengthState : BleStateAbs(TAG) {
        var task: Observable<HashMap<DeviceConfigKey, DeviceConfigItem>>? = null
        /**
         * Writes one multi-line log entry covering the listed configuration keys; a key missing
         * from the map is printed as null by %s rather than being skipped.
         */
        private fun logConfiguration(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            log(
                String.format(
                    "Get configuration  " + serial + "\n" +
                            "\t[timeConfiguration: \n" +
                            "\ttime = %s,\n" +
                            "\tbattery = %s,\n" +
                            "\tbiometric = %s,\n" +
                            "\tdaily steps = %s,\n" +
                            "\tdaily step goal = %s, \n" +
                            "\tdaily calorie: %s, \n" +
                            "\tdaily calorie goal: %s, \n" +
                            "\tdaily total active minute: %s, \n" +
                            "\tdaily active minute goal: %s, \n" +
                            "\tdaily distance: %s, \n" +
                            "\tinactive nudge: %s, \n" +
                            "\tvibration strength: %s, \n" +
                            "\tdo not disturb schedule: %s, \n" +
                            "\t]",
                    deviceConfiguration[DeviceConfigKey.TIME],
                    deviceConfiguration[DeviceConfigKey.BATTERY],
                    deviceConfiguration[DeviceConfigKey.BIOMETRIC_PROFILE],
                    deviceConfiguration[DeviceConfigKey.DAILY_STEP],
                    deviceConfiguration[DeviceConfigKey.DAILY_STEP_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_CALORIE],
                    deviceConfiguration[DeviceConfigKey.DAILY_CALORIE_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE],
                    deviceConfiguration[DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL],
                    deviceConfiguration[DeviceConfigKey.DAILY_DISTANCE],
                    deviceConfiguration[DeviceConfigKey.INACTIVE_NUDGE],
                    deviceConfiguration[DeviceConfigKey.VIBE_STRENGTH],
                    deviceConfiguration[DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE]
                )
            )
        }

        override fun onEnter(): Boolean {
            log("Get Vibration Strength Level")
            task = bleAdapter.getDeviceConfig(logSession, this)
            // A null task means the adapter did not start the request, so the session stops with
            // code 10000 without arming a timeout.
            if (task == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        /**
         * Unlike the battery read there is no fallback value here: the failure ends the session
         * with code 1307 and leaves mVibrationStrengthLevel unchanged.
         */
        override fun onGetDeviceConfigFailed(error: LoggableCode) {
            stopTimeout()
            stop(1307)
        }

        override fun onGetDeviceConfigSuccess(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            stopTimeout()
            // The whole configuration is logged before it is inspected, so a missing VIBE_STRENGTH
            // entry shows up in the log next to the other keys.
            logConfiguration(deviceConfiguration)
            if (deviceConfiguration.containsKey(DeviceConfigKey.VIBE_STRENGTH)) {
                // Only the level is kept from the config item, and it replaces the MEDIUM default.
                mVibrationStrengthLevel =
                    (deviceConfiguration[DeviceConfigKey.VIBE_STRENGTH] as VibeStrengthConfig).vibeStrengthLevel
                log("Get Vibration Strength Level Success, value=$mVibrationStrengthLevel")
            } else {
                log("Get Vibration Strength Level Success, but no value.")
            }
            // Success ends with code 0 whether or not a level was found.
            stop(0)
        }

        /**
         * Runs the base timeout handling first, then cancels the pending configuration request if
         * one was started.
         */
        override fun onTimeout() {
            super.onTimeout()
            // Read into a local so the null check and the cancel use one reference, since the
            // mutable property could not be smart-cast.
            val task = this.task
            if (task != null) {
                task.cancel()
            }
        }
    }
}
