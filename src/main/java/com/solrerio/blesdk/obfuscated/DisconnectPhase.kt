package com.solrerio.blesdk.obfuscated

import com.solrerio.DisconnectPeripheralRequest

internal class DisconnectPhase(
        peripheral: Peripheral,
        delegate: Phase.PhaseDelegate
) : Phase(peripheral, delegate, RequestType.DISCONNECT) {

    override fun startExecution() {
        disconnect()
    }

    /**
     * Success and failure callbacks do nothing. The outcome is reported only through
     * onDone.
     */
    private fun disconnect() {
        executeRequest(
                DisconnectPeripheralRequest(peripheral), {}, {},
                onDone = { onRequestResult(it.result) }
        )
    }
}
