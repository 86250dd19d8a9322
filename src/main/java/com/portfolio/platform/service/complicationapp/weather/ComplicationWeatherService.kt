/*
 * Runs as a started service that fills the watch's temperature and chance-of-rain complications.
 * onStartCommand records each requested action in weatherTasks. Only a request that arrives while
 * the set is empty loads the stored WeatherSettings JSON and launches getWeatherBaseOnLocation;
 * later requests just join the set. That coroutine reuses recent settings, looks up the current
 * location, or goes straight to fetchWeatherData, and the results drain the set through
 * updateWeatherTasks. The success and error paths call finish(), which stops the service.
 */
package com.portfolio.platform.service.complicationapp.weather

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.solrerio.LocationSupportedService
import com.solrerio.SharedPreferencesManager
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.complicationapp.ChanceOfRainComplicationAppInfo
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.LocationSource
import com.portfolio.platform.data.model.CustomizeRealData
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.data.model.microapp.weather.WeatherSettings
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository
import com.portfolio.platform.enums.SyncErrorCode
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.enums.WeatherCondition
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.usecase.GetWeather
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComplicationWeatherService : LocationSupportedService() {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms. In current-location mode, settings whose updatedAt is younger
     * than this are shown without a new location or weather request.
     */
    private val refreshIntervalMs = 30 * 60 * 1000
    @Inject
    lateinit var getWeatherUseCase: GetWeather
    @Inject
    lateinit var useCaseHandler: UseCaseHandler
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var portfolioApp: PortfolioApp
    @Inject
    lateinit var customizeRealDataRepository: CustomizeRealDataRepository
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Active device serial, read once in onCreate; every complication payload and trace end is
     * sent against it.
     */
    lateinit var serial: String
    /**
     * Parsed from shared preferences on the first queued action. fetchWeatherData later updates it
     * with latLng and weather and writes it back.
     */
    var weatherSettings: WeatherSettings? = null
    var weather: Weather? = null
    /**
     * Names of the pending actions ("TEMPERATURE", "RAIN_CHANCE"). An empty set means no fetch is
     * in progress. Because it is a set, an action repeated during a fetch is stored once and shown
     * once.
     */
    lateinit var weatherTasks: TaskSet<String>

    /**
     * Started-only service; returning null means clients cannot bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Runs the base class cleanup first, then stops this service instance.
     */
    override fun finish() {
        FLogger.local.d(TAG, "finish")
        super.finish()
        stopSelf()
    }

    override fun forceStop() {
        FLogger.local.d(TAG, "forceStop")
    }

    /**
     * Injection must finish here, before onStartCommand touches the injected fields.
     */
    override fun onCreate() {
        super.onCreate()
        FLogger.local.d(TAG, "onCreate")
        PortfolioApp.get.instance().getAppComponent().inject(this)
        serial = PortfolioApp.get.instance().getActiveSerial()
        weatherTasks = TaskSet()
    }

    override fun onDestroy() {
        FLogger.local.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        FLogger.local.d(TAG, "onStartCommand")
        // Set before onServiceStarted so the base class sees this id when it starts.
        serviceId = 3001
        super.onServiceStarted()
        // If there are no extras or no "action" string, nothing is queued and no fetch is started.
        intent.extras?.let {
            val task = it.getString("action")
            task?.let {
                // Locking on the service makes the empty check and the add one step. Two racing
                // starts therefore cannot both launch a fetch. It shares the monitor with the
                // @Synchronized updateWeatherTasks.
                synchronized(this) {
                if (weatherTasks.isEmpty()) {
                    weatherTasks.add(task)
                    val weatherSettingsRaw = sharedPreferencesManager.getWeatherSettings()
                    // The !! requires weather settings to already exist in preferences; a null
                    // value throws here.
                    FLogger.local.d(TAG, "Inside SteamingAction .run - WEATHER_ACTION json ${weatherSettingsRaw!!}")
                    weatherSettings = Gson().fromJson(weatherSettingsRaw, WeatherSettings::class.java)
                    getWeatherBaseOnLocation()
                } else {
                    weatherTasks.add(task)
                }
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service to
        // resume pending work.
        return Service.START_NOT_STICKY
    }

    /**
     * Removes each task after handling it, so the loop ends with the set empty and the next start
     * triggers a fresh fetch. Names other than the two known ones are dropped without output.
     * isOnBoardingLocation is true when cached settings are reused and false after a network
     * fetch.
     */
    @Synchronized
    fun updateWeatherTasks(weatherSettings: WeatherSettings, isOnBoardingLocation: Boolean) {
        while (!weatherTasks.isEmpty()) {
            val task = weatherTasks.first()
            task?.let {
                if (task == "TEMPERATURE") showTemperature(weatherSettings, isOnBoardingLocation)
                else if (task == "RAIN_CHANCE") showChanceOfRain(weatherSettings.getRainProbability(), isOnBoardingLocation)
                weatherTasks.remove(task)
            }
        }
    }

    /**
     * Runs on the Default dispatcher, off the main thread that called onStartCommand. Example:
     * updatedAt 10 min ago gives 600,000 < 1,800,000, so the tasks are shown from the cache. At 45
     * min old, a new location is requested.
     */
    private fun getWeatherBaseOnLocation() = CoroutineScope(Dispatchers.Default).launch {
        if (weatherSettings == null) {
            return@launch
        }
        FLogger.local.d(TAG, "getWeatherBaseOnLocation - location=${weatherSettings!!.location}")
        // A fixed location always fetches, using the latLng already stored in the settings.
        if (!weatherSettings!!.isUseCurrentLocation) {
            fetchWeatherData()
            return@launch
        }
        val timeInMillis = Calendar.getInstance().timeInMillis
        // Recent settings are reused instead of requesting a new location
        if (timeInMillis - weatherSettings!!.updatedAt < refreshIntervalMs) {
            updateWeatherTasks(weatherSettings!!, true)
            finish()
            return@launch
        }
        val result = getLocationSource().getLocation(portfolioApp, false)
        // On success, the new coordinates replace latLng before the fetch, so fetchWeatherData
        // queries and later saves them.
        if (result.errorState == LocationSource.ErrorState.SUCCESS) {
            val location = result.location
            weatherSettings!!.latLng = LatLng(location!!.latitude, location.longitude)
            fetchWeatherData()
        } else {
            // The error is notified and traced against the first pending task. The service then
            // stops without showing any queued task.
            sendLocationErrorNotification(result.errorState)
            reportLocationError(result.errorState)
            FLogger.local.d(TAG, "getWeatherBaseOnLocation - using current location but location is null, stop service.")
            finish()
        }
    }

    /**
     * Records the error on the analytics trace of one pending task, picked by HashSet order. Any
     * task other than TEMPERATURE is reported under "chance-of-rain". Nothing is recorded if that
     * trace does not exist.
     */
    fun sendWeatherError(errorMessage: String) {
        val task = weatherTasks.first()
        task?.let {
            if (task == "TEMPERATURE") {
                val tracer = AnalyticsHelper.getTrace("weather")
                tracer?.let {
                    // Formats to "update_weather_optional_error".
                    val eventName = String.format("update_%s_optional_error", *arrayOf("weather"))
                    val trackingMap = AnalyticsHelper.createEventTrace(eventName)
                    trackingMap.putValue("error_code", errorMessage)
                    tracer.addEvent(trackingMap)
                }
            } else {
                val tracer = AnalyticsHelper.getTrace("chance-of-rain")
                tracer?.let {
                    // The chance-of-rain name passes through sanitizeName before formatting,
                    // unlike the weather name.
                    val eventName = String.format("update_%s_optional_error", *arrayOf(AnalyticsHelper.sanitizeName("chance-of-rain")))
                    val trackingMap = AnalyticsHelper.createEventTrace(eventName)
                    trackingMap.putValue("error_code", errorMessage)
                    tracer.addEvent(trackingMap)
                }
            }
        }
    }

    /**
     * Same trace selection as sendWeatherError, but the error code is the numeric value from
     * mapLocationErrorCode.
     */
    private fun reportLocationError(errorState: LocationSource.ErrorState) {
        val task = weatherTasks.first()
        task?.let {
            if (task == "TEMPERATURE") {
                val tracer = AnalyticsHelper.getTrace("weather")
                tracer?.let {
                    val eventName = String.format("update_%s_optional_error", *arrayOf("weather"))
                    val trackingMap = AnalyticsHelper.createEventTrace(eventName)
                    trackingMap.putValue("error_code", mapLocationErrorCode(errorState))
                    tracer.addEvent(trackingMap)
                }
            } else {
                val tracer = AnalyticsHelper.getTrace("chance-of-rain")
                tracer?.let {
                    val eventName = String.format("update_%s_optional_error", *arrayOf(AnalyticsHelper.sanitizeName("chance-of-rain")))
                    val trackingMap = AnalyticsHelper.createEventTrace(eventName)
                    trackingMap.putValue("error_code", mapLocationErrorCode(errorState))
                    tracer.addEvent(trackingMap)
                }
            }
        }
    }

    /**
     * Three permission or service states get specific codes. Any other state, SUCCESS included,
     * maps to UNKNOWN.
     */
    private fun mapLocationErrorCode(errorState: LocationSource.ErrorState): Int {
        return when (errorState) {
            LocationSource.ErrorState.LOCATION_PERMISSION_OFF -> {
                SyncErrorCode.LOCATION_ACCESS_DISABLED.getCode()
            }
            LocationSource.ErrorState.BACKGROUND_PERMISSION_OFF -> {
                SyncErrorCode.BACKGROUND_LOCATION_ACCESS_DISABLED.getCode()
            }
            LocationSource.ErrorState.LOCATION_SERVICE_OFF -> {
                SyncErrorCode.LOCATION_SERVICE_DISABLED.getCode()
            }
            else -> {
                SyncErrorCode.UNKNOWN.getCode()
            }
        }
    }

    /**
     * Picks the display unit from the user's preference: METRIC gives Celsius, IMPERIAL gives
     * Fahrenheit. A null or other unit falls back to the settings' own unit and temperature. With
     * no current user nothing is sent and the trace stays open.
     */
    private fun showTemperature(weatherSettings: WeatherSettings, isOnBoardingLocation: Boolean) {
        val user = userRepository.getCurrentUser()
        if (user != null) {
            val forecast = weatherSettings.getForecast()
            val userTemperatureUnit = user.temperatureUnit
            var result: Pair<WeatherSettings.TEMP_UNIT, Float>? = null
            if (userTemperatureUnit != null) {
                result = when (userTemperatureUnit) {
                    Unit.METRIC -> Pair(WeatherSettings.TEMP_UNIT.CELSIUS, weatherSettings.getTemperatureIn(WeatherSettings.TEMP_UNIT.CELSIUS))
                    Unit.IMPERIAL -> Pair(WeatherSettings.TEMP_UNIT.FAHRENHEIT, weatherSettings.getTemperatureIn(WeatherSettings.TEMP_UNIT.FAHRENHEIT))
                    else -> null
                }
            }
            val weatherResult = result ?: run {
                FLogger.local.e(TAG, "showTemperature - temperature unit is not found, ${user.temperatureUnit}")
                Pair(weatherSettings.getTempUnit(), weatherSettings.getTemperature())
            }
            val temperatureUnit = weatherResult.first
            val temperature = weatherResult.second
            FLogger.local.d(TAG, "showTemperature - forecast=$forecast, temperature=$temperature, temperatureUnit=$temperatureUnit")
            val weatherCondition = WeatherCondition.toComplicationCondition(forecast)
            // Covers both TEMP_UNIT values without an else, so adding a value to that enum breaks
            // compilation here.
            val unit = when (temperatureUnit) {
                WeatherSettings.TEMP_UNIT.CELSIUS -> WeatherComplicationAppInfo.TemperatureUnit.C
                WeatherSettings.TEMP_UNIT.FAHRENHEIT -> WeatherComplicationAppInfo.TemperatureUnit.F
            }

            val weatherInfo = WeatherComplicationAppInfo(temperature, unit, weatherCondition, 3600L)
            val portfolioApp = PortfolioApp.get.instance()
            portfolioApp.sendComplicationAppInfo(weatherInfo, serial)
            // The trace is ended with the serial and location flag, then removed by name.
            AnalyticsHelper.getTrace("weather")?.let {
                it.end(serial, isOnBoardingLocation, "")
            }
            AnalyticsHelper.removeTrace("weather")
            // Update customize repo
            val customizeRealData = CustomizeRealData("temperature", weatherSettings.getTemperatureIn(WeatherSettings.TEMP_UNIT.CELSIUS).toString())
            customizeRealDataRepository.upsertCustomizeRealData(customizeRealData)
        } else {
            FLogger.local.e(TAG, "showTemperature - do not send temperature, no user info")
        }
    }

    private fun showChanceOfRain(probability: Float, isOnBoardingLocation: Boolean) {
        FLogger.local.d(TAG, "showChanceOfRain - probability=$probability")
        // Converts the probability fraction to a whole percent, truncating. For example, 0.456
        // becomes 45.6 and then 45.
        val temp = (probability * 100).toInt()
        val chanceOfRainInfo = ChanceOfRainComplicationAppInfo(temp, 3600L)
        val portfolioApp = PortfolioApp.get.instance()
        portfolioApp.sendComplicationAppInfo(chanceOfRainInfo, serial)
        AnalyticsHelper.getTrace("chance-of-rain")?.let {
            it.end(serial, isOnBoardingLocation, "")
        }
        AnalyticsHelper.removeTrace("chance-of-rain")
        // Update customize repo
        CoroutineScope(Dispatchers.IO).launch {
            val customizeRealData = CustomizeRealData("chance_of_rain", temp.toString())
            customizeRealDataRepository.upsertCustomizeRealData(customizeRealData)
        }
    }

    /**
     * Requests weather for the stored latLng and unit. On success the settings absorb the result
     * and are persisted as JSON, so the next start reads them back. A null weather finishes with
     * no complication sent.
     */
    private fun fetchWeatherData() {
        useCaseHandler.execute(getWeatherUseCase, GetWeather.Params(weatherSettings!!.getLatLng(), weatherSettings!!.getTempUnit()), object : UseCase.UseCaseCallback<GetWeather.Success, GetWeather.Failure> {
            override fun onError(errorResponse: GetWeather.Failure) {
                FLogger.local.d(TAG, "getWeather - onError")
                sendWeatherError(errorResponse.errorMessage)
                finish()
            }

            override fun onSuccess(successResponse: GetWeather.Success) {
                FLogger.local.d(TAG, "getWeather - onSuccess")
                weather = successResponse.weather
                if (weather != null) {
                    weatherSettings!!.update(weather!!)
                    sharedPreferencesManager.setWeatherSettings(Gson().toJson(weatherSettings, WeatherSettings::class.java))
                    // false marks freshly fetched data, as opposed to the cached path in
                    // getWeatherBaseOnLocation.
                    updateWeatherTasks(weatherSettings!!, false)
                    finish()
                } else {
                    finish()
                }
            }
        })
    }

    // Thread-safe set of pending weather tasks
    class TaskSet<T> {
        /**
         * Each method locks the private monitor on its own. A sequence such as isEmpty then add,
         * or first then remove, is not atomic, which is why onStartCommand and updateWeatherTasks
         * also lock the service.
         */
        private val tasks = HashSet<T>()
        private val lock = Object()

        fun add(element: T) {
            synchronized(lock) {
                tasks.add(element)
            }
        }

        fun isEmpty(): Boolean {
            synchronized(lock) {
                return tasks.isEmpty()
            }
        }

        /**
         * Returns whichever element HashSet iteration yields first, so the order is unspecified.
         * Returns null when the set is empty.
         */
        fun first(): T? {
            synchronized(lock) {
                val iterator = tasks.iterator()
                if (iterator.hasNext()) {
                    return iterator.next()
                }
                return null
            }
        }

        fun remove(element: T) {
            synchronized(lock) {
                tasks.remove(element)
            }
        }
    }
}
