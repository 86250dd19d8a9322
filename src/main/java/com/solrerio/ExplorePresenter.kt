package com.solrerio

/**
 * Presenter of the screen that ExploreWatchPresenter drives: the calls its view makes on it.
 */
abstract class ExplorePresenter : BasePresenter() {
    abstract fun setOnboardingFlow(isOnboarding: Boolean)
    abstract fun navigateToHome()
}
