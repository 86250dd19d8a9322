/*
 * Holds a do-not-disturb window as start and stop hour and minute bytes, and checks on every
 * construction that hours are 0 to 23 and minutes 0 to 59. It converts the window to a 4-byte
 * array in start-hour, start-minute, stop-hour, stop-minute order for the device, to a Parcel, and
 * to a JSONObject exposed through value. fromByteArray reads those four positions back through the
 * validating constructor, so out-of-range device data fails with IllegalArgumentException instead
 * of producing an instance.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DoNotDisturbScheduleConfig : DeviceConfigItem {
    val startHour: Byte
    val startMinute: Byte
    val stopHour: Byte
    val stopMinute: Byte

    @Throws(IllegalArgumentException::class)
    constructor(
        startHour: Byte,
        startMinute: Byte,
        stopHour: Byte,
        stopMinute: Byte
    ) : super(DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE) {
        this.startHour = startHour
        this.startMinute = startMinute
        this.stopHour = stopHour
        this.stopMinute = stopMinute
        // validate runs only after all four fields are assigned, so a bad value such as startHour
        // 24 throws from the constructor and no instance is created.
        validate()
    }

    constructor(parcel: Parcel) : super(parcel) {
        startHour = parcel.readByte()
        startMinute = parcel.readByte()
        stopHour = parcel.readByte()
        stopMinute = parcel.readByte()
        // Parcel input goes through the same range check as direct construction.
        validate()
    }

    /**
     * Each field is a single byte, so byte order has no effect. For example, 22:30 to 07:00 gives
     * the bytes 22, 30, 7, 0. Nothing compares the start with the stop, so a stop earlier than the
     * start is accepted.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
            .put(startHour).put(startMinute)
            .put(stopHour).put(stopMinute).array()
    }

    /**
     * Values are stored as Byte objects under fixed snake_case keys. A JSONException is logged and
     * the partial object is returned.
     */
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("start_hour", startHour)
            jsonObject.put("start_minute", startMinute)
            jsonObject.put("stop_hour", stopHour)
            jsonObject.put("stop_minute", stopMinute)
        } catch (e: JSONException) {
            SdkEventLogger.instance.logException(e)
        }
        return jsonObject
    }

    override val value: Any get() {
        return toJsonObject()
    }

    /**
     * Only the four time fields take part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DoNotDisturbScheduleConfig

        if (startHour != other.startHour) return false
        if (startMinute != other.startMinute) return false
        if (stopHour != other.stopHour) return false
        if (stopMinute != other.stopMinute) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The Byte fields widen to Int here, so the arithmetic is done in Int.
        result = 31 * result + startHour
        result = 31 * result + startMinute
        result = 31 * result + stopHour
        result = 31 * result + stopMinute
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeByte(startHour)
        parcel?.writeByte(startMinute)
        parcel?.writeByte(stopHour)
        parcel?.writeByte(stopMinute)
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        // The Byte is compared against an Int range. A raw device byte above 127, such as 0xFF,
        // reads as -1 and fails the minimum bound.
        require(startHour in MINIMUM_HOUR..MAXIMUM_HOUR) {
            "startHour($startHour) is out of range " +
                    "[$MINIMUM_HOUR, $MAXIMUM_HOUR]."
        }
        require(startMinute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "startMinute($startMinute) is out of range " +
                    "[$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
        require(stopHour in MINIMUM_HOUR..MAXIMUM_HOUR) {
            "stopHour($stopHour) is out of range " +
                    "[$MINIMUM_HOUR, $MAXIMUM_HOUR]."
        }
        require(stopMinute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "stopMinute($stopMinute) is out of range " +
                    "[$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
    }

    class DoNotDisturbScheduleCreator : Parcelable.Creator<DoNotDisturbScheduleConfig> {
        override fun createFromParcel(parcel: Parcel): DoNotDisturbScheduleConfig {
            return DoNotDisturbScheduleConfig(parcel)
        }

        override fun newArray(size: Int): Array<DoNotDisturbScheduleConfig?> {
            return arrayOfNulls(size)
        }

        @Throws(IllegalArgumentException::class)
        fun fromByteArray(rawData: ByteArray): DoNotDisturbScheduleConfig {
            if (rawData.size == 4) {
                // Raw bytes go straight to the validating constructor, so an out-of-range value
                // surfaces as that field's require message.
                return DoNotDisturbScheduleConfig(rawData[0], rawData[1], rawData[2], rawData[3])
            } else {
                throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 4")
            }
        }
    }

    companion object {
        @Keep
        const val MINIMUM_HOUR: Int = 0

        @Keep
        const val MAXIMUM_HOUR: Int = 23

        @Keep
        const val MINIMUM_MINUTE: Int = 0

        @Keep
        const val MAXIMUM_MINUTE: Int = 59

        @JvmField
        val CREATOR: DoNotDisturbScheduleCreator = DoNotDisturbScheduleCreator()
    }
}
