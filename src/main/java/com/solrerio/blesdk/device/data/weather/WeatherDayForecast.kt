/*
 * Represents one day of a forecast: a Weekday, a WeatherCondition, and high and low temperatures
 * rounded to two decimals when the properties are initialized. The data is emitted three ways:
 * toJSONObject with logName values under BleDataField keys, buildJson with the weekday's shortName
 * and the condition's id, and a Parcel that stores both enums by constant name and resolves them
 * again with valueOf. High and low are stored as given, with no check that one exceeds the other.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.WeatherCondition
import com.solrerio.blesdk.device.data.enumerate.Weekday
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import com.solrerio.roundToDecimals
import org.json.JSONObject
import java.io.Serializable

/**
 * @property weekday
 * Day of week of the forecast. Types of day of week see at [Weekday].
 * @property weatherCondition
 * The weather condition of that day. Types of weather condition see at [WeatherCondition].
 */
class WeatherDayForecast(
        val weekday: Weekday,
        highTemperature: Float,
        lowTemperature: Float,
        val weatherCondition: WeatherCondition
) : JSONAbleObject(), Parcelable, Serializable {

    /**
     * High temperature of that day; Rounded to 2 decimals
     */
    val highTemperature: Float = highTemperature.roundToDecimals(2)

    /**
     * Low temperature of that day; Rounded to 2 decimals
     */
    val lowTemperature: Float = lowTemperature.roundToDecimals(2)

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.WEEKDAY, weekday.logName)
        putLoggable(BleDataField.HIGH_TEMPERATURE, highTemperature)
        putLoggable(BleDataField.LOW_TEMPERATURE, lowTemperature)
        putLoggable(BleDataField.WEATHER_CONDITION, weatherCondition.logName)
    }

    /**
     * @suppress
     */
    constructor(parcel: Parcel) : this(
        weekday = Weekday.valueOf(parcel.readString()!!),
        highTemperature = parcel.readFloat(),
        lowTemperature = parcel.readFloat(),
        weatherCondition = WeatherCondition.valueOf(parcel.readString()!!))

    /**
     * @suppress
     */
    fun buildJson(): JSONObject {
        return JSONObject().apply {
            // The weekday appears as shortName here but as logName in toJSONObject, so the two
            // outputs use different weekday formats; a JSONException from put is not caught.
            put("day", weekday.shortName)
                    .put("high", highTemperature)
                    .put("low", lowTemperature)
                    .put("cond_id", weatherCondition.id)
        }
    }

    /**
     * The order is name, float, float, name, matching the Parcel constructor; a stored name that
     * no longer matches a constant makes valueOf throw IllegalArgumentException on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(weekday.name)
        parcel?.writeFloat(highTemperature)
        parcel?.writeFloat(lowTemperature)
        parcel?.writeString(weatherCondition.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeatherDayForecast

        if (weekday != other.weekday) return false
        if (highTemperature != other.highTemperature) return false
        if (lowTemperature != other.lowTemperature) return false
        if (weatherCondition != other.weatherCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes in the same four fields that equals compares, each as 31 * result + hash, so equal
        // forecasts share a hash.
        var result = weekday.hashCode()
        result = 31 * result + highTemperature.hashCode()
        result = 31 * result + lowTemperature.hashCode()
        result = 31 * result + weatherCondition.hashCode()
        return result
    }

    /**
     * @suppress
     */
    companion object CREATOR : Parcelable.Creator<WeatherDayForecast> {
        override fun createFromParcel(parcel: Parcel): WeatherDayForecast = WeatherDayForecast(parcel)

        override fun newArray(size: Int): Array<WeatherDayForecast?> = arrayOfNulls(size)
    }
}
