package com.portfolio.platform.manager

import kotlinx.coroutines.Dispatchers
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.enums.Unit
import kotlinx.coroutines.withContext

/**
 * Look up the weather for the temperature display
 * @param manager the weather manager that owns the lookup
 */
class WeatherTemperatureLookup(private val manager: WeatherManager) {
    /**
     * Fetches the weather in the user's temperature unit and shows the temperature
     */
    suspend fun run() {
        // With no current user, nothing is fetched or shown.
        manager.mUserRepository.getCurrentUser()?.let { user ->
            val tempUnit = when (user.temperatureUnit) {
                Unit.METRIC -> {
                    Weather.TEMP_UNIT.CELSIUS.value
                }
                Unit.IMPERIAL -> {
                    Weather.TEMP_UNIT.FAHRENHEIT.value
                }
                else -> {
                    // Any unit other than Celsius or Fahrenheit falls back to Celsius.
                    Weather.TEMP_UNIT.CELSIUS.value
                }
            }
            val pair = withContext(Dispatchers.IO) {
                manager.getWeatherBaseOnLocation(manager.mSerial!!, tempUnit)
            }
            // A null weather shows nothing. The second element is passed through unchanged.
            if (pair.first != null)
                manager.showTemperature(pair.first!!, pair.second)
        }
    }
}
