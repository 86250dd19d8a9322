/*
 * Bundles a location's weather for two outputs: toJSONObject builds the loggable form and toUiJson
 * builds the watch weather app's entry. Both cut the expiry down to whole seconds. The parcel
 * constructor reads fields in the exact order writeToParcel writes them, with the current weather
 * nested inline. Because the forecasts are arrays, equals and hashCode are written by hand to
 * compare array contents rather than references.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.TemperatureUnit
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays

/**
 * The weather of one location for the weather watch app: current conditions with hourly and daily
 * forecasts, valid until [expiredAtInMs] (milliseconds since the epoch).
 */
class WeatherInfo(
        val expiredAtInMs: Long,
        val address: String,
        val temperatureUnit: TemperatureUnit,
        val currentWeatherInfo: CurrentWeatherInfo,
        val hourForecasts: Array<WeatherHourForecast>,
        val dayForecasts: Array<WeatherDayForecast>
) : JSONAbleObject(), Parcelable {

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        // Integer division truncates: 90 500 ms becomes 90 s.
        putLoggable(BleDataField.EXPIRED_TIMESTAMP_IN_SECOND, expiredAtInMs / 1000)
        putLoggable(BleDataField.LOCATION, address)
        // The log uses logName, but the parcel stores the enum name, and only the name can be read
        // back with valueOf.
        putLoggable(BleDataField.TEMP_UNIT, temperatureUnit.logName)
        putLoggable(BleDataField.CURRENT_WEATHER_INFO, currentWeatherInfo.toJSONObject())
        putLoggable(BleDataField.HOURLY_FORECAST, JSONArray().apply { hourForecasts.forEach { put(it.toJSONObject()) } })
        putLoggable(BleDataField.DAILY_FORECAST, JSONArray().apply { dayForecasts.forEach { put(it.toJSONObject()) } })
    }

    /** The location entry the weather app config sends to the watch; the expiry goes out in seconds. */
    fun toUiJson(): JSONObject = JSONObject()
            .put("alive", expiredAtInMs / 1000)
            .put("city", address)
            .put("unit", temperatureUnit.logName)
            .put("current", currentWeatherInfo.buildJson())
            .put("hourly", JSONArray().apply { hourForecasts.forEach { put(it.buildJson()) } })
            .put("daily", JSONArray().apply { dayForecasts.forEach { put(it.buildJson()) } })

    /**
     * Each !! throws if the parcel held a null unit name or a null forecast array.
     */
    constructor(parcel: Parcel) : this(
            expiredAtInMs = parcel.readLong(),
            address = parcel.readString() ?: "",
            temperatureUnit = TemperatureUnit.valueOf(parcel.readString()!!),
            currentWeatherInfo = CurrentWeatherInfo(parcel),
            hourForecasts = parcel.createTypedArray(WeatherHourForecast.CREATOR)!!,
            dayForecasts = parcel.createTypedArray(WeatherDayForecast.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expiredAtInMs)
        parcel.writeString(address)
        parcel.writeString(temperatureUnit.name)
        currentWeatherInfo.writeToParcel(parcel, flags)
        parcel.writeTypedArray(hourForecasts, flags)
        parcel.writeTypedArray(dayForecasts, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherInfo) return false
        // Arrays.equals compares element by element; == on arrays would compare only references.
        return expiredAtInMs == other.expiredAtInMs && address == other.address &&
                temperatureUnit == other.temperatureUnit && currentWeatherInfo == other.currentWeatherInfo &&
                Arrays.equals(hourForecasts, other.hourForecasts) && Arrays.equals(dayForecasts, other.dayForecasts)
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = expiredAtInMs.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + temperatureUnit.hashCode()
        result = 31 * result + currentWeatherInfo.hashCode()
        result = 31 * result + Arrays.hashCode(hourForecasts)
        return 31 * result + Arrays.hashCode(dayForecasts)
    }

    companion object CREATOR : Parcelable.Creator<WeatherInfo> {
        override fun createFromParcel(parcel: Parcel): WeatherInfo = WeatherInfo(parcel)

        override fun newArray(size: Int): Array<WeatherInfo?> = arrayOfNulls(size)
    }
}
