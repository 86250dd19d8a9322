/*
 * Fetches current weather for the device's location and pushes it to a watch, either as
 * temperature or chance-of-rain complication data or as a watch app response, and stores the
 * temperature or rain value through the real-data repository. The getWeatherFor* entry points
 * record the serial in mSerial and then launch a coroutine. The temperature and chance-of-rain
 * paths call getWeatherBaseOnLocation, which takes a mutex, reuses mWeatherInfo if it is under a
 * minute old, and otherwise gets the location and calls getWeather. The matching show* method then
 * sends the data and ends an analytics trace. The show* methods and the failure branch read
 * mSerial with !!, so a getWeatherFor* call must set it before they run.
 */
package com.portfolio.platform.manager

import android.location.Location
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.UnitConverter
import com.solrerio.WeatherParser
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.WeatherInfoWatchAppResponse
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.LocationSource
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.microapp.weather.AddressOfWeather
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.data.source.remote.GoogleApiService
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.response.handleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Calendar
import javax.inject.Inject

/**
 * Dependencies are injected in init, so the fields are usable once an instance exists; getInstance
 * hands out one shared object, so mSerial and the mWeatherInfo cache are shared by every caller
 * using it.
 */
class WeatherManager {

    @Inject
    lateinit var mLocationSource: LocationSource

    @Inject
    lateinit var mUserRepository: UserRepository

    @Inject
    lateinit var mCustomizeRealDataRepository: CustomizeRealDataRepository

    @Inject
    lateinit var mDianaPresetRepository: DianaPresetRepository

    @Inject
    lateinit var mPortfolioApp: PortfolioApp

    @Inject
    lateinit var mGoogleApiService: GoogleApiService

    @Inject
    lateinit var mApiServiceV2: ApiServiceV2

    var weatherWatchAppSetting: WeatherWatchAppSetting? = null
    /**
     * Overwritten by each getWeatherFor* call, so when requests overlap, a later call's serial can
     * be the one used when an earlier request ends its trace.
     */
    var mSerial: String? = null
    /**
     * Serializes getWeatherBaseOnLocation, so an overlapping request waits and then finds the
     * cache that the first request filled.
     */
    private val mutex = Mutex()

    companion object {

        val TAG = WeatherManager::class.java.simpleName

        private var instance: WeatherManager? = null

        // Lazily creates the single instance under a lock on the companion object, so concurrent
        // first calls still get the same object.
        fun getInstance(): WeatherManager = synchronized(this) {
            instance ?: WeatherManager().also { instance = it }
        }
    }

    init {
        PortfolioApp.instance.component.inject(this)
    }

    /**
     * Runs the same injection as init again and replaces the current field values.
     */
    fun injectDependencies() {
        PortfolioApp.instance.component.inject(this)
    }

    /**
     * Scans results in order and returns the long_name of the first address component whose first
     * type equals the requested type; the return inside forEach is a non-local return that ends
     * the whole function. No match, null data or a Failure all yield an empty string.
     */
    suspend fun getAddressBaseOnLocation(lat: Double, lng: Double): String {
        FLogger.getLocal().d(TAG, "getAddressBaseOnLocation latLng=$lat,$lng")
        val type = "administrative_area_level_1"
        val response = handleRequest { mGoogleApiService.getAddressWithType("$lat,$lng", type) }
        return when (response) {
            is SuccessResource -> {
                val jsonObject = response.data
                val results = jsonObject?.getAsJsonArray("results")
                results?.forEach { result ->
                    val addressComponents = result.asJsonObject?.getAsJsonArray("address_components")
                    addressComponents?.forEach { addressComponent ->
                        val types = addressComponent.asJsonObject?.getAsJsonArray("types")
                        // Only types[0] is compared, so a component listing the wanted type in a
                        // later position is not matched.
                        if (types != null && types.size() > 0) {
                            val typeElement = types[0]
                            if (typeElement.asString == type) {
                                val cityName: String =
                                    addressComponent.asJsonObject.get("long_name").asString
                                FLogger.getLocal().d(TAG, "cityName=$cityName")
                                return cityName
                            }

                        }
                    }
                }
                ""
            }
            is Failure -> ""
        }
    }

    /**
     * The Boolean is false on every path here; in getWeatherBaseOnLocation only a cache hit
     * produces true.
     */
    suspend fun getWeather(lat: Double, lng: Double, tempUnit: String): Pair<Weather?, Boolean> {
        val response = handleRequest { mApiServiceV2.getWeather(lat.toString(), lng.toString(), tempUnit) }
        FLogger.getLocal().d(TAG, "getWeather onResponse: response = $response")
        return when (response) {
            is SuccessResource -> {
                if (response.data != null) {
                    val weatherParser = WeatherParser()
                    weatherParser.parseWeather(response.data)
                    Pair(weatherParser.weather, false)
                } else {
                    Pair(null, false)
                }
            }
            is Failure -> Pair(null, false)
        }
    }

    suspend fun getWeatherBaseOnLocation(
        serial: String,
        tempUnit: String
    ): Pair<Weather?, Boolean> {
        // Set from getWeather's second value, which is always false, so only a cache hit returns
        // true.
        var isChanceOfRain = false
        return mutex.withLock {
            FLogger.getLocal().d(TAG, "getWeatherBaseOnLocation")
            // get weather with cache
            mWeatherInfo?.let {
                val curCal = Calendar.getInstance()
                // The window is 60,000 ms: weather with updatedAt 30 s ago is returned with true,
                // and at 61 s it is fetched again. This return leaves withLock, which still
                // releases the mutex.
                if (curCal.timeInMillis - it.updatedAt < 1 * 60 * 1000) {
                    // in range of 1 minutes, reuse it
                    return Pair(it, true)
                }
            }

            //get address
            val locationResult =
                mLocationSource.getLocation(mPortfolioApp, false)

            if (locationResult.errorState == LocationSource.ErrorState.SUCCESS) {
                val location = locationResult.location
                // Runs on the Default dispatcher while the mutex is still held, so other callers
                // wait for the network call.
                withContext(Dispatchers.Default) {
                    if (location != null) {
                        val weatherResult = getWeather(location.latitude, location.longitude, tempUnit)
                        // A failed fetch stores null here, which clears the cache.
                        mWeatherInfo = weatherResult.first
                        isChanceOfRain = weatherResult.second
                    }
                }
                // If the location is null, mWeatherInfo keeps its previous value, and that value
                // is returned even when it is older than a minute.
                return Pair(mWeatherInfo, isChanceOfRain)
            } else {
                FLogger.getLocal().d(
                    TAG,
                    "getWeatherBaseOnLocation getLocation error=${locationResult.errorState}"
                )
                // Ends the "weather" trace as failed with GET_TEMPERATURE_FAILED and then removes
                // it, so a later request starts a fresh trace.
                val tempTracing = AnalyticsHelper.getTrace("weather")
                tempTracing?.end(
                    mSerial!!,
                    false,
                    ErrorCodeBuilder.AppError.GET_TEMPERATURE_FAILED.name
                )
                AnalyticsHelper.removeTrace("weather")
                return Pair(null, isChanceOfRain)
            }
        }
    }

    fun showChanceOfRain(weather: Weather, isRequest: Boolean) {
        FLogger.getLocal()
            .d(TAG, "showChanceOfRain - probability=${weather.currently.rainProbability}")
        // Truncates rather than rounds: a probability of 0.375 gives 37.5, which becomes 37.
        val rainProbabilityPercent = (weather.currently.rainProbability * 100).toInt()
        val weatherInfoData = weather.toChanceOfRainComplicationAppInfo()
        mSerial?.let {
            PortfolioApp.instance.sendCustomizeRealData(weatherInfoData, it)
        }
        // The store runs fire-and-forget, so the trace below can end before the value is saved.
        CoroutineScope(Dispatchers.Default).launch {
            mCustomizeRealDataRepository.upsertCustomizeRealData(CustomizeRealData("chance_of_rain", rainProbabilityPercent.toString()))
        }

        val tempTracing = AnalyticsHelper.getTrace("chance-of-rain")
        tempTracing?.end(mSerial!!, isRequest, "")
        AnalyticsHelper.removeTrace("chance-of-rain")
    }

    /**
     * Always requests Celsius ("c"), and shows the result only when weather is non-null.
     */
    fun getWeatherForChanceOfRain(serial: String) {
        FLogger.getLocal().d(TAG, "getWeatherForChanceOfRain")
        mSerial = serial
        CoroutineScope(Dispatchers.Default).launch {
            val result = getWeatherBaseOnLocation(serial, "c")
            val weather = result.first
            if (weather != null) {
                showChanceOfRain(weather, result.second)
            }
        }
    }

    /**
     * Stores the serial before launching the lookup, which receives this manager.
     */
    fun getWeatherForWatchApp(serial: String) {
        FLogger.getLocal().d(TAG, "getWeatherForWatchApp")
        mSerial = serial
        CoroutineScope(Dispatchers.Default).launch {
            // The current place and the places saved in the watch app's settings.
            WeatherWatchAppLookup(this@WeatherManager).run()
        }
    }

    /**
     * The last fetched weather, used as the one-minute cache by getWeatherBaseOnLocation.
     */
    var mWeatherInfo: Weather? = null

    /**
     * Nothing is sent unless the first pair holds weather; the second and third may be null and
     * are passed through as null. The response goes to watchFaceId, not to mSerial.
     */
    fun showWeatherWatchApp(
        firstWeather: Pair<Weather?, Boolean>?,
        secondWeather: Pair<Weather?, Boolean>?,
        thirdWeather: Pair<Weather?, Boolean>?
    ) {
        FLogger.getLocal().d(
            TAG,
            "showWeatherWatchApp - firstWeather=$firstWeather, secondWeather=$secondWeather, thirdWeather=$thirdWeather"
        )
        val firstWeatherInfo = firstWeather?.first?.toWeatherWatchAppInfo()
        val secondWeatherInfo = secondWeather?.first?.toWeatherWatchAppInfo()
        val thirdWeatherInfo = thirdWeather?.first?.toWeatherWatchAppInfo()
        firstWeatherInfo?.let {
            val weatherInfoData =
                WeatherInfoWatchAppResponse(it, secondWeatherInfo, thirdWeatherInfo)
            PortfolioApp.instance.sendCustomizeRealData(
                weatherInfoData,
                PortfolioApp.instance.watchFaceId
            )
            val tempTracing = AnalyticsHelper.getTrace("weather")
            // The trace outcome comes from the first pair's Boolean, so it is true only when the
            // first weather came from the cache.
            tempTracing?.end(mSerial!!, firstWeather?.second!!, "")
            AnalyticsHelper.removeTrace("weather")
        }
    }

    /**
     * Compares straight-line distance in metres from distanceTo: 4,999 m counts as nearby, while
     * 5,000 m does not.
     */
    fun isNearby(address: AddressOfWeather, lat: Double, lng: Double): Boolean {
        val locationA = Location("LocationA")
        locationA.latitude = address.lat
        locationA.longitude = address.lng

        val locationB = Location("LocationB")
        locationB.latitude = lat
        locationB.longitude = lng

        val distance = locationA.distanceTo(locationB)
        FLogger.getLocal().d(TAG, "distance between two address=$distance")
        return distance < 5000
    }

    fun showTemperature(weather: Weather, isRequest: Boolean) {
        // The current temperature is asserted non-null, so weather without one throws here.
        val temperatures = weather.currently.temperature!!
        val forecast = weather.currently.forecast
        val temp = temperatures.currently
        val temperatureUnit = temperatures.unit
        FLogger.getLocal().d(
            TAG,
            "showTemperature - forecast=$forecast, temperature=$temp, temperatureUnit=$temperatureUnit"
        )

        // the stored value is always in Celsius
        val tempInCelsius = if (Weather.TEMP_UNIT.getTempUnit(temperatureUnit) == Weather.TEMP_UNIT.FAHRENHEIT) {
            val tempFToC = UnitConverter.convertFahrenheitToCelsius(temp)
            tempFToC
        } else {
            // Any unit that getTempUnit does not map to FAHRENHEIT lands here and is stored
            // unchanged.
            val tempInC = temp
            tempInC
        }

        // The complication payload is built from the whole Weather, separately from the Celsius
        // value that is stored.
        val weatherInfoData = weather.toWeatherComplicationAppInfo()
        mSerial?.let {
            PortfolioApp.instance.sendCustomizeRealData(weatherInfoData, it)
        }

        CoroutineScope(Dispatchers.Default).launch {
            // Saved under the key "temperature" as the string form of the Celsius value, for
            // example "21.5".
            mCustomizeRealDataRepository.upsertCustomizeRealData(CustomizeRealData("temperature", tempInCelsius.toString()))
        }

        val tempTracing = AnalyticsHelper.getTrace("weather")
        tempTracing?.end(mSerial!!, isRequest, "")
        AnalyticsHelper.removeTrace("weather")
    }

    /**
     * Follows the same flow as getWeatherForChanceOfRain, with showTemperature as the final step.
     */
    fun getWeatherForTemperature(serial: String) {
        FLogger.getLocal().d(TAG, "getWeatherForTemperature")
        mSerial = serial
        CoroutineScope(Dispatchers.Default).launch {
            val result = getWeatherBaseOnLocation(serial, "c")
            val weather = result.first
            if (weather != null) {
                showTemperature(weather, result.second)
            }
        }
    }

}
