/*
 * Sets the step goal in one state. SetStepGoalState writes a single-key device config and arms its
 * timeout. Success stops with 0, while a failure or timeout stops with 1306 without any retry, and
 * a timeout also cancels the pending write.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.LoggableCode
import com.solrerio.Observable
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession

/**
 * Writes the daily step goal to the watch's config.
 */
class SetStepGoalSession(private val stepGoal: Int, bleAdapter: BleAdapterImpl, callback: BleSession.BleSessionCallback?) :
    QuickResponseSession(SessionType.UI, CommunicateMode.SET_STEP_GOAL, bleAdapter, callback) {

    /**
     * The session returns no extra result values.
     */
    override fun buildExtraInfoReturned() {
    }

    /**
     * Copies the goal, adapter, callback and device.
     */
    override fun copyObject(): BleSession {
        val session = SetStepGoalSession(stepGoal, bleAdapter, bleSessionCallback)
        session.device = device
        return session
    }

    override fun getFirstState(): BleState = createConcreteState(BleSessionAbs.SessionState.SET_STEP_GOAL_STATE)

    override fun initStateMap() {
        super.initStateMap()
        sessionStateMap[BleSessionAbs.SessionState.SET_STEP_GOAL_STATE] = SetStepGoalState::class.java.name
    }

    inner class SetStepGoalState : BleStateAbs(TAG) {
        /**
         * Kept so that onTimeout can cancel the pending config write.
         */
        var task: Observable<Array<DeviceConfigKey>>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            log("Set Step Goal, value=$stepGoal")
            // The Int goal is widened to Long for the config builder. Example: a goal of 10000
            // steps is sent as one daily-step-goal key with value 10000.
            task = bleAdapter.setDeviceConfig(logSession, DeviceConfigBuilder().addDailyStepGoal(stepGoal.toLong()).toArray(), this)
            // A null task means the adapter could not start the write; the session stops with
            // 10000 and no timeout is armed.
            if (task == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onSetDeviceConfigSuccess() {
            stopTimeout()
            stop(0)
        }

        override fun onSetDeviceConfigFailed(error: LoggableCode) {
            stopTimeout()
            // Unlike ReadRssiSession there is no retry here, so any failure reported by the
            // adapter ends the session at once.
            stop(1306)
        }

        override fun onTimeout() {
            super.onTimeout()
            // Cancels the write before stopping, so it is not left running after the session ends.
            task?.cancel()
            stop(1306)
        }
    }
}
