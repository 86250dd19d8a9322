package com.solrerio.blesdk.obfuscated

import java.util.UUID

/** A phase that runs one request: it succeeds with the request and fails with the request's result. */
class SingleCommandPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    requestType: RequestType,
    private val request: BaseRequest,
    phaseUuid: String = UUID.randomUUID().toString()
) : Phase(peripheral, delegate, requestType, phaseUuid) {

    override fun findRequest(requestId: RequestId): BaseRequest? = if (requestId == request.id) request else null

    override fun startExecution() {
        executeRequest(request,
            onSuccess = { completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS, requestResult = it.result)) },
            onError = { onRequestResult(it.result) })
    }
}
