/*
 * Presenter that feeds the active-time dashboard view with paged activity summaries.
 * initDataSource loads the current user on the IO dispatcher, hands the account creation date to
 * the summaries repository, and keeps the returned Listing. It then observes the Listing's paged
 * list with the fragment as lifecycle owner and pushes each list to the view. start,
 * retryAllFailedRequests and removeDataSourceObserver all act on that Listing, so they do nothing
 * until initDataSource has stored one. Because this presenter is passed as the paging listener,
 * status reports come back through onStatusChange.
 */
package com.portfolio.platform.uirenew.home.dashboard.activetime

import com.solrerio.ActiveTimePresenter
import com.solrerio.ActiveTimeView
import com.solrerio.DataLayerExecutors
import com.solrerio.DashboardActiveTimeFragment
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import androidx.paging.PagedList
import androidx.lifecycle.Observer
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

/**
 *
 * For the fragment Dashboard
 */
class DashboardActiveTimePresenter constructor(private val mView: ActiveTimeView,
                                               private val mSummariesRepository: SummariesRepository,
                                               private val mFitnessDataRepository: FitnessDataRepository,
                                               private val mActivitySummaryDao: ActivitySummaryDao,
                                               private val mFitnessDatabase: FitnessDatabase,
                                               private val mUserRepository: UserRepository,
                                               private val mAppExecutors: DataLayerExecutors,
                                               private val mFitnessHelper: FitnessHelper
) : ActiveTimePresenter(), PagingRequestHelper.Listener {
    /**
     * Holds the paged list and its refresh and retry callbacks; it stays null until the user
     * lookup finishes, and also if no user is found.
     */
    private var listing: Listing<ActivitySummary>? = null
    /**
     * Set at construction, so a start call later on the same calendar day does not refresh.
     */
    private var lastRefreshDate: Date = Date()

    init {
        FossilDeviceSerialPatternUtil.getDeviceBySerial(PortfolioApp.instance.getActiveDeviceSerial())
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.INSTANCE.getLocal().d(TAG, "onStatusChange status=$report")
        // Any error in the report resets the view's scroll listener; other status changes are only
        // logged.
        if (report.hasError()) {
            mView.resetScrollListener()
        }
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // Refreshes once per new day: for example, a last refresh at 23:50 Monday followed by
        // start at 00:10 Tuesday triggers a refresh and stores Tuesday's time.
        if (!DateHelper.isSameDayAsNow(lastRefreshDate)) {
            lastRefreshDate = Date()
            // invoke the refresh action
            listing?.refresh?.invoke()
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    override fun initDataSource() {
        presenterScope().launch {
            // The user is read off the main thread, and the rest of the block resumes in the
            // presenter scope.
            val user = withContext(ioDispatcher()) {
                mUserRepository.getCurrentUser()
            }
            user?.let {
                val createDate = DateHelper.parseIsoDate(it.createdAt)
                listing = mSummariesRepository.getSummariesPaging(mSummariesRepository,
                        mFitnessHelper,
                        mFitnessDataRepository,
                        mActivitySummaryDao,
                        mFitnessDatabase,
                        createDate,
                        mAppExecutors,
                        this@DashboardActiveTimePresenter
                )
                // The view is cast to the fragment to serve as lifecycle owner; this cast throws
                // if the view is any other ActiveTimeView implementation.
                listing?.pagedList?.observe(mView as DashboardActiveTimeFragment, Observer<PagedList<ActivitySummary>> { pagedList ->
                    FLogger.INSTANCE.getLocal().d(TAG, "getSummariesPaging observer size=${pagedList?.size}")
                    // Null paged lists are skipped, so the view keeps its previous data.
                    pagedList?.let { summaries ->
                        mView.setData(summaries)
                    }
                })
            }
        }
    }

    override fun removeDataSourceObserver() {
        try {
            // Errors here, including a failed cast, are logged rather than rethrown.
            listing?.pagedList?.removeObservers(mView as DashboardActiveTimeFragment)
            mSummariesRepository.removePagingListener()
        } catch (ex: Exception) {
            FLogger.INSTANCE.getLocal().e(TAG, "removeDataSourceObserver - ex=$ex")
        }
    }

    override fun retryAllFailedRequests() {
        FLogger.INSTANCE.getLocal().d(TAG, "retry all failed request")
        // This does nothing when listing is null.
        listing?.retry?.invoke()
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "DashboardActiveTimePresenter"
    }
}
