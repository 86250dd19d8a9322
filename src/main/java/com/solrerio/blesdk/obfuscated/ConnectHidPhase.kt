package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.ConnectHidRequest
import com.solrerio.DisconnectHidRequest
import java.util.Locale

/**
 * Creates a bond with given device and establish HID connection to it.
 *
 * If for some reasons the bonding process went successfully but HID connection failed,
 * it will terminate HID connection and end the phase.
 *
 * @param peripheral to be connected
 * @param delegate of phase
 * @property options Currently supports only the "timeout in ms" for creating HID connection.
 */
internal class ConnectHidPhase(
        peripheral: Peripheral,
        delegate: Phase.PhaseDelegate,
        private val options: HashMap<ConnectHidPhase.ConnectOption, Any>
) : Phase(peripheral, delegate, RequestType.CONNECT_HID) {

    /**
     * Bonding always runs first. The HID connection is attempted only after the CreateBondPhase
     * sub-phase succeeds.
     */
    override fun startExecution() {
        startBonding()
    }

    private fun connectHid() {
        executeRequest(
                request = ConnectHidRequest(peripheral, connectionTimeoutMs),
                onSuccess = {},
                onError = {},
                onDone = {
                    onConnectResult(result.copy(resultCode = PhaseResult.ResultCode.fromRequestResult(it.result), requestResult = it.result))
                }
        )
    }

    /**
     * On failure the result is stored before disconnecting. completeWithResult(result) in
     * disconnectHid then reports the connect failure, not the disconnect outcome.
     */
    private fun onConnectResult(result: PhaseResult) {
        if (result.resultCode == PhaseResult.ResultCode.SUCCESS) {
            completeWithResult(result)
            return
        }
        this.result = result
        disconnectHid()
    }

    private fun disconnectHid() {
        executeRequest(
                request = DisconnectHidRequest(peripheral),
                onSuccess = {},
                onError = {},
                onDone = { completeWithResult(result) }
        )
    }

    private fun startBonding() {
        // The sub-phase shares this phase's phaseUuid. On failure its result is re-tagged with
        // this phase's phaseId.
        executeSubPhase(
                subPhase = CreateBondPhase(peripheral, delegate, phaseUuid),
                onSuccess = {
                    connectHid()
                },
                onError = {
                    completeWithResult(it.result.copy(phaseId = phaseId))
                }
        )
    }

    /**
     * Defaults to 60000 ms when the option is absent. A value that is not a Long fails the cast.
     */
    private val connectionTimeoutMs
        get() = (options[ConnectHidPhase.ConnectOption.CONNECTION_TIME_OUT] as Long?)
                ?: 60000L

    enum class ConnectOption {
        CONNECTION_TIME_OUT;

        /**
         * Lower-cased with Locale.US so the name does not depend on the device locale, e.g.
         * "connection_time_out".
         */
        val logName: String = name.toLowerCase(Locale.US)
    }

}
