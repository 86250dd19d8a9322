/*
 * Brings a peripheral's connection parameters in line with a requested set. It first reads the
 * current parameters and completes with SUCCESS if the validator already accepts them against the
 * request. Only otherwise does it send the requested set and validate what the peripheral reports
 * back. acceptedParams holds the parameters reported last and feeds both the result JSON and the
 * default result. A success that carries no parameters ends the phase with FLOW_BROKEN, and a
 * request error goes to onRequestResult. The DEVICE_CONFIG resource is claimed on top of the
 * parent's.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.ConnectionParameterValidator
import com.solrerio.GetConnectionParametersRequest
import com.solrerio.SetConnectionParamsRequest
import com.solrerio.combine
import com.solrerio.putLoggable
import org.json.JSONObject

internal class SetConnectionParamsPhase(
    peripheral: Peripheral,
    delegate: PhaseDelegate,
    private val requestedParams: ConnectionParametersSet,
    phaseUuid: String
) : Phase(peripheral, delegate, RequestType.SET_CONNECTION_PARAMS, phaseUuid) {

    /**
     * Stays null until a request reports parameters, and is set only from the two success
     * callbacks.
     */
    var acceptedParams: ConnectionParameters? = null
        private set

    /**
     * Built once at construction from the parent's list plus DEVICE_CONFIG, and the same list is
     * returned on every call.
     */
    private val requiredResources: ArrayList<RequestCategory> =
        combine(super.getRequiredResources(), arrayListOf(RequestCategory.DEVICE_CONFIG))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredResources
    }

    // Only sends the requested parameters when the current ones don't already satisfy them.
    private fun requestConnectionParams() {
        executeRequest(GetConnectionParametersRequest(peripheral),
            onSuccess = { request ->
                this.acceptedParams = (request as GetConnectionParametersRequest)?.getConnectionParameters()
                val exchangedParam = acceptedParams
                if (exchangedParam != null) {
                    // Example: if the read returns parameters the validator accepts, the phase
                    // ends after a single request; if it rejects them, the requested set is sent
                    // next.
                    val isAcceptedParamsValid = ConnectionParameterValidator.instance.isValid(exchangedParam, requestedParams)
                    if (isAcceptedParamsValid) {
                        completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
                    } else {
                        verifyExchangedParams()
                    }
                } else {
                    // A read that succeeds but reports no parameters is not retried.
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.FLOW_BROKEN))
                }
            },
            onError = { request -> onRequestResult(request.result) }
        )
    }

    /**
     * Sends requestedParams and replaces the parameters read earlier with those the peripheral
     * reports after the change.
     */
    private fun verifyExchangedParams() {
        executeRequest(SetConnectionParamsRequest(
            requestedParams,
            peripheral
        ),
            onSuccess = { request ->
                this.acceptedParams = (request as SetConnectionParamsRequest).getCurrentParameters()
                val exchangedParam = acceptedParams
                if (exchangedParam != null) {
                    val isAcceptedParamsValid = ConnectionParameterValidator.instance.isValid(exchangedParam, requestedParams)
                    if (isAcceptedParamsValid) {
                        completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))

                    } else {
                        // The peripheral answered, but its parameters still fail validation, so
                        // the phase ends without another attempt.
                        completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.EXCHANGED_VALUE_NOT_SATISFIED))
                    }
                } else {
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.FLOW_BROKEN))
                }
            },
            onError = { request -> onRequestResult(request.result) }
        )
    }

    override fun getOptionJson(): JSONObject {
        val json = super.getOptionJson()
        return json.putLoggable(BleDataField.REQUESTED_CONNECTION_PARAMS, requestedParams.toJSONObject())
    }

    override fun getResultData(): JSONObject {
        val json = super.getResultData()
        // Passes null when no parameters were ever reported.
        return json.putLoggable(BleDataField.ACCEPTED_CONNECTION_PARAMS, acceptedParams?.toJSONObject())
    }

    override fun getDefaultResult(): ConnectionParameters {
        // Falls back to a value built from three zeros when nothing was reported.
        return acceptedParams ?: ConnectionParameters(0, 0, 0)
    }

    override fun startExecution() {
        requestConnectionParams()
    }
}
