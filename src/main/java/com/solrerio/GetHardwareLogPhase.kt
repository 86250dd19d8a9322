/*
 * Reads the device's hardware log file through the generic file-read phase and returns the raw
 * bytes of each file it read as its result. The primary constructor asks
 * PhaseTimeouts.getFileHandle for the hardware-log handle that matches the peripheral's device
 * information. The secondary constructor fixes the request type to GET_HARDWARE_LOG.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.ReadFilePhase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

open class GetHardwareLogPhase(
        peripheral: Peripheral,
        delegate: Phase.PhaseDelegate,
        phaseId: RequestType,
        options: HashMap<ReadFilePhase.Option, Any> = HashMap(),
        phaseUuid: String = UUID.randomUUID()
                .toString()) : ReadFilePhase(peripheral, delegate, phaseId,
        PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.HARDWARE_LOG), options,
        phaseUuid = phaseUuid) {

    constructor(
            peripheral: Peripheral,
            delegate: Phase.PhaseDelegate,
            options: HashMap<ReadFilePhase.Option, Any> = HashMap(),
            phaseUuid: String = UUID.randomUUID()
                    .toString()) : this(peripheral, delegate, RequestType.GET_HARDWARE_LOG, options, phaseUuid)

    /**
     * Set to true at construction and never changed, so isSkipped always reports true.
     */
    val skipped = true

    override fun isSkipped() = skipped

    /**
     * The default result is whatever getHardwareLogs returns, so a subclass that overrides it also
     * changes this result.
     */
    override fun getDefaultResult(): Any? {
        return getHardwareLogs()
    }

    /**
     * The default returns payloads, which builds a new array from dbFiles on each call.
     */
    open fun getHardwareLogs(): Array<ByteArray> {
        return payloads
    }

    // Raw content of every file read by this phase
    val payloads : Array<ByteArray> get() =
        dbFiles.map { it.data }.toTypedArray()
}
