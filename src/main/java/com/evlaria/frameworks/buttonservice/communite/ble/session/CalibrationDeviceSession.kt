/*
 * Drives hand calibration over a maintained connection as a chain of states:
 * RequestHandControlState, then ResetHandsState, then WaitingForMoveState. From
 * WaitingForMoveState the public handle calls start a move, reset, apply or release. Each hand
 * state sends one adapter request on entry and arms its timeout. A successful move or reset
 * returns to waiting through DONE_STATE, a successful apply goes on to release, and a successful
 * release stops the session with 0. pendingMove carries the requested position from
 * handleMoveHandRequest to MoveHandState, and any failure stops the session with that state's own
 * code.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.LoggableCode
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.ICalibrationSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession
import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj

/**
 * Hand calibration: takes control of the hands and resets them to 0, then waits for the user's
 * moves. Applying the positions or releasing the hands ends the session.
 */
class CalibrationDeviceSession(bleAdapter: BleAdapterImpl, callback: BleSession.BleSessionCallback?) :
    EnableMaintainingSession(SessionType.SPECIAL, CommunicateMode.ENTER_CALIBRATION, bleAdapter, callback), ICalibrationSession {

    /**
     * Set by handleMoveHandRequest just before MoveHandState is entered and read by that state's
     * request; nothing clears it afterwards.
     */
    private var pendingMove: HandCalibrationObj? = null

    override fun buildExtraInfoReturned() {
    }

    /**
     * Builds a fresh session on the same adapter and callback and carries over only the device;
     * pendingMove and the current state are not copied.
     */
    override fun copyObject(): BleSession {
        val session = CalibrationDeviceSession(bleAdapter, bleSessionCallback)
        session.device = device
        return session
    }

    /**
     * Once the connection is being maintained, calibration starts by asking the watch for control
     * of the hands.
     */
    override fun getStateAfterEnableMaintainingConnection(): BleState =
        createConcreteState(BleSessionAbs.SessionState.REQUEST_HAND_CONTROL_STATE)

    override fun initStateMap() {
        super.initStateMap()
        sessionStateMap[BleSessionAbs.SessionState.REQUEST_HAND_CONTROL_STATE] = RequestHandControlState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.RESET_HANDS_STATE] = ResetHandsState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.MOVE_HAND_STATE] = MoveHandState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.APPLY_HAND_STATE] = ApplyHandState::class.java.name
        sessionStateMap[BleSessionAbs.SessionState.RELEASE_HAND_CONTROL_STATE] = ReleaseHandControlState::class.java.name
        // DONE_STATE is mapped to WaitingForMoveState, so every done() in a hand state returns to
        // waiting instead of ending the session.
        sessionStateMap[BleSessionAbs.SessionState.DONE_STATE] = WaitingForMoveState::class.java.name
    }

    override fun handleMoveHandRequest(handCalibrationObj: HandCalibrationObj): Boolean {
        // A move is accepted only while waiting, so it cannot start while another hand request is
        // running. The state change is asynchronous, so true means the move was queued, not that
        // it was sent.
        if (currentState !is WaitingForMoveState) {
            log("Move hand refused, current state=$currentState")
            return false
        }
        pendingMove = handCalibrationObj
        enterStateAsync(createConcreteState(BleSessionAbs.SessionState.MOVE_HAND_STATE))
        return true
    }

    override fun handleResetHandsPosition(): Boolean {
        if (currentState !is WaitingForMoveState) {
            return false
        }
        enterStateAsync(createConcreteState(BleSessionAbs.SessionState.RESET_HANDS_STATE))
        return true
    }

    override fun handleApplyHandsPosition(): Boolean {
        if (currentState !is WaitingForMoveState) {
            return false
        }
        enterStateAsync(createConcreteState(BleSessionAbs.SessionState.APPLY_HAND_STATE))
        return true
    }

    /**
     * Unlike the other handlers this one has no state check, so release can be asked for from any
     * state, including during a pending request.
     */
    override fun handleReleaseHandControl(): Boolean {
        enterStateAsync(createConcreteState(BleSessionAbs.SessionState.RELEASE_HAND_CONTROL_STATE))
        return true
    }

    /**
     * Runs one hand request; a request the adapter cannot start ends the session with 10000.
     */
    abstract inner class HandState : BleStateAbs(TAG) {
        /**
         * Returns the adapter's task handle; null means the request could not be started.
         */
        abstract fun request(): Any?

        override fun onEnter(): Boolean {
            super.onEnter()
            // Example: MoveHandState with no pendingMove gets null here, so the session stops with
            // 10000 and no timeout is armed.
            if (request() == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        fun done() {
            // The timeout is stopped before leaving, so it cannot fire after the state has moved
            // on.
            stopTimeout()
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.DONE_STATE))
        }

        fun fail(failureCode: Int) {
            stopTimeout()
            stop(failureCode)
        }

        override fun onTimeout() {
            super.onTimeout()
            stop(failureCodeTimeout)
        }
    }

    inner class RequestHandControlState : HandState() {
        override fun request() = bleAdapter.calibrationRequestHandControl(logSession, this)

        override fun onRequestHandControlSuccess() {
            stopTimeout()
            // Control has been granted, so the hands are reset to zero next.
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.RESET_HANDS_STATE))
        }

        override fun onRequestHandControlFailed(error: LoggableCode) = fail(1108)
    }

    inner class ResetHandsState : HandState() {
        override fun request() = bleAdapter.calibrationResetHandToZeroDegree(logSession, this)

        override fun onResetHandsSuccess() = done()

        override fun onResetHandsFailed(error: LoggableCode) = fail(1109)
    }

    inner class MoveHandState : HandState() {
        override fun request() = pendingMove?.let { bleAdapter.calibrationMoveHand(logSession, it, this) }

        override fun onMoveHandSuccess() = done()

        override fun onMoveHandFailed(error: LoggableCode) = fail(1110)
    }

    inner class ApplyHandState : HandState() {
        override fun request() = bleAdapter.calibrationApplyHandPosition(logSession, this)

        override fun onApplyHandPositionSuccess() {
            stopTimeout()
            // Once the positions are applied, the hands are released, and that release ends the
            // session.
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.RELEASE_HAND_CONTROL_STATE))
        }

        override fun onApplyHandPositionFailed(logCode: LoggableCode) = fail(1111)
    }

    inner class ReleaseHandControlState : HandState() {
        override fun request() = bleAdapter.calibrationReleaseHandControl(logSession, this)

        /**
         * Release is the last step, so success goes through fail with 0, which stops the timeout
         * and ends the session with the success code.
         */
        override fun onReleaseHandControlSuccess() = fail(0)

        override fun onReleaseHandControlFailed(error: LoggableCode) = fail(1112)
    }

    /**
     * Holds the hands until the next request; no timeout.
     */
    inner class WaitingForMoveState : BleStateAbs(TAG)

    companion object {
        /**
         * This stop code is used when the timeout of any hand state fires.
         */
        const val failureCodeTimeout = 1113
    }
}
