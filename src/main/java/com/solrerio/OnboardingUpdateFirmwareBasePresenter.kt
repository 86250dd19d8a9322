package com.solrerio

/**
 * Presenter of the firmware-update screen (UpdateFirmwareFragment): the calls its view makes on it.
 */
abstract class OnboardingUpdateFirmwareBasePresenter : BasePresenter() {
    abstract fun setOnboardingFlow(isOnboarding: Boolean)
    abstract fun isOnboardingFlow(): Boolean
    abstract fun retryUpdateFirmware()
    abstract fun onNetworkErrorConfirmed()
    abstract fun finishUpdateFlow()
    abstract fun onContinueClicked()
}
