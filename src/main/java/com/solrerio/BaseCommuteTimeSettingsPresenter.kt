/*
 * Declares the presenter calls for a commute time settings screen. They cover reading the current
 * setting, using or editing home and work addresses, picking an address, saving and clearing.
 */
package com.solrerio

import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.enums.DirectionBy

/**
 * Presenter of the screen that CommuteTimeSettingsPresenter drives: the calls its view makes on it.
 */
abstract class BaseCommuteTimeSettingsPresenter : BasePresenter() {
    /**
     * May return null, so callers must handle having no setting.
     */
    abstract fun getCommuteTimeSetting(): CommuteTimeSetting?
    abstract fun useHomeAddress()
    abstract fun editHomeAddress()
    abstract fun useWorkAddress()
    abstract fun editWorkAddress()
    abstract fun onAddressSelected(address: String)
    abstract fun saveCommuteTimeSetting(displayInfo: String, address: String, directionBy: DirectionBy, avoidTolls: Boolean, format: String)
    abstract fun updateFormatType(format: String)
    abstract fun clearAddress()
}
