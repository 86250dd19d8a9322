/*
 * Holds a device setting for a second timezone offset in minutes; the
 * DISABLE_TIMEZONE_OFFSET_IN_MINUTE sentinel switches it off. validate runs after every
 * construction. getData and Creator.fromByteArray convert to and from a two-byte little-endian
 * value, and writeToParcel pairs with the parcel constructor after the base class fields.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import com.solrerio.shortToUnsignedInt
import com.solrerio.blesdk.obfuscated.BleDataField
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

class SecondTimezoneOffsetConfig : DeviceConfigItem {
    val secondTimezoneOffsetInMinute: Short

    constructor(
        secondTimezoneOffsetInMinute: Short
    ) : super(DeviceConfigKey.SECOND_TIMEZONE_OFFSET) {
        this.secondTimezoneOffsetInMinute = secondTimezoneOffsetInMinute
        validate()
    }

    internal constructor(parcel: Parcel): super(parcel) {
        // Only the low 16 bits of the parcelled int survive toShort.
        this.secondTimezoneOffsetInMinute = parcel.readInt().toShort()
        validate()
    }

    /**
     * Signed little-endian: an offset of -60 becomes C4 FF, and the disable value 1024 becomes 00
     * 04.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(2)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(secondTimezoneOffsetInMinute)
            .array()
    }

    fun toJsonObject(): JSONObject = JSONObject()
        .apply {
            // A JSONException is logged and the object is returned without the offset.
            try {
                putLoggable(BleDataField.TIMEZONE_OFFSET_IN_MINUTE, secondTimezoneOffsetInMinute)
            } catch (e: JSONException) {
                SdkEventLogger.logException(e)
            }
        }

    override val value: Any get() = toJsonObject()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        // Equality depends only on the runtime class and the offset.
        return this.secondTimezoneOffsetInMinute == (other as SecondTimezoneOffsetConfig).secondTimezoneOffsetInMinute
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + secondTimezoneOffsetInMinute
        return result
    }

    fun validate() {
        // Accepts exactly 1024 or any value from -720 to 840: 540 and -720 pass, while 900 throws
        // IllegalArgumentException.
        require(
            secondTimezoneOffsetInMinute == DISABLE_TIMEZONE_OFFSET_IN_MINUTE
                || (secondTimezoneOffsetInMinute in MINIMUM_TIMEZONE_OFFSET_IN_MINUTE..MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE)
        ) {
            "secondTimezoneOffsetInMinute ($secondTimezoneOffsetInMinute) " +
                    " must be equal to $DISABLE_TIMEZONE_OFFSET_IN_MINUTE " +
                    " or in range [$MINIMUM_TIMEZONE_OFFSET_IN_MINUTE, $MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE]."
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest?.writeInt(shortToUnsignedInt(secondTimezoneOffsetInMinute))
    }

    companion object {
        /**
         * Lies above the valid range, so it never collides with a real offset.
         */
        @Keep
        const val DISABLE_TIMEZONE_OFFSET_IN_MINUTE: Short = 1024

        @Keep
        const val MAXIMUM_TIMEZONE_OFFSET_IN_MINUTE: Short = 840

        @Keep
        const val MINIMUM_TIMEZONE_OFFSET_IN_MINUTE: Short = -720

        @JvmField
        val CREATOR: Creator = Creator()
    }

    class Creator : Parcelable.Creator<SecondTimezoneOffsetConfig> {
        override fun createFromParcel(parcel: Parcel): SecondTimezoneOffsetConfig {
            return SecondTimezoneOffsetConfig(parcel)
        }

        fun fromByteArray(rawData: ByteArray): SecondTimezoneOffsetConfig {
            // Rejects any length but two, then decodes a little-endian signed short that the
            // constructor validates.
            require(rawData.size == 2) { "Invalid data size: ${rawData.size}, " + "require: 2" }
            return SecondTimezoneOffsetConfig(ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).short)
        }

        override fun newArray(size: Int): Array<SecondTimezoneOffsetConfig?> {
            return arrayOfNulls(size)
        }

    }
}
