package com.solrerio

import com.portfolio.platform.enums.Unit

/**
 * Presenter of the screen that OnboardingHeightWeightPresenter drives: the calls its view makes on it.
 */
abstract class HeightWeightPresenter : BasePresenter() {
    abstract fun onHeightChanged(heightInCentimeters: Int)
    abstract fun onUnitHeightChanged(unit: Unit)
    abstract fun onWeightChanged(weightInGrams: Int)
    abstract fun onUnitWeightChanged(unit: Unit)
    abstract fun completeOnboarding(isDefaultValuesUsed: Boolean)
}
