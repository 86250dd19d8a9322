package com.portfolio.platform.manager

import com.solrerio.CoroutineBuilders.withContext
import com.solrerio.CoroutineDispatchers
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.enums.Unit

class ChanceOfRainWeatherLambda(private val manager: WeatherManager) {
    suspend fun invoke() {
        // Without a current user nothing is fetched or shown.
        val currentUser = manager.userRepository.getCurrentUser() ?: return
        // Any unit other than Fahrenheit falls back to Celsius.
        val tempUnit = when (currentUser.temperatureUnit) {
            Unit.CELSIUS -> Weather.TEMP_UNIT.CELSIUS.value
            Unit.FAHRENHEIT -> Weather.TEMP_UNIT.FAHRENHEIT.value
            else -> Weather.TEMP_UNIT.CELSIUS.value
        }
        val (chanceOfRainWeather, isCache) = withContext(CoroutineDispatchers.Main) {
            manager.getWeatherBaseOnLocation("chance-of-rain", tempUnit)
        }
        // A null result shows nothing.
        chanceOfRainWeather?.let { weather ->
            manager.showChanceOfRain(weather, isCache)
        }
    }

}
