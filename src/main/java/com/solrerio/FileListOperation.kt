/*
 * Runs a list-files transfer through FileTransfer with the LIST_FILE operation and request id,
 * then turns the received bytes into DeviceFile entries. When the transfer finishes,
 * onTransferComplete parses the inherited data buffer into fileEntries. getFileEntries and
 * responseJson then expose that list, and before completion they see only what the list already
 * holds.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFile
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileOperation
import com.solrerio.blesdk.obfuscated.FileTransfer
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class FileListOperation(fileHandle: Short, peripheral: Peripheral, maxRetryCount: Int = 3) : FileTransfer(
    FileOperation.LIST_FILE, fileHandle, RequestId.LIST_FILE, peripheral, maxRetryCount
) {
    /**
     * Only parseFileEntries appends here and nothing clears it, so parsing twice on one instance
     * lists every entry twice. getFileEntries returns this same list, not a copy.
     */
    @JvmField
    var fileEntries = ArrayList<DeviceFile>()

    companion object {}

    override fun onTransferComplete() {
        parseFileEntries(data)
    }

    fun getFileEntries(): ArrayList<DeviceFile> {
        return fileEntries
    }

    /**
     * Adds the parsed entries under FILE_LIST to the base response JSON.
     */
    override val responseJson: JSONObject
        get() = super.responseJson.putLoggable(
            BleDataField.FILE_LIST,
            JsonArrayConverter.convert(fileEntries.toTypedArray())
        )

    fun parseFileEntries(bytesRead: ByteArray) {
        // Each entry: handle (2 bytes), size (4 bytes), CRC (4 bytes), little endian
        val packetSize = 10
        var offset = 0
        // Reads whole 10-byte records only, and trailing bytes that do not fill a record are
        // ignored. For example, 23 bytes give two entries.
        while (offset + packetSize <= bytesRead.size) {
            val fileEntryBytes = bytesRead.copyOfRange(offset, offset + packetSize)
            val buffer = ByteBuffer.wrap(fileEntryBytes)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            // These are absolute reads at offsets 0, 2 and 6 of the copied record. Size and CRC
            // pass through intToUnsignedLong, while the handle stays a signed Short.
            val fHandle = buffer.getShort(0)
            val fSize = intToUnsignedLong(buffer.getInt(2))
            val fCRC = intToUnsignedLong(buffer.getInt(6))
            val fileEntry = DeviceFile(peripheral.identifier, fHandle, fSize, fCRC)
            fileEntries.add(fileEntry)
            offset += packetSize
        }
    }
}
