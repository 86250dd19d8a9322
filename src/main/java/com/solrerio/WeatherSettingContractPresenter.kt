package com.solrerio

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting

/**
 * Presenter of the screen that WeatherSettingPresenter drives: the calls its view makes on it.
 */
abstract class WeatherSettingContractPresenter : BasePresenter() {
    abstract fun toggleLocation(pos: Int, isChecked: Boolean)
    abstract fun addLocation(address: String, placeId: String, token: AutocompleteSessionToken?)
    abstract fun getWeatherSetting(): WeatherWatchAppSetting?
    abstract fun saveWeatherWatchAppSetting()
}
