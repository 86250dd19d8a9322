/*
 * Represents a SWITCH_ACTIVITY instruction holding a one-byte activity id. The id is the whole
 * payload, the parcel form after the base fields, and the only field compared by equals.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import org.json.JSONObject

/** Switches the watch to the activity with the given one-byte id; the payload is that id. */
class SwitchActivityInstruction : Instruction {
    val activityId: Byte

    constructor(activityId: Byte) : super(InstructionType.SWITCH_ACTIVITY) {
        this.activityId = activityId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SwitchActivityInstruction

        return activityId == other.activityId
    }

    override fun hashCode(): Int {
        // The hash is the id as an int, which is consistent with equals comparing only the id.
        return activityId.toInt()
    }

    /**
     * Each read builds a new one-byte array, so a caller that changes it does not change the
     * instruction.
     */
    override val payload: ByteArray
        get() = byteArrayOf(activityId)

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.ACTIVITY_ID, activityId)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        // Must read in the same order writeToParcel writes: the base fields, then the id byte.
        activityId = parcel.readByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(activityId)
    }

    /**
     * Naming the companion CREATOR makes it the static field that Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<SwitchActivityInstruction> {
        override fun createFromParcel(parcel: Parcel): SwitchActivityInstruction {
            return SwitchActivityInstruction(parcel)
        }

        override fun newArray(size: Int): Array<SwitchActivityInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
