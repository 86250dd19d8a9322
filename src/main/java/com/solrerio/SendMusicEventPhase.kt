package com.solrerio

import com.solrerio.blesdk.device.data.music.MusicEvent
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.util.UUID

/**
 * Tells the device how a music control it asked for went, as a music control file: an entry of
 * type MUSIC_EVENT with the action's code and the status's code.
 */
internal class SendMusicEventPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val musicEvent: MusicEvent,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.NOTIFY_MUSIC_EVENT, true,
    PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.MUSIC_CONTROL), phaseUuid = phaseUuid) {

    @Throws(FileException::class)
    override fun loadFileData(): ByteArray = ByteArrayTransformer.INSTANCE.encode(handle,
        delegate.deviceInformation.currentFilesVersion.getOrElse(DeviceFileType.MUSIC_CONTROL.shortId) { BleConstants.defaultVersion },
        byteArrayOf(MUSIC_EVENT, musicEvent.action.code, musicEvent.actionStatus.code))

    companion object {
        /** Entry type of a music event answer in the music control file. */
        const val MUSIC_EVENT: Byte = 0x02
    }
}
