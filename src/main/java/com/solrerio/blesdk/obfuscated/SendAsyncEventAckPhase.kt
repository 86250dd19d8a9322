/*
 * Sends one acknowledgement for an asynchronous device event to the peripheral. It claims the
 * ASYNC resource on top of the parent's resources and logs the event in its option JSON. The
 * success and error callbacks do nothing, so the request's result reaches onRequestResult only
 * through onDone.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.AsyncEventAckRequest
import com.solrerio.combine
import com.solrerio.putLoggable
import org.json.JSONObject

internal class SendAsyncEventAckPhase(
    peripheral: Peripheral,
    delegate: PhaseDelegate,
    private val asyncEvent: BaseDeviceEvent
) : Phase(peripheral, delegate, RequestType.SEND_ASYNC_EVENT_ACK) {

    /**
     * Built once at construction from the parent's list plus ASYNC, and the same list is returned
     * on every call.
     */
    private val requiredResources: ArrayList<RequestCategory> =
        combine(super.getRequiredResources(), arrayListOf(RequestCategory.ASYNC))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredResources
    }

    override fun getOptionJson(): JSONObject {
        val json = super.getOptionJson()
        return json.putLoggable(BleDataField.DEVICE_EVENT, asyncEvent.toJSONObject())
    }

    override fun startExecution() {
        executeRequest(AsyncEventAckRequest(peripheral, asyncEvent),
            onSuccess = IgnoreResultCallback,
            onError = IgnoreErrorCallback,
            onDone = { request -> onRequestResult(request.result) }
        )
    }
}
