/*
 * Holds a daily active-minute goal as a device config item keyed DAILY_ACTIVE_MINUTE_GOAL,
 * converting it between an Int, a 2-byte little-endian payload and an Android Parcel. Both
 * constructors assign minute and then call validate, so each instance holds a value within
 * [MINIMUM_MINUTE, MAXIMUM_MINUTE]. fromRawData decodes device bytes, and getData encodes them
 * with the same layout.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.shortToUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyActiveMinuteGoalConfig : DeviceConfigItem {

    @Throws(IllegalArgumentException::class)
    constructor(minute: Int) : super(DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL) {
        this.minute = minute
        this.validate()
    }

    val minute: Int

    companion object CREATOR : Parcelable.Creator<DailyActiveMinuteGoalConfig> {

        @Keep
        const val MINIMUM_MINUTE: Int = 0

        /**
         * Upper bound comes from Short.MAX_UNSIGNED_VALUE, matching the single 16-bit slot that
         * getData writes.
         */
        val MAXIMUM_MINUTE: Int = Short.MAX_UNSIGNED_VALUE

        override fun createFromParcel(parcel: Parcel): DailyActiveMinuteGoalConfig {
            return DailyActiveMinuteGoalConfig(parcel)
        }

        override fun newArray(size: Int): Array<DailyActiveMinuteGoalConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the config from its 2-byte little-endian encoding.
         * @throws IllegalArgumentException if [rawData] is not 2 bytes long.
         * */
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): DailyActiveMinuteGoalConfig {
            require(rawData.size == 2) {
                "Invalid data size: ${rawData.size}, require: 2"
            }
            // getShort(0) reads little-endian, so bytes 2C 01 give 300, and the public constructor
            // then validates the converted value.
            return DailyActiveMinuteGoalConfig(
                shortToUnsignedInt(ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getShort(0))
            )
        }
    }

    /**
     * toShort keeps the low 16 bits, so minute 300 (0x012C) is written as bytes 2C 01, the layout
     * fromRawData reads back.
     */
    override fun getData(): ByteArray {
            return ByteBuffer
                .allocate(2) // 16 bit or 2 bytes = short
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(this.minute.toShort())
                .array()
        }

    override val value: Any
        get() = this.boxedMinute

    val boxedMinute: Int
        get() = this.minute

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The javaClass check means an object of any other class, including a subclass, is never
        // equal; otherwise only minute is compared.
        if (javaClass != other?.javaClass)
            return false
        (other as DailyActiveMinuteGoalConfig).let {
            if (minute != it.minute)
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        return minute
    }

    /**
     * Reads the parent's part through super(parcel) before minute, mirroring writeToParcel.
     * Validation makes an out-of-range parceled value throw instead of producing an instance.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.minute = parcel.readInt()
        this.validate()
    }

    /**
     * @throws kotlin.IllegalArgumentException if minute is out of range [0, [MAXIMUM_MINUTE]].
     * */
    @Throws(IllegalArgumentException::class)
    private fun validate() {
        require(this.minute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "minute($minute) is out of range [$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent's part must come first, because the Parcel constructor reads it before
        // minute.
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(this.minute)
    }
}
