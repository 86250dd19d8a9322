/*
 * Holds target angles for three hands and how long they stay there, and packs them into eight
 * bytes for NotificationFilter's HAND_MOVING field. Both the main constructor and the parcel
 * constructor end in validate, so an instance only exists if its values passed the range checks.
 * The same four values drive equality, hashing, JSON logging and parcelling.
 */
package com.solrerio.blesdk.device.data.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class NotificationHandMovingConfig : JSONAbleObject, Parcelable {

    companion object {

        /**
         * Both sentinels are negative, below MINIMUM_DEGREE, so they can never be confused with a
         * real angle.
         */
        @Keep
        const val HAND_DEGREE_NO_MOVE: Short = -2

        @Keep
        const val HAND_DEGREE_DEVICE_DEFAULT_POSITION: Short = -1

        @Keep
        const val MINIMUM_DEGREE: Short = 0

        @Keep
        const val MAXIMUM_DEGREE: Short = 359

        /**
         * Duration bounds in milliseconds. 60000 still fits the two unsigned bytes that
         * toByteArray writes.
         */
        @Keep
        const val MINIMUM_DURATION_IN_MS = 1000

        @Keep
        const val MAXIMUM_DURATION_IN_MS = 60000

        @JvmField
        val CREATOR = Creator()
    }

    val hourDegree: Short
    val minuteDegree: Short
    val subeyeDegree: Short
    val durationInMs: Int

    /**
     * Delegates to the validating constructor, so a parcel with out-of-range values throws
     * IllegalArgumentException instead of yielding an instance. The read order matches
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        hourDegree = parcel.readInt().toShort(),
        minuteDegree = parcel.readInt().toShort(),
        subeyeDegree = parcel.readInt().toShort(),
        durationInMs = parcel.readInt()
    )

    /**
     * @param hourDegree range = [[MINIMUM_DEGREE], [MAXIMUM_DEGREE]], or [HAND_DEGREE_NO_MOVE]
     * or [HAND_DEGREE_DEVICE_DEFAULT_POSITION]
     *
     * @param minuteDegree range = [[MINIMUM_DEGREE], [MAXIMUM_DEGREE]], or [HAND_DEGREE_NO_MOVE]
     * or [HAND_DEGREE_DEVICE_DEFAULT_POSITION]
     *
     * @param subeyeDegree range = [[MINIMUM_DEGREE], [MAXIMUM_DEGREE]], or [HAND_DEGREE_NO_MOVE]
     * or [HAND_DEGREE_DEVICE_DEFAULT_POSITION]
     *
     * @param durationInMs range = [[MINIMUM_DURATION_IN_MS], [MAXIMUM_DURATION_IN_MS]]
     */
    @Throws(IllegalArgumentException::class)
    constructor(hourDegree: Short, minuteDegree: Short, subeyeDegree: Short, durationInMs: Int) {
        this.hourDegree = hourDegree
        this.minuteDegree = minuteDegree
        this.subeyeDegree = subeyeDegree
        this.durationInMs = durationInMs
        // Runs after all fields are set, because the checks read them.
        validate()
    }

    /**
     * The layout is three little-endian shorts for the degrees, then the duration as a 16-bit
     * value, for 8 bytes in total. For example, 60000 becomes short -5536, with bit pattern
     * 0xEA60, which reads back as 60000 unsigned.
     */
    fun toByteArray(): ByteArray =
        ByteBuffer.allocate(2 * 3 + 2)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(hourDegree)
            .putShort(minuteDegree)
            .putShort(subeyeDegree)
            // always two bytes
            .putShort(durationInMs.toShort())
            .array()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationHandMovingConfig

        if (hourDegree != other.hourDegree) return false
        if (minuteDegree != other.minuteDegree) return false
        if (subeyeDegree != other.subeyeDegree) return false
        if (durationInMs != other.durationInMs) return false

        return true
    }

    /**
     * Accepts -2, -1, or 0 through 359. For example, 359 passes, while 360 and -3 fail.
     */
    private fun isValidDegree(degree: Short): Boolean =
        (degree == HAND_DEGREE_NO_MOVE) or
                (degree == HAND_DEGREE_DEVICE_DEFAULT_POSITION) or
                (degree in MINIMUM_DEGREE..MAXIMUM_DEGREE)

    @Throws(IllegalArgumentException::class)
    fun validate() {
        require(isValidDegree(hourDegree)) {
            "hourDegree ($hourDegree) must be equal to $HAND_DEGREE_NO_MOVE or " +
                    "$HAND_DEGREE_DEVICE_DEFAULT_POSITION or in range" +
                    "[$MINIMUM_DEGREE, $MAXIMUM_DEGREE]."
        }
        require(isValidDegree(minuteDegree)) {
            "minuteDegree ($minuteDegree) must be equal to $HAND_DEGREE_NO_MOVE or " +
                    "$HAND_DEGREE_DEVICE_DEFAULT_POSITION or in range" +
                    "[$MINIMUM_DEGREE, $MAXIMUM_DEGREE]."
        }
        require(isValidDegree(subeyeDegree)) {
            "subeyeDegree ($subeyeDegree) must be equal to $HAND_DEGREE_NO_MOVE or " +
                    "$HAND_DEGREE_DEVICE_DEFAULT_POSITION or in range" +
                    "[$MINIMUM_DEGREE, $MAXIMUM_DEGREE]."
        }
        require((durationInMs >= MINIMUM_DURATION_IN_MS) && (durationInMs <= MAXIMUM_DURATION_IN_MS)) {
            "durationInMs ($durationInMs) is out of range [$MINIMUM_DURATION_IN_MS, $MAXIMUM_DURATION_IN_MS]."
        }
    }

    /**
     * Combines the same four fields that equals compares, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = hourDegree.toInt()
        result = 31 * result + minuteDegree
        result = 31 * result + subeyeDegree
        result = 31 * result + durationInMs
        return result
    }

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .putLoggable(BleDataField.HOUR_DEGREE, hourDegree)
            .putLoggable(BleDataField.MINUTE_DEGREE, minuteDegree)
            .putLoggable(BleDataField.SUBEYE_DEGREE, subeyeDegree)
            .putLoggable(BleDataField.DURATION_IN_MS, durationInMs)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Degrees widen to Int on write and are narrowed back with toShort in the parcel
        // constructor.
        parcel?.apply {
            writeInt(hourDegree.toInt())
            writeInt(minuteDegree.toInt())
            writeInt(subeyeDegree.toInt())
            writeInt(durationInMs)
        }
    }

    class Creator : Parcelable.Creator<NotificationHandMovingConfig> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationHandMovingConfig(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<NotificationHandMovingConfig?>(size)
    }
}
