/*
 * Fetches weather for the current location in the signed-in user's temperature unit and passes any
 * result, along with whether it came from cache, to the manager's chance-of-rain display.
 */
package com.portfolio.platform.manager

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.enums.Unit

class ChanceOfRainWeatherLambda(private val manager: WeatherManager) {
    suspend fun invoke() {
        // With no current user, nothing is fetched or shown.
        val currentUser = manager.mUserRepository.getCurrentUser() ?: return
        // Only IMPERIAL yields Fahrenheit; METRIC and any other value fall back to Celsius.
        val tempUnit = when (currentUser.temperatureUnit) {
            Unit.METRIC -> Weather.TEMP_UNIT.CELSIUS.value
            Unit.IMPERIAL -> Weather.TEMP_UNIT.FAHRENHEIT.value
            else -> Weather.TEMP_UNIT.CELSIUS.value
        }
        val (chanceOfRainWeather, isCache) = withContext(Dispatchers.Main) {
            manager.getWeatherBaseOnLocation("chance-of-rain", tempUnit)
        }
        // A null weather result skips the display entirely.
        chanceOfRainWeather?.let { weather ->
            manager.showChanceOfRain(weather, isCache)
        }
    }

}
