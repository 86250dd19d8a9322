/*
 * Requests current-location weather from the manager with a fixed unit, returning the weather and
 * its cache flag.
 */
package com.portfolio.platform.manager

import com.portfolio.platform.data.model.microapp.weather.Weather

class TemperatureWeatherLetLambda(private val tempUnit: String, private val manager: WeatherManager) {
    suspend fun invoke(): Pair<Weather?, Boolean> =
        manager.getWeatherBaseOnLocation("weather", tempUnit)
}
