/*
 * Base of every BLE instruction: each subclass supplies its payload bytes, and data puts a 16-bit
 * header before them that packs the payload length and the type id. Parcels start with the type's
 * enum name. The companion creator reads that name to choose the matching subclass creator, then
 * rewinds, so each subclass constructor reads the name again through the base constructor before
 * reading its own fields.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

abstract class Instruction(val instructionId: InstructionType) : JSONAbleObject(), Parcelable {

    /**
     * The header is (payload size shl 7) or the type value, stored little-endian: a 2-byte payload
     * with type value 5 gives 0x0105, written as 05 01. The two fields stay apart only while the
     * type value is below 128, and sizes above 511 lose high bits in toShort. The payload getter
     * is read twice here, so it must return the same length both times.
     */
    val data: ByteArray
        get() = ByteBuffer.allocate(payload.size + 2)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(payload.size.shl(7).or(instructionId.value.toInt()).toShort())
                .put(payload)
                .array()

    abstract val payload: ByteArray

    override fun toJSONObject(): JSONObject {
        return JSONObject()
                .putLoggable(BleDataField.INSTRUCTION_ID, instructionId.logName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Instruction

        // Only the type is compared here; the subclasses with fields override equals and hashCode
        // to compare those fields.
        if (instructionId != other.instructionId) return false

        return true
    }

    override fun hashCode(): Int {
        return instructionId.hashCode()
    }

    /**
     * Parcelable implementation
     */

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instructionId.name)
    }

    companion object CREATOR : Parcelable.Creator<Instruction> {
        override fun createFromParcel(parcel: Parcel): Instruction {
            // The start position is saved so the parcel can be rewound after the name is read. An
            // unknown name makes valueOf throw, and a null string fails the !!.
            val startPosition = parcel.dataPosition()
            val idLogName = parcel.readString()!!
            val id = InstructionType.valueOf(idLogName)
            parcel.setDataPosition(startPosition)
            return when (id) {
                InstructionType.ANIMATION -> AnimationInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.CLOSE -> CloseCommand.CREATOR.createFromParcel(parcel)
                InstructionType.SWITCH_ACTIVITY -> SwitchActivityInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.START_CRITICAL -> StartCriticalCommand.CREATOR.createFromParcel(parcel)
                InstructionType.END_CRITICAL -> EndCriticalCommand.CREATOR.createFromParcel(parcel)
                InstructionType.REMAP -> RemapCommand.CREATOR.createFromParcel(parcel)
                InstructionType.START_REPEAT -> StartRepeatInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.END_REPEAT -> EndRepeatCommand.CREATOR.createFromParcel(parcel)
                InstructionType.DELAY -> DelayInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.VIBE -> VibeInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.STREAM -> StreamingInstruction.CREATOR.createFromParcel(parcel)
                InstructionType.HID -> HidInstruction.CREATOR.createFromParcel(parcel)
            }
        }

        override fun newArray(size: Int): Array<Instruction?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(InstructionType.valueOf(parcel.readString()!!))
}
