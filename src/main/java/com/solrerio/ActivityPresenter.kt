package com.solrerio

/**
 * Presenter of the screen that DashboardActivityPresenter drives: the calls its view makes on it.
 */
abstract class ActivityPresenter : BasePresenter() {
    abstract fun initDataSource()
    abstract fun removeDataSourceObserver()
    abstract fun retryAllFailedRequests()
}
