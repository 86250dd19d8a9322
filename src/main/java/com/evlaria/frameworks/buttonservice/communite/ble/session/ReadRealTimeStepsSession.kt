/*
 * Reads the device's current daily step count as a background session: once the base class has set
 * up a maintained connection, it enters one state that asks the adapter for the whole device
 * configuration, takes the DAILY_STEP entry and stops the session. The value is kept in a session
 * field and handed back through the extra info under "daily_steps". If the request fails, the
 * adapter returns no task, or the map has no DAILY_STEP entry, the field keeps its starting value
 * of -1.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.LoggableCode
import com.solrerio.Observable
import com.solrerio.blesdk.device.data.config.DailyStepConfig
import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession

class ReadRealTimeStepsSession(
    bleAdapterV2: BleAdapterImpl,
    callback: BleSession.BleSessionCallback?) : EnableMaintainingSession(
    SessionType.BACK_GROUND,
    CommunicateMode.READ_REAL_TIME_STEP,
    bleAdapterV2,
    callback) {

    /**
     * Stays -1 unless a configuration with a DAILY_STEP entry arrives, so -1 in the returned
     * extras means no value was read.
     */
    private var mRealTimeSteps: Long = -1
    override fun initStateMap() {
        super.initStateMap()
        // Pairs the key that getStateAfterEnableMaintainingConnection asks for with this state's
        // class name.
        sessionStateMap[BleSessionAbs.SessionState.READ_REAL_TIME_STEPS_STATE] = ReadRealTimeStepsState::class.java.name
    }

    override fun getStateAfterEnableMaintainingConnection(): BleState? {
        // This is the first and only state the session adds, and it begins only after the
        // maintained connection is enabled.
        return createConcreteState(BleSessionAbs.SessionState.READ_REAL_TIME_STEPS_STATE)
    }

    override fun copyObject(): BleSession {
        // The copy shares the adapter, callback and device but starts with its own step value of
        // -1, so an earlier read is not carried over.
        val result = ReadRealTimeStepsSession(bleAdapter, bleSessionCallback)
        result.device = device
        return result
    }

    override fun buildExtraInfoReturned() {
        // Stored as a Long and is -1 when nothing was read.
        extraInfoReturned.putLong("daily_steps", mRealTimeSteps)
    }

    inner class ReadRealTimeStepsState : BleStateAbs(TAG) {

        /**
         * Kept so that onTimeout can cancel the outstanding request.
         */
        private var task: Observable<HashMap<DeviceConfigKey, DeviceConfigItem>>? = null

        override fun onEnter(): Boolean {
            log("Read Real Time Steps")
            // The state passes itself as the listener, so the answer comes back through
            // onGetDeviceConfigSuccess or onGetDeviceConfigFailed below.
            task = bleAdapter.getDeviceConfig(logSession, this)
            // A null task means no request was sent, so the session stops at once with 10000 and
            // no timeout is armed.
            if (task == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            // Returns true on both paths, including the one where the session has already been
            // stopped.
            return true
        }

        override fun onGetDeviceConfigFailed(error: LoggableCode) {
            // The timeout is stopped first so that it cannot fire after the session has ended.
            stopTimeout()
            stop(1504)
        }

        override fun onGetDeviceConfigSuccess(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            stopTimeout()
            logConfiguration(deviceConfiguration)
            if (deviceConfiguration.containsKey(DeviceConfigKey.DAILY_STEP)) {
                // Example: a DAILY_STEP item whose step is 4200 sets the field to 4200, which the
                // extras return as daily_steps=4200.
                mRealTimeSteps = (deviceConfiguration[DeviceConfigKey.DAILY_STEP] as DailyStepConfig).step
                log("Read Real Time Steps Success, value=$mRealTimeSteps")
            } else {
                log("Read Real Time Steps Success, but no value.")
            }
            // Ends with 0 whether or not DAILY_STEP was present, so callers can tell the two cases
            // apart only by the -1 value.
            stop(0)
        }

        override fun onTimeout() {
            super.onTimeout()
            // Cancels the pending configuration request after the timeout. The null-safe call
            // covers the case where no task was ever created.
            task?.cancel()
        }

        /**
         * Logs each listed key and prints null for any key the device did not return. It has no
         * effect on the result.
         */
        private fun logConfiguration(configs: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            log(String.format("Get configuration " +
                    " %s\n" +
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
                serial,
                configs[DeviceConfigKey.TIME],
                configs[DeviceConfigKey.BATTERY],
                configs[DeviceConfigKey.BIOMETRIC_PROFILE],
                configs[DeviceConfigKey.DAILY_STEP],
                configs[DeviceConfigKey.DAILY_STEP_GOAL],
                configs[DeviceConfigKey.DAILY_CALORIE],
                configs[DeviceConfigKey.DAILY_CALORIE_GOAL],
                configs[DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE],
                configs[DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL],
                configs[DeviceConfigKey.DAILY_DISTANCE],
                configs[DeviceConfigKey.INACTIVE_NUDGE],
                configs[DeviceConfigKey.VIBE_STRENGTH],
                configs[DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE]))
        }
    }
}
