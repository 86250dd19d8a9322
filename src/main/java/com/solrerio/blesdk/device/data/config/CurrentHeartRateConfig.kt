/*
 * Wraps a single heart-rate value as a device config item under the CURRENT_HEART_RATE key,
 * carried as one byte both in the device payload and in a Parcel. fromRawData accepts exactly one
 * byte and builds the object from it; getData and writeToParcel both write the value back as one
 * byte. JSON output goes through putLoggable with the CURRENT_HEART_RATE field. Neither
 * constructor checks the value against a range.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import com.solrerio.toUnsignedShort
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

/**
 * A model for Current Heart Rate config.
 *
 * @property [currentHeartRate] The current heart rate.
 */
class CurrentHeartRateConfig : DeviceConfigItem {

    val currentHeartRate: Short

    /**
     * Accepts any Short without a range check.
     */
    constructor(currentHeartRate: Short) : super(DeviceConfigKey.CURRENT_HEART_RATE) {
        this.currentHeartRate = currentHeartRate
    }

    private constructor(parcel: Parcel) : super(parcel) {
        // Must stay in step with writeToParcel, which writes one byte after the super fields.
        currentHeartRate = parcel.readByte().toUnsignedShort()
    }

    /**
     * Produces a one-byte payload from the value's low 8 bits, e.g. 72 becomes 0x48.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN)
            .put(currentHeartRate.toByte())
            .array()
    }

    override val value: Any get() {
        return toJsonObject()
    }

    /** @suppress */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CurrentHeartRateConfig

        // Only the heart rate is compared.
        if (currentHeartRate != other.currentHeartRate) return false

        return true
    }

    /** @suppress */
    override fun hashCode(): Int {
        // Starts from super.hashCode() and then mixes in the heart rate with multiplier 31.
        var result = super.hashCode()
        result = 31 * result + currentHeartRate
        return result
    }

    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            try {
                // A JSONException here is logged, and the object is still returned.
                putLoggable(BleDataField.CURRENT_HEART_RATE, currentHeartRate)
            } catch (e: JSONException) {
                SdkEventLogger.logException(e)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeByte(currentHeartRate.toByte())
    }

    /**
     * Deserialize Parcel to a [CurrentHeartRateConfig] object.
     */
    companion object CREATOR : Parcelable.Creator<CurrentHeartRateConfig> {

        override fun createFromParcel(parcel: Parcel): CurrentHeartRateConfig {
            return CurrentHeartRateConfig(parcel)
        }

        override fun newArray(size: Int): Array<CurrentHeartRateConfig?> {
            return arrayOfNulls(size)
        }

        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): CurrentHeartRateConfig {
            // Any size other than 1, including an empty array, falls through to the exception.
            if (rawData.size == 1) {
                return CurrentHeartRateConfig(
                    currentHeartRate = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).get(0).toUnsignedShort()
                )
            }
            throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 1")
        }

    }
}
