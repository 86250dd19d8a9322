/*
 * Holds a daily calorie goal as a device config item keyed DAILY_CALORIE_GOAL, converting it
 * between a Long, a 4-byte little-endian payload and an Android Parcel. fromRawData and getData
 * use the same unsigned 32-bit layout. The public constructor and the Parcel constructor both call
 * validate after assigning calorie, so each instance stays within [MINIMUM_CALORIE,
 * MAXIMUM_CALORIE].
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyCalorieGoalConfig : DeviceConfigItem {

    @Throws(IllegalArgumentException::class)
    constructor(calorie: Long) : super(DeviceConfigKey.DAILY_CALORIE_GOAL) {
        this.calorie = calorie
        this.validate()
    }

    val calorie: Long

    companion object CREATOR : Parcelable.Creator<DailyCalorieGoalConfig> {

        @Keep
        const val MINIMUM_CALORIE: Int = 0

        /**
         * Upper bound comes from Int.MAX_UNSIGNED_VALUE, matching the 4-byte field in getData.
         */
        val MAXIMUM_CALORIE: Long = Int.MAX_UNSIGNED_VALUE

        override fun createFromParcel(parcel: Parcel): DailyCalorieGoalConfig {
            return DailyCalorieGoalConfig(parcel)
        }

        override fun newArray(size: Int): Array<DailyCalorieGoalConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the config from its 4-byte little-endian encoding.
         * @throws IllegalArgumentException if [rawData] is not 4 bytes long.
         * */
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): DailyCalorieGoalConfig {
            // A payload of any length other than 4 fails here before the buffer is read.
            require(rawData.size == 4) {
                "Invalid data size: ${rawData.size}, require: 4"
            }
            // Reads the little-endian Int at offset 0 and widens it through intToUnsignedLong, so
            // high-bit patterns reach validate as a Long rather than as a negative Int.
            return DailyCalorieGoalConfig(
                intToUnsignedLong(ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getInt(0))
            )
        }
    }

    /**
     * toInt keeps the low 32 bits: calorie 2,000 (0x7D0) becomes bytes D0 07 00 00.
     */
    override fun getData(): ByteArray {
            return ByteBuffer
                .allocate(4) // 32 bit or 4bytes = integer
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(this.calorie.toInt()).array()
        }

    override val value: Any
        get() = this.boxedCalorie

    val boxedCalorie: Long
        get() = this.calorie

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact-class check keeps subclasses from being equal; among instances of this class,
        // only calorie is compared, consistent with hashCode.
        if (javaClass != other?.javaClass)
            return false
        (other as DailyCalorieGoalConfig).let {
            if (calorie != it.calorie)
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        return calorie.hashCode()
    }

    /**
     * Reads in the same order writeToParcel writes, the parent part then a Long, and validates
     * before the instance can be used.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.calorie = parcel.readLong()
        this.validate()
    }

    /**
     * @throws kotlin.IllegalArgumentException if calorie is out of range [0, [MAXIMUM_CALORIE]].
     * */
    @Throws(IllegalArgumentException::class)
    private fun validate() {
        require(this.calorie in  MINIMUM_CALORIE..MAXIMUM_CALORIE) {
            "calorie($calorie) is out of range [$MINIMUM_CALORIE, $MAXIMUM_CALORIE]."
        }
    }

    /**
     * Writing the parent's part before calorie is required by the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeLong(this.calorie)
    }
}
