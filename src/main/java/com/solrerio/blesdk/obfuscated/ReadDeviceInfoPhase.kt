/*
 * Reads a peripheral's serial number, firmware version and hardware version in turn and gathers
 * them into one DeviceInformation record. startExecution starts the chain, and each read starts
 * only from the previous read's success callback, so the requests run strictly one after another.
 * A request error stops the chain and passes that request's result to onRequestResult. The record
 * collected so far is the phase's default result and is added to its result JSON.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.ReadFirmwareVersionRequest
import com.solrerio.ReadHardwareVersionRequest
import com.solrerio.putLoggable
import com.solrerio.ReadSerialNumberRequest
import org.json.JSONObject

internal class ReadDeviceInfoPhase(
    peripheral: Peripheral,
    delegate: PhaseDelegate,
    phaseUuid: String
) : Phase(peripheral, delegate, RequestType.READ_DEVICE_INFO_CHARACTERISTICS, phaseUuid) {

    /**
     * Starts from the peripheral's name and MAC address with empty strings for the other three
     * fields, so a phase that stops early still reports a partial record.
     */
    private var deviceInformation: DeviceInformation = DeviceInformation(
        peripheral.name,
        peripheral.macAddress,
        "",
        "",
        ""
    )

    val deviceInfo: DeviceInformation
        get() = deviceInformation

    private fun readSerialNumber() {
        executeRequest(ReadSerialNumberRequest(peripheral),
            onSuccess = { request ->
                val serialNumber = (request as ReadSerialNumberRequest).serialNumber
                if (DeviceInformation.isValidSerialNumber(serialNumber)) {
                    // Only a serial number that passes validation is stored and lets the firmware
                    // read go ahead.
                    deviceInformation = deviceInfo.copy(serialNumber = serialNumber)
                    readFirmwareVersion()
                } else {
                    // A rejected serial number ends the phase before the firmware and hardware
                    // reads, leaving those fields empty.
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.INVALID_SERIAL_NUMBER))
                }
            },
            onError = { request -> onRequestResult(request.result) }
        )
    }

    private fun readFirmwareVersion() {
        executeRequest(ReadFirmwareVersionRequest(peripheral),
            onSuccess = { request ->
                val firmwareVersion = (request as ReadFirmwareVersionRequest).firmwareVersion
                deviceInformation = deviceInfo.copy(firmwareVersion = firmwareVersion)
                readHardwareVersion()
            },
            onError = { request -> onRequestResult(request.result) }
        )
    }

    private fun readHardwareVersion() {
        // The hardware version is stored as modelNumber, and this last read is the only place the
        // phase completes with SUCCESS.
        executeRequest(ReadHardwareVersionRequest(peripheral),
            onSuccess = { request ->
                val hardwareVersion = (request as ReadHardwareVersionRequest).hardwareVersion
                deviceInformation = deviceInfo.copy(modelNumber = hardwareVersion)
                completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
            },
            onError = { request -> onRequestResult(request.result) }
        )
    }

    override fun getDefaultResult(): DeviceInformation = deviceInformation

    override fun getResultData(): JSONObject {
        val json = super.getResultData()
        // Adds the record to the parent's result JSON, even when it is only partly filled.
        return json.putLoggable(BleDataField.DEVICE_INFO, deviceInformation.toJSONObject())
    }

    override fun startExecution() {
        readSerialNumber()
    }
}
