package com.solrerio

/**
 * Presenter of the screen that DashboardGoalTrackingPresenter drives: the calls its view makes on it.
 */
abstract class GoalTrackingDashboardPresenter : BasePresenter() {
    abstract fun initDataSource()
    abstract fun removeDataSourceObserver()
    abstract fun retryAllFailedRequests()
    abstract fun attach()
}
