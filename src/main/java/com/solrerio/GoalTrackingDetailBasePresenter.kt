/*
 * Declares what the goal-tracking detail screen asks of its presenter: date navigation, loading,
 * adding and deleting records, paging retries and saving state. All of it is left to subclasses.
 */
package com.solrerio

import android.os.Bundle
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Date

/**
 * Presenter of the screen that GoalTrackingDetailPresenter drives: the calls its view makes on it.
 */
abstract class GoalTrackingDetailBasePresenter : BasePresenter() {
    abstract fun removeDataSourceObserver()
    abstract fun onSaveInstanceState(outState: Bundle)
    /**
     * Takes the whole record to delete, not only its id.
     */
    abstract fun deleteRecord(raw: GoalTrackingData)
    abstract fun retryAllFailed()
    abstract fun moveToNextDate()
    abstract fun moveToPrevDate()
    abstract fun loadData(date: Date)
    abstract fun addRecord(date: Date)
    abstract fun setDate(date: Date)
    abstract fun onStatusChange(report: PagingRequestHelper.StatusReport)
}
