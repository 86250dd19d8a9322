/*
 * Holds a vibration pattern as a LifecycleState and sends the pattern's byte value as the one-byte
 * payload after the base header. The constant's name goes into parcels and its logName into JSON.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class VibeInstruction : Instruction {
    val pattern: LifecycleState

    constructor(pattern: LifecycleState) : super(InstructionType.VIBE) {
        this.pattern = pattern
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VibeInstruction

        if (pattern != other.pattern) return false

        return true
    }

    override fun hashCode(): Int {
        return pattern.hashCode()
    }

    override val payload: ByteArray
        get() {
            // pattern.value is the only byte sent; the base header built around it carries length
            // 1, so the instruction is 3 bytes.
            return ByteBuffer.allocate(1)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .put(pattern.value)
                    .array()
        }

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.VIBE_PATTERN, pattern.logName)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        // The enum name is written rather than logName because valueOf resolves only declared
        // constant names. A null string fails the !!, and an unknown name makes valueOf throw.
        pattern = LifecycleState.valueOf(parcel.readString()!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(pattern.name)
    }

    companion object CREATOR : Parcelable.Creator<VibeInstruction> {
        override fun createFromParcel(parcel: Parcel): VibeInstruction {
            return VibeInstruction(parcel)
        }

        override fun newArray(size: Int): Array<VibeInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
