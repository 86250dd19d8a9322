package com.portfolio.platform.manager

import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper
import com.portfolio.platform.data.model.microapp.weather.Weather

/**
 * Weather location lookup
 * @param location the location to fetch the weather for
 * @param tempUnit the temperature unit to request
 * @param manager the weather manager that fetches the weather
 */

class WeatherLocationLookup(
    private val location: WeatherLocationWrapper,
    private val tempUnit: String,
    private val manager: WeatherManager
) {

    /**
     * Fetches the weather for the current location or for the location's coordinates
     */
    suspend fun run(): Pair<Weather?, Boolean> = if (location.isUseCurrentLocation) {
        // A current-location entry ignores its stored coordinates.
        manager.getWeatherBaseOnLocation("weather", tempUnit)
    } else {
        // The stored coordinates are used only when the entry is not the current location.
        val latitude = location.lat
        val longitude = location.lng
        manager.getWeather(latitude, longitude, tempUnit)
    }
}
