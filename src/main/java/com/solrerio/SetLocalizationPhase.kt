/*
 * Sends a prepared localization file to the device; the handle and bytes both come from the
 * LocalizationFile, with no lookup in the device's information.
 */
package com.solrerio

import com.solrerio.blesdk.model.file.LocalizationFile
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts a localization file on the device, under the file's own handle. */
internal class SetLocalizationPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val localizationFile: LocalizationFile,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.PUT_LOCALIZATION_FILE, false, localizationFile.fileHandle, phaseUuid = phaseUuid) {

    /**
     * The bytes go out exactly as the file holds them, with no encoding added here.
     */
    override fun loadFileData(): ByteArray = localizationFile.data
}
