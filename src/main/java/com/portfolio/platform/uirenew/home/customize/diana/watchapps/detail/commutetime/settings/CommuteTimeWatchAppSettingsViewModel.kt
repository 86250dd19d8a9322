/*
 * Holds and edits the list of commute-time addresses for a watch app setting, and publishes that
 * list to observers through uiModel. parseSetting must run first: it builds setting from JSON, and
 * the update, remove and start calls act on that object. Every change is posted again as a fresh
 * UIModelWrapper. validSetting gives a filtered view for saving, which drops entries with empty
 * text.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrerio.SharedPreferencesManager
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper.AddressType
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.source.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommuteTimeWatchAppSettingsViewModel(mSharedPreferencesManager: SharedPreferencesManager, mUserRepository: UserRepository): ViewModel() {
    val uiModel = androidx.lifecycle.MutableLiveData<UIModelWrapper>()
    private val userRepository: UserRepository
    /**
     * Stays null until parseSetting runs; updateAddress and canAddAddress quietly do nothing or
     * return false while it is null.
     */
    var setting: CommuteTimeWatchAppSetting? = null
        private set
    private val gson = Gson()
    private var user: MFUser? = null

    /**
     * Copy of the current setting that leaves out addresses whose text is empty.
     */
    val validSetting: CommuteTimeWatchAppSetting
        get() {
            // Starts empty, so a null setting yields a setting with no addresses. The kept entries
            // are the same AddressWrapper objects as in setting, not copies.
            val result = CommuteTimeWatchAppSetting(mutableListOf())

            setting?.let { setting ->
                result.addresses = setting.addresses.mapNotNull {
                    if (!TextUtils.isEmpty(it.address)) {
                        it
                    } else {
                        null
                    }
                }.toMutableList()
            }

            return result
        }

    fun updateAddress(newAddress: AddressWrapper?) {
        setting?.let { setting ->
            newAddress?.let {
                // index of the last address with the same id, or -1
                val index = setting.addresses.withIndex().lastOrNull { value -> newAddress.id == value.value.id }
                    ?.index ?: -1
                // A match keeps its slot, so the HOME and WORK entries keep their order when
                // edited; an unknown id is appended at the end.
                if (index != -1) {
                    setting.addresses.removeAt(index)
                    setting.addresses.add(index, newAddress)
                } else {
                    setting.addresses.add(newAddress)
                }
                this.postUiModel(setting.addresses)
            }
        }
    }

    fun parseSetting(stringSetting: String?) {
        setting = try {
            // A null or empty input makes fromJson return null, which the elvis operator below
            // turns into an empty setting. Malformed JSON goes to the catch block instead.
            gson.fromJson(stringSetting, CommuteTimeWatchAppSetting::class.java).also { parsedSetting ->
                val homeAddress: List<AddressWrapper> = parsedSetting.addresses
                    .filter { AddressType.HOME == it.type }
                val workAddress: List<AddressWrapper> = parsedSetting.addresses
                    .filter { AddressType.WORK == it.type }
                if (homeAddress.isEmpty()) {
                    parsedSetting.addresses.add(
                        0,
                        AddressWrapper(AddressType.HOME.value, AddressType.HOME)
                    )
                }
                if (workAddress.isEmpty()) {
                    // Index 1 is always in range: HOME either already exists or was just put at 0.
                    // For example, [OTHER a] becomes [HOME, a] and then [HOME, WORK, a].
                    parsedSetting.addresses.add(
                        1,
                        AddressWrapper(AddressType.WORK.value, AddressType.WORK)
                    )
                }
            }
        } catch (e: Exception) {
            FLogger.getLocal().d(TAG, "exception when parse commute time setting $e")
            CommuteTimeWatchAppSetting()
        } ?: CommuteTimeWatchAppSetting()
    }

    private fun postUiModel(adds: List<AddressWrapper>?) {
        // setValue must be called on the main thread. start posts only after withContext returns
        // to the viewModelScope dispatcher.
        uiModel.setValue(UIModelWrapper(adds))
    }

    fun canAddAddress(): Boolean {
        // Returns false when no setting is parsed, and true only while there are fewer than 10
        // addresses.
        return (setting?.addresses?.size ?: return false) < 10
    }

    fun start() {
        viewModelScope.launch {
            // The user is loaded off the main thread. The address list is posted only after this
            // lookup finishes.
            user = withContext(Dispatchers.IO) {
                userRepository.getCurrentUser()
            }
            postUiModel(setting?.addresses)
        }
    }

    fun removeAddress(address: AddressWrapper?) {
        if (address != null) {
            when (address.type) {
                // OTHER entries are deleted outright. Any other type keeps its slot with its text
                // cleared, so validSetting then leaves it out.
                AddressType.OTHER -> {
                    setting!!.addresses.remove(address)
                }
                else -> {
                    setting!!.addresses
                    if (address.id == address.id) {
                        address.address = ""
                    }
                }
            }
            postUiModel(setting?.addresses)
        }
    }

    companion object {
        private val TAG = CommuteTimeWatchAppSettingsViewModel::class.java.simpleName
    }

    data class UIModelWrapper(val addresses: List<AddressWrapper>?)

    init {
        userRepository = mUserRepository
    }
}
