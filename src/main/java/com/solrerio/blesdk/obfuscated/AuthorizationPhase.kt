package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.RequestAuthorizationRequest
import com.solrerio.StopAuthorizationRequest
import com.solrerio.combine
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.putLoggable
import org.json.JSONObject

internal class AuthorizationPhase(peripheral: Peripheral,
                                  delegate: Phase.PhaseDelegate,
                                  private val timeoutMs: Long) : Phase(peripheral, delegate, RequestType.CONFIRM_AUTHORIZATION) {

    /**
     * Required resources are the base phase's resources plus AUTHENTICATION, combined once when
     * the phase is constructed.
     */
    private val requestTypes: ArrayList<RequestCategory> =
            super.getRequiredResources().combine(arrayListOf(RequestCategory.AUTHENTICATION))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requestTypes
    }

    /**
     * Only a StopAuthorizationRequest passes this check, so the stop sent after an interruption
     * can run while this phase is active.
     */
    override fun canExecuteRequest(request: BaseRequest): Boolean {
        return request is StopAuthorizationRequest
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson().putLoggable(BleDataField.TIMEOUT_IN_MS, timeoutMs)
    }

    override fun getDefaultResult() {
        onComplete()
    }

    fun onComplete() {
    }

    override fun startExecution() {
        // The timeout must lie in 0..Int.MAX_UNSIGNED_VALUE. Any other value ends the phase with
        // INVALID_PARAMETER before a request is sent.
        if (timeoutMs !in 0..Int.MAX_UNSIGNED_VALUE) {
            stopWithResultCode(PhaseResult.ResultCode.INVALID_PARAMETER)
            return
        }
        requestAuthorization()
    }

    private fun requestAuthorization() {
        executeRequest(
                RequestAuthorizationRequest(peripheral, timeoutMs),
                { onRequestResult(it.result) },
                {
                    if (it.result.resultCode == BaseRequest.RequestResult.ResultCode.INTERRUPTED) {
                        // An interrupted authorization request is not reported as a failure;
                        // the authorization is stopped instead.
                        confirmAuthorization()
                    } else {
                        onRequestResult(it.result)
                    }
                },
                onDone = {},
                isTerminatedRequestError = { isRetryable(it) }
        )
    }

    /**
     * Both success and failure callbacks are empty. The phase completes only from
     * onDone, with its current result rather than the stop request's result.
     */
    private fun confirmAuthorization() {
        executeRequest(
                StopAuthorizationRequest(peripheral), {}, {},
                onDone = {
                    completeWithResult(result)
                }
        )
    }

    /**
     * Dropped connections, Bluetooth off and a GATT_NULL status count as retryable. Every other
     * failure goes to onRequestResult.
     */
    private fun isRetryable(result: BaseRequest.RequestResult): Boolean {
        return (result.resultCode == BaseRequest.RequestResult.ResultCode.CONNECTION_DROPPED) ||
                (result.resultCode == BaseRequest.RequestResult.ResultCode.BLUETOOTH_OFF) ||
                (result.commandResult.gattResult.resultCode == GattResult.GattResultDetail.GattStatus.GATT_NULL)
    }
}
