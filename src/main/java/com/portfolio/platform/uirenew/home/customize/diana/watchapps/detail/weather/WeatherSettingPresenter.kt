/*
 * Keeps the editable state of the weather watch-app setting: the parsed setting and a working list
 * of locations that the view shows and edits. parseSetting fills that list from JSON, start
 * creates the Places client, addLocation looks up a place's coordinates and appends it, and
 * toggleLocation flips a location's enabled flag. saveWeatherWatchAppSetting writes only the
 * enabled locations back into the setting and finishes the screen. parseSetting must run before
 * start, and start must run before addLocation, because addLocation sends no request until a
 * client exists.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather

import android.text.TextUtils
import com.solrerio.WeatherSettingContractPresenter
import com.solrerio.WeatherSettingView
import com.solrerio.PhoneUtils
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.data.source.remote.GoogleApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherSettingPresenter(
    private val mView: WeatherSettingView,
    mGoogleApiService: GoogleApiService
) : WeatherSettingContractPresenter() {

    private var weatherSetting: WeatherWatchAppSetting? = null
    private var locationWrappers: MutableList<WeatherLocationWrapper> = mutableListOf()
    private var placesClient: PlacesClient? = null

    /**
     * Enabling a location is refused with a permission dialog when more than one location is
     * already on, so with two enabled, checking a third leaves the list unchanged. Unchecking is
     * never blocked, and a position past the end of the list is ignored.
     */
    override fun toggleLocation(pos: Int, isChecked: Boolean) {
        val isEnableLocations = mutableListOf<WeatherLocationWrapper>()
        locationWrappers.forEach {
            if (it.isEnableLocation) {
                isEnableLocations.add(it)
            }
        }
        if (isChecked && isEnableLocations.size > 1) {
            mView.showPermissionDialog()
            return
        }
        if (pos >= locationWrappers.size) {
            return
        }
        locationWrappers[pos].isEnableLocation = isChecked
        mView.showWeatherLocations(locationWrappers)
    }

    /**
     * If parsing throws or yields null, a default WeatherWatchAppSetting is used. If every stored
     * location has an empty id, the setting is also reset to default. For example, locations
     * [{id:""}] filter to an empty list, which triggers that reset.
     */
    fun parseSetting(setting: String) {
        weatherSetting = try {
            Gson().fromJson(setting, WeatherWatchAppSetting::class.java)
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "exception when parse weather setting $e")
            WeatherWatchAppSetting()
        }
        if (weatherSetting == null) {
            weatherSetting = WeatherWatchAppSetting()
        }
        // The filtered list only decides whether to reset; the locations copied below are the
        // unfiltered ones. A null locations list gives null here, which does not trigger the
        // reset.
        val locations = weatherSetting?.locations?.filter {
            !TextUtils.isEmpty(it.id)
        }
        if (locations?.isEmpty() == true) {
            weatherSetting = WeatherWatchAppSetting()
        }
        // Clearing first means a repeated call replaces the list instead of appending to it.
        this.locationWrappers.clear()
        weatherSetting?.locations?.forEach {
            locationWrappers.add(it)
        }
    }

    /**
     * Uses the same limit as toggleLocation: with two locations already enabled, no lookup is
     * made. Only the address and coordinate fields are requested, under the caller's autocomplete
     * session token.
     */
    override fun addLocation(address: String, placeId: String, token: AutocompleteSessionToken?) {
        val isEnableLocations = mutableListOf<WeatherLocationWrapper>()
        locationWrappers.forEach {
            if (it.isEnableLocation) {
                isEnableLocations.add(it)
            }
        }
        if (isEnableLocations.size > 1) {
            mView.showPermissionDialog()
            return
        }
        mView.showLoading()
        val placeFields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)
        // Before start or after stop the client is null, so no request is sent.
        placesClient?.let { placesClient ->
            val request = FetchPlaceRequest.builder(placeId, placeFields).run {
                this.setSessionToken(token)
                this.build()
            }
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response: FetchPlaceResponse ->
                    mView.hideLoading()
                    val place = response.place
                    // A place without coordinates adds nothing.
                    place.latLng?.let { latLng ->
                        CoroutineScope(Dispatchers.Main).launch {
                            val name = PhoneUtils.truncateName(address)
                            // A new entry starts enabled, with a truncated display name and the
                            // full address kept separately.
                            locationWrappers.add(//update locationWrappers
                                WeatherLocationWrapper(
                                    id = placeId,
                                    lat = latLng.latitude,
                                    lng = latLng.longitude,
                                    name = name,
                                    address = address,
                                    isEnableLocation = true
                                )
                            )
                            // update UI
                            withContext(Dispatchers.Main) {
                                mView.showWeatherLocations(locationWrappers)
                            }
                        }
                    }
                }.addOnFailureListener { exception: Exception ->
                    mView.hideLoading()
                    FLogger.getLocal().e(TAG, "FetchPlaceRequest - exception=$exception")
                    mView.showLocationError()
                }
        }
    }

    /**
     * The view receives this same client, so its autocomplete and the fetches here share one
     * client.
     */
    override fun start() {
        placesClient = Places.createClient(PortfolioApp.instance)
        mView.showWeatherLocations(locationWrappers)
        mView.setPlacesClient(placesClient)
    }

    override fun stop() {
        placesClient = null
    }

    override fun getWeatherSetting(): WeatherWatchAppSetting? = weatherSetting

    /**
     * Only enabled locations are kept in the saved setting, and disabled ones are dropped. If
     * weatherSetting is null, nothing is written, but the screen still finishes with result true.
     */
    override fun saveWeatherWatchAppSetting() {
        FLogger.getLocal().d(TAG, "saveWeatherWatchAppSetting - mLocationWrappers=$locationWrappers")
        mView.showLoading()
        getPresenterScope().launch {
            weatherSetting?.run {
                this.locations = withContext(getBackgroundDispatcher()) {
                    locationWrappers.filter {
                        it.isEnableLocation
                    }
                }.toMutableList()
            }
            mView.hideLoading()
            mView.finishWithResult(true)
        }
    }

    fun attach() {
        mView.setPresenter(this)
    }

    companion object {
        private val TAG = WeatherSettingPresenter::class.java.simpleName
    }
}
