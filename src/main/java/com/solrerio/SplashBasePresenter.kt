package com.solrerio

/**
 * Presenter of the screen that SplashPresenter drives: the calls its view makes on it.
 */
abstract class SplashBasePresenter : BasePresenter()
