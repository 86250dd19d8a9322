/*
 * Base class for binary files sent to a device. At construction it stores the name cut to at most
 * 31 UTF-8 bytes, the data, and a CRC32 of the data together with its hex string. The hex CRC, not
 * the name, identifies the file in toPackedBytes and getCrcJsonValue, while the trimmed name
 * appears only in toJSONObject and the parcel. Equality and hashing use only the data bytes.
 */
package com.solrerio.blesdk.model.file

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.BleConstants
import com.solrerio.SdkEventLogger
import com.solrerio.intToHexString
import com.solrerio.putLoggable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.background.BackgroundImage
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.CrcCalculator
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import kotlin.math.min

abstract class AssetFile(fileName: String, fileData: ByteArray) : JSONAbleObject(), Parcelable, Serializable {

    val fileName: String
    val fileData: ByteArray
    val fileCrc: Long
    val fileCrcHex: String

    init {
        // The trim counts bytes, not characters.
        this.fileName = fileName.trimFileName()
        this.fileData = fileData
        this.fileCrc = CrcCalculator.computeChecksum(fileData, CrcCalculator.CrcType.CRC32)
        // The hex string is built from the low 32 bits of the checksum.
        this.fileCrcHex = this.fileCrc.toInt().intToHexString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so two different subclasses holding the same bytes are
        // not equal.
        if (other?.javaClass != javaClass) return false

        other as AssetFile

        // The name is ignored, so files with different names but the same bytes are equal.
        if (!fileData.contentEquals(other.fileData)) return false

        return true
    }

    /**
     * hash code only involved with file data
     */
    override fun hashCode(): Int {
        return fileData.contentHashCode()
    }

    fun getCrcJsonValue(): Any {
        // An empty file yields JSON null instead of a CRC.
        return if (isEmptyFile) JSONObject.NULL else fileCrcHex
    }

    val isEmptyFile: Boolean
        get() = fileData.isEmpty()

    /**
     * Little-endian length, then the CRC hex name ended by a zero byte, then the file data.
     */
    fun toPackedBytes(): ByteArray {
        // An empty file packs to zero bytes, with no header.
        if (fileData.isEmpty()) return byteArrayOf()
        // The name is terminated by a zero byte and encoded in the platform default charset.
        val fileNameInBytes = fileCrcHex.toByteArray(Charset.defaultCharset()) + 0.toByte()
        val buffer = ByteBuffer.allocate(2 + fileData.size + fileNameInBytes.size)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // The length covers the name and the data but not itself. For example, an 8-character hex
        // name and 100 data bytes give 109, in a 111-byte buffer; totals above 32767 wrap
        // negative.
        buffer.putShort((fileData.size + fileNameInBytes.size).toShort())
        buffer.put(fileNameInBytes)
        buffer.put(fileData)
        return buffer.array()
    }

    override fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.putLoggable(BleDataField.NAME, this.fileName)
            jsonObject.putLoggable(BleDataField.FILE_SIZE, this.fileData.size)
            jsonObject.putLoggable(BleDataField.FILE_CRC, this.fileCrc)
        } catch (e: JSONException) {
            SdkEventLogger.logger.logError(e)
        }

        return jsonObject
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The CRC fields are not written; the constructor derives them from the data again.
        parcel?.writeString(fileName)
        parcel?.writeByteArray(fileData)
    }

    private fun String.trimFileName(): String {
        val fileNameInBytes = this.toByteArray(BleConstants.utf8Charset)
        // A multibyte character cut at the 31-byte limit decodes as a replacement character.
        val trimmedSize = min(fileNameInBytes.size, MAX_FILE_NAME_LENGTH)
        val trimmedFileName = fileNameInBytes.copyOf(trimmedSize)
        return String(trimmedFileName, BleConstants.utf8Charset)
    }

    companion object {

        @Keep
        const val MAX_FILE_NAME_LENGTH = 31

    }

}
