package com.solrerio

/**
 * Presenter of the screen that DashboardHeartRatePresenter drives: the calls its view makes on it.
 */
abstract class BaseDashboardPresenter : BasePresenter() {
    abstract fun initDataSource()
    abstract fun removeDataSourceObserver()
    abstract fun retryAllFailed()
}
