/*
 * Describes one hand movement: which hand, direction, progress mode, speed and rotation. getData
 * packs it into a 3-byte payload, and the object also converts to a JSON log entry and to a
 * Parcel. The Parcel stores enums by name, so reordering constants is harmless, but renaming them
 * breaks parcels already written.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

class HandAnimation(
    val handId: HandType,
    val direction: RotationDirection,
    val movingType: ProgressMode,
    val speed: DivisionLevel,
    val rotation: Short
) : JSONAbleObject(), Parcelable {

    /**
     * Write order must match the Parcel constructor, and rotation is widened to Int because Parcel
     * has no short writer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(handId.name)
        parcel?.writeString(direction.name)
        parcel?.writeString(movingType.name)
        parcel?.writeString(speed.name)
        parcel?.writeInt(rotation.toInt())
    }

    override fun describeContents() = 0

    /**
     * valueOf throws IllegalArgumentException for a name no constant has. toShort keeps the low 16
     * bits of the stored Int, giving back the original rotation.
     */
    constructor(parcel: Parcel)
        : this(
        HandType.valueOf(parcel.readString()!!),
        RotationDirection.valueOf(parcel.readString()!!),
        ProgressMode.valueOf(parcel.readString()!!),
        DivisionLevel.valueOf(parcel.readString()!!),
        parcel.readInt().toShort()
    )

    override fun toJSONObject(): JSONObject = JSONObject()
        .apply {
            putLoggable(JSONKey.HAND_ID, handId.logName)
            putLoggable(JSONKey.DIRECTION, direction.logName)
            putLoggable(JSONKey.MOVING_TYPE, movingType.logName)
            putLoggable(JSONKey.SPEED, speed.logName)
            putLoggable(JSONKey.ROTATION, rotation)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HandAnimation

        if (handId != other.handId) return false
        if (direction != other.direction) return false
        if (movingType != other.movingType) return false
        if (speed != other.speed) return false
        if (rotation != other.rotation) return false

        return true
    }

    /**
     * Byte 0 ORs direction shifted to bit 6, movingType shifted to bit 5, and speed unshifted,
     * with no masking, so each value must fit its bits or they overlap. Bytes 1 and 2 hold
     * rotation little-endian, and handId is not part of the payload. With values 1, 1 and 3 and
     * rotation 300, the result is 0x63, 0x2C, 0x01.
     */
    fun getData(): ByteArray {
        val buffer = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(((direction.value.toInt() shl 6) or (movingType.value.toInt() shl 5) or speed.value.toInt()).toByte())
        buffer.putShort(rotation)
        return buffer.array()
    }

    override fun hashCode(): Int {
        var result = handId.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + movingType.hashCode()
        result = 31 * result + speed.hashCode()
        // The Short rotation is promoted to Int before adding.
        result = 31 * result + rotation
        return result
    }

    companion object CREATOR : Parcelable.Creator<HandAnimation> {
        override fun createFromParcel(parcel: Parcel) = HandAnimation(parcel)
        override fun newArray(size: Int): Array<HandAnimation?> = arrayOfNulls(size)
    }
}
