/*
 * Holds one heart-rate mode and converts it to a single-byte device payload, to a Parcel that
 * holds the enum name, and to a lowercase log name exposed through value. The nested enum maps
 * each mode to its byte, and fromValue maps bytes back, throwing for unknown ones. The creator's
 * fromByteArray requires exactly one byte and passes it to fromValue.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

class HeartRateModeConfig : DeviceConfigItem, Parcelable {
    val heartRateMode: HeartRateMode

    constructor(heartRateMode: HeartRateMode) : super(DeviceConfigKey.HEART_RATE_MODE) {
        this.heartRateMode = heartRateMode
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the name that writeToParcel writes after the superclass fields; valueOf throws for
        // an unknown name.
        heartRateMode = HeartRateMode.valueOf(parcel.readString()!!)
    }

    override fun getData(): ByteArray {
        // A single byte, so the order setting has no effect. For example, LOW_POWER yields [0x01].
        return ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN)
            .put(heartRateMode.value).array()
    }

    override val value: Any get() {
        // Unlike the JSON values of the other configs here, value is a plain string such as
        // "low_power".
        return getLogName()
    }

    fun getLogName(): String = heartRateMode.logName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeartRateModeConfig

        if (heartRateMode != other.heartRateMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + heartRateMode.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(heartRateMode.name)
    }

    enum class HeartRateMode(val value: Byte) {

        CONTINUOUS(0x00),
        LOW_POWER(0x01),
        DISABLE(0x02);

        /**
         * Locale.US keeps lowercasing independent of the device locale, so LOW_POWER always
         * becomes "low_power".
         */
        val logName: String = name.lowercase(Locale.US)

        companion object HeartRateModeCompanion {
            @Throws(IllegalArgumentException::class)
            fun fromValue(value: Byte): HeartRateMode {
                // Searches the three constants in turn. Any other byte, for example 0x03 or a
                // negative value, throws with that byte in the message.
                return values().find { it.value == value }
                    ?: throw IllegalArgumentException("Invalid id: $value")
            }
        }
    }

    class HeartRateModeCreator : Parcelable.Creator<HeartRateModeConfig> {
        override fun createFromParcel(parcel: Parcel): HeartRateModeConfig {
            return HeartRateModeConfig(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateModeConfig?> {
            return arrayOfNulls(size)
        }

        @Throws(IllegalArgumentException::class)
        fun fromByteArray(rawData: ByteArray): HeartRateModeConfig {
            // An empty or longer array is rejected before decoding, and the actual size is
            // reported.
            if (rawData.size == 1) {
                val value = HeartRateMode.fromValue(rawData[0])
                return HeartRateModeConfig(value)
            } else {
                throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 1")
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: HeartRateModeCreator = HeartRateModeCreator()
    }
}
