package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import com.solrerio.toHexString
import org.json.JSONObject

/**
 * A file of the device, kept in the SDK database until it is handed on: which device it came
 * from, its type and index (together its handle), its bytes, the length and CRC the device gave
 * for it, when reading it began, and whether all of it has arrived.
 */
data class DeviceFile(
    val macAddress: String,
    val fileType: Byte,
    val fileIndex: Byte,
    val data: ByteArray,
    val fileLength: Long,
    val crc: Long,
    val startTime: Long,
    val isCompleted: Boolean
) : JSONAbleObject() {
    var id: Int = 0

    /** A file as the device lists it: handle, length and CRC, before its bytes are read. */
    constructor(macAddress: String, fileHandle: Short, fileLength: Long, crc: Long) :
        this(macAddress, (fileHandle.toInt() shr 8).toByte(), fileHandle.toByte(), ByteArray(0), fileLength, crc,
            System.currentTimeMillis(), false)

    /** A file read in full. */
    constructor(macAddress: String, fileHandle: Short, data: ByteArray, fileLength: Long, crc: Long) :
        this(macAddress, (fileHandle.toInt() shr 8).toByte(), fileHandle.toByte(), data, fileLength, crc,
            System.currentTimeMillis(), true)

    /** Type in the high byte, index in the low byte. */
    val fileHandle: Short get() = (((fileType.toInt() and 0xFF) shl 8) or (fileIndex.toInt() and 0xFF)).toShort()

    val fileData: ByteArray get() = data

    val fileCrc: Long get() = crc

    val timestamp: Long get() = startTime

    override fun toJSONObject(): JSONObject = JSONObject()
        .putLoggable(BleDataField.FILE_HANDLE, fileHandle.shortToHexString())
        .putLoggable(BleDataField.FILE_SIZE, fileLength)
        .putLoggable(BleDataField.FILE_CRC, crc)
        .putLoggable(BleDataField.RAW_DATA, data.toHexString())

    override fun equals(other: Any?): Boolean = other is DeviceFile && macAddress == other.macAddress &&
        fileHandle == other.fileHandle && data.contentEquals(other.data) && fileLength == other.fileLength &&
        crc == other.crc && startTime == other.startTime && isCompleted == other.isCompleted

    override fun hashCode(): Int = (((macAddress.hashCode() * 31 + fileHandle) * 31 + data.contentHashCode()) * 31 +
        crc.hashCode()) * 31 + isCompleted.hashCode()
}
