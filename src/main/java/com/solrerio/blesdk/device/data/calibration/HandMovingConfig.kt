/*
 * Describes one hand movement command and turns it into the five-byte payload sent to the watch.
 * toByteArray packs the hand, degree, direction and speed codes in little-endian order. The
 * Parcelable members carry the same four fields as enum names and an int, and toJSONObject logs
 * them with lowercase names. equals and hashCode both cover all four fields.
 */
package com.solrerio.blesdk.device.data.calibration

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

class HandMovingConfig(
    val handId: HandId,
    val degree: Int,
    val movingDirection: HandMovingDirection,
    val movingSpeed: HandMovingSpeed
) : JSONAbleObject(),
    Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; an unknown or null enum
     * name throws.
     */
    constructor(parcel: Parcel) : this(
        HandId.valueOf(parcel.readString()!!),
        parcel.readInt(),
        HandMovingDirection.valueOf(parcel.readString()!!),
        HandMovingSpeed.valueOf(parcel.readString()!!)
    )

    fun toByteArray(): ByteArray {
        // The layout is hand code, degree as a little-endian short, direction code, then speed
        // code. For MINUTE, 90, CLOCKWISE, HALF the bytes are 02 5A 00 01 02. Degrees outside the
        // short range wrap when narrowed.
        return ByteBuffer.allocate(5)
            .order(ByteOrder.LITTLE_ENDIAN)
            .put(handId.code)
            .putShort(degree.toShort())
            .put(movingDirection.code)
            .put(movingSpeed.code)
            .array()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(handId.name)
        parcel?.writeInt(degree)
        parcel?.writeString(movingDirection.name)
        parcel?.writeString(movingSpeed.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HandMovingConfig
        if (handId != other.handId) return false
        if (degree != other.degree) return false
        if (movingDirection != other.movingDirection) return false
        if (movingSpeed != other.movingSpeed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = handId.hashCode()
        // Mixes the same four fields that equals compares, so equal configs get equal hashes.
        result = 31 * result + degree
        result = 31 * result + movingDirection.hashCode()
        result = 31 * result + movingSpeed.hashCode()
        return result
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject()
            .putLoggable(BleDataField.HAND_ID, handId.logName)
            .putLoggable(BleDataField.DEGREE, degree)
            .putLoggable(BleDataField.DIRECTION, movingDirection.logName)
            .putLoggable(BleDataField.SPEED, movingSpeed.logName)
    }

    companion object CREATOR : Parcelable.Creator<HandMovingConfig> {
        override fun createFromParcel(parcel: Parcel): HandMovingConfig {
            return HandMovingConfig(parcel)
        }

        override fun newArray(size: Int): Array<HandMovingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
