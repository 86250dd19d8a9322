/*
 * Carries a single stream byte as the instruction payload. The base class adds the type header and
 * the JSON id. Parcels hold the base type name followed by this byte.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class StreamingInstruction : Instruction {
    val streamData: Byte

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamingInstruction

        if (streamData != other.streamData) return false

        return true
    }

    override fun hashCode(): Int {
        return streamData.toInt()
    }


    override val payload: ByteArray
        get() {
            // The payload is exactly one byte, so the header built in Instruction.data carries
            // length 1 and the whole instruction is 3 bytes.
            return ByteBuffer.allocate(1)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put(streamData)
                    .array()
        }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject().putLoggable(BleDataField.STREAM_DATA, streamData)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        streamData = parcel.readByte()
    }

    /**
     * The write order, base name then the byte, must match the parcel constructor, which reads the
     * name in super(parcel) before reading streamData.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeByte(streamData)
    }

    companion object CREATOR : Parcelable.Creator<StreamingInstruction> {
        override fun createFromParcel(parcel: Parcel): StreamingInstruction {
            return StreamingInstruction(parcel)
        }

        override fun newArray(size: Int): Array<StreamingInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
