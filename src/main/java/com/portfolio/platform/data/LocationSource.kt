/*
 * Provides the device location through a one-minute cache backed by Google Play services fused
 * location, and runs two optional continuous update streams that push fixes to registered
 * listeners. getLocation serves a fresh cached fix, or else fetches on the IO dispatcher through
 * getLocationFromFuseLocationManager. That fetch checks permissions and the location service,
 * waits up to five seconds for one update via requestLocationUpdates, and falls back to the last
 * known location. isBetterLocation weighs the fetched fix against the cache before it is stored.
 * observerLocation and unObserverLocation share a listener list, a flag and a client per stream,
 * and both stream callbacks refresh the same cache that getLocation reads. Saved weather addresses
 * pass through an AddressDao, which must be assigned first.
 */
package com.portfolio.platform.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.location.FusedLocationProviderClient
import com.solrerio.FusedLocationClients
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationCallback
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.LocationUtils
import com.portfolio.platform.data.model.microapp.weather.AddressOfWeather
import com.portfolio.platform.data.source.local.AddressDao
import java.util.Calendar
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class LocationSource {
    /**
     * Callback for pushed fixes; the body is empty by default, so an implementer overrides it only
     * if needed, and one instance may be registered with either stream.
     */
    interface LocationListener {
        fun onLocationResult(location: Location) {}
    }

    /**
     * Times are in milliseconds and displacements in meters; the two displacements are the minimum
     * movement for the monitoring and the significant stream, and CACHE_THRESHOLD_TIME of 60000 ms
     * bounds how long getLocation reuses a fix.
     */
    companion object {
        internal val TAG = LocationSource::class.java.simpleName
        /**
         * How long getLocationFromFuseLocationManager waits for a fresh update before falling back
         * to the last known location.
         */
        const val LOCATION_WAITING_THRESHOLD_TIME: Long = 5000
        /**
         * 1000 * 60 * 2 = 120000 ms, the age gap beyond which isBetterLocation picks by time
         * alone.
         */
        const val TWO_MINUTES = 1000 * 60 * 2

        // The minimum distance to change updates in meters
        const val SMALLEST_DISPLACEMENT = 50f

        // The minimum distance to change updates in meters
        const val SIGNIFICANT_DISPLACEMENT = 300f

        // cache will reset after 1 minute
        const val CACHE_THRESHOLD_TIME = 1000 * 60
    }

    /**
     * Outcome of a lookup: location is null in every error state, and fromCache is true only when
     * getLocation returned the cached fix without fetching.
     */
    class Result(
        val location: Location?,
        val errorState: ErrorState,
        val fromCache: Boolean = false
    )

    /**
     * Failure reasons from getLocationFromFuseLocationManager, checked in the order permission,
     * background permission, location service; UNKNOWN means the checks passed but no fix was
     * obtained.
     */
    enum class ErrorState {
        SUCCESS,
        LOCATION_PERMISSION_OFF,
        BACKGROUND_PERMISSION_OFF,
        LOCATION_SERVICE_OFF,
        UNKNOWN
    }

    /**
     * Must be assigned before getWeatherAddressList or saveWeatherAddress, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var addressDao: AddressDao
    /**
     * Latest fix written by getLocation and by both stream callbacks; lastRetrievedTime is always
     * set together with it and only read while it is non-null, so the initial -1 is never
     * compared.
     */
    private var locationCache: Location? = null
    private var lastRetrievedTime: Long = -1

    /**
     * Monitoring stream state: the listeners to notify, the client that owns the running request
     * so it can be removed later, whether a request is running, and the one callback instance that
     * is both registered and unregistered.
     */
    private var mMonitoringLocationListeners = mutableListOf<LocationListener>()
    private var mMonitoringClient: FusedLocationProviderClient? = null
    private var isMonitoringObserved = false
    private var mMonitoringCallback: MonitoringLocationCallback = MonitoringLocationCallback()
    /**
     * The same state for the significant stream, which uses the larger minimum displacement.
     */
    private var mSignificantLocationListeners = mutableListOf<LocationListener>()
    private var mSignificantClient: FusedLocationProviderClient? = null
    private var isSignificantObserved = false
    private var mSignificantCallback: SignificantLocationCallback = SignificantLocationCallback()


    /**
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new one
     * @return The better Location object based on recency and accuracy.
     */
    private fun isBetterLocation(location: Location?, currentBestLocation: Location?): Location? {
        // Either argument may be null; with both null there is nothing to pick, and with one null
        // the other is returned unchanged.
        if (location == null && currentBestLocation == null) {
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation both newLocation null and currentBestLocation null")
            return null
        } else if (location != null && currentBestLocation != null) {
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation newLocation long=${location.longitude} lat=${location.latitude} time=${location.time}")
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation currentBestLocation long=${currentBestLocation.longitude} lat=${currentBestLocation.latitude} time=${currentBestLocation.time}")

            // Check whether the new location fix is newer or older
            val timeDelta: Long = location.time - currentBestLocation.time
            // Example: a new fix taken 150000 ms after the current one gives timeDelta 150000 >
            // 120000, so it wins regardless of accuracy; a delta of -150000 keeps the current fix.
            val isSignificantlyNewer: Boolean = timeDelta > TWO_MINUTES
            val isSignificantlyOlder: Boolean = timeDelta < -TWO_MINUTES
            val isNewer: Boolean = timeDelta > 0

            // If it's been more than two minutes since the current location, use the new location
            if (isSignificantlyNewer) {
                FLogger.INSTANCE.local.d(TAG, "isBetterLocation isSignificantlyNewer")
                return location
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                FLogger.INSTANCE.local.d(TAG, "isBetterLocation isSignificantlyOlder")
                return currentBestLocation
            }

            // Within two minutes, a more accurate new fix always wins; a newer fix also wins when
            // it is at least as accurate, or when it is at most 200 m worse and from the same
            // provider. Example: a newer 30 m fix against a current 10 m fix gives a delta of 20,
            // so the same-provider branch takes it, while from a different provider the current
            // fix is kept.
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation accuracy location=${location.accuracy} currentBestLocation=${currentBestLocation.accuracy}")
            // Check whether the new location fix is more or less accurate
            val accuracyDelta: Int = (location.accuracy - currentBestLocation.accuracy).toInt()
            // Accuracy is a radius in meters, so larger is worse; toInt truncates, so a gap under
            // one meter counts as equal. Example: new 250 against current 20 gives 230, which is
            // significantly less accurate.
            val isLessAccurate: Boolean = accuracyDelta > 0
            val isMoreAccurate: Boolean = accuracyDelta < 0
            val isSignificantlyLessAccurate: Boolean = accuracyDelta > 200

            // Check if the old and new location are from the same provider
            val isFromSameProvider: Boolean = isSameProvider(location.provider,
                    currentBestLocation.provider)

            // Determine location quality using a combination of timeliness and accuracy
            return if (isMoreAccurate) {
                FLogger.INSTANCE.local.d(TAG, "isBetterLocation isMoreAccurate")
                location
            } else if (isNewer && !isLessAccurate) {
                FLogger.INSTANCE.local.d(TAG, "isBetterLocation isNewer && isLessAccurate=false")
                location
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                FLogger.INSTANCE.local.d(TAG, "isBetterLocation isNewer && isSignificantlyLessAccurate=false && isFromSameProvider")
                location
            } else {
                // Reached by an older fix that is not more accurate, or a newer one that is worse
                // and falls outside the same-provider allowance.
                currentBestLocation
            }
        } else if (location != null) {
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation bestLocation long=${location.longitude} lat=${location.latitude} time=${location.time}")
            return location
        } else {
            // Only currentBestLocation can be non-null here, since the earlier branches covered
            // both-null and new-non-null.
            FLogger.INSTANCE.local.d(TAG, "isBetterLocation bestLocation long=${currentBestLocation!!.longitude} lat=${currentBestLocation!!.latitude} time=${currentBestLocation!!.time}")
            return currentBestLocation
        }
    }

    /** Checks whether two providers are the same  */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        FLogger.INSTANCE.local.d(TAG, "isSameProvider")
        // Two null providers count as the same.
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }


    /**
     * Returns the cached fix while it is under CACHE_THRESHOLD_TIME old and forceUpdate is false;
     * otherwise it fetches and merges the new fix with the cache. Example: a fix stored 30 s ago
     * with forceUpdate false is returned with fromCache true, while at 90 s, or with forceUpdate,
     * a fetch runs.
     */
    suspend fun getLocation(context: Context, forceUpdate: Boolean): Result {
        return locationCache?.run {
            val now = Calendar.getInstance().timeInMillis
            if (now - lastRetrievedTime < CACHE_THRESHOLD_TIME) {
                if (!forceUpdate) {
                    FLogger.INSTANCE.local.d(TAG, "getLocation from cache")
                    // return@run leaves only this lambda; the null results below make the elvis
                    // fall through to the fetch.
                    return@run Result(locationCache, ErrorState.SUCCESS, true)
                }
                null
            } else {
                null
            }
        } ?: run {
            // Uses the IO dispatcher because the fallback in getLocationFromFuseLocationManager
            // blocks on Tasks.await, which the Play services task API rejects on the main thread.
            val result = withContext(Dispatchers.IO) {
                getLocationFromFuseLocationManager(context)
            }
            FLogger.INSTANCE.local.d(TAG, "getLocation result=${result.errorState} location=${result.location}")
            // A failed fetch still succeeds when a cache exists: isBetterLocation(null, cache)
            // returns the cache, which is stored again with a new lastRetrievedTime and so starts
            // a fresh one-minute window. Without a cache, the failure Result is passed through
            // unchanged.
            if ((result.errorState == ErrorState.SUCCESS || locationCache != null)) {
                // get the best location between result.location and locationCache location
                val currentBestLocation = isBetterLocation(result.location, locationCache)
                // update the cache
                if (currentBestLocation != null) {
                    lastRetrievedTime = Calendar.getInstance().timeInMillis
                    locationCache = currentBestLocation
                    Result(locationCache, ErrorState.SUCCESS)
                } else {
                    Result(null, ErrorState.UNKNOWN)
                }
            } else {
                result
            }
        }
    }

    suspend fun getLocationFromFuseLocationManager(context: Context): Result {
        // use fusedLocationClient
        FLogger.INSTANCE.local.d(TAG, "getLocationFromFuseLocationManager")
        val fusedLocationClient = FusedLocationClients.createFusedLocationClient(context)
        // An interval of 0 with high accuracy asks for fixes as fast as they are available; only
        // the first one delivered is used.
        val locationUpdateTime = 0L
        val locationUpdateInterval = 0L
        val locationRequest = LocationRequest().apply {
            setInterval(locationUpdateTime)
            setFastestInterval(locationUpdateInterval)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            smallestDisplacement = 0.0f
        }
        val locationRequestBuilder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }

        // Both fine and coarse permission are required, and on Android 10 (API 29) and later
        // background location is required too. These checks run before any request, which is why
        // requestLocationUpdates suppresses the lint permission warning.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result(null, ErrorState.LOCATION_PERMISSION_OFF)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result(null, ErrorState.BACKGROUND_PERMISSION_OFF)
        }
        if (!LocationUtils.isLocationEnable(context)) {
            return Result(null, ErrorState.LOCATION_SERVICE_OFF)
        }

        var currentLocation: Location? = null
        try {
            // withTimeoutOrNull cancels the wait after 5000 ms and yields null, the same value as
            // a delivered null location; that cancellation removes the update request through the
            // handler in requestLocationUpdates.
            currentLocation = withTimeoutOrNull(LOCATION_WAITING_THRESHOLD_TIME) {
                requestLocationUpdates(fusedLocationClient, locationRequest)
            }
            // fall back to the last known location when no update arrived
            if (currentLocation == null) {
                // Blocks this thread until the last-known-location task completes, and the result
                // may still be null. Tasks.await throws ExecutionException if the task fails and
                // InterruptedException if the thread is interrupted; both are caught below and end
                // as UNKNOWN.
                val lastLocation = Tasks.await(fusedLocationClient.lastLocation)
                currentLocation = lastLocation
                FLogger.INSTANCE.local.d(TAG, "getLocationFromFuseLocationManager fusedLocationClient.lastLocation=$lastLocation")
            }
        } catch (e1: ExecutionException) {
            FLogger.INSTANCE.local.e(TAG, ".getLocationFromFuseLocationManager(), e1=$e1")
        } catch (e2: InterruptedException) {
            FLogger.INSTANCE.local.e(TAG, ".getLocationFromFuseLocationManager(), e2=$e2")
        }

        if (currentLocation != null) {
            return Result(currentLocation, ErrorState.SUCCESS)
        }
        // couldn't figure out the location
        return Result(null, ErrorState.UNKNOWN)
    }

    /**
     * Turns one callback delivery into a suspend result: updates are requested on the main looper,
     * and the first onLocationResult removes the request and resumes with its last location, which
     * may be null. The isActive check stops a second delivery from resuming again, which would
     * throw, and invokeOnCancellation removes the request when the caller's timeout cancels.
     * Callers must check permissions first.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLocationUpdates(fusedLocationClient: FusedLocationProviderClient, locationRequest: LocationRequest): Location? = suspendCancellableCoroutine { continuation ->
        val callback =
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val lastLocation = locationResult.lastLocation
                    if (lastLocation != null) {
                        FLogger.INSTANCE.local.d(TAG, "onLocationResult lastLocation=$lastLocation")
                    } else {
                        FLogger.INSTANCE.local.d(TAG, "onLocationResult lastLocation is null")
                    }
                    fusedLocationClient.removeLocationUpdates(this)
                    if (continuation.isActive) {
                        continuation.resume(lastLocation)
                    }
                }
            }
        continuation.invokeOnCancellation { fusedLocationClient.removeLocationUpdates(callback) }
        fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    /**
     * Delegates to addressDao; the declared result may be null.
     */
    fun getWeatherAddressList(): List<AddressOfWeather>? {
        return addressDao.getAllSavedAddress()
    }

    fun saveWeatherAddress(addressOfWeather: AddressOfWeather) {
        addressDao.saveAddress(addressOfWeather)
    }

    /**
     * Starts the significant stream (300 m minimum displacement) or the monitoring stream (50 m)
     * and adds listener to it. Once that stream is running, later calls only add the listener and
     * skip one that is already present.
     */
    fun observerLocation(context: Context, listener: LocationListener, significant: Boolean) {
        if (significant && isSignificantObserved) {
            if (!mSignificantLocationListeners.contains(listener)) {
                mSignificantLocationListeners.add(listener)
            }
            return
        }

        if (!significant && isMonitoringObserved) {
            if (!mMonitoringLocationListeners.contains(listener)) {
                mMonitoringLocationListeners.add(listener)
            }
            return
        }

        // A new client is created for each started stream and kept in that stream's client field,
        // so that unObserverLocation removes the request from the same client.
        val fusedLocationClient = FusedLocationClients.createFusedLocationClient(context)
        // Fixes may arrive every 1000 ms, but the displacement filter delivers one only after the
        // device moves at least that many meters.
        val locationUpdateTime = 1000L
        val locationUpdateInterval = 1000L
        val locationRequest = LocationRequest().apply {
            setInterval(locationUpdateTime)
            setFastestInterval(locationUpdateInterval)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            smallestDisplacement = if (significant) SIGNIFICANT_DISPLACEMENT else SMALLEST_DISPLACEMENT
        }
        val locationRequestBuilder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest)
        }

        // With missing permission or location turned off, the call returns silently: the listener
        // is not stored and the flag stays false, so a later call starts over.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            FLogger.INSTANCE.local.d(TAG, "observerLocation permission missing")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            FLogger.INSTANCE.local.d(TAG, "observerLocation permission missing")
            return
        }

        if (!LocationUtils.isLocationEnable(context)) {
            FLogger.INSTANCE.local.d(TAG, "observerLocation location disable")
            return
        }

        try {
            if (significant) {
                FLogger.INSTANCE.local.d(TAG, "observerLocation start significantObserved")
                mSignificantLocationListeners.add(listener)
                fusedLocationClient.requestLocationUpdates(locationRequest, mSignificantCallback, Looper.getMainLooper())
                // Setting the flag and client after the request makes later calls for this stream
                // take the early-return path above.
                isSignificantObserved = true
                mSignificantClient = fusedLocationClient
            } else {
                FLogger.INSTANCE.local.d(TAG, "observerLocation start monitoringObserved")
                mMonitoringLocationListeners.add(listener)
                fusedLocationClient.requestLocationUpdates(locationRequest, mMonitoringCallback, Looper.getMainLooper())
                isMonitoringObserved = true
                mMonitoringClient = fusedLocationClient
            }
        } catch (e1: ExecutionException) {
            FLogger.INSTANCE.local.e(TAG, ".getLocationFromFuseLocationManager(), e1=$e1")
        } catch (e2: InterruptedException) {
            FLogger.INSTANCE.local.e(TAG, ".getLocationFromFuseLocationManager(), e2=$e2")
        }
    }

    /**
     * Removes listener from the chosen stream. When that empties the list of a running stream, the
     * request is removed from the stored client using the same callback instance and the flag is
     * cleared, so the next observerLocation starts a fresh request.
     */
    fun unObserverLocation(listener: LocationListener, significant: Boolean) {
        if (significant) {
            mSignificantLocationListeners.remove(listener)
            if (isSignificantObserved && mSignificantLocationListeners.isEmpty()) {
                FLogger.INSTANCE.local.d(TAG, "observerLocation end significantObserved")
                mSignificantClient?.removeLocationUpdates(mSignificantCallback)
                isSignificantObserved = false
            }
        } else {
            mMonitoringLocationListeners.remove(listener)
            if (isMonitoringObserved && mMonitoringLocationListeners.isEmpty()) {
                FLogger.INSTANCE.local.d(TAG, "observerLocation end monitoringObserved")
                mMonitoringClient?.removeLocationUpdates(mMonitoringCallback)
                isMonitoringObserved = false
            }
        }
    }

    /**
     * Sends each non-null monitoring fix to the listeners, on the main looper, and also stores it
     * as locationCache with a new lastRetrievedTime. The fix replaces the cache without a
     * comparison by isBetterLocation, so getLocation can answer from it within a minute.
     */
    inner class MonitoringLocationCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            val lastLocation = locationResult?.lastLocation
            if (lastLocation != null) {
                FLogger.INSTANCE.local.d(TAG, "MonitoringLocationCallback onLocationResult lastLocation=$lastLocation")
                lastRetrievedTime = Calendar.getInstance().timeInMillis
                locationCache = lastLocation
                mMonitoringLocationListeners.forEach {
                    it.onLocationResult(lastLocation)
                }
            } else {
                FLogger.INSTANCE.local.d(TAG, "MonitoringLocationCallback onLocationResult lastLocation is null")
            }
        }
    }

    /**
     * Same as the monitoring callback, for the significant stream; both write the same cache, so
     * whichever stream delivered last sets it.
     */
    inner class SignificantLocationCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            val lastLocation = locationResult?.lastLocation
            if (lastLocation != null) {
                FLogger.INSTANCE.local.d(TAG, "SignificantLocationCallback onLocationResult lastLocation=$lastLocation")
                lastRetrievedTime = Calendar.getInstance().timeInMillis
                locationCache = lastLocation
                mSignificantLocationListeners.forEach {
                    it.onLocationResult(lastLocation)
                }
            } else {
                FLogger.INSTANCE.local.d(TAG, "SignificantLocationCallback onLocationResult lastLocation is null")
            }
        }
    }

}
