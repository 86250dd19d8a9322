/*
 * Holds one location's weather for the watch app: current conditions, day and hour forecasts, a
 * temperature unit and an expiry time. It converts these into the SDK's WeatherInfo. As a
 * Parcelable, writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.weather

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.weather.WeatherInfo
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit

class WeatherWatchAppInfo : Parcelable {
    val location: String
    val temperatureUnit: UserDisplayUnit.TemperatureUnit
    val currentWeatherInfo: CurrentWeatherInfo
    val dayForecast: MutableList<WeatherDayForecast> = mutableListOf()
    val hourForecast: MutableList<WeatherHourForecast> = mutableListOf()
    val expiredAt: Long

    constructor(
        location: String,
        temperatureUnit: UserDisplayUnit.TemperatureUnit,
        currentWeatherInfo: CurrentWeatherInfo,
        dayForecast: List<WeatherDayForecast>,
        hourForecast: List<WeatherHourForecast>,
        expiredAt: Long
    ) {
        this.location = location
        this.temperatureUnit = temperatureUnit
        this.currentWeatherInfo = currentWeatherInfo
        // Forecasts are copied so later changes to the caller's lists don't leak in
        this.dayForecast.addAll(dayForecast)
        this.hourForecast.addAll(hourForecast)
        this.expiredAt = expiredAt
    }

    constructor(parcel: Parcel) {
        // Missing values in the Parcel fall back to defaults: an empty location, the unit value
        // "C" and a new CurrentWeatherInfo, so the object is still built.
        location = parcel.readString() ?: ""
        temperatureUnit = UserDisplayUnit.TemperatureUnit.fromValue(parcel.readString() ?: "C")
        currentWeatherInfo = parcel.readParcelable( CurrentWeatherInfo::class.java.classLoader) ?: CurrentWeatherInfo()
        // Day forecasts are read before hour forecasts, matching the write order; swapping one
        // side would load each list into the wrong field.
        parcel.readTypedList(dayForecast, WeatherDayForecast.CREATOR)
        parcel.readTypedList(hourForecast, WeatherHourForecast.CREATOR)
        expiredAt = parcel.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each forecast list is converted element by element into an array in the same order. The
     * named arguments keep the hour and day order here separate from the Parcel order.
     */
    fun toSDKWeatherAppInfo() : WeatherInfo{
        return WeatherInfo(
            expiredAtInMs = expiredAt,
            address = location,
            temperatureUnit = temperatureUnit.toSDKTemperatureUnit(),
            currentWeatherInfo = currentWeatherInfo.toSDKCurrentWeatherInfo(),
            hourForecasts = hourForecast.map { weatherHourInfo -> weatherHourInfo.toSDKWeatherHourForecast() }.toTypedArray(),
            dayForecasts = dayForecast.map { weatherDayInfo -> weatherDayInfo.toSDKWeatherDayForecast() }.toTypedArray()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        // The unit is written as its value string, which the Parcel constructor turns back into a
        // unit through TemperatureUnit.fromValue.
        parcel.writeString(temperatureUnit.value)
        parcel.writeParcelable(currentWeatherInfo, flags)
        parcel.writeTypedList(dayForecast)
        parcel.writeTypedList(hourForecast)
        parcel.writeLong(expiredAt)
    }

    companion object CREATOR : Parcelable.Creator<WeatherWatchAppInfo> {
        override fun createFromParcel(parcel: Parcel): WeatherWatchAppInfo {
            return WeatherWatchAppInfo(parcel)
        }

        override fun newArray(size: Int): Array<WeatherWatchAppInfo?> {
            return arrayOfNulls(size)
        }
    }
}
