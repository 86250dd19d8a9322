/*
 * Sends a prepared watch parameter file; the handle and bytes both come from the
 * WatchParameterFile rather than from the device's information.
 */
package com.solrerio

import com.solrerio.blesdk.model.file.WatchParameterFile
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts a watch parameter file on the device, under the file's own handle. */
internal class SetWatchParameterFilePhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val watchParameterFile: WatchParameterFile,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.PUT_WATCH_PARAMETERS_FILE, false, watchParameterFile.fileHandle, phaseUuid = phaseUuid) {

    /**
     * The file's bytes are sent unchanged, with no version or handle encoding added by this phase.
     */
    override fun loadFileData(): ByteArray = watchParameterFile.data
}
