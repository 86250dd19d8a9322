/*
 * Presenter for a commute-time settings screen that keeps one CommuteTimeSetting parsed from JSON,
 * shows its address and toll choice, and writes the user's edits back into it.
 * parseCommuteTimeSetting should run before start, because the display, use/edit and save paths
 * all act on the setting only when it is non-null. start loads the current user and the stored
 * recent searches off the caller's thread and then fills the view with them. The edit methods and
 * onAddressSelected share skipNextUpdate, so the first selection after an edit is dropped. Saving
 * puts a new address at the front of a recent-search list capped at five, then closes the screen.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings

import android.text.TextUtils
import com.solrerio.BaseCommuteTimeSettingsPresenter
import com.solrerio.CommuteTimeSettingsView
import com.solrerio.SharedPreferencesManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.DirectionBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommuteTimeSettingsPresenter(
        private val mView: CommuteTimeSettingsView,
        private val mSharedPreferencesManager: SharedPreferencesManager,
        private val mUserRepository: UserRepository
) : BaseCommuteTimeSettingsPresenter() {
    /**
     * Created in start and cleared in stop.
     */
    private var placesClient: PlacesClient? = null
    private var gson: Gson = Gson()
    private var commuteTimeSetting: CommuteTimeSetting? = null
    /**
     * Refilled from preferences on each start; it is cleared first, so repeated starts do not pile
     * up entries.
     */
    private val recentAddresses = ArrayList<String>()
    /**
     * Null until the coroutine in start finishes, so a use call made earlier sees empty addresses
     * and opens the address editor.
     */
    private var mUser: MFUser? = null

    // Set when the address editor is opened with a saved address, so the next selection callback is ignored
    private var skipNextUpdate: Boolean = false

    override fun start() {
        placesClient = Places.createClient(PortfolioApp.instance)
        mView.initPlacesAdapter(placesClient)

        // Shown right away, before the user and recent searches have loaded.
        commuteTimeSetting?.run {
            if (!TextUtils.isEmpty(address)) {
                mView.setAddress(address)
            }

            mView.setAvoidTolls(avoidTolls)
        }

        // The user and the recent list load one after the other, and the view is updated only
        // after both are done.
        presenterScope.launch {
            mUser = withContext(ioDispatcher) {
                mUserRepository.getCurrentUser()
            }
            withContext(ioDispatcher) {
                mSharedPreferencesManager.getAddressSearchedRecent()
            }.apply {
                recentAddresses.run {
                    clear()
                    addAll(this@apply)
                }
            }

            mUser?.run {
                mView.showHomeAddress(home ?: "")
                mView.showWorkAddress(work ?: "")
            }

            mView.showRecentSearches(recentAddresses)
            mView.showCommuteTimeSettings(commuteTimeSetting)
        }
    }

    override fun stop() {
        placesClient = null
    }

    override fun getCommuteTimeSetting(): CommuteTimeSetting? = commuteTimeSetting

    override fun useHomeAddress() {
        // TextUtils.isEmpty is true for null too, so a missing user or home address opens an empty
        // editor, with the flag cleared so the next selection is applied.
        if (TextUtils.isEmpty(mUser?.home)) {
            skipNextUpdate = false
            mView.openDefaultAddressScreen("Home", "")
        } else {
            // With no setting, the screen still finishes with true and nothing changes.
            commuteTimeSetting?.run {
                address = mUser?.home ?: ""
            }
            mView.finishWithResult(true)
        }
    }

    override fun editHomeAddress() {
        commuteTimeSetting?.let {
            // Only when a setting exists; the next onAddressSelected call is consumed by the flag
            // instead of replacing the address.
            skipNextUpdate = true
            mView.openDefaultAddressScreen("Home", mUser?.home ?: "")
        }
    }

    override fun useWorkAddress() {
        if (TextUtils.isEmpty(mUser?.work)) {
            skipNextUpdate = false
            mView.openDefaultAddressScreen("Other", "")
        } else {
            commuteTimeSetting?.run {
                // Reaching this branch means the isEmpty check failed, so mUser and its work
                // address are both non-null.
                address = mUser!!.work!!
            }
            mView.finishWithResult(true)
        }
    }

    override fun editWorkAddress() {
        commuteTimeSetting?.let {
            skipNextUpdate = true
            mView.openDefaultAddressScreen("Other", mUser?.work ?: "")
        }
    }

    fun bindView() {
        mView.setPresenter(this)
    }

    override fun onAddressSelected(address: String) {
        // The flag is cleared once a callback has been consumed, so only one selection is skipped.
        if (skipNextUpdate) {
            skipNextUpdate = false
            return
        }

        address.run {
            commuteTimeSetting?.let {
                // An empty selection, or a missing setting, leaves the address unchanged.
                if (!TextUtils.isEmpty(this)) {
                    it.address = this
                    mView.setAddress(this)
                }
            }
        }
    }

    override fun saveCommuteTimeSetting(displayInfo: String, address: String, directionBy: DirectionBy, avoidTolls: Boolean, format: String) {
        FLogger.local.d(TAG, "saveCommuteTimeSetting - displayInfo=$displayInfo, address=$address, directionBy=${directionBy.type}, avoidTolls=$avoidTolls, format=$format")

        mView.showLoadingDialog()

        val currentCommuteTimeSetting = commuteTimeSetting
        currentCommuteTimeSetting?.let {
            // Cases: displayInfo "" and address "" clears the address; displayInfo "" and address
            // "12 Main St" keeps the old address; a non-empty displayInfo stores the passed
            // address.
            if (displayInfo.isEmpty()) {
                if (address.isEmpty()) {
                    it.address = displayInfo
                }
            } else {
                it.address = address
            }

            it.avoidTolls = avoidTolls
            it.format = format
        }

        presenterScope.launch {
            val addresses = withContext(ioDispatcher) {
                mSharedPreferencesManager.getAddressSearchedRecent()
            }

            // The recent list changes only for a new address when both displayInfo and address are
            // non-empty.
            if (!addresses.contains(address)) {
                if (displayInfo.isNotEmpty() && address.isNotEmpty()) {
                    // Example: with five addresses stored, inserting at index 0 makes six, and
                    // subList(0, 5) drops the oldest, last entry.
                    addresses.add(0, address)
                    // Keep only the five most recent addresses
                    val newAddresses = if (addresses.size > 5) {
                        addresses.subList(0, 5)
                    } else {
                        addresses
                    }

                    withContext(ioDispatcher) {
                        mSharedPreferencesManager.setAddressSearchedRecent(newAddresses)
                    }
                }
            }

            // The dialog is hidden and the screen finished whether or not the list was written.
            mView.hideLoadingDialog()
            mView.finishWithResult(true)
        }
    }

    override fun updateFormatType(format: String) {
        FLogger.local.d(TAG, "updateFormatType, format = $format")

        // Only the format changes; the view is then redrawn from the whole setting.
        commuteTimeSetting?.format = format
        mView.showCommuteTimeSettings(commuteTimeSetting)
    }

    override fun clearAddress() {
        commuteTimeSetting?.address = ""
    }

    fun parseCommuteTimeSetting(setting: String) {
        try {
            // Malformed JSON throws and falls back to a default setting.
            this.commuteTimeSetting = gson.fromJson(setting, CommuteTimeSetting::class.java)
        } catch (ex: Exception) {
            FLogger.local.d(TAG, "exception when parse commute time setting $ex")
            this.commuteTimeSetting = CommuteTimeSetting()
        }

        // Gson returns null for empty input, so this guarantees a non-null setting after every
        // call.
        if (this.commuteTimeSetting == null) {
            this.commuteTimeSetting = CommuteTimeSetting()
        }
    }

    companion object {
        val TAG = CommuteTimeSettingsPresenter::class.java.simpleName
    }
}
