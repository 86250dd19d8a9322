/*
 * Represents a timed pause in an instruction list. The delay is kept in seconds as a Double and
 * sent as a two-byte little-endian count of tenths of a second. The Instruction base adds the type
 * header, the JSON id and the leading type name in the parcel.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class DelayInstruction : Instruction {
    val seconds: Double

    constructor(seconds: Double) : super(InstructionType.DELAY) {
        this.seconds = seconds
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DelayInstruction

        if (seconds != other.seconds) return false

        return true
    }

    override fun hashCode(): Int {
        return seconds.toInt()
    }

    override val payload: ByteArray
        get() {
            // seconds * 1000 / 100 gives tenths of a second, truncated toward zero by toInt: 2.5 s
            // becomes 25, written as bytes 0x19 0x00. Above 3276.7 s the count no longer fits a
            // signed short, and toShort keeps only its low 16 bits.
            return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort(((seconds * 1000) / 100).toInt().toShort())
                    .array()
        }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.DELAY_IN_SECOND, seconds)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        seconds = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeDouble(seconds)
    }

    companion object CREATOR : Parcelable.Creator<DelayInstruction> {
        override fun createFromParcel(parcel: Parcel): DelayInstruction {
            return DelayInstruction(parcel)
        }

        override fun newArray(size: Int): Array<DelayInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
