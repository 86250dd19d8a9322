/*
 * Feeds a calories dashboard view with a paged list of daily activity summaries. initDataSource
 * loads the current user off the main thread, then asks the summaries repository for a paging
 * listing that starts at the user's creation date. It observes that listing's paged list with the
 * view as lifecycle owner and pushes each non-null page to the view. The presenter also serves as
 * the paging listener: error reports become a load-error message, and retryAllFailed re-runs
 * failed requests. start, retryAllFailed and removeDataSourceObserver only act once initDataSource
 * has stored a listing.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.solrerio.DataLayerExecutors
import com.solrerio.CaloriesDashboardPresenter
import com.solrerio.CaloriesDashboardView
import com.solrerio.DashboardCaloriesFragment
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class DashboardCaloriesPresenter(
    private val mView: CaloriesDashboardView,
    private val mSummariesRepository: SummariesRepository,
    private val mFitnessDataRepository: FitnessDataRepository,
    private val mActivitySummaryDao: ActivitySummaryDao,
    private val mFitnessDatabase: FitnessDatabase,
    private val mUserRepository: UserRepository,
    mAppExecutors: DataLayerExecutors,
    mFitnessHelper: FitnessHelper
) : CaloriesDashboardPresenter(), PagingRequestHelper.Listener {

    /**
     * Set at construction and compared with now in start, so the listing refreshes at most once
     * per calendar-day change. For example, created at 23:50 and started again at 00:10 the next
     * day, it refreshes once and stores the new time.
     */
    private var lastFetchDate: Date = Date()
    /**
     * Stays null until initDataSource finds a user, so the safe calls that use it do nothing
     * before then.
     */
    private var summariesListing: Listing<ActivitySummary>? = null
    private val mFitnessHelper: FitnessHelper
    private val mAppExecutors: DataLayerExecutors

    init {
        this.mAppExecutors = mAppExecutors
        this.mFitnessHelper = mFitnessHelper
        val activeSerial = PortfolioApp.instance.getActiveSerial()
        FossilDeviceSerialPatternUtil.getDeviceBySerial(activeSerial)
    }

    /**
     * The repository receives this presenter as its listener, so it calls this method. Only
     * reports with an error reach the view; all others are just logged.
     */
    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.INSTANCE.local.d(TAG, "onStatusChange status=$report")
        if (report.hasError()) {
            mView.showLoadError()
        }
    }

    override fun start() {
        FLogger.INSTANCE.local.d(TAG, "start")
        if (!DateHelper.isSameDayAsNow(lastFetchDate)) {
            lastFetchDate = Date()
            summariesListing?.refresh?.invoke()
        }
    }

    override fun stop() {
        FLogger.INSTANCE.local.d(TAG, "stop")
    }

    override fun initDataSource() {
        mainScope.launch {
            // Only the user lookup runs on the background dispatcher. Building the listing and
            // calling observe resume in mainScope, because LiveData requires observe to be called
            // on the main thread.
            val user = withContext(backgroundDispatcher) {
                mUserRepository.getCurrentUser()
            }
            // With no current user, nothing is built or observed.
            if (user != null) {
                val createdDate = DateHelper.toDate(user.createdAt)
                summariesListing = mSummariesRepository.getSummariesPaging(
                    mSummariesRepository,
                    mFitnessHelper,
                    mFitnessDataRepository,
                    mActivitySummaryDao,
                    mFitnessDatabase,
                    createdDate,
                    mAppExecutors,
                    this@DashboardCaloriesPresenter
                )
                // The cast fails with an exception if the view is not a DashboardCaloriesFragment.
                // The fragment's lifecycle limits when pages are delivered.
                summariesListing?.pagedList?.observe(
                    mView as DashboardCaloriesFragment,
                    Observer { summaries: PagedList<ActivitySummary>? ->
                        FLogger.INSTANCE.local.d(
                            TAG,
                            "getSummariesPaging observer size=${summaries?.size}"
                        )
                        if (summaries != null) {
                            mView.setSummaries(summaries)
                        }
                    })
            }
        }
    }

    /**
     * Only hands this presenter to the view; the paged-list observer itself is attached in
     * initDataSource.
     */
    fun addDataSourceObserver() {
        mView.setPresenter(this)
    }

    override fun removeDataSourceObserver() {
        // Any exception here, including a failed fragment cast, is logged and swallowed instead of
        // rethrown.
        try {
            summariesListing?.pagedList?.removeObservers(mView as DashboardCaloriesFragment)
            mSummariesRepository.removePagingListener()
        } catch (e: Exception) {
            e.printStackTrace()
            FLogger.INSTANCE.local.e(TAG, "removeDataSourceObserver - ex=$e")
        }
    }

    override fun retryAllFailed() {
        FLogger.INSTANCE.local.d(TAG, "retry all failed request")
        summariesListing?.retry?.invoke()
    }

    companion object {
        private const val TAG = "DashboardCaloriesPresenter"
    }
}
