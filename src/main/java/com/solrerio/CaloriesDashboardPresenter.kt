package com.solrerio

/**
 * Presenter of the screen that DashboardCaloriesPresenter drives: the calls its view makes on it.
 */
abstract class CaloriesDashboardPresenter : BasePresenter() {
    abstract fun initDataSource()
    abstract fun removeDataSourceObserver()
    abstract fun retryAllFailed()
}
