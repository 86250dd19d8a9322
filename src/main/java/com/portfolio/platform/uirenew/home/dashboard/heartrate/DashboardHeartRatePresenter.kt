/*
 * Loads a paged list of daily heart-rate summaries, starting from the current user's account
 * creation date, and passes each page snapshot to the view. initDataSource reads the user on a
 * background dispatcher, builds a Listing through the summary repository with this presenter as
 * its paging status listener, and then observes the list with the view's fragment as lifecycle
 * owner. start refreshes that listing only after the calendar day changes. retryAllFailed re-runs
 * failed page requests. removeDataSourceObserver detaches both the observer and the repository's
 * paging listener.
 */
package com.portfolio.platform.uirenew.home.dashboard.heartrate

import androidx.lifecycle.Observer
import com.solrerio.DataLayerExecutors
import com.solrerio.BaseDashboardPresenter
import com.solrerio.DashboardHeartRateFragment
import com.solrerio.DashboardHeartRateView
import com.solrerio.DateHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Date

class DashboardHeartRatePresenter(
    private val mView: DashboardHeartRateView,
    private val mHeartRateSummaryRepository: HeartRateSummaryRepository,
    private val mFitnessDataRepository: FitnessDataRepository,
    private val mHeartRateDailySummaryDao: HeartRateDailySummaryDao,
    private val mFitnessDatabase: FitnessDatabase,
    private val mUserRepository: UserRepository,
    private val mAppExecutors: DataLayerExecutors
) : BaseDashboardPresenter(), PagingRequestHelper.Listener {
    /**
     * Stays null until the coroutine in initDataSource finishes, so start, retryAllFailed and
     * removeDataSourceObserver do nothing before then through their safe calls.
     */
    private var listing: Listing<DailyHeartRateSummary>? = null
    /**
     * Set to construction time, so a start on the same day as construction does not refresh.
     */
    private var lastSyncDate = Date()

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        MFLogger.d(TAG, "onStatusChange status=$report")
        // Only error reports reach the view; successful status changes are just logged.
        if (report.hasError()) {
            mView.showNetworkError()
        }
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        // Only touch the listing once the day has changed since the last check
        if (!DateHelper.isSameDayAsNow(lastSyncDate)) {
            lastSyncDate = Date()
            listing?.refresh?.invoke()
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
    }

    override fun initDataSource() {
        mainScope().launch {
            withContext(backgroundDispatcher()) {
                // When no current user is returned, the let block is skipped, listing stays null
                // and nothing is observed.
                mUserRepository.getCurrentUser()
            }?.let { user ->
                val createdDate = DateHelper.parseIsoDate(user.createdAt)
                this@DashboardHeartRatePresenter.listing = mHeartRateSummaryRepository.getSummariesPaging(
                    mHeartRateSummaryRepository,
                    mFitnessDataRepository,
                    mHeartRateDailySummaryDao,
                    mFitnessDatabase,
                    createdDate,
                    mAppExecutors,
                    this@DashboardHeartRatePresenter
                )
                // The view must also be the fragment, because it serves as the lifecycle owner
                // that scopes this observer.
                this@DashboardHeartRatePresenter.listing?.pagedList?.observe(mView as DashboardHeartRateFragment, Observer {
                    MFLogger.d(TAG, "getSummariesPaging observer size=${it?.size}")
                    // Null snapshots are skipped, so the view keeps its previous data.
                    it?.let { data ->
                        mView.setHeartRateData(data)
                    }
                })
            }
        }
    }

    override fun removeDataSourceObserver() {
        try {
            listing?.pagedList?.removeObservers(mView as DashboardHeartRateFragment)
            mHeartRateSummaryRepository.removePagingListener()
        } catch (e: Exception) {
            // Any exception from detaching, such as the fragment cast, is logged and not rethrown.
            FLogger.local.e(TAG, "removeDataSourceObserver - ex=$e")
        }
    }

    override fun retryAllFailed() {
        MFLogger.d(TAG, "retry all failed request")
        // Unlike the refresh in start, this only repeats requests that failed.
        listing?.retry?.invoke()
    }

    fun registerRetryListener() {
        // Gives the view this presenter so it can call retryAllFailed later.
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "DashboardHeartRatePresenter"
    }
}
