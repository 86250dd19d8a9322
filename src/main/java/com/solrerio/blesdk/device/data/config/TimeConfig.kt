/*
 * Models the device clock setting as seconds, milliseconds and a timezone offset in minutes, and
 * validate runs in every constructor. getData and Creator.fromByteArray map it to and from an
 * eight-byte little-endian record. writeToParcel pairs with the parcel constructor after the base
 * class fields, and toJsonObject backs the value property.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import com.solrerio.shortToUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

class TimeConfig : DeviceConfigItem {
    /**
     * Stored as a Long, although getData sends only its low 32 bits.
     */
    val second: Long
    val millisecond: Short
    val timezoneOffsetInMinute: Short

    constructor(
        second: Long,
        millisecond: Short,
        timezoneOffsetInMinute: Short
    ) : super(DeviceConfigKey.TIME) {
        this.second = second
        this.millisecond = millisecond
        this.timezoneOffsetInMinute = timezoneOffsetInMinute
        validate()
    }

    internal constructor(parcel: Parcel) : super(parcel) {
        this.second = parcel.readLong()
        // Only the low 16 bits of each parcelled int survive toShort.
        this.millisecond = parcel.readInt().toShort()
        this.timezoneOffsetInMinute = parcel.readInt().toShort()
        validate()
    }

    /**
     * Four bytes of second, then two of millisecond, then two of offset, all little-endian. For
     * example, second 0x12345678 with 500 ms and offset 120 gives 78 56 34 12 F4 01 78 00.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(second.toInt())
            .putShort(millisecond)
            .putShort(timezoneOffsetInMinute)
            .array()
    }

    fun toJsonObject(): JSONObject = JSONObject()
        .apply {
            // A JSONException is logged and the object built so far is returned.
            try {
                put("second", second)
                put("millisecond", millisecond)
                put("timezone_offset_in_minute", timezoneOffsetInMinute)
            } catch (e: JSONException) {
                SdkEventLogger.logException(e)
            }
        }

    override val value: Any get() = toJsonObject()

    /**
     * Compares only the three fields after requiring the exact same runtime class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TimeConfig

        if (second != other.second) return false
        if (millisecond != other.millisecond) return false
        if (timezoneOffsetInMinute != other.timezoneOffsetInMinute) return false

        return true
    }

    /**
     * Milliseconds may run from 0 through 1000 inclusive. The offset bounds span every Short
     * value, so that check always passes.
     */
    fun validate() {
        require(0L <= second && second <= MAXIMUM_SECOND) {
            "second($second) is out of range [$MINIMUM_SECOND, $MAXIMUM_SECOND]."
        }
        require(MINIMUM_MILLISECOND <= millisecond && millisecond <= MAXIMUM_MILLISECOND) {
            "millisecond($millisecond) is out of range [$MINIMUM_MILLISECOND, $MAXIMUM_MILLISECOND]."
        }
        require(MINIMUM_TIMEZONE_OFFSET_IN_MINUTE <= timezoneOffsetInMinute
            && timezoneOffsetInMinute <= MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE) {
            "timezoneOffsetInMinute($timezoneOffsetInMinute) is out of range " +
                    "[$MINIMUM_TIMEZONE_OFFSET_IN_MINUTE, $MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE]."
        }
    }

    override fun hashCode(): Int {
        // Starts from the base class hash and folds in each field with multiplier 31.
        var result = super.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + millisecond
        result = 31 * result + timezoneOffsetInMinute
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base data is written first so that super(parcel) reads it back before the three fields.
        super.writeToParcel(dest, flags)
        dest?.writeLong(second)
        dest?.writeInt(shortToUnsignedInt(millisecond))
        dest?.writeInt(shortToUnsignedInt(timezoneOffsetInMinute))
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
        @Keep
        const val MAXIMUM_MILLISECOND: Int = 1_000
        @Keep
        @JvmField
        val MAXIMUM_SECOND: Long = Int.MAX_UNSIGNED_VALUE
        @Keep
        const val MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE: Short = 32767

        @Keep
        const val MINIMUM_MILLISECOND: Int = 0
        @Keep
        const val MINIMUM_SECOND: Int = 0
        @Keep
        const val MINIMUM_TIMEZONE_OFFSET_IN_MINUTE: Short = -32768
    }

    class Creator : Parcelable.Creator<TimeConfig> {
        override fun createFromParcel(parcel: Parcel): TimeConfig {
            return TimeConfig(parcel)
        }

        /**
         * Requires exactly eight bytes. ByteBuffer's relative reads advance the position, so the
         * arguments must stay in getData's order: the int passed through intToUnsignedLong for
         * second, then millisecond, then offset.
         */
        fun fromByteArray(rawData: ByteArray): TimeConfig {
            require(rawData.size == 8) {
                "Invalid data size: ${rawData.size}, require: 8"
            }
            return ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).let {
                TimeConfig(
                        intToUnsignedLong(it.int),
                        it.short,
                        it.short
                )
            }
        }

        override fun newArray(size: Int): Array<TimeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
