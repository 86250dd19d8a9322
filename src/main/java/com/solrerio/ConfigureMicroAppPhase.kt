/*
 * Turns the given button mappings into the file bytes that this file-transfer phase of the
 * configure-micro-app request sends.
 */
package com.solrerio

import com.solrerio.blesdk.model.microapp.MicroAppMapping
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.MicroAppConfiguration
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/** Puts the button to micro app mappings on the device as its micro app configuration file. */
internal class ConfigureMicroAppPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val mappings: Array<MicroAppMapping>,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.CONFIGURE_MICRO_APP, false,
    PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.MICRO_APP), phaseUuid = phaseUuid) {

    /**
     * Encodes three things: the phase's file handle, the version the device records for the
     * micro-app file type, and the configuration built from the mappings and the device's
     * micro-app version. When no version is recorded, the default version is used. An encoding
     * failure surfaces as FileException.
     */
    @Throws(FileException::class)
    override fun loadFileData(): ByteArray = ByteArrayTransformer.INSTANCE.encode(handle,
        delegate.deviceInformation.currentFilesVersion.getOrElse(DeviceFileType.MICRO_APP.shortId) { BleConstants.defaultVersion },
        MicroAppConfiguration(mappings, delegate.deviceInformation.microAppVersion).getData())
}
