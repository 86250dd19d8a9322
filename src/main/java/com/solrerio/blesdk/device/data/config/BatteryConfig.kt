package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.toUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

/**
 * A model for battery config, which contains:
 *
 *   - Battery voltage
 *   - And corresponding battery level percentage.
 *
 * @property [voltage] The measurement battery voltage. The range is [[MINIMUM_VOLTAGE]-[MAXIMUM_VOLTAGE]].
 * @property [percentage] The corresponding battery level percentage measured at the voltage. The range is
 * [[MINIMUM_PERCENTAGE]-[MAXIMUM_PERCENTAGE]] (in percentage).
 */
class BatteryConfig : DeviceConfigItem {

    val voltage : Short
    val percentage : Byte

    @Throws(IllegalArgumentException::class)
    constructor(voltage : Short, percentage : Byte) : super(DeviceConfigKey.BATTERY) {
        this.voltage = voltage
        this.percentage = percentage
        validate()
    }

    /**
     * Reads must follow the order of writeToParcel: superclass state first, then voltage, then
     * percentage. validate() runs here too, so a parcel with out-of-range values throws instead of
     * building an object.
     */
    private constructor(parcel : Parcel) : super(parcel) {
        // toShort keeps the low 16 bits of the int, which restores the short that was written.
        voltage = parcel.readInt().toShort()
        percentage = parcel.readByte()
        validate()
    }

    /**
     * Wire format is 3 bytes, little-endian: voltage in bytes 0–1, then percentage in byte 2. For
     * example, voltage 4200 and percentage 80 give 0x68 0x10 0x50.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(voltage)
            .put(percentage)
            .array()
    }

    override val value: Any get() {
        return toJsonObject()
    }

    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            // On a JSONException the error is logged, and the object is returned with whatever
            // keys were put before it.
            try {
                put("voltage", voltage)
                put("percentage", percentage)
            } catch (e : JSONException) {
                SdkEventLogger.logException(e)
            }
        }
    }

    /**
     * Only voltage and percentage are compared. hashCode uses the same two fields, so equal
     * objects hash alike.
     */
    override fun equals(other : Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryConfig

        if (voltage != other.voltage) return false
        if (percentage != other.percentage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = voltage.toInt()
        result = 31 * result + percentage
        return result
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeInt(voltage.toUnsignedInt())
        parcel?.writeByte(percentage)
    }

    /**
     * Deserialize Parcel to a [BatteryConfig] object.
     */
    companion object CREATOR : Parcelable.Creator<BatteryConfig> {
        /**
         * The minimum battery voltage, which is 0.
         */
        @Keep
        const val MINIMUM_VOLTAGE = 0

        /**
         * The maximum battery voltage, which is 4400.
         */
        @Keep
        const val MAXIMUM_VOLTAGE = 4400

        /**
         * The minimum corresponding battery level percentage number which is 0 (in percentage).
         */
        @Keep
        const val MINIMUM_PERCENTAGE = 0

        /**
         * The maximum corresponding battery level percentage number which is 100 (in percentage).
         */
        @Keep
        const val MAXIMUM_PERCENTAGE = 100

        override fun createFromParcel(parcel : Parcel): BatteryConfig = BatteryConfig(parcel)

        override fun newArray(size : Int): Array<BatteryConfig?> = arrayOfNulls(size)

        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData : ByteArray): BatteryConfig {
            // Any length other than 3 is rejected. Voltage is read as a signed short, so raw
            // values above 32767 come out negative and fail validate().
            if (rawData.size == 3) {
                val buffer = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN)
                return BatteryConfig(
                    voltage = buffer.getShort(0),
                    percentage = buffer.get(2)
                )
            }
            throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 3")
        }
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        // Both bounds are inclusive: 0 and 4400 pass, 4401 fails.
        require(!(voltage < MINIMUM_VOLTAGE || MAXIMUM_VOLTAGE < voltage)) {
            "voltage($voltage) is out of range [$MINIMUM_VOLTAGE, $MAXIMUM_VOLTAGE]."
        }
        // Percentage is a signed byte, so a raw value above 127 is negative here and fails the
        // minimum.
        require(!(percentage < MINIMUM_PERCENTAGE || MAXIMUM_PERCENTAGE < percentage)) {
            "percentage($percentage) is out of range [$MINIMUM_PERCENTAGE, $MAXIMUM_PERCENTAGE]."
        }
    }
}
