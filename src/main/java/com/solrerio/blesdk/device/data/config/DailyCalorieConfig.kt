/*
 * Holds a daily calorie value as a device config item keyed DAILY_CALORIE, converting it between a
 * Long, a 4-byte little-endian payload and an Android Parcel. The value is a Long so that it can
 * cover the unsigned 32-bit range the payload allows. Every constructor path ends in validate, so
 * out-of-range values throw IllegalArgumentException rather than producing an instance.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyCalorieConfig : DeviceConfigItem {

    @Throws(IllegalArgumentException::class)
    constructor(calorie: Long) : super(DeviceConfigKey.DAILY_CALORIE) {
        this.calorie = calorie
        this.validate()
    }

    val calorie: Long

    companion object CREATOR : Parcelable.Creator<DailyCalorieConfig> {

        @Keep
        const val MINIMUM_CALORIE: Int = 0

        /**
         * Upper bound comes from Int.MAX_UNSIGNED_VALUE, matching the 32-bit slot that getData
         * writes.
         */
        val MAXIMUM_CALORIE: Long = Int.MAX_UNSIGNED_VALUE

        override fun createFromParcel(parcel: Parcel): DailyCalorieConfig {
            return DailyCalorieConfig(parcel)
        }

        override fun newArray(size: Int): Array<DailyCalorieConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the config from its 4-byte little-endian encoding.
         * @throws IllegalArgumentException if [rawData] is not 4 bytes long.
         * */
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): DailyCalorieConfig {
            // Exactly one 32-bit value is accepted; arrays of any other length are refused before
            // reading.
            require(rawData.size == 4) {
                "Invalid data size: ${rawData.size}, require: 4"
            }
            // getInt(0) reads the bytes little-endian, and intToUnsignedLong turns the signed Int
            // into the Long that the public constructor validates.
            return DailyCalorieConfig(
                intToUnsignedLong(ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getInt(0))
            )
        }
    }

    /**
     * toInt keeps only the low 32 bits, so a Long above Int.MAX_VALUE such as 3,000,000,000
     * (0xB2D05E00) is still written as bytes 00 5E D0 B2.
     */
    override fun getData(): ByteArray {
            return ByteBuffer
                .allocate(4) // 32 bit or 4bytes = integer
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(this.calorie.toInt())
                .array()
        }

    /**
     * Exposes the calorie as a boxed Long for callers that handle config items generically.
     */
    override val value: Any
        get() = this.boxedCalorie

    val boxedCalorie: Long
        get() = this.calorie

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Instances of other classes, including subclasses, never compare equal; otherwise only
        // calorie decides equality, and hashCode uses the same field.
        if (javaClass != other?.javaClass)
            return false
        (other as DailyCalorieConfig).let {
            if (calorie != it.calorie)
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        return calorie.hashCode()
    }

    /**
     * Field order must match writeToParcel: the parent part first, then one Long; validate rejects
     * an out-of-range parceled value.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.calorie = parcel.readLong()
        this.validate()
    }

    /**
     * @throws IllegalArgumentException if calorie is out of range [0, [MAXIMUM_CALORIE]].
     * */
    @Throws(IllegalArgumentException::class)
    private fun validate() {
        require(this.calorie in MINIMUM_CALORIE..MAXIMUM_CALORIE) {
            "calorie($calorie) is out of range [$MINIMUM_CALORIE, $MAXIMUM_CALORIE]."
        }
    }

    /**
     * The parent writes its part first, and calorie is appended as a Long to match the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeLong(this.calorie)
    }
}
