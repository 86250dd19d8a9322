/*
 * Reads the device's software revision with ReadSoftwareRevisionCommand, then runs a
 * ReadDeviceInfoPhase sub-phase picked by that revision. One path passes a DEVICE_INFO file handle
 * from PhaseTimeouts and the other passes none. When the sub-phase succeeds, its device
 * information replaces the stored placeholder, which getResultData and getDefaultResult expose.
 * Either path's error result is passed on under this phase's id.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.PhaseTimeouts
import com.solrerio.ReadDeviceInfoPhase
import com.solrerio.ReadSoftwareRevisionCommand
import com.solrerio.SessionConfig
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.data.Version
import com.solrerio.combine
import com.solrerio.putLoggable
import org.json.JSONObject
import java.util.UUID

open class FetchDeviceInfoPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    phaseUuid: String = UUID.randomUUID().toString()
) : Phase(peripheral, delegate, RequestType.FETCH_DEVICE_INFORMATION, phaseUuid) {

    /**
     * Holds the peripheral's name and MAC address with three empty fields, so getDefaultResult
     * returns this placeholder until a sub-phase succeeds.
     */
    private var deviceInformation = DeviceInformation(
        peripheral.name,
        peripheral.macAddress,
        "",
        "",
        ""
    )
    /**
     * Built once at construction from the base list plus FILE_CONFIG and TRANSFER_DATA, and
     * returned as is by getRequiredResources.
     */
    private val requiredFileTypes =
        super.getRequiredResources().combine(arrayListOf(RequestCategory.FILE_CONFIG, RequestCategory.TRANSFER_DATA))

    override fun startExecution() {
        requestDeviceVersion()
    }

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredFileTypes
    }

    override fun getResultData(): JSONObject {
        return super.getResultData().putLoggable(BleDataField.DEVICE_INFO, deviceInformation.toJSONObject())
    }

    override fun getDefaultResult(): DeviceInformation {
        return deviceInformation
    }

    private fun requestDeviceVersion() {
        // If reading the revision fails, the command's result goes to onRequestResult and no
        // sub-phase starts.
        executeRequest(
            ReadSoftwareRevisionCommand(peripheral),
            onSuccess = {
                val softwareRevision = (it as ReadSoftwareRevisionCommand).getSoftwareRevision()
                // The parsed revision decides which phase reads the device information
                if (Version.CREATOR.fromString(softwareRevision)?.let { it >= SessionConfig.getMinOtaVersion() } == true) {
                    // The minimum OTA version or any later one takes this path. A lower or
                    // unreadable version goes to the transfer phase.
                    startFileConfigPhase()
                } else {
                    startTransferPhase()
                }
            }, onError = {
                onRequestResult(it.result)
            }
        )
    }

    private fun startFileConfigPhase() {
        // On success the sub-phase's own result is reported, relabelled with this phase's id.
        executeSubPhase(
            ReadDeviceInfoPhase(
                peripheral,
                delegate,
                PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.DEVICE_INFO),
                phaseUuid
            ),
            onSuccess = {
                deviceInformation = (it as ReadDeviceInfoPhase).getDeviceInfo()
                completeWithResult(it.result.copy(phaseId = phaseId))
            },
            onError = {
                completeWithResult(it.result.copy(phaseId = result.phaseId))
            }
        )
    }

    private fun startTransferPhase() {
        // Unlike the file-config path, success here reports this phase's own result with the code
        // forced to SUCCESS.
        executeSubPhase(
            ReadDeviceInfoPhase(
                peripheral = peripheral,
                delegate = delegate,
                phaseUuid = phaseUuid
            ),
            onSuccess = {
                deviceInformation = (it as com.solrerio.blesdk.obfuscated.ReadDeviceInfoPhase).deviceInfo
                completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
            },
            onError = {
                completeWithResult(it.result.copy(phaseId = result.phaseId))
            }
        )
    }
}
