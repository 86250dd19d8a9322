/*
 * Feeds a goal-tracking dashboard view with a paged list of daily summaries. initDataSource
 * fetches the current user off the main thread, builds the paged listing from the start of the
 * user's creation day, and observes it with the view as lifecycle owner. Paging errors make the
 * view reload, and start refreshes the listing once the calendar day has changed. Refresh, retry
 * and observer removal all act on the same stored listing, so they do nothing until initDataSource
 * has set it.
 */
package com.portfolio.platform.uirenew.home.dashboard.goaltracking

import com.solrerio.DataLayerExecutors
import com.solrerio.DashboardGoalTrackingFragment
import com.solrerio.DateHelper
import com.solrerio.GoalTrackingDashboardPresenter
import com.solrerio.GoalTrackingDashboardView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class DashboardGoalTrackingPresenter(
    val view: GoalTrackingDashboardView,
    private val goalTrackingRepository: GoalTrackingRepository,
    private val userRepository: UserRepository,
    private val goalTrackingDao: GoalTrackingDao,
    private val goalTrackingDatabase: GoalTrackingDatabase,
    private val appExecutors: DataLayerExecutors
) : GoalTrackingDashboardPresenter(), PagingRequestHelper.Listener {
    /**
     * Set at construction, so a start call on the same day does not refresh.
     */
    private var lastRefreshed: Date = Date()
    /**
     * Stays null until a current user is found; every use is a safe call.
     */
    private var summaryListing: Listing<GoalTrackingSummary>? = null

    private inner class SummaryObserver : Observer<PagedList<GoalTrackingSummary>?> {
        override fun onChanged(pagedList: PagedList<GoalTrackingSummary>?) {
            FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingPresenter", "getSummariesPaging observer size=${pagedList?.size}")
            // A null page list is skipped, so the view keeps its previous summaries.
            pagedList?.let {
                view.setSummaries(pagedList)
            }
        }
    }

    companion object {
        private const val TAG = "DashboardGoalTrackingPresenter"
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.INSTANCE.getLocal().d(TAG, "onStatusChange status=$report")
        // Only error reports reach the view; other statuses are just logged.
        if (report.hasError()) {
            view.reloadData()
        }
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // Reload the summaries once the day has changed since the last refresh
        if (!DateHelper.isSameDayAsNow(lastRefreshed)) {
            // Updated before refreshing, so later start calls that day skip the refresh.
            lastRefreshed = Date()
            summaryListing?.refresh?.invoke()
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    override fun initDataSource() {
        mainScope.launch {
            val user = withContext(backgroundDispatcher) {
                userRepository.getCurrentUser()
            }
            // With no user, no listing is built and retry or removal stays a no-op.
            if (user != null) {
                // A user created at 15:30 on some day yields midnight of that day as the first
                // paged date.
                val createdDate = DateHelper.getStartOfDay(DateHelper.parseIsoDate(user.createdAt))
                summaryListing = goalTrackingRepository.getSummariesPaging(
                    goalTrackingRepository,
                    goalTrackingDao, goalTrackingDatabase,
                    createdDate, appExecutors, this@DashboardGoalTrackingPresenter
                )
                // The view must be a DashboardGoalTrackingFragment, which serves as lifecycle
                // owner for the observation.
                summaryListing?.pagedList?.observe(view as DashboardGoalTrackingFragment, SummaryObserver())
            }
        }
    }

    override fun removeDataSourceObserver() {
        // Any exception here, including a failed cast, is logged rather than thrown.
        try {
            summaryListing?.pagedList?.removeObservers(view as DashboardGoalTrackingFragment)
            goalTrackingRepository.removePagingListener()
        } catch (ex: Exception) {
            ex.printStackTrace()
            FLogger.INSTANCE.getLocal().e(TAG, "removeDataSourceObserver - ex=$ex")
        }
    }

    override fun retryAllFailedRequests() {
        FLogger.INSTANCE.getLocal().d(TAG, "retry all failed request")
        summaryListing?.retry?.invoke()
    }

    override fun attach() {
        view.setPresenter(this)
    }
}
