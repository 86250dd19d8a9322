/*
 * Holds a daily distance in centimeters as a device config item keyed DAILY_DISTANCE, converting
 * it between a Long, a 4-byte little-endian payload and an Android Parcel. The unsigned 32-bit
 * range of the payload is held in a Long and enforced by validate, which every constructor path
 * calls after assigning centimeter. Parceling has the parent write first and then appends one
 * Long.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyDistanceConfig : DeviceConfigItem {

    @Throws(IllegalArgumentException::class)
    constructor(centimeter: Long) : super(DeviceConfigKey.DAILY_DISTANCE) {
        this.centimeter = centimeter
        this.validate()
    }

    val centimeter: Long

    companion object CREATOR : Parcelable.Creator<DailyDistanceConfig> {

        @Keep
        const val MINIMUM_CENTIMETER: Int = 0

        /**
         * Upper bound comes from Int.MAX_UNSIGNED_VALUE, matching the 4-byte encoding.
         */
        val MAXIMUM_CENTIMETER: Long = Int.MAX_UNSIGNED_VALUE

        override fun createFromParcel(parcel: Parcel): DailyDistanceConfig {
            return DailyDistanceConfig(parcel)
        }

        override fun newArray(size: Int): Array<DailyDistanceConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the config from its 4-byte little-endian encoding.
         * @throws IllegalArgumentException if [rawData] is not 4 bytes long.
         * */
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): DailyDistanceConfig {
            // The device payload must be exactly 4 bytes; other sizes throw before decoding.
            require(rawData.size == 4) {
                "Invalid data size: ${rawData.size}, require: 4"
            }
            // The little-endian Int at offset 0 is widened by intToUnsignedLong before the public
            // constructor validates it.
            return DailyDistanceConfig(
                intToUnsignedLong(ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getInt(0))
            )
        }
    }

    /**
     * Allocates 4 bytes for one 32-bit value; toInt keeps the low 32 bits, so 150,000 cm (0x249F0)
     * is written as F0 49 02 00.
     */
    override fun getData(): ByteArray {
            return ByteBuffer
                .allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(this.centimeter.toInt())
                .array()
        }

    /**
     * Exposes the distance as a boxed Long for generic config-item handling.
     */
    override val value: Any
        get() = this.boxedCentimeter

    val boxedCentimeter: Long
        get() = this.centimeter

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Instances of other classes never match; for this class, only centimeter decides
        // equality, and hashCode is built from the same field.
        if (javaClass != other?.javaClass)
            return false
        (other as DailyDistanceConfig).let {
            if (centimeter != it.centimeter)
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        return centimeter.hashCode()
    }

    /**
     * Mirrors writeToParcel's order, the parent part then one Long, and throws via validate if the
     * parceled value is out of range.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.centimeter = parcel.readLong()
        this.validate()
    }

    /**
     * @throws kotlin.IllegalArgumentException if centimeter is out of range [0, [MAXIMUM_CENTIMETER]].
     * */
    @Throws(IllegalArgumentException::class)
    private fun validate() {
        require(this.centimeter in MINIMUM_CENTIMETER..MAXIMUM_CENTIMETER) {
            "centimeter($centimeter) is out of range [$MINIMUM_CENTIMETER, $MAXIMUM_CENTIMETER]."
        }
    }

    /**
     * The parent's fields go first because the Parcel constructor calls super(parcel) before
     * reading centimeter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeLong(this.centimeter)
    }
}
