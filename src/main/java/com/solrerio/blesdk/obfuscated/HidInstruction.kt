/*
 * Wraps one HidKey as an HID instruction. The payload packs the key into three bytes, and the JSON
 * log adds the key's name and code to the base fields. writeToParcel writes the key name after the
 * base fields, and the Parcel constructor reads them back in the same order.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/** Sends one HID key: the key's category byte, then its code as a little-endian 16-bit value. */
class HidInstruction : Instruction {
    val key: HidKey

    constructor(key: HidKey) : super(InstructionType.HID) {
        this.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HidInstruction

        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * One category byte, then the two-byte code. Little-endian order only changes the short: a
     * code of 0x00E9 is written as 0xE9, 0x00 after the category byte.
     */
    override val payload: ByteArray
        get() = ByteBuffer.allocate(3)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(key.category.value)
                .putShort(key.value)
                .array()

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.KEY, key.logName)
                .putLoggable(BleDataField.HID_CODE, key.value)
    }

    /**
     * Parcelable implementation
     */

    private constructor(parcel: Parcel) : super(parcel) {
        // valueOf fails for a name that no HidKey has, and !! fails when the string is null.
        key = HidKey.valueOf(parcel.readString()!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key.name)
    }

    companion object CREATOR : Parcelable.Creator<HidInstruction> {
        override fun createFromParcel(parcel: Parcel): HidInstruction {
            return HidInstruction(parcel)
        }

        override fun newArray(size: Int): Array<HidInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
