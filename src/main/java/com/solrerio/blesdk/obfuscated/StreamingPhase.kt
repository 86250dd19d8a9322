/*
 * Opens a streaming request on the peripheral and forwards each device event and data packet to
 * listeners the caller installs through the chainable setters. The request callbacks read the
 * listener fields at each delivery, so a listener set after start takes effect from the next
 * packet, and a null listener drops packets silently. On success the stored result is marked
 * SUCCESS without calling onRequestResult; on failure the request's result goes to
 * onRequestResult.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.StreamingRequest
import com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class StreamingPhase(peripheral: Peripheral, delegate: PhaseDelegate) : Phase(peripheral, delegate, RequestType.STREAMING) {

    /**
     * Stays empty, so unlike the other phases this one claims no request categories, not even the
     * base ones.
     */
    private val fileTypes = ArrayList<RequestCategory>()

    private var eventListener: ((BaseDeviceEvent) -> Unit)? = null

    private var dataListener: ((ByteArray, BleChannel.TransferState) -> Unit)? = null

    override fun getRequiredResources(): ArrayList<RequestCategory> = fileTypes

    /**
     * Empty override: connection state changes are ignored while streaming.
     */
    override fun onPeripheralStateChanged(newState: Peripheral.ConnectionState) {
    }

    override fun startExecution() {
        startStream()
    }

    private fun startStream() {
        val streamingRequest = StreamingRequest(peripheral)
        streamingRequest.setOnEventReceived {
            eventListener?.invoke(it)
        }
        // The second callback argument is a BleChannel.TransferState and is forwarded unchanged.
        streamingRequest.setOnDataReceived { data, characteristicId ->
            dataListener?.invoke(data, characteristicId)
        }

        executeRequest(streamingRequest,
                {
                    result = result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)
                },
                {
                    onRequestResult(it.result)
                }
        )
    }

    fun setOnEventReceived(actionOnEventReceived: (BaseDeviceEvent) -> Unit): StreamingPhase {
        eventListener = actionOnEventReceived
        return this
    }

    fun setOnDataReceived(actionOnDataReceived: (ByteArray, BleChannel.TransferState) -> Unit): StreamingPhase {
        dataListener = actionOnDataReceived
        return this
    }
}
