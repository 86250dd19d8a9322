/*
 * Holds five display-unit choices for a device and converts them among three forms: a 4-byte
 * little-endian bitfield for the device, a Parcel for Android IPC, and a JSONObject exposed
 * through value. getData packs the settings into bits 0 through 4, and the creator's fromByteArray
 * reads the same bit positions back, so the two must change together. The Parcel constructor reads
 * the superclass fields first and then the enum names, in the same order that writeToParcel writes
 * them.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.enumerate.CaloriesUnit
import com.solrerio.blesdk.device.data.enumerate.DateFormat
import com.solrerio.blesdk.device.data.enumerate.DistanceUnit
import com.solrerio.blesdk.device.data.enumerate.TemperatureUnit
import com.solrerio.blesdk.device.data.enumerate.TimeFormat
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DisplayUnitConfig : DeviceConfigItem {
    val temperatureUnit: TemperatureUnit
    val caloriesUnit: CaloriesUnit
    val distanceUnit: DistanceUnit
    val timeFormat: TimeFormat
    val dateFormat: DateFormat

    constructor(
        temperatureUnit: TemperatureUnit,
        caloriesUnit: CaloriesUnit,
        distanceUnit: DistanceUnit,
        timeFormat: TimeFormat,
        dateFormat: DateFormat
    ) : super(DeviceConfigKey.DISPLAY_UNIT) {
        this.temperatureUnit = temperatureUnit
        this.caloriesUnit = caloriesUnit
        this.distanceUnit = distanceUnit
        this.timeFormat = timeFormat
        this.dateFormat = dateFormat
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads enum names in exactly the order writeToParcel writes them; valueOf throws
        // IllegalArgumentException for a name it does not know, and !! throws if the string is
        // null.
        this.temperatureUnit = TemperatureUnit.valueOf(parcel.readString()!!)
        this.caloriesUnit = CaloriesUnit.valueOf(parcel.readString()!!)
        this.distanceUnit = DistanceUnit.valueOf(parcel.readString()!!)
        this.timeFormat = TimeFormat.valueOf(parcel.readString()!!)
        this.dateFormat = DateFormat.valueOf(parcel.readString()!!)
    }

    override fun getData(): ByteArray {
        // One bit per setting: temperature at bit 0 up to date at bit 4
        var result = 0
        result = result or (temperatureUnit.value shl 0)
        result = result or (caloriesUnit.value shl 1)
        result = result or (distanceUnit.value shl 2)
        result = result or (timeFormat.value shl 3)
        result = result or (dateFormat.value shl 4)
        // Worked example: if the temperature and distance values are 1 and the rest are 0, result
        // is 1 or 4 = 5, which little-endian order writes as the bytes 05 00 00 00.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(result).array()
    }

    /**
     * Keys come from BleDataField and values are each enum's logName. A JSONException is logged
     * and the partly filled object is returned rather than thrown.
     */
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.putLoggable(BleDataField.TEMPERATURE, temperatureUnit.logName)
            jsonObject.putLoggable(BleDataField.CALORIES, caloriesUnit.logName)
            jsonObject.putLoggable(BleDataField.DISTANCE, distanceUnit.logName)
            jsonObject.putLoggable(BleDataField.TIME, timeFormat.logName)
            jsonObject.putLoggable(BleDataField.DATE, dateFormat.logName)
        } catch (e: JSONException) {
            SdkEventLogger.instance.logException(e)
        }
        return jsonObject
    }

    /**
     * Builds a new JSONObject on every read, so callers never share one instance between reads.
     */
    override val value: Any get() {
        return toJsonObject()
    }

    /**
     * Equality compares only the five settings; superclass state is not compared, and hashCode
     * likewise uses only these fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DisplayUnitConfig

        if (temperatureUnit != other.temperatureUnit) return false
        if (caloriesUnit != other.caloriesUnit) return false
        if (distanceUnit != other.distanceUnit) return false
        if (timeFormat != other.timeFormat) return false
        if (dateFormat != other.dateFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = temperatureUnit.hashCode()
        result = 31 * result + caloriesUnit.hashCode()
        result = 31 * result + distanceUnit.hashCode()
        result = 31 * result + timeFormat.hashCode()
        result = 31 * result + dateFormat.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Superclass fields go first because the Parcel constructor calls super(parcel) before
        // reading the enum names.
        super.writeToParcel(parcel, flags)
        parcel?.writeString(temperatureUnit.name)
        parcel?.writeString(caloriesUnit.name)
        parcel?.writeString(distanceUnit.name)
        parcel?.writeString(timeFormat.name)
        parcel?.writeString(dateFormat.name)
    }

    /**
     * Besides the Parcelable duties, this creator builds instances from raw device bytes.
     */
    class DisplayUnitCreator : Parcelable.Creator<DisplayUnitConfig> {
        override fun createFromParcel(parcel: Parcel): DisplayUnitConfig {
            return DisplayUnitConfig(parcel)
        }

        override fun newArray(size: Int): Array<DisplayUnitConfig?> {
            return arrayOfNulls(size)
        }

        @Throws(IllegalArgumentException::class)
        fun fromByteArray(rawData: ByteArray): DisplayUnitConfig {
            if (rawData.size == 4) {
                // Uses the same little-endian order as getData, then masks one bit per setting.
                // For example, bytes 05 00 00 00 give 5, so bits 0 and 2 are 1 and bits 1, 3 and 4
                // are 0. Bits above bit 4 are never read.
                val result = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).int
                val temperatureUnit =
                    TemperatureUnit.fromValue((result shr 0) and 1)
                val caloriesUnit =
                    CaloriesUnit.fromValue((result shr 1) and 1)
                val distanceUnit =
                    DistanceUnit.fromValue((result shr 2) and 1)
                val timeFormat =
                    TimeFormat.fromValue((result shr 3) and 1)
                val dateFormat =
                    DateFormat.fromValue((result shr 4) and 1)

                // fromValue yields null for a value it does not recognise. Any null fails
                // the whole decode rather than falling back to a default.
                if (temperatureUnit != null && caloriesUnit != null && distanceUnit != null && timeFormat != null && dateFormat != null) {
                    return DisplayUnitConfig(
                        temperatureUnit,
                        caloriesUnit,
                        distanceUnit,
                        timeFormat,
                        dateFormat
                    )
                } else {
                    throw IllegalArgumentException("Invalid data properties")
                }
            } else {
                // Any other length, including an empty array, is rejected and the actual size is
                // put in the message.
                throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 4")

            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: DisplayUnitCreator = DisplayUnitCreator()
    }
}
