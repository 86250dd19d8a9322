package com.solrerio

/**
 * Presenter of the screen that HeartRateOverviewWeekPresenter drives: the calls its view makes on it.
 */
abstract class HeartRateOverviewWeekBasePresenter : BasePresenter()
