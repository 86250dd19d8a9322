/*
 * Drives an address-search screen that picks the default home or work address for commute time.
 * setAddressInfo stores the address type and the current place, and start reads them, so it is
 * called before start for the right title and description. start loads the persisted recent
 * searches on an IO dispatcher, then gives the view a Places client, title, description and
 * suggestions. onUserExit puts the chosen address at the front of the recent list, writes it into
 * the current user's home or work field, and saves the user, falling back to a second updateUser
 * call if the first fails.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings

import android.text.TextUtils
import com.solrerio.AddressSearchView
import com.solrerio.CommuteTimeSettingsDefaultAddressBasePresenter
import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.source.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommuteTimeSettingsDefaultAddressPresenter
constructor(
    val mView: AddressSearchView,
    val mSharedPreferencesManager: SharedPreferencesManager,
    val mUserRepository: UserRepository
) : CommuteTimeSettingsDefaultAddressBasePresenter() {

    private var placesClient: PlacesClient? = null
    private var defaultPlace: String = ""
    // Null until setAddressInfo runs; "Home" selects the home field and title, "Other" the work
    // field, and any other value changes no field.
    private var addressType: String? = null
    private val homeTitle: String = LanguageHelper.getString(PortfolioApp.getInstance(), R.string.commute_time_settings_home_address_title)
    private val workTitle: String = LanguageHelper.getString(PortfolioApp.getInstance(), R.string.commute_time_settings_work_address_title)
    // Most recent search first; start replaces its contents with the persisted list, and
    // onUserExit adds no duplicates and imposes no size limit.
    private val recentSearchedAddresses = arrayListOf<String>()

    fun attachView() {
        mView.setPresenter(this)
    }

    override fun onUserExit(searchedAddress: String?) {
        FLogger.INSTANCE.getLocal().d(TAG, "onUserExit with address $searchedAddress")
        // Stays false unless a save succeeds, so re-selecting an unchanged address also ends with
        // showError(null).
        var isAddressSaved = false
        if (searchedAddress != null) {
            mainScope().launch {
                // An empty string is kept out of the recent list but still goes on to the user
                // update below.
                if (!searchedAddress.isNullOrEmpty()
                    && !recentSearchedAddresses.contains(searchedAddress)
                ) {
                    FLogger.INSTANCE.getLocal().d(TAG, "add $searchedAddress to recent search list")
                    // With a recent list of [B, C], choosing A gives [A, B, C]; choosing B again
                    // leaves the list unchanged because of the contains check.
                    recentSearchedAddresses.add(0, searchedAddress)
                    withContext(ioDispatcher()) {
                        mSharedPreferencesManager.setAddressSearchedRecent(recentSearchedAddresses)
                    }
                }
                val user = withContext(ioDispatcher()) {
                    mUserRepository.getCurrentUser()
                }
                // With no current user the coroutine ends here and the view gets no showError
                // call.
                user ?: return@launch
                var updated = false
                when (addressType) {
                    "Home" -> {
                        // TextUtils.equals treats two nulls as equal; updated is true only when
                        // the stored value differs, though the field is assigned either way.
                        updated = !TextUtils.equals(user.home, searchedAddress)
                        user.home = searchedAddress
                    }
                    "Other" -> {
                        updated = !TextUtils.equals(user.work, searchedAddress)
                        user.work = searchedAddress
                    }
                    else -> {
                    }
                }
                if (updated) {
                    mView.showLoading()
                    val result = withContext(ioDispatcher()) {
                        // This first attempt passes true; the fallback below passes false.
                        mUserRepository.updateUser(user, true)
                    }
                    when (result) {
                        is SuccessResource -> {
                            FLogger.INSTANCE.getLocal().d(
                                TAG,
                                "update UserRepository to remote DB success - home = ${user.home} - work = ${user.work} successfully"
                            )
                            isAddressSaved = true
                        }
                        is Failure -> {
                            FLogger.INSTANCE.getLocal().d(
                                TAG,
                                "update UserRepository to remote DB success - home = ${user.home} - work = ${user.work} failed"
                            )
                            // Remote update failed, so keep the address in the local database only
                            val localResult = withContext(ioDispatcher()) {
                                mUserRepository.updateUser(user, false)
                            }
                            when (localResult) {
                                is SuccessResource -> {
                                    FLogger.INSTANCE.getLocal().d(
                                        TAG,
                                        "update UserRepository to local DB success - home = ${user.home} - work = ${user.work} successfully"
                                    )
                                    isAddressSaved = true
                                }
                                is Failure -> {
                                    FLogger.INSTANCE.getLocal().d(
                                        TAG,
                                        "update UserRepository to local DB success - home = ${user.home} - work = ${user.work} failed"
                                    )
                                }
                            }
                        }
                    }
                    // Runs after both result branches, pairing with showLoading, which is also
                    // only reached when updated is true.
                    mView.hideLoading()
                }
                // The view receives the address only when one of the two saves succeeded;
                // otherwise it receives null.
                if (isAddressSaved) {
                    mView.showError(searchedAddress)
                } else {
                    mView.showError(null)
                }
            }
        } else {
            // A null address skips both the recent-list update and the user save.
            mView.showError(null)
        }
    }

    fun setAddressInfo(addressType: String, defaultPlace: String) {
        this.defaultPlace = defaultPlace
        this.addressType = addressType
    }

    override fun start() {
        mainScope().launch {
            val addresses = withContext(ioDispatcher()) {
                mSharedPreferencesManager.getAddressSearchedRecent()
            }
            recentSearchedAddresses.clear()
            recentSearchedAddresses.addAll(addresses)
            // A new client is created on each start, and stop drops the reference, so each
            // start/stop cycle gets its own client.
            placesClient = Places.createClient(PortfolioApp.getInstance())
            mView.setPlacesClient(placesClient)
            // Any addressType other than "Home", including null before setAddressInfo, shows the
            // work title.
            if (addressType == "Home") {
                mView.setTitle(homeTitle)
            } else {
                mView.setTitle(workTitle)
            }
            mView.showDescription(defaultPlace)
            mView.showSuggestions(recentSearchedAddresses)
        }
    }

    override fun stop() {
        // Only clears this presenter's reference; start creates a replacement.
        placesClient = null
    }

    companion object {
        /**
         * Tag for every local log line written by this presenter.
         */
        private val TAG = CommuteTimeSettingsDefaultAddressPresenter::class.java.simpleName
    }
}
