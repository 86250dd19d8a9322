/*
 * Reads the link's signal strength in three layers. ReadRssiPhase runs a ReadRssiRequest, whose
 * createResult builds a ReadRssiCommand. The command calls readRssi on the peripheral and takes
 * the value from the RssiResult it receives. The request copies that value in onCommandSent and
 * adds it to its response JSON, and the phase copies it again on success before completing. The
 * phase's value stays 0 when the request fails.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.CommandId
import com.solrerio.blesdk.obfuscated.CommandListener
import com.solrerio.blesdk.obfuscated.GattResult
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestId
import com.solrerio.blesdk.obfuscated.RequestType
import org.json.JSONObject

/** The signal strength the link reported; 0 when the read could not be made. */
class RssiResult(gattResultDetail: GattResult.GattResultDetail, val rssi: Int) : GattResult(gattResultDetail)

/** Asks the peripheral for the signal strength of the link and keeps what it answers. */
class ReadRssiCommand(callbackProvider: Peripheral.GattCallbackProvider) : BluetoothCommand(CommandId.READ_RSSI, callbackProvider) {
    var rssi: Int = 0
        private set

    /**
     * Results reach this command through the callback provider's operation queue.
     */
    override val operationQueue: CommandListener<GattResult>?
        get() = callbackProvider.operationQueue

    override fun execute(peripheral: Peripheral) {
        peripheral.readRssi()
    }

    /**
     * Any RssiResult matches; unlike the characteristic reads, no id is compared.
     */
    override fun matchesResult(gattOperationResult: GattResult): Boolean = gattOperationResult is RssiResult

    override fun onResultReceived(gattOperationResult: GattResult) {
        // The cast relies on matchesResult having accepted the result.
        rssi = (gattOperationResult as RssiResult).rssi
    }
}

class ReadRssiRequest(peripheral: Peripheral) : BaseBleCommand(RequestId.READ_RSSI, peripheral) {
    var rssi: Int = 0
        private set

    override fun createResult(): BluetoothCommand = ReadRssiCommand(peripheral.callbackProvider)

    override fun onCommandSent(command: BluetoothCommand) {
        // The cast expects the command that createResult built.
        rssi = (command as ReadRssiCommand).rssi
    }

    override val responseJson: JSONObject
        get() = super.responseJson.putLoggable(BleDataField.RSSI, rssi)
}

/** Reads the link's signal strength; [rssi] holds it once the phase has succeeded. */
class ReadRssiPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate) : Phase(peripheral, delegate, RequestType.READ_RSSI) {
    var rssi: Int = 0
        private set

    override fun startExecution() {
        // On success the request's result is carried into the phase result with SUCCESS. On error
        // onRequestResult decides the outcome and rssi keeps 0.
        executeRequest(ReadRssiRequest(peripheral),
            onSuccess = {
                rssi = (it as ReadRssiRequest).rssi
                completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS, requestResult = it.result))
            },
            onError = { onRequestResult(it.result) })
    }
}
