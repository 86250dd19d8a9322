/*
 * Reads RSSI in one state. ReadRssiState starts the adapter read and arms its timeout. A success
 * stores the value and stops with 0. A failure goes to retry and stops with 1320 only when retry
 * refuses, and a timeout cancels the read and stops with 1320.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import com.solrerio.LoggableCode
import com.solrerio.Observable
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.SessionType
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession

/**
 * Reads the watch's signal strength; the value goes back under "rssi" (0 when the read failed).
 */
class ReadRssiSession(bleAdapter: BleAdapterImpl, callback: BleSession.BleSessionCallback?) :
    QuickResponseSession(SessionType.UI, CommunicateMode.READ_RSSI, bleAdapter, callback) {
    /**
     * Stays 0 unless onReadRssiSuccess runs, so a failed read returns 0 under "rssi".
     */
    var rssi = 0

    override fun buildExtraInfoReturned() {
        extraInfoReturned.putInt("rssi", rssi)
    }

    /**
     * Copies only the adapter, callback and device, so a copy starts with rssi 0.
     */
    override fun copyObject(): BleSession {
        val session = ReadRssiSession(bleAdapter, bleSessionCallback)
        session.device = device
        return session
    }

    override fun getFirstState(): BleState = createConcreteState(BleSessionAbs.SessionState.READ_RSSI_STATE)

    override fun initStateMap() {
        super.initStateMap()
        sessionStateMap[BleSessionAbs.SessionState.READ_RSSI_STATE] = ReadRssiState::class.java.name
    }

    inner class ReadRssiState : BleStateAbs(TAG) {
        var task: Observable<Int>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            task = bleAdapter.readRssi(logSession, this)
            // A null task means the adapter could not start the read; the session stops with 10000
            // and no timeout is armed.
            if (task == null) {
                stop(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onReadRssiSuccess(rssiInDBm: Int) {
            stopTimeout()
            // Example: a reading of -62 dBm is stored here and then returned as rssi=-62 when the
            // result is built.
            rssi = rssiInDBm
            stop(0)
        }

        override fun onReadRssiFailed(logCode: LoggableCode) {
            stopTimeout()
            // When retry returns true the session is not stopped here; only a false return ends it
            // with 1320.
            if (!retry(context, serial)) {
                log("Reach the limit retry. Stop.")
                stop(1320)
            }
        }

        override fun onTimeout() {
            super.onTimeout()
            // Cancels the pending read so it is not left running once the session stops.
            task?.cancel()
            stop(1320)
        }
    }
}
