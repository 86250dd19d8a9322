/*
 * Builds the byte image sent in reply to a micro app event. Subclasses supply the instruction
 * list, and instructionsData frames their serialized bytes into one block. data then wraps that
 * block with a version and file type header, the first eight bytes of the event, and a trailing
 * CRC32. Parcels begin with the concrete class name, which the companion creator reads to pick one
 * of three subclass creators. The name is consumed rather than rewound, so the parcel constructor
 * starts at the event and version.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent
import com.solrerio.concatenate
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

abstract class MicroAppResponse(val event: MicroAppEvent, val systemVersion: Version) :
        JSONAbleObject(), Parcelable {

    abstract val instructions: List<Instruction>

    val instructionsData: ByteArray
        get() {
            var instructionsData = ByteArray(0)
            for (instruction in instructions) {
                instructionsData = instructionsData.concatenate(instruction.data)
            }
            // The block is a 0xFF marker, then a little-endian length that counts these 3 header
            // bytes plus the instructions, then the instructions. For example, 7 bytes of
            // instructions give FF 0A 00, and the block is 10 bytes in all.
            return ByteBuffer.allocate(instructionsData.size + 3)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put(0xFF.toByte())
                    .putShort((3 + instructionsData.size).toShort())
                    .put(instructionsData)
                    .array()
        }

    val data: ByteArray
        get() {
            // copyOfRange throws if the event data is shorter than 8 bytes; longer data is cut to
            // its first 8 bytes.
            val eventData = event.getData().copyOfRange(0, 8)
            val instructionData = instructionsData
            // Version and file type header, then event data and instructions, followed by a CRC32
            var data = ByteArray(0)
            data = data.concatenate(byteArrayOf(systemVersion.major, systemVersion.minor, MicroAppFileType.REMOTE_ACTIVITY.value))
            data = data.concatenate(eventData)
            data = data.concatenate(instructionData)
            // The checksum covers every byte before it and is appended little-endian. With the
            // 10-byte block from the example above, the image is 3 + 8 + 10 + 4 = 25 bytes.
            val crc = CrcCalculator.computeChecksum(data, CrcCalculator.CrcType.CRC32)
                    .toInt()
            return ByteBuffer.allocate(data.size + 4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put(data)
                    .putInt(crc)
                    .array()
        }

    override fun toJSONObject(): JSONObject {
        return JSONObject()
                .putLoggable(BleDataField.MICRO_APP_EVENT, event.toJSONObject())
                .putLoggable(BleDataField.SYSTEM_VERSION, systemVersion.toJSONObject())
    }

    /**
     * Equality and the hash use only event and systemVersion; the instruction list takes no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicroAppResponse

        if (event != other.event) return false
        if (systemVersion != other.systemVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + systemVersion.hashCode()
        return result
    }

    /**
     * Parcelable implementation
     */

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(this.javaClass.name)
        parcel?.writeParcelable(event, flags)
        parcel?.writeParcelable(systemVersion, flags)
    }

    companion object CREATOR : Parcelable.Creator<MicroAppResponse> {
        override fun createFromParcel(parcel: Parcel): MicroAppResponse? {
            // Any class name other than these three yields null instead of a response.
            return when(parcel.readString()) {
                MicroAppCommuteTimeRequest::class.java.name -> MicroAppCommuteTimeRequest.CREATOR.createFromParcel(parcel)
                MicroAppEventResponse::class.java.name -> MicroAppEventResponse.CREATOR.createFromParcel(parcel)
                MicroAppErrorRequestEncoder::class.java.name -> MicroAppErrorRequestEncoder.CREATOR.createFromParcel(parcel)
                else -> null
            }
        }

        override fun newArray(size: Int): Array<MicroAppResponse?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readParcelable<MicroAppEvent>(MicroAppEvent::class.java.classLoader)!!,
            parcel.readParcelable<Version>(Version::class.java.classLoader)!!)
}
