/*
 * Answers commute-time requests from a watch identified by serial. On a START action it reads the
 * active preset's commute-time watch app settings, picks the destination by alias, gets the
 * phone's location, and then either reuses the last traffic response or asks ApiServiceV2 for
 * traffic status. It sends the name, minutes and traffic label to the watch. Progress, error and
 * arrival texts go through PortfolioApp.sendStringCommand, and the result goes through
 * setCommuteTimeWatchAppInfo. After each result, updateObserver measures the distance to the
 * destination and switches between two location listeners, ending with an arrival message under
 * 100 m; STOP clears the destination and stops both listeners.
 */
package com.portfolio.platform.service.watchapp.commute

import android.location.Location
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solrerio.CustomizeSettingExtensions
import com.solrerio.DurationUtils
import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.solrerio.Tracer
import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction
import com.solrerio.blesdk.model.enumerate.DeviceMessageType
import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.watchapp.response.commutetime.CommuteTimeWatchAppInfo
import com.evlaria.frameworks.buttonservice.model.watchapp.response.commutetime.CommuteTimeWatchAppMessage
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.LocationSource
import com.portfolio.platform.data.model.diana.commutetime.Address
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper
import com.portfolio.platform.data.model.diana.commutetime.TrafficRequest
import com.portfolio.platform.data.model.diana.commutetime.TrafficResponse
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.response.handleRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The private constructor leaves getInstance as the only way in, so every START, STOP and location
 * callback reads and writes the same fields below.
 */
class WatchAppCommuteTimeManager private constructor() {
    /**
     * These lateinit fields are filled by the component inject call made from init, so they are
     * set before getInstance returns the instance.
     */
    @Inject
    lateinit var mPortfolioApp: PortfolioApp
    @Inject
    lateinit var sharedPreferences: LocalBroadcastManager
    @Inject
    lateinit var watchAppRepository: SharedPreferencesManager
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var mApiServiceV2: ApiServiceV2
    @Inject
    lateinit var mDianaPresetRepository: DianaPresetRepository
    @Inject
    lateinit var mLocationSource: LocationSource
    @Inject
    lateinit var appSettings: DurationUtils

    /**
     * Parses the watch app's settings JSON into CommuteTimeWatchAppSetting in
     * getCommuteTimeForWatchApp.
     */
    private val gson = Gson()
    /**
     * Set on each START; every sendStringCommand, remote log and trace end reads it with !!, so
     * those paths assume a START has already run.
     */
    private var serial: String? = null
    /**
     * Last successful traffic response; together with cachedAddress and cachedAddressWrapper it
     * forms the cache tested in getDurationTimeBaseOnLocation, and STOP does not clear it.
     */
    private var trafficResponse: TrafficResponse? = null

    // user location and destination of the last traffic response, reused while the user stays nearby
    private var cachedAddress: Address? = null
    private var cachedAddressWrapper: AddressWrapper? = null
    /**
     * Copied from the location result, not from the traffic cache, and passed on when the
     * commute-time trace is ended.
     */
    private var fromCache = false
    /**
     * Destination chosen by the latest START, or null if the alias matched nothing or after STOP;
     * most methods return early when it is null.
     */
    private var currentAddressWrapper: AddressWrapper? = null
    /**
     * Two separate Listener instances let the significant registration (flag true) and the
     * monitoring registration (flag false) be removed independently.
     */
    private var significantLocationListener = Listener()
    private var locationListener = Listener()
    /**
     * Set when the arrival message is sent and reset on START; STOP reports summary code 0 when it
     * is true.
     */
    private var arrivedAtDestination = false

    init {
        inject()
    }

    companion object {
        private const val TAG = "WatchAppCommuteTimeManager"
        private var instance: WatchAppCommuteTimeManager? = null
        /**
         * Creates the instance lazily under a lock on the companion object, so concurrent first
         * calls still get the same object.
         */
        fun getInstance(): WatchAppCommuteTimeManager {
            synchronized(this) {
                if (instance == null) {
                    instance = WatchAppCommuteTimeManager()
                }
                return instance!!
            }
        }
    }

    /**
     * Needs PortfolioApp.instance.component to exist by the time getInstance first runs, since
     * init calls this.
     */
    fun inject() {
        PortfolioApp.instance.component.inject(this)
    }

    /**
     * First tells the watch a location fix is pending, then waits for the location and either
     * replays the cached response or fetches a new one; when the location fails it ends the
     * analytics trace and sends no further message to the watch.
     */
    private suspend fun getDurationTimeBaseOnLocation() {
        val messageWaitingLocation = CommuteTimeWatchAppMessage(
                LanguageHelper.getString(
                        PortfolioApp.instance, 2131820644),
                DeviceMessageType.IN_PROGRESS
        )
        PortfolioApp.instance.sendStringCommand(
                messageWaitingLocation,
                serial!!
        )

        val result = mLocationSource.getLocation(
                mPortfolioApp,
                false
        )

        FLogger.local.d(
                TAG,
                "getDurationTimeBaseOnLocation currentUserLocation ${result.location?.latitude}" +
                        ":${result.location?.longitude} cacheDestination ${cachedAddressWrapper?.address} currentDestination ${currentAddressWrapper?.address}"
        )
        fromCache = result.fromCache
        if (result.errorState == LocationSource.ErrorState.SUCCESS) {
            // The location is assumed non-null whenever errorState is SUCCESS.
            val currentLocation = result.location!!
            val distance: Float?
            // reuse the cached response when the destination is unchanged and the user moved less than 300 m
            if (cachedAddress != null && trafficResponse != null &&
                    cachedAddressWrapper == currentAddressWrapper
            ) {
                // Distance in metres between the new fix and the position of the cached request;
                // for example 250 reuses the cache, while 400 triggers getDurationTime.
                distance = getSimpleDistance(Address(currentLocation.latitude, currentLocation.longitude), cachedAddress!!)
                FLogger.local.d(TAG,
                        "Cache and current destination is the same, distance is $distance")
                if (distance != null && distance < 300) {
                    FLogger.local.d(TAG, "getDurationTimeBaseOnLocation fromCache")
                    // Reuses the stored durationInTraffic as is, with no adjustment for the time
                    // since that request.
                    sendCommuteTimeAppResponse(
                            currentAddressWrapper!!.name,
                            trafficResponse!!.durationInTraffic,
                            trafficResponse!!.status ?: "unknown")
                    // Passes the fresh fix to the observer update.
                    updateObserver(currentLocation.latitude, currentLocation.longitude)
                } else {
                    FLogger.local.d(TAG,
                            "Cache and current destination is the different, start get duration")
                    getDurationTime(currentLocation)
                }
            } else {
                FLogger.local.d(TAG,
                        "Cache and current destination is the different, start get duration")
                // Reached when no response is cached yet or the destination differs, such as after
                // a START with a new alias.
                getDurationTime(currentLocation)
            }
        } else {
            FLogger.local.d(TAG, "getDurationTimeBaseOnLocation getLocation error=${result.errorState}")
            reportLocationError(result.errorState)
            FLogger.local.d(
                    TAG,
                    "getDurationTimeBaseOnLocation - current location is null, stop service."
            )
        }
    }

    /**
     * Asks the traffic API for the trip from the given location to the current destination, stores
     * origin, destination and response as the new cache, and sends the result. An API failure
     * sends an END error message instead.
     */
    private suspend fun getDurationTime(currentUserLocation: Location) {
        val messageWaitingReply = CommuteTimeWatchAppMessage(
                LanguageHelper.getString(
                        PortfolioApp.instance, 2131820641),
                DeviceMessageType.IN_PROGRESS
        )
        PortfolioApp.instance.sendStringCommand(
                messageWaitingReply,
                serial!!
        )
        FLogger.local.d(
                TAG,
                "getDurationTime location lng=${currentUserLocation.longitude} lat=${currentUserLocation.latitude}")
        // When this returns early for a missing destination, the in-progress message has already
        // gone out.
        val currentDestinationAddressWrapper =
                currentAddressWrapper
                        ?: return
        // The destination comes from the wrapper's lat/lng and the origin from the fix, together
        // with the wrapper's avoidTolls choice.
        val trafficRequest =
                TrafficRequest(
                        currentDestinationAddressWrapper.avoidTolls,
                        Address(currentDestinationAddressWrapper.lat, currentDestinationAddressWrapper.lng),
                        Address(currentUserLocation.latitude, currentUserLocation.longitude))
        // Two remote log entries bracket the request: begin_request before the call and
        // response_received after it, both tagged with the destination id.
        var logMessage = JSONObject()
        logMessage.put("des", currentDestinationAddressWrapper.id)
        logMessage.put("type", "begin_request")
        FLogger.remote.i(
                FLogger.Component.APP, FLogger.Session.DIANA_COMMUTE_TIME, serial!!,
                TAG, logMessage.toString()
        )
        try {
            val responseTraffic = handleRequest { mApiServiceV2.getTrafficStatus(trafficRequest) }

            logMessage = JSONObject()
            logMessage.put("des", currentDestinationAddressWrapper.id)
            logMessage.put("type", "response_received")
            FLogger.remote.i(
                    FLogger.Component.APP, FLogger.Session.DIANA_COMMUTE_TIME, serial!!,
                    TAG, logMessage.toString()
            )

            when (responseTraffic) {
                is SuccessResource -> {
                    // A success with no data returns without caching or sending anything to the
                    // watch.
                    val currentTrafficResponse = responseTraffic.data ?: return
                    // All three cache fields are written together and only after a non-null
                    // response, so the cache check always sees an origin, destination and response
                    // from the same request.
                    cachedAddressWrapper = currentDestinationAddressWrapper
                    trafficResponse = currentTrafficResponse
                    cachedAddress = Address(currentUserLocation.latitude, currentUserLocation.longitude)
                    FLogger.local.d(
                            TAG, "getDurationTime trafficResponse distance " +
                            "${currentTrafficResponse.distance}  status ${currentTrafficResponse.status} " +
                            "durationInTraffic ${currentTrafficResponse.durationInTraffic}")
                    currentTrafficResponse.run {
                        sendCommuteTimeAppResponse(
                                currentDestinationAddressWrapper.name,
                                durationInTraffic,
                                status ?: "unknown"
                        )
                    }
                    // Starts the distance-based listener switch from the same fix used for the
                    // request.
                    updateObserver(currentUserLocation.latitude, currentUserLocation.longitude)
                }
                is Failure -> {
                    FLogger.local.d(TAG, "getDurationTime failed")
                    // A failure ends the watch session with an END message, and nothing is cached.
                    val messageError = CommuteTimeWatchAppMessage(
                            LanguageHelper.getString(mPortfolioApp,
                                    2131820640),
                            DeviceMessageType.END
                    )
                    PortfolioApp.instance.sendStringCommand(
                            messageError,
                            serial!!
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception from the request or the sends is logged and swallowed, so the watch
            // gets no END message from this method in that case.
            FLogger.local.e(TAG, "getDurationTime exception=$exception")
            exception.printStackTrace()
        }
    }

    /**
     * Returns the straight-line distance in metres from Location.distanceBetween; swapping the two
     * points does not change the result, and the nullable return always holds a value.
     */
    private fun getSimpleDistance(first: Address, second: Address): Float? {
        FLogger.local.d(TAG, "getSimpleDistance between $first and $second")
        val results = FloatArray(1)
        Location.distanceBetween(second.lat, second.lng, first.lat, first.lng, results)
        return results[0]
    }

    /**
     * Chooses the listening mode from the distance to the destination. Under 100 m it stops both
     * listeners and reports arrival; from 100 to under 2000 m it swaps to the monitoring listener;
     * otherwise, including when there is no destination, it swaps to the significant listener. For
     * example, 1500 m starts monitoring and 2500 m starts significant updates.
     */
    private fun updateObserver(lat: Double, lng: Double) {
        FLogger.local.d(TAG, "updateObserver updateObserver=$lat,$lng")
        val distance =
                if (currentAddressWrapper != null) {
                    getSimpleDistance(
                            Address(currentAddressWrapper!!.lat, currentAddressWrapper!!.lng),
                            Address(lat, lng))
                } else {
                    null
                }
        FLogger.local.d(TAG, "updateObserver distance=$distance")
        val logMessage = JSONObject()
        logMessage.put("des", currentAddressWrapper?.id)
        logMessage.put("type", "loc_update")
        logMessage.put("dis_to_des", distance)
        FLogger.remote.i(
                FLogger.Component.APP, FLogger.Session.DIANA_COMMUTE_TIME, serial!!,
                TAG, logMessage.toString()
        )
        if (distance != null && distance < 2000) {
            if (distance < 100) {
                stopMonitoringLocationObserver()
                stopSignificantLocationObserver()
                sendArriveToDestinationResponse()
            } else {
                stopSignificantLocationObserver()
                startMonitoringLocationObserver()
            }
        } else {
            stopMonitoringLocationObserver()
            startSignificantLocationObserver()
        }
    }

    /**
     * Each callback is handed to updateObserver on the main thread, because the launch context
     * Dispatchers.Main replaces the scope's Default dispatcher.
     */
    inner class Listener : LocationSource.LocationListener {
        override fun onLocationResult(location: Location) {
            FLogger.local.d(TAG, "onLocationResult lastLocation=$location")
            CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main) {
                updateObserver(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Registers locationListener with flag false; its only caller stops the significant listener
     * first.
     */
    private fun startMonitoringLocationObserver() {
        FLogger.local.d(TAG, "startMonitoringLocationObserver")
        mLocationSource.observerLocation(mPortfolioApp, locationListener, false)
    }

    /**
     * Registers significantLocationListener with flag true; it is called only from updateObserver,
     * right after the monitoring listener is stopped.
     */
    private fun startSignificantLocationObserver() {
        FLogger.local.d(TAG, "startSignificantLocationObserver")
        mLocationSource.observerLocation(mPortfolioApp, significantLocationListener, true)
    }

    /**
     * This stop method and the next are also called together by STOP and on arrival, so neither
     * listener stays registered after those.
     */
    private fun stopMonitoringLocationObserver() {
        FLogger.local.d(TAG, "stopMonitoringLocationObserver")
        mLocationSource.unObserverLocation(locationListener, false)
    }

    private fun stopSignificantLocationObserver() {
        FLogger.local.d(TAG, "stopSignificantLocationObserver")
        mLocationSource.unObserverLocation(significantLocationListener, true)
    }

    /**
     * Sends the END arrival text that matches the destination type, with OTHER formatting the
     * destination name into its string, then logs the remote end event as arrived.
     */
    private fun sendArriveToDestinationResponse() {
        FLogger.local.d(TAG, "sendArriveToDestinationResponse")
        val currentDestinationAddressWrapper =
                currentAddressWrapper
                        ?: return

        try {
            // Set before the message is built, so STOP reports summary code 0 even if formatting
            // fails below.
            arrivedAtDestination = true
            val arriveMessage: String = when (currentDestinationAddressWrapper.type) {
                AddressWrapper.AddressType.HOME ->
                    LanguageHelper.getString(mPortfolioApp, 2131820645)
                AddressWrapper.AddressType.WORK ->
                    LanguageHelper.getString(mPortfolioApp, 2131820643)
                // String.format throws IllegalFormatException, a subclass of
                // IllegalArgumentException, if the localized pattern does not fit the name; the
                // catch below handles it.
                AddressWrapper.AddressType.OTHER ->
                    String.format(
                            LanguageHelper.getString(mPortfolioApp, 2131820642),
                            currentDestinationAddressWrapper.name)
            }
            val arriveToDestinationMessage = CommuteTimeWatchAppMessage(
                    arriveMessage,
                    DeviceMessageType.END
            )
            PortfolioApp.instance.sendStringCommand(
                    arriveToDestinationMessage,
                    serial!!
            )
            val logMessage = JSONObject()
            logMessage.put("des", currentAddressWrapper?.id)
            logMessage.put("type", "end")
            logMessage.put("end_type", "arrived")
            FLogger.remote.i(
                    FLogger.Component.APP,
                    FLogger.Session.DIANA_COMMUTE_TIME,
                    serial!!,
                    TAG,
                    logMessage.toString())
        } catch (exception: IllegalArgumentException) {
            FLogger.local.d(TAG, "sendArriveToDestinationResponse exception exception=${exception.message}")
        }
    }

    /**
     * Converts durationInTraffic to whole minutes, maps the status to a localized label and pushes
     * both, with the name, as the watch app's info. It then ends the commute-time trace with
     * fromCache.
     */
    private fun sendCommuteTimeAppResponse(destinationName: String, durationInTraffic: Long, trafficStatus: String) {
        FLogger.local.d(
                TAG,
                "sendCommuteTimeAppResponse destination $destinationName," +
                        " durationInTraffic $durationInTraffic, trafficStatus $trafficStatus"
        )
        val currentDestinationAddressWrapper =
                currentAddressWrapper
                        ?: return
        // Checks the current destination's name, not the destinationName argument; an empty name
        // means nothing at all is sent to the watch.
        if (TextUtils.isEmpty(currentDestinationAddressWrapper.name)) return
        // Divides by 60 and rounds to the nearest whole number: 1000 gives 16.67 and then 17, and
        // 1530 gives 25.5 and then 26.
        val durationInTrafficMin = (durationInTraffic / 60f).roundToInt()
        // not_found is matched ignoring case and ends the session with the same error text as an
        // API failure, without ending the trace.
        if (trafficStatus.equals("not_found", ignoreCase = true)) {
            val messageError = CommuteTimeWatchAppMessage(
                    LanguageHelper.getString(mPortfolioApp, 2131820640),
                    DeviceMessageType.END
            )
            PortfolioApp.instance.sendStringCommand(messageError, serial!!)
            return
        }
        val trafficStatusParse = getTrafficStatusString(trafficStatus)

        try {
            val commuteTimeWatchAppInfo = CommuteTimeWatchAppInfo(
                    destinationName,
                    durationInTrafficMin,
                    trafficStatusParse
            )
            PortfolioApp.instance.setCommuteTimeWatchAppInfo(commuteTimeWatchAppInfo, serial!!)
            val tracer: Tracer? = AnalyticsHelper.getTrace("commute-time")
            if (tracer != null) {
                tracer.end(serial!!, fromCache, "")
            }
            // The trace is removed even when none was found, so a later result cannot end the same
            // trace twice.
            AnalyticsHelper.removeTrace("commute-time")
        } catch (exception: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here; any other exception propagates to the
            // caller.
            FLogger.local.d(TAG, "sendCommuteTimeAppResponse exception exception=${exception.message}")
        }
    }

    /**
     * Uses a case-sensitive exact match, so any other status, including an upper-case variant,
     * shows as --.
     */
    private fun getTrafficStatusString(trafficStatus: String): String {
        return when (trafficStatus) {
            "light" -> LanguageHelper.getString(mPortfolioApp, 2131821686)
            "medium" -> LanguageHelper.getString(mPortfolioApp, 2131821687)
            "heavy" -> LanguageHelper.getString(mPortfolioApp, 2131821685)
            "unknown" -> LanguageHelper.getString(mPortfolioApp, 2131821688)
            else -> "--"
        }
    }

    /**
     * Runs on Dispatchers.Default inside a 4000 ms timeout, which cancels the preset lookup,
     * location wait and traffic request together if they take longer. Returns silently if there is
     * no active preset, no commute-time watch app or an empty setting.
     */
    private fun getCommuteTimeForWatchApp(serial: String, destinationAlias: String) {
        FLogger.local.d(TAG, "getCommuteTimeForWatchApp serial $serial destinationAlias $destinationAlias")
        this.serial = serial
        // Cleared on every START so that STOP only reports arrival for the current trip.
        arrivedAtDestination = false
        CoroutineScope(Dispatchers.Default).launch {
            withTimeout(4000L) {
                val activePreset = mDianaPresetRepository
                        .getActivePresetBySerial(this@WatchAppCommuteTimeManager.serial!!)
                        ?: return@withTimeout

                val watchApp = activePreset.watchapps.find {
                    it.id == "commute-time"
                }
                FLogger.local.d(TAG, "getCommuteTimeForWatchApp activePreset $activePreset")
                if (watchApp == null) {
                    return@withTimeout
                }

                FLogger.local.d(TAG, "getCommuteTimeForWatchApp json=${watchApp.settings}")

                if (!CustomizeSettingExtensions.isEmptySetting(watchApp.settings)) {
                    val appSetting = gson.fromJson(watchApp.settings, CommuteTimeWatchAppSetting::class.java)
                    // Null when the alias matches no saved address; the flow still continues, and
                    // getDurationTime then returns after its in-progress message.
                    val destinationAddress = appSetting.getAddressByName(destinationAlias)
                    FLogger.local.d(TAG, "getCommuteTimeForWatchApp " +
                            "destinationAlias $destinationAlias destinationAddress ${destinationAddress?.address}")

                    val logMessage = JSONObject()
                    // If the new id equals the current destination's id, a refresh is logged
                    // inside the running remote session. Any other id, including on a first START,
                    // starts a new session. Null on both sides also counts as a refresh.
                    if (destinationAddress?.id == currentAddressWrapper?.id) {
                        logMessage.put("des", currentAddressWrapper?.id)
                        logMessage.put("type", "refresh")
                    } else {
                        logMessage.put("des", currentAddressWrapper?.id)
                        logMessage.put("type", "start")
                        FLogger.remote.startSession(
                                FLogger.Session.DIANA_COMMUTE_TIME,
                                serial,
                                TAG)
                    }
                    // Must be set before getDurationTimeBaseOnLocation, which compares it against
                    // the cached destination.
                    currentAddressWrapper = destinationAddress
                    FLogger.local.d(TAG,
                            "getDurationTimeBaseOnLocation currentDestinationAddress ${currentAddressWrapper?.address}")
                    FLogger.remote.i(
                            FLogger.Component.APP,
                            FLogger.Session.DIANA_COMMUTE_TIME,
                            serial,
                            TAG,
                            logMessage.toString())
                    getDurationTimeBaseOnLocation()
                }
            }
        }
    }

    /**
     * The action is matched against CommuteTimeWatchAppAction ordinals; any other value is
     * ignored.
     */
    fun processAction(serial: String, destination: String, action: Int) {
        when (action) {
            CommuteTimeWatchAppAction.START.ordinal -> {
                FLogger.local.d(TAG, "process start commute time")
                getCommuteTimeForWatchApp(serial, destination)
            }
            CommuteTimeWatchAppAction.STOP.ordinal -> {
                FLogger.local.d(TAG, "process stop commute time")
                val logMessage = JSONObject()
                logMessage.put("des", currentAddressWrapper?.id)
                logMessage.put("type", "end")
                logMessage.put("end_type", "user_exit")
                FLogger.remote.i(
                        FLogger.Component.APP,
                        FLogger.Session.DIANA_COMMUTE_TIME,
                        serial,
                        TAG,
                        logMessage.toString())
                // The summary code is 0 when arrival was reported during this trip, and 1603
                // otherwise.
                FLogger.remote.summary(
                        if (arrivedAtDestination) 0
                        else 1603,
                        FLogger.Component.APP, FLogger.Session.DIANA_COMMUTE_TIME,
                        serial,
                        TAG
                )
                // Only the current destination is cleared; the cached response, position and
                // destination remain, so a later START for the same destination within 300 m
                // reuses them.
                currentAddressWrapper = null
                stopMonitoringLocationObserver()
                stopSignificantLocationObserver()
            }
        }
    }

    /**
     * Ends the trace with NOT_FETCH_CURRENT_LOCATION whatever errorState is passed, then removes
     * the trace.
     */
    private fun reportLocationError(it: LocationSource.ErrorState) {
        val tracer: Tracer? = AnalyticsHelper.getTrace("commute-time")
        if (tracer != null) {
            tracer.end(
                    serial!!,
                    false,
                    ErrorCodeBuilder.AppError.NOT_FETCH_CURRENT_LOCATION.name
            )
        }
        AnalyticsHelper.removeTrace("commute-time")
    }

}
