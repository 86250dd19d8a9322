/*
 * Resolves weather and a readable address for a given location and stores both on the manager's
 * shared mWeatherInfo. Weather is fetched on the IO dispatcher, and its cache flag is written back
 * through the shared BooleanRef so the caller can read it after this returns. The address is
 * reused from the first saved entry that isNearby accepts; otherwise it is looked up and saved so
 * later calls can reuse it. Finally the address and a refresh time are stamped onto the stored
 * weather.
 */
package com.portfolio.platform.manager

import android.location.Location
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.microapp.weather.AddressOfWeather
import java.util.Calendar
import kotlin.jvm.internal.Ref

class WeatherBaseOnLocationLambda(
    private val currentLocation: Location?,
    private val isFromCaches: Ref.BooleanRef,
    private val manager: WeatherManager,
    private val continuationInlined: Continuation<*>,
    private val tempUnit: String,
) {
    suspend fun invoke() {
        // currentLocation must be non-null here, or this throws before any fetch.
        val lat = currentLocation!!.latitude
        val lng = currentLocation.longitude
        // A null saved-address list is treated as empty, forcing a fresh lookup.
        val listAddress = manager.mLocationSource.getWeatherAddressList() ?: emptyList()
        val (weather, isCached) = withContext(Dispatchers.IO) {
            manager.getWeather(lat, lng, tempUnit)
        }
        // Stored before the address is resolved, so the final assignments below mutate this same
        // object and are skipped if it is null.
        manager.mWeatherInfo = weather
        isFromCaches.element = isCached
        val currentAddress = if (listAddress.isEmpty()) {
            val address =
                withContext(Dispatchers.IO) { manager.getAddressBaseOnLocation(lat, lng) }
            manager.mLocationSource.saveWeatherAddress(
                AddressOfWeather(
                    lat = lat,
                    lng = lng,
                    address = address
                )
            )
            address
        } else {
            // Reuse the first saved address close enough to the current position
            listAddress.firstOrNull {
                // apply logs only on a match and returns the boolean unchanged, so firstOrNull
                // stops at the first nearby entry.
                return@firstOrNull manager.isNearby(
                    address = it,
                    lat = lat,
                    lng = lng
                ).apply {
                    if (this) {
                        FLogger.local.d(
                            WeatherManager.TAG,
                            "in acceptable range, saved address=$it"
                        )
                    }
                }
            }?.address ?: run {
                FLogger.local.d(
                    WeatherManager.TAG,
                    "getWeatherBaseOnLocation(), there isn't any saved address near from current lat lng"
                )
                // No saved entry was close enough, so the address is looked up and cached for this
                // position.
                val address =
                    withContext(Dispatchers.IO) { manager.getAddressBaseOnLocation(lat, lng) }
                manager.mLocationSource.saveWeatherAddress(
                    AddressOfWeather(
                        lat = lat,
                        lng = lng,
                        address = address
                    )
                )
                address
            }
        }
        FLogger.local.d(
            com.portfolio.platform.manager.WeatherManager.Companion.TAG,
            "getWeatherBaseOnLocation(), currentAddress = $currentAddress"
        )
        manager.mWeatherInfo?.address = currentAddress
        // Timestamp is epoch milliseconds taken when resolution finishes, not when weather was
        // fetched.
        manager.mWeatherInfo?.updatedAt = Calendar.getInstance().timeInMillis
    }

}
