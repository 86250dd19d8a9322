/*
 * Marks the start of a repeated run of instructions. It carries a one-byte count that forms the
 * whole payload and is also logged to JSON. Parcels hold the base type name followed by that byte,
 * which are read back in the same order.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class StartRepeatInstruction : Instruction {
    val times: Byte

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StartRepeatInstruction

        if (times != other.times) return false

        return true
    }

    override fun hashCode(): Int {
        return times.toInt()
    }

    override val payload: ByteArray
        get() {
            // The payload is always one byte, so the base header carries length 1. times is a
            // signed Byte, so a count stored as 0xC8 goes on the wire as 200 but is -56 as a
            // Kotlin value, as hashCode's toInt would return.
            return ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN)
                    .put(times)
                    .array()
        }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.TIMES, times)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        times = parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeByte(times)
    }

    companion object CREATOR : Parcelable.Creator<StartRepeatInstruction> {
        override fun createFromParcel(parcel: Parcel): StartRepeatInstruction {
            return StartRepeatInstruction(parcel)
        }

        override fun newArray(size: Int): Array<StartRepeatInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
