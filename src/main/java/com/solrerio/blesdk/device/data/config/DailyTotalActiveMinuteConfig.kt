/*
 * Keeps the daily total of active minutes as a DAILY_TOTAL_ACTIVE_MINUTE config entry. The value
 * is stored as an Int but sent to the device as a 2-byte little-endian Short. The constructors and
 * fromBytes all run validate, which keeps minute within [MINIMUM_MINUTE, MAXIMUM_MINUTE]. The
 * Parcel form carries the key from the base class, followed by minute as an Int.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.shortToUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyTotalActiveMinuteConfig : DeviceConfigItem {

    val minute: Int

    @Throws(IllegalArgumentException::class)
    constructor(minute: Int) : super(DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE) {
        this.minute = minute
        validate()
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        require(minute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "minute($minute) is out of range [$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
    }

    override val value: Any
        get() = minuteObject

    val minuteObject: Int
        get() = minute


    /**
     * toShort keeps the low 16 bits of minute; for example, 90 minutes become the bytes 5A 00.
     */
    override fun getData(): ByteArray {
        return ByteBuffer
            .allocate(2)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(
                minute.toShort()
            )
            .array()
    }

    // The key has to be read by the base class before the minute value
    private constructor(parcel: Parcel) : super(parcel) {
        // Read as an Int, the same width that writeToParcel writes, and then checked by validate
        // just as in the public constructor.
        minute = parcel.readInt()
        validate()
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        super.writeToParcel(parcel, flag)
        parcel?.writeInt(minute)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DailyTotalActiveMinuteConfig

        if (minute != other.minute) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int value itself serves as the hash, which is consistent with equals comparing
        // minute only.
        return minute
    }

    companion object {
        @Keep
        const val MINIMUM_MINUTE = 0

        @JvmField
        val MAXIMUM_MINUTE = Short.MAX_UNSIGNED_VALUE

        @JvmField
        val CREATOR = ActiveMinuteConfigCreator()
    }

    class ActiveMinuteConfigCreator : Parcelable.Creator<DailyTotalActiveMinuteConfig> {
        @Throws(IllegalArgumentException::class)
        fun fromBytes(rawData: ByteArray): DailyTotalActiveMinuteConfig {
            val dataSize = rawData.size
            // Only a 2-byte payload is accepted; any other length throws IllegalArgumentException.
            require(dataSize == 2) {
                "Invalid data size: $dataSize, require: 2"
            }
            // getShort returns a signed value, so shortToUnsignedInt is applied to it before the
            // constructor validates it.
            val minute = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getShort(0)
            return DailyTotalActiveMinuteConfig(shortToUnsignedInt(minute))
        }

        override fun createFromParcel(parcel: Parcel) = DailyTotalActiveMinuteConfig(parcel)

        override fun newArray(size: Int): Array<DailyTotalActiveMinuteConfig?> = arrayOfNulls(size)
    }
}
