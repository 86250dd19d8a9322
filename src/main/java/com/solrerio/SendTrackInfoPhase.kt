package com.solrerio

import com.solrerio.blesdk.device.data.music.TrackInfo
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.FileTransferPhase
import com.solrerio.blesdk.obfuscated.DeviceFileType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Puts the playing track on the device as a music control file: an entry of type TRACK_INFO with
 * the volume, then app name, title, artist and album, each a one-byte length and its NUL-ended
 * UTF-8 bytes.
 */
internal class SendTrackInfoPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val trackInfo: TrackInfo,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileTransferPhase(peripheral, delegate, RequestType.SEND_TRACK_INFO, true,
    PhaseTimeouts.getFileHandle(peripheral.deviceInformation, DeviceFileType.MUSIC_CONTROL), phaseUuid = phaseUuid) {

    @Throws(FileException::class)
    override fun loadFileData(): ByteArray = ByteArrayTransformer.INSTANCE.encode(handle,
        delegate.deviceInformation.currentFilesVersion.getOrElse(DeviceFileType.MUSIC_CONTROL.shortId) { BleConstants.defaultVersion },
        encodeTrackInfo())

    private fun encodeTrackInfo(): ByteArray {
        // 249 bytes of text at most per field, so each length with its NUL fits in one byte.
        val fields = listOf(trackInfo.appName, trackInfo.trackTitle, trackInfo.artistName, trackInfo.albumName).map {
            StringTruncator.toDeviceString(truncateToByteLength(it, 249)).toByteArray(BleConstants.instance.utf8Charset)
        }
        val buffer = ByteBuffer.allocate(2 + fields.sumOf { it.size + 1 }).order(ByteOrder.LITTLE_ENDIAN)
            .put(TRACK_INFO)
            .put(trackInfo.volume)
        fields.forEach { buffer.put(it.size.toByte()).put(it) }
        return buffer.array()
    }

    companion object {
        /** Entry type of a track info in the music control file. */
        const val TRACK_INFO: Byte = 0x01
    }
}
