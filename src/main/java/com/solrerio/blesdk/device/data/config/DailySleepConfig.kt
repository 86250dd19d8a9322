/*
 * Holds one day's sleep durations (total, awake, light and deep, all in minutes) as a device
 * config item keyed DAILY_SLEEP. It converts them between four Ints, an 8-byte payload of
 * little-endian 16-bit values, an Android Parcel and a JSONObject. The field order total, awake,
 * light, deep is shared by fromRawData, getData, the Parcel constructor, writeToParcel and
 * hashCode, so changing it in one place breaks round trips through the others. Every constructor
 * path ends in validate, which checks each duration on its own range.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.putLoggable
import com.solrerio.shortToUnsignedInt
import com.solrerio.blesdk.obfuscated.BleDataField
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

class DailySleepConfig : DeviceConfigItem {

    /**
     * Throws IllegalArgumentException from validate if any of the four durations is negative or
     * above MAXIMUM_MINUTES; the other fields are assigned first so the message can name the
     * offending one.
     */
    @Throws(IllegalArgumentException::class)
    constructor(
        totalSleepInMinute: Int,
        awakeInMinute: Int,
        lightSleepInMinute: Int,
        deepSleepInMinute: Int
    ) : super(DeviceConfigKey.DAILY_SLEEP) {
        this.totalSleepInMinute = totalSleepInMinute
        this.awakeInMinute = awakeInMinute
        this.lightSleepInMinute = lightSleepInMinute
        this.deepSleepInMinute = deepSleepInMinute
        this.validate()
    }

    /**
     * Validation checks this on its own; nothing in this class requires it to equal the sum of the
     * other three durations.
     */
    val totalSleepInMinute: Int

    val awakeInMinute: Int

    val lightSleepInMinute: Int

    val deepSleepInMinute: Int

    companion object CREATOR : Parcelable.Creator<DailySleepConfig> {

        @Keep
        const val MINIMUM_MINUTES: Int = 0

        /**
         * Upper bound comes from Short.MAX_UNSIGNED_VALUE, since each duration occupies one 16-bit
         * slot in the payload.
         */
        val MAXIMUM_MINUTES: Int = Short.MAX_UNSIGNED_VALUE

        override fun createFromParcel(parcel: Parcel): DailySleepConfig {
            return DailySleepConfig(parcel)
        }

        override fun newArray(size: Int): Array<DailySleepConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the config from four little-endian unsigned 16-bit values.
         * @throws IllegalArgumentException if [rawData] is not 8 bytes long.
         * */
        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): DailySleepConfig {
            // Four 16-bit values make exactly 8 bytes; any other length throws before the buffer
            // is read.
            require(rawData.size == 8) {
                "Invalid data size: ${rawData.size}, require: 8"
            }
            // Absolute getShort reads at offsets 0, 2, 4 and 6 leave the buffer position
            // untouched, so the reads can occur in any order.
            val buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN)
            // Arguments follow the constructor order. For example, bytes E0 01 1E 00 2C 01 5A 00
            // decode to total 480, awake 30, light 300 and deep 90.
            return DailySleepConfig(
                shortToUnsignedInt(buffer.getShort(0)),
                shortToUnsignedInt(buffer.getShort(2)),
                shortToUnsignedInt(buffer.getShort(4)),
                shortToUnsignedInt(buffer.getShort(6))
            )
        }
    }

    /**
     * Relative putShort calls advance the position by 2 each time, so the writes land at offsets
     * 0, 2, 4 and 6, the same offsets fromRawData reads; toShort keeps the low 16 bits of each
     * Int.
     */
    override fun getData(): ByteArray {
            return ByteBuffer.allocate(8) // totalSleepInMinute + awakeInMinute + lightSleepInMinute + deepSleepInMinute
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(this.totalSleepInMinute.toShort())
                .putShort(this.awakeInMinute.toShort())
                .putShort(this.lightSleepInMinute.toShort())
                .putShort(this.deepSleepInMinute.toShort())
                .array()
        }

    /**
     * Builds a new JSONObject on every access under BleDataField keys. The chained putLoggable
     * calls are inside try.
     */
    val jsonObject: JSONObject
        get() = JSONObject().apply {
            try {
                this
                    .putLoggable(BleDataField.TOTAL_SLEEP_IN_MINUTE, totalSleepInMinute)
                    .putLoggable(BleDataField.AWAKE_IN_MINUTE, awakeInMinute)
                    .putLoggable(BleDataField.LIGHT_SLEEP_IN_MINUTE, lightSleepInMinute)
                    .putLoggable(BleDataField.DEEP_SLEEP_IN_MINUTE, deepSleepInMinute)
            } catch (e: JSONException) {
                // A JSONException is logged and swallowed, so the getter still returns the object
                // with whatever entries were added before the failure.
                SdkEventLogger.logException(e)
            }
        }

    /**
     * Unlike the single-value configs, the generic value here is the JSON form of all four
     * durations.
     */
    override val value: Any
        get() = this.jsonObject

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // Objects of another class, including subclasses, are never equal; otherwise all four
        // durations must match one by one.
        if (javaClass != other?.javaClass)
            return false
        (other as DailySleepConfig).let {
            if (totalSleepInMinute != it.totalSleepInMinute)
                return false
            if (awakeInMinute != it.awakeInMinute)
                return false
            if (lightSleepInMinute != it.lightSleepInMinute)
                return false
            if (deepSleepInMinute != it.deepSleepInMinute)
                return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with multiplier 31; durations (1, 2, 3, 4) give
        // ((1*31+2)*31+3)*31+4 = 31810.
        var result = totalSleepInMinute
        result = 31 * result + awakeInMinute
        result = 31 * result + lightSleepInMinute
        result = 31 * result + deepSleepInMinute
        return result
    }

    /**
     * Reads four Ints after the parent's part in the same order writeToParcel writes them; a
     * mismatch would shift every later field.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        this.totalSleepInMinute = parcel.readInt()
        this.awakeInMinute = parcel.readInt()
        this.lightSleepInMinute = parcel.readInt()
        this.deepSleepInMinute = parcel.readInt()
        // Validating here makes a parcel carrying an out-of-range duration throw instead of
        // yielding an instance.
        this.validate()
    }

    /**
     * @throws kotlin.IllegalArgumentException if any duration is out of range [0, [MAXIMUM_MINUTES]].
     * */
    @Throws(IllegalArgumentException::class)
    private fun validate() {
        // Each check runs in field order, so the first out-of-range duration determines the
        // exception message.
        require(this.totalSleepInMinute in MINIMUM_MINUTES..MAXIMUM_MINUTES) {
            "totalSleepInMinute ($totalSleepInMinute) is out of range [$MINIMUM_MINUTES, $MAXIMUM_MINUTES]."
        }
        require(this.awakeInMinute in MINIMUM_MINUTES..MAXIMUM_MINUTES) {
            "awakeInMinute ($awakeInMinute) is out of range [$MINIMUM_MINUTES, $MAXIMUM_MINUTES]."
        }
        require(this.lightSleepInMinute in MINIMUM_MINUTES..MAXIMUM_MINUTES) {
            "lightSleepInMinute ($lightSleepInMinute) is out of range [$MINIMUM_MINUTES, $MAXIMUM_MINUTES]."
        }
        require(this.deepSleepInMinute in MINIMUM_MINUTES..MAXIMUM_MINUTES) {
            "deepSleepInMinute ($deepSleepInMinute) is out of range [$MINIMUM_MINUTES, $MAXIMUM_MINUTES]."
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent writes its part first, because the Parcel constructor reads super(parcel)
        // before the four durations.
        super.writeToParcel(parcel, flags)
        // Each duration is parceled as a full Int, even though getData sends only 16 bits per
        // field.
        parcel?.writeInt(this.totalSleepInMinute)
        parcel?.writeInt(this.awakeInMinute)
        parcel?.writeInt(this.lightSleepInMinute)
        parcel?.writeInt(this.deepSleepInMinute)
    }
}
