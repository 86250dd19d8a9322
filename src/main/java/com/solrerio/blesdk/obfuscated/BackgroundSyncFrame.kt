/*
 * Holds a background sync instruction made of a GattOperation action and a 16-bit file handle,
 * converting it between a three-byte raw frame, a loggable JSONObject and a Parcel. fromRawData on
 * the creator parses the raw frame, and toJSONObject logs the handle as hex. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

class BackgroundSyncFrame : JSONAbleObject, Parcelable {

    val action: GattOperation
    val fileHandle: Short

    constructor(action: GattOperation, fileHandle: Short) {
        this.action = action
        this.fileHandle = fileHandle
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as BackgroundSyncFrame
        if (action != that.action) return false
        return if (fileHandle != that.fileHandle) false else true
    }

    override fun hashCode(): Int {
        // The Short handle is sign-extended when added, so handle 0xFFFF adds -1: an action hash
        // of 10 gives 309.
        return 31 * action.hashCode() + fileHandle
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject().putLoggable(BleDataField.ACTION, action.logName).putLoggable(BleDataField.FILE_HANDLE, shortToHexString(fileHandle))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name goes first, then the handle widened to an int, matching the read order in
        // the Parcel constructor.
        dest?.writeString(action.name)
        dest?.writeInt(fileHandle.toInt())
    }

    constructor(`in`: Parcel) {
        // valueOf throws if the name matches no GattOperation constant.
        this.action = GattOperation.valueOf(`in`.readString()!!)
        // toShort drops the upper bits that sign extension added on write, so a handle of -1 reads
        // back as -1.
        this.fileHandle = `in`.readInt().toShort()
    }

    class BackgroundSyncFrameCreator : Parcelable.Creator<BackgroundSyncFrame> {
        override fun createFromParcel(parcel: Parcel): BackgroundSyncFrame {
            return com.solrerio.blesdk.obfuscated.BackgroundSyncFrame(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundSyncFrame?> {
            return arrayOfNulls(size)
        }

        // Expects 3 bytes: the action byte followed by a little-endian 16-bit file handle.
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): BackgroundSyncFrame {
            if (rawData.size != 3) {
                throw IllegalArgumentException("Invalid data length (${rawData.size}), require 3.")
            }
            // Absolute gets leave the buffer position unused; bytes [action, 0x34, 0x12] give
            // handle 0x1234.
            val byteBuffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN)
            val action = GattOperation.fromValue(byteBuffer.get(0))
            // A null from fromValue marks an unknown action byte, which is rejected instead of
            // producing a frame.
            if (action != null) {
                val fileHandle = byteBuffer.getShort(1)
                return com.solrerio.blesdk.obfuscated.BackgroundSyncFrame(action, fileHandle)
            } else {
                throw IllegalArgumentException("Invalid action: ${byteBuffer.get(0)}.")
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = BackgroundSyncFrameCreator()
    }
}
