/*
 * Fetches weather for every location configured in the weather watch app and hands up to three
 * results to the manager for display. It picks the temperature unit from the current user, then
 * finds the active preset for manager.mSerial and its watch app with id "weather", and parses that
 * app's settings into manager.weatherWatchAppSetting. A current-location entry is put at the front
 * of the location list, and one WeatherLocationLookup per entry runs concurrently. The results are
 * read in list order and named, and then shown. With no user, no active preset, no such watch app
 * or an empty setting, nothing is fetched or shown.
 */
package com.portfolio.platform.manager

import android.text.TextUtils
import com.solrerio.LanguageHelper
import com.solrerio.Utils
import com.solrerio.CustomizeSettingExtensions
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.enums.Unit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Look up weather for watchapp
 * @param manager the weather manager that owns the lookup
 */
class WeatherWatchAppLookup(private val manager: WeatherManager) {

    /**
     * Fetches the weather for the weather watch app locations and shows it on the watch app
     */
    suspend fun run() {
        // With no current user the whole lookup is skipped.
        manager.mUserRepository.getCurrentUser()?.let { user ->
            val tempUnit = when (user.temperatureUnit) {
                // METRIC maps to Celsius, IMPERIAL to Fahrenheit, and any other unit falls back to
                // Celsius.
                Unit.METRIC -> {
                    Weather.TEMP_UNIT.CELSIUS.value
                }
                Unit.IMPERIAL -> {
                    Weather.TEMP_UNIT.FAHRENHEIT.value
                }
                else -> {
                    Weather.TEMP_UNIT.CELSIUS.value
                }
            }
            // Get Weather watch app setting
            val activePreset = manager.mDianaPresetRepository.getActivePresetBySerial(manager.mSerial!!)
                ?: return
            FLogger.local.d(WeatherManager.TAG, "getWeatherForWatchApp activePreset $activePreset")
            val watchApp = activePreset.watchapps
                .firstOrNull { it.id == "weather" } ?: return
            FLogger.local.d(WeatherManager.TAG, "getWeatherForWatchApp settings=${watchApp.settings}")
            // If watch app setting is empty, return
            if (CustomizeSettingExtensions.isEmptySetting(watchApp.settings)) {
                // Returning here leaves any earlier manager.weatherWatchAppSetting in place.
                return
            }

            // This replaces manager.weatherWatchAppSetting on every run that gets this far.
            manager.weatherWatchAppSetting = Gson().fromJson(
                watchApp.settings,
                WeatherWatchAppSetting::class.java
            )
            // Add the current location to the 0 position in the list
            val currentLocationWeatherWatchApp =
                WeatherLocationWrapper(name = "", isUseCurrentLocation = true)
            // A setting holding two saved locations becomes three entries: the current location at
            // index 0 and the saved ones at 1 and 2. The setting was parsed fresh just above, so
            // the entry is added only once per parsed copy.
            manager.weatherWatchAppSetting!!.locations.add(0, currentLocationWeatherWatchApp)
            val locations = manager.weatherWatchAppSetting!!.locations
            coroutineScope {
                // All lookups start at once. coroutineScope returns only after every one finishes,
                // including lookups past index 2 whose results are never read, and a failure in
                // any of them cancels the rest and is rethrown.
                val weatherResults = locations.map { location ->
                    async {
                        WeatherLocationLookup(location, tempUnit, manager).run()
                    }
                }

                // The list always has the current-location entry, so weather1 is set whenever the
                // loop completes. A slot with no matching location stays null.
                var weather1: Pair<Weather?, Boolean>? = null
                var weather2: Pair<Weather?, Boolean>? = null
                var weather3: Pair<Weather?, Boolean>? = null
                // Only the first three results are used
                weatherResults.forEachIndexed { index, deferredWeather ->
                    when (index) {
                        0 -> {
                            val pairWeather = deferredWeather.await()
                            // A missing or empty fetched address is replaced by a localized
                            // string. If the fetched weather is null, the safe call skips the
                            // assignment and the pair is kept as is.
                            val name = if (TextUtils.isEmpty(pairWeather.first?.address)) {
                                LanguageHelper.getString(
                                    PortfolioApp.instance,
                                    2131820686
                                )
                            } else {
                                pairWeather.first?.address
                            }
                            pairWeather.first?.address = Utils.formatLocationName(name)
                            weather1 = pairWeather
                        }
                        1 -> {
                            val pairWeather = deferredWeather.await()
                            // Saved locations are shown under the name stored in the setting
                            // rather than the fetched address.
                            pairWeather.first?.address = manager.weatherWatchAppSetting!!.locations[index].name
                            weather2 = pairWeather
                        }
                        2 -> {
                            val pairWeather = deferredWeather.await()
                            pairWeather.first?.address = manager.weatherWatchAppSetting!!.locations[index].name
                            weather3 = pairWeather
                        }
                    }
                }
                // Runs only after the loop has awaited the first three results, so each slot holds
                // either a finished result or null.
                manager.showWeatherWatchApp(weather1, weather2, weather3)
            }
        }
    }
}
