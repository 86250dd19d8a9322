package com.solrerio

import com.solrerio.blesdk.obfuscated.ExecutionMode
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.ReadFilePhase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/**
 * Reads the device's activity files while the app is in the background, at LOW priority, into the
 * SDK's file store; the next sync parses them.
 */
internal class SyncInBackgroundPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    options: HashMap<ReadFilePhase.Option, Any> = HashMap(),
    phaseUuid: String = UUID.randomUUID().toString()
) : ReadFilePhase(peripheral, delegate, RequestType.SYNC_IN_BACKGROUND,
    PhaseTimeouts.getTimeoutFileType(peripheral.deviceInfo, DeviceFileType.ACTIVITY_FILE), options, phaseUuid = phaseUuid) {

    override var executionMode: ExecutionMode = ExecutionMode.LOW
}
