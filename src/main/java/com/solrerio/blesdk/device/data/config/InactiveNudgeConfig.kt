/*
 * Models a device setting for inactivity nudges: a daily start and stop time, a repeat interval
 * and an on/off state. Every constructor ends in validate. getData packs the values into six
 * bytes, and Creator.fromByteArray reads those six bytes back. writeToParcel and the parcel
 * constructor carry the values after the base class fields in matching order, and toJsonObject
 * backs the value property.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.SdkEventLogger
import com.solrerio.byteToUnsignedShort
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.shortToUnsignedInt
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class InactiveNudgeConfig : DeviceConfigItem {
    val startHour: Byte
    val startMinute: Byte
    val stopHour: Byte
    val stopMinute: Byte
    val repeatInterval: Short
    val state: State

    /**
     * Each state carries the byte id used in the wire format; parcels carry the enum name instead.
     */
    enum class State(val id: Byte) {
        DISABLE(0),
        ENABLE(1);

        /**
         * Lowercased with a fixed locale, so the JSON shows "enable" or "disable" whatever the
         * device locale.
         */
        val logName: String = name.lowercase(Locale.US)

        companion object {
            fun findById(id: Byte): State {
                // An unknown id such as 2 throws IllegalArgumentException, which makes
                // fromByteArray reject the whole record.
                return values().find { it.id == id } ?: throw IllegalArgumentException("Invalid id: $id")
            }
        }
    }

    constructor(
        startHour: Byte,
        startMinute: Byte,
        stopHour: Byte,
        stopMinute: Byte,
        repeatInterval: Short,
        state: State
    ) : super(DeviceConfigKey.INACTIVE_NUDGE) {
        this.startHour = startHour
        this.startMinute = startMinute
        this.stopHour = stopHour
        this.stopMinute = stopMinute
        this.repeatInterval = repeatInterval
        this.state = state
        // Runs only after every field is assigned because it reads them all; startHour 24, for
        // example, makes construction throw.
        validate()
    }

    /**
     * Reads in writeToParcel's order: base fields through super, four bytes, the interval as an
     * int, then the state name.
     */
    internal constructor(parcel: Parcel) : super(parcel) {
        this.startHour = parcel.readByte()
        this.startMinute = parcel.readByte()
        this.stopHour = parcel.readByte()
        this.stopMinute = parcel.readByte()
        this.repeatInterval = parcel.readInt().toShort()
        // Parses by enum name, so a null string fails the non-null assertion and an unknown name
        // throws from valueOf.
        this.state = parcel.readString()!!.let { State.valueOf(it) }
        validate()
    }

    /**
     * One byte each: start hour, start minute, stop hour, stop minute, interval, state id; byte
     * order has no effect on single bytes. For example, 22:30 to 07:00 every 60 minutes, enabled,
     * gives 16 1E 07 00 3C 01 in hex.
     */
    override fun getData(): ByteArray {
        return ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
            .put(startHour)
            .put(startMinute)
            .put(stopHour)
            .put(stopMinute)
            .put(repeatInterval.toByte())
            .put(state.id)
            .array()
    }

    fun toJsonObject(): JSONObject = JSONObject()
        .apply {
            // A JSONException is logged and the object built so far is returned instead of
            // throwing.
            try {
                put("start_hour", startHour)
                put("start_minute", startMinute)
                put("stop_hour", stopHour)
                put("stop_minute", stopMinute)
                put("repeat_interval", repeatInterval)
                put("state", state.logName)
            } catch (e: JSONException) {
                SdkEventLogger.logException(e)
            }
        }

    override val value: Any get() = toJsonObject()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as InactiveNudgeConfig

        if (startHour != other.startHour) return false
        if (startMinute != other.startMinute) return false
        if (stopHour != other.stopHour) return false
        if (stopMinute != other.stopMinute) return false
        if (repeatInterval != other.repeatInterval) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Starts from the base class hash and folds in each field with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + startHour
        result = 31 * result + startMinute
        result = 31 * result + stopHour
        result = 31 * result + stopMinute
        result = 31 * result + repeatInterval
        result = 31 * result + state.hashCode()
        return result
    }

    /**
     * The Byte and Short fields are compared against Int bounds, and each failure throws
     * IllegalArgumentException that names the field and its range.
     */
    fun validate() {
        require(startHour in MINIMUM_HOUR..MAXIMUM_HOUR) {
            "startHour($startHour) is out of range [$MINIMUM_HOUR, $MAXIMUM_HOUR]."
        }
        require(startMinute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "startMinute($startMinute) is out of range [$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
        require(stopHour in MINIMUM_HOUR..MAXIMUM_HOUR) {
            "stopHour($stopHour) is out of range [$MINIMUM_HOUR, $MAXIMUM_HOUR]."
        }
        require(stopMinute in MINIMUM_MINUTE..MAXIMUM_MINUTE) {
            "stopMinute($stopMinute) is out of range [$MINIMUM_MINUTE, $MAXIMUM_MINUTE]."
        }
        require(repeatInterval in MINIMUM_REPEAT_INTERVAL..MAXIMUM_REPEAT_INTERVAL) {
            "repeatInterval($repeatInterval) is out of range [$MINIMUM_REPEAT_INTERVAL, $MAXIMUM_REPEAT_INTERVAL] (in minute."
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Base data goes first so that super(parcel) in the parcel constructor reads it back in
        // the same position.
        super.writeToParcel(dest, flags)
        dest?.writeByte(startHour)
        dest?.writeByte(startMinute)
        dest?.writeByte(stopHour)
        dest?.writeByte(stopMinute)
        dest?.writeInt(shortToUnsignedInt(repeatInterval))
        dest?.writeString(state.name)
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
        @Keep
        const val MAXIMUM_HOUR: Int = 23
        @Keep
        const val MAXIMUM_MINUTE: Int = 59
        @Keep
        @JvmField
        val MAXIMUM_REPEAT_INTERVAL: Short = Byte.MAX_UNSIGNED_VALUE
        @Keep
        const val MINIMUM_HOUR: Int = 0
        @Keep
        const val MINIMUM_MINUTE: Int = 0
        @Keep
        const val MINIMUM_REPEAT_INTERVAL: Int = 0
    }

    class Creator : Parcelable.Creator<InactiveNudgeConfig> {
        override fun createFromParcel(parcel: Parcel): InactiveNudgeConfig {
            return InactiveNudgeConfig(parcel)
        }
        /**
         * Accepts exactly six bytes. Byte 4 becomes the interval and byte 5 is looked up as the
         * state id, so a bad size, id or range all surface as IllegalArgumentException.
         */
        fun fromByteArray(rawData: ByteArray): InactiveNudgeConfig {
            require(rawData.size == 6) {
                "Invalid data size: ${rawData.size}, require: 6"
            }
            return InactiveNudgeConfig(
                rawData[0],
                rawData[1],
                rawData[2],
                rawData[3],
                byteToUnsignedShort(rawData[4]),
                State.findById(rawData[5])
            )
        }
        override fun newArray(size: Int): Array<InactiveNudgeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
