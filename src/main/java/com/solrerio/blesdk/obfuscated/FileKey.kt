package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import org.json.JSONObject

/**
 * The two bytes that name a file on the device: its type in the high byte and its index among
 * the files of that type in the low byte. Index 0xFF stands for every file of the type.
 */
class FileKey(val fileType: Byte, val index: Byte) : JSONAbleObject() {

    constructor(fileHandle: Short) : this((fileHandle.toInt() shr 8).toByte(), fileHandle.toByte())

    /** The legacy files carry their version where the index is. */
    val fileVersion: Byte get() = index

    val fileHandle: Short get() = (((fileType.toInt() and 0xFF) shl 8) or (index.toInt() and 0xFF)).toShort()

    override fun toJSONObject(): JSONObject = JSONObject()
        .putLoggable(BleDataField.FILE_HANDLE, fileHandle.shortToHexString())
        .putLoggable(BleDataField.FILE_HANDLE_DESCRIPTION, fromValue(fileHandle))

    companion object {
        /** The type's log name and the index, e.g. "activity_file_0", or the hex handle for an unknown type. */
        @JvmStatic
        fun fromValue(fileHandle: Short): String {
            val key = FileKey(fileHandle)
            val type = DeviceFileType.fromId(key.fileType) ?: return fileHandle.shortToHexString()
            return if (key.index == 0xFF.toByte()) type.logName else "${type.logName}_${key.index.toInt() and 0xFF}"
        }
    }
}
