/*
 * A phase that offers the device a list of connection parameter sets in order until one is
 * accepted. For each set it runs a SetConnectionParamsRequest and checks the parameters the device
 * reports against that set. The first accepted set completes the phase with SUCCESS. A rejected
 * set, or a failed request, moves on to the next set. Running out of sets gives
 * EXCHANGED_VALUE_NOT_SATISFIED. The phase also needs the DEVICE_CONFIG resource on top of the
 * base ones.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ConnectionParameterValidator
import com.solrerio.SetConnectionParamsRequest
import com.solrerio.combine
import com.solrerio.putLoggable

import org.json.JSONObject

class TrySetConnectionParamsPhase internal constructor(peripheral: Peripheral, delegate: Phase.PhaseDelegate, phaseId: String, private val connectionParams: Array<ConnectionParametersSet>) : Phase(peripheral, delegate, RequestType.TRY_SET_CONNECTION_PARAMS, phaseId) {

    /**
     * Index of the set currently being tried; it only grows, so each set is tried at most once.
     */
    private var connectionParamIndex = 0

    private val requiredConfigs = combine(super.getRequiredResources(), arrayListOf<RequestCategory>(RequestCategory.DEVICE_CONFIG))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredConfigs
    }

    fun sendConnectionParam() {
        if (connectionParamIndex < connectionParams.size) {
            executeRequest(
                SetConnectionParamsRequest(connectionParams[connectionParamIndex], peripheral),
                { executedRequest ->
                    acceptedParams = (executedRequest as SetConnectionParamsRequest).currentParameters
                    val tempAcceptedParams = acceptedParams
                    if (tempAcceptedParams != null) {
                        // With sets [A, B], if the device reports parameters that are valid for A,
                        // the phase ends. Otherwise the index becomes 1 and B is sent.
                        if (ConnectionParameterValidator.instance.isValid(tempAcceptedParams, connectionParams[connectionParamIndex])) {
                            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
                        } else {
                            connectionParamIndex++
                            sendConnectionParam()
                        }
                    } else {
                        // A request that succeeded but reported no current parameters ends the
                        // phase as FLOW_BROKEN, and the remaining sets are not tried.
                        completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.FLOW_BROKEN))
                    }
                },
                {
                    // A failed request moves on to the next set rather than ending the phase.
                    connectionParamIndex++
                    sendConnectionParam()
                }
            )
        } else {
            // Also reached at once when the list is empty.
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.EXCHANGED_VALUE_NOT_SATISFIED))
        }
    }

    override fun startExecution() {
        sendConnectionParam()
    }

    override fun getResultData(): JSONObject {
        return super.getResultData().putLoggable(BleDataField.ACCEPTED_CONNECTION_PARAMS, acceptedParams?.toJSONObject())
    }

    private var acceptedParams: ConnectionParameters? = null

    override fun getDefaultResult(): Any = acceptedParamsOrDefault

    fun getAcceptedParams(): ConnectionParameters? = acceptedParams

    val acceptedParamsOrDefault: ConnectionParameters
        get() {
            // Before any set is accepted, and after every failure, the default result is
            // parameters of 0, 0, 0.
            return acceptedParams ?: ConnectionParameters(0, 0, 0)
        }
}
