package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.ReadFilePhase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/**
 * Reads the device's data collection files; the phase result is the raw content of each file
 * read, in order.
 */
open class GetDataCollectionFilePhase(
        peripheral: Peripheral,
        delegate: Phase.PhaseDelegate,
        phaseId: RequestType,
        options: HashMap<ReadFilePhase.Option, Any> = HashMap(),
        phaseUuid: String = UUID.randomUUID()
                .toString()) : ReadFilePhase(peripheral, delegate, phaseId,
        PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.DATA_COLLECTION_FILE), options,
        phaseUuid = phaseUuid) {

    /**
     * Same as the primary constructor, with the request type fixed to GET_DATA_COLLECTION_FILE.
     */
    constructor(
            peripheral: Peripheral,
            delegate: Phase.PhaseDelegate,
            options: HashMap<ReadFilePhase.Option, Any> = HashMap(),
            phaseUuid: String = UUID.randomUUID()
                    .toString()) : this(peripheral, delegate, RequestType.GET_DATA_COLLECTION_FILE, options, phaseUuid)

    override fun getDefaultResult(): Any? {
        return fileData
    }
}
