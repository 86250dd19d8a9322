/*
 * Reads the device's battery level as a background session. Once the inherited
 * maintaining-connection steps finish, getStateAfterEnableMaintainingConnection hands control to
 * GetBatteryLevelState, which asks the adapter for the device configuration. The state's callbacks
 * write mBatteryLevel and then stop the session, and buildExtraInfoReturned publishes that field
 * under "battery". initStateMap must register the state's class name so createConcreteState can
 * find it by key.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.Observable
import com.solrerio.LoggableCode
import com.solrerio.blesdk.device.data.config.BatteryConfig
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

class GetBatteryLevelSession(bleAdapterV2: BleAdapterImpl, callback: BleSession.BleSessionCallback?) :
    EnableMaintainingSession(SessionType.BACK_GROUND, CommunicateMode.GET_BATTERY_LEVEL, bleAdapterV2, callback) {
    /**
     * Stays -1 when the configuration arrives without a BATTERY entry; on failure it takes the
     * adapter's batteryLevel instead.
     */
    var mBatteryLevel = -1

    override fun buildExtraInfoReturned() {
        getExtraInfoReturned().putInt("battery", mBatteryLevel)
    }

    /**
     * Builds a fresh session on the same adapter, callback and device; mBatteryLevel is not
     * carried over, so the copy starts again at -1.
     */
    override fun copyObject(): BleSession {
        val session = GetBatteryLevelSession(
            bleAdapter,
            bleSessionCallback
        )
        session.device = device
        return session
    }

    override fun getStateAfterEnableMaintainingConnection(): BleState? {
        return createConcreteState(BleSessionAbs.SessionState.GET_BATTERY_LEVEL_STATE)
    }

    override fun initStateMap() {
        // The super call comes first so the inherited states stay registered alongside this one.
        super.initStateMap()
        getSessionStateMap()[BleSessionAbs.SessionState.GET_BATTERY_LEVEL_STATE] = GetBatteryLevelState::class.java.name
    }

    inner class GetBatteryLevelState : BleStateAbs(TAG) {
        var task: Observable<HashMap<DeviceConfigKey, DeviceConfigItem>>? = null

        override fun onEnter(): Boolean {
            log("Get Battery Level")
            task = bleAdapter.getDeviceConfig(logSession, this)
            // A null task means the request was never started, so the session stops with code
            // 10000 and no timeout is armed.
            if (task == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onGetDeviceConfigFailed(error: LoggableCode) {
            stopTimeout()
            // Failure still ends with code 0, reporting the adapter's last known level rather than
            // an error.
            mBatteryLevel = bleAdapter.batteryLevel
            log("Get Battery Level Failed, return the old one:" + mBatteryLevel)
            stop(0)
        }

        override fun onGetDeviceConfigSuccess(deviceConfiguration: HashMap<DeviceConfigKey, DeviceConfigItem>) {
            stopTimeout()
            if (deviceConfiguration.containsKey(DeviceConfigKey.BATTERY)) {
                mBatteryLevel = (deviceConfiguration[DeviceConfigKey.BATTERY] as BatteryConfig).percentage.toInt()
                log("Get Battery Level Success, value=$mBatteryLevel")
            } else {
                log("Get Battery Level Success, but no value.")
            }
            stop(0)
        }

        override fun onTimeout() {
            super.onTimeout()
            // Read into a local so the null check and the cancel act on one reference, since the
            // mutable property cannot be smart-cast.
            val task = this.task
            if (task != null) {
                task.cancel()
            }
        }
    }
}
