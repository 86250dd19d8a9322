/*
 * Holds the state for editing one commute-time address and reports it through uiModel. setAddress
 * keeps the original and a clone, and every edit mutates only the clone, then posts a new
 * UIModelWrapper whose isValid comes from hasChanges. start must run after setAddress: it creates
 * the Places client and posts the starting field values. fetchPlace uses that client to get a
 * place's coordinates and writes them into the clone when the task succeeds. Each posting carries
 * only the fields its caller passed, and the rest are null.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.solrerio.SharedPreferencesManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper
import com.portfolio.platform.data.source.UserRepository
import kotlinx.coroutines.launch

class CommuteTimeSettingsDetailViewModel(mSharedPreferencesManager: SharedPreferencesManager, mUserRepository: UserRepository) : ViewModel() {
    val uiModel = MutableLiveData<UIModelWrapper>()
    private var placesClient: PlacesClient? = null
    private var originalAddress: AddressWrapper? = null
    private var editedAddress: AddressWrapper? = null
    /**
     * Read by hasDuplicateName, which throws if setAddress was given null names.
     */
    private var existingNames: List<String>? = null

    companion object {
        private val TAG: String = CommuteTimeSettingsDetailViewModel::class.java.simpleName
    }

    fun setAddress(address: AddressWrapper?, names: ArrayList<String>?) {
        this.originalAddress = address
        // Edits go to the clone, so originalAddress stays as the baseline that hasChanges compares
        // against.
        this.editedAddress = address?.clone()
        this.existingNames = names
    }

    fun getAddress(): AddressWrapper? = editedAddress

    fun setName(name: String) {
        editedAddress?.name = name
        updateUiModel(isValid = hasChanges())
    }

    fun updateAddressLocation(address: String, location: Location) {
        editedAddress?.address = address
        editedAddress?.lat = location.latitude
        editedAddress?.lng = location.longitude
        updateUiModel(isValid = hasChanges())
    }

    fun fetchPlace(address: String = "", placeId: String? = null, sessionToken: AutocompleteSessionToken? = null) {
        // Does nothing unless all three inputs are present; for example, fetchPlace("Main St")
        // with no placeId returns silently and posts nothing.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(placeId) && sessionToken != null) {
            fetchPlace(placeId!!, sessionToken, address)
        }
    }

    private fun fetchPlace(placeId: String, sessionToken: AutocompleteSessionToken, address: String) {
        // No request and no loading state are posted if start has not yet created the client, if
        // clearPlacesClient ran, or if no address was set.
        placesClient?.let { client ->
            editedAddress?.let {
                // Loading is posted before the request, and each listener below clears it.
                updateUiModel(isLoading = true)
                // Only the address and its coordinates are needed.
                val placeFields = arrayListOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)

                // Construct a request object, passing the place ID and fields array.
                val request = FetchPlaceRequest.builder(placeId, placeFields)
                        .setSessionToken(sessionToken)
                        .build()
                val placeTask = client.fetchPlace(request)
                placeTask.addOnSuccessListener { response: FetchPlaceResponse ->
                    editedAddress?.lat = response.place.latLng!!.latitude
                    editedAddress?.lng = response.place.latLng!!.longitude
                    // The coordinates come from the fetched place, but the stored text is the
                    // caller's address string and not the place's ADDRESS field.
                    editedAddress?.address = address
                    updateUiModel(isValid = hasChanges(), isLoading = false, isLocationUnavailable = false)
                }
                placeTask.addOnFailureListener { exception ->
                    FLogger.INSTANCE.local.e(TAG, "FetchPlaceRequest - exception=$exception")
                    // On failure the edited address keeps its previous values, and only the
                    // unavailable flag and validity are reported.
                    updateUiModel(isValid = hasChanges(), isLoading = false, isLocationUnavailable = true)
                }
            }
        }
    }

    fun updateUiModel(
            name: String? = null,
            address: String? = null,
            avoidTolls: Boolean? = null,
            isNameEditable: Boolean? = null,
            isValid: Boolean? = null,
            placesClient: PlacesClient? = null,
            isLoading: Boolean? = null,
            isLocationUnavailable: Boolean? = null
    ) {
        // postValue allows calls from any thread, including the Task listeners; several posts
        // before the main thread runs can merge, and only the last is delivered.
        uiModel.postValue(UIModelWrapper(
                name,
                address,
                avoidTolls,
                isNameEditable,
                isValid,
                placesClient,
                isLoading,
                isLocationUnavailable
        ))
    }

    fun setAvoidTolls(avoidTolls: Boolean) {
        editedAddress?.avoidTolls = avoidTolls
        updateUiModel(isValid = hasChanges())
    }

    fun hasDuplicateName(): Boolean {
        // The comparison ignores case through toUpperCase, so "home" matches an existing "Home"; a
        // null edited name matches nothing.
        existingNames!!.forEach {
            if (it.toUpperCase() == editedAddress?.name?.toUpperCase()) {
                return true
            }
        }
        return false
    }

    // Valid only when address and name are set and something differs from the original address.
    fun hasChanges(): Boolean {
        if (TextUtils.isEmpty(editedAddress?.address)) {
            return false
        }
        if (TextUtils.isEmpty(editedAddress?.name)) {
            return false
        }
        // Latitude and longitude are not compared, and name case is ignored; for example, renaming
        // "Home" to "HOME" with nothing else changed returns false.
        if (editedAddress?.avoidTolls == originalAddress?.avoidTolls &&
                editedAddress?.type == originalAddress?.type &&
                editedAddress?.name?.toUpperCase() == originalAddress?.name?.toUpperCase() &&
                editedAddress?.address == originalAddress?.address) {
            return false
        }
        return true
    }

    fun start() {
        viewModelScope.launch {
            // Until this coroutine runs, placesClient is null and fetchPlace is a no-op.
            placesClient = Places.createClient(PortfolioApp.instance)
            updateUiModel(name = editedAddress?.name,
                    address = editedAddress?.address,
                    avoidTolls = editedAddress?.avoidTolls,
                    isNameEditable = editedAddress?.type == AddressWrapper.AddressType.OTHER,
                    placesClient = placesClient)
        }
    }

    fun clearPlacesClient() {
        // After this, fetchPlace does nothing until start creates a new client.
        placesClient = null
    }

    /**
     * Every field is nullable because updateUiModel defaults each one to null when the caller does
     * not pass it.
     */
    data class UIModelWrapper(
            val name: String?,
            val address: String?,
            val avoidTolls: Boolean?,
            val isNameEditable: Boolean?,
            val isValid: Boolean?,
            val placesClient: PlacesClient?,
            val isLoading: Boolean?,
            val isLocationUnavailable: Boolean?
    )
}
