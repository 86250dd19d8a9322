/*
 * Declares what the commute-time settings presenter can show on its screen or ask of it: the
 * address fields, recent searches, the avoid-tolls switch, the saved setting, a loading dialog,
 * and closing with or without a result.
 */
package com.solrerio

import com.google.android.libraries.places.api.net.PlacesClient
import com.portfolio.platform.data.model.setting.CommuteTimeSetting

/**
 * View of the screen that CommuteTimeComplicationSettingsFragment shows: what its presenter shows and asks through it.
 */
interface CommuteTimeSettingsView : ActiveSink<BaseCommuteTimeSettingsPresenter> {
    /**
     * The Places client is nullable, so an implementing screen has to build its adapter without
     * one.
     */
    fun initPlacesAdapter(placeClient: PlacesClient?)
    fun showHomeAddress(userHomeDefaultAddress: String)
    fun showWorkAddress(userWorkDefaultAddress: String)
    fun setAvoidTolls(isAvoid: Boolean)
    fun setAddress(address: String)
    fun showRecentSearches(recentSearchedList: List<String>)
    fun showCurrentAddress(userCurrentAddress: String)
    fun showCommuteTimeSettings(setting: CommuteTimeSetting?)
    /**
     * Returns a Boolean to the presenter; what true means is up to the implementing screen.
     */
    fun saveCommuteTimeSetting(): Boolean
    fun openDefaultAddressScreen(addressType: String, address: String)
    fun finishWithResult(hasResult: Boolean)
    fun onNoResultsChanged(noResult: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
}
