package com.solrerio

import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts the given, already encoded bytes into the file of the given handle on the watch. */
open class PutFileDataPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    requestType: RequestType,
    skipResume: Boolean,
    handle: Short,
    private val data: ByteArray,
    progressThreshold: Float = 0.001f,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, requestType, skipResume, handle, progressThreshold, phaseUuid) {

    override fun loadFileData(): ByteArray = data
}
