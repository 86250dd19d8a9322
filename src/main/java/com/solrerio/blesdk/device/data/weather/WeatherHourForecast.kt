/*
 * Represents one hour of a forecast: an hour in 24-hour form, a temperature rounded to two
 * decimals and a WeatherCondition. The hour must lie in MIN_HOUR..MAX_HOUR, 0 to 23, and the init
 * block enforces this on every construction, including instances rebuilt from a Parcel, whose
 * constructor delegates to the primary one. Output goes through toJSONObject under BleDataField
 * keys, through buildJson under short keys with the condition's id, or through a Parcel written in
 * the order the Parcel constructor reads it.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.WeatherCondition
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import com.solrerio.roundToDecimals
import org.json.JSONObject
import java.io.Serializable

/**
 * @property hourIn24Format
 * Hour of weather forecast follows 24 hour format. The range of valid values are between 0 to 23
 * where 0 is the beginning of day (00:00) and 23 is the end of that day (23:00)
 * @property weatherCondition
 * The weather condition of that hour.
 * Types of weather condition see at [WeatherCondition].
 */
class WeatherHourForecast @Throws(IllegalArgumentException::class) constructor(
    val hourIn24Format: Int,
    temperature: Float,
    val weatherCondition: WeatherCondition
) : JSONAbleObject(), Parcelable, Serializable {

    /**
     * Temperature in that [hourIn24Format] hour; Rounded to 2 decimals
     */
    val temperature: Float = temperature.roundToDecimals(2)

    init {
        // Init blocks and property initializers run in declaration order, so temperature is
        // already rounded when this runs. Hour 23 passes, while 24 or -1 throws
        // IllegalArgumentException, which the @Throws annotation exposes to Java callers.
        validateHourIn24Format()
    }

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.HOUR, hourIn24Format)
        putLoggable(BleDataField.TEMPERATURE, temperature)
        putLoggable(BleDataField.WEATHER_CONDITION, weatherCondition.logName)
    }

    /**
     * @suppress
     */
    constructor(parcel: Parcel) : this(
        hourIn24Format = parcel.readInt(),
        temperature = parcel.readFloat(),
        weatherCondition = WeatherCondition.valueOf(parcel.readString()!!))

    /**
     * Throws [IllegalArgumentException] when [hourIn24Format] is outside [MIN_HOUR]..[MAX_HOUR].
     */
    @Throws(IllegalArgumentException::class)
    fun validateHourIn24Format() {
        require(hourIn24Format in MIN_HOUR..MAX_HOUR) {
            "hourIn24Format($hourIn24Format) is out of range [$MIN_HOUR, $MAX_HOUR]."
        }
    }

    /**
     * @suppress
     */
    fun buildJson(): JSONObject {
        return JSONObject().apply {
            put("hour", hourIn24Format)
                    .put("temp", temperature)
                    .put("cond_id", weatherCondition.id)
        }
    }

    /**
     * The order is int, float, condition name, matching the Parcel constructor; the hour read back
     * is validated again by the init block.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(hourIn24Format)
        parcel?.writeFloat(temperature)
        parcel?.writeString(weatherCondition.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeatherHourForecast

        if (hourIn24Format != other.hourIn24Format) return false
        if (temperature != other.temperature) return false
        if (weatherCondition != other.weatherCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // The hour, already known to be 0 to 23, seeds the hash: hour 5 with a temperature hash of
        // h gives 31 * 5 + h = 155 + h before the condition is folded in.
        var result = hourIn24Format
        result = 31 * result + temperature.hashCode()
        result = 31 * result + weatherCondition.hashCode()
        return result
    }

    /**
     * @suppress
     */
    companion object CREATOR : Parcelable.Creator<WeatherHourForecast> {
        override fun createFromParcel(parcel: Parcel): WeatherHourForecast {
            return WeatherHourForecast(parcel)
        }

        override fun newArray(size: Int): Array<WeatherHourForecast?> {
            return arrayOfNulls(size)
        }

        /**
         * @suppress
         */
        @Keep
        const val MIN_HOUR = 0

        /**
         * @suppress
         */
        @Keep
        const val MAX_HOUR = 23
    }
}
