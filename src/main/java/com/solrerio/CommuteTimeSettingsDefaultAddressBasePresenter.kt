package com.solrerio

/**
 * Presenter of the screen that CommuteTimeSettingsDefaultAddressPresenter drives: the calls its view makes on it.
 */
abstract class CommuteTimeSettingsDefaultAddressBasePresenter : BasePresenter() {
    abstract fun onUserExit(searchedAddress: String?)
}
