/*
 * Shows a paged list of sleep summaries on the dashboard sleep view and keeps it current.
 * initDataSource loads the current user on a background dispatcher, builds a paging listing that
 * starts at the user's creation date, and observes its paged list, passing each non-null list to
 * the view. That listing is shared state: start refreshes it when the day has changed,
 * retryAllFailedRequests retries it, and removeDataSourceObserver detaches the observer and the
 * repository's paging listener. Until initDataSource has found a user, the listing is null, so
 * refresh and retry do nothing.
 */
package com.portfolio.platform.uirenew.home.dashboard.sleep

import com.solrerio.DataLayerExecutors
import com.solrerio.ActivityPresenter
import com.solrerio.DashboardSleepView
import com.solrerio.DashboardSleepFragment
import com.solrerio.DateHelper
import androidx.lifecycle.Observer
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.SleepSummary
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.sleep.SleepDao
import com.portfolio.platform.data.source.local.sleep.SleepDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardSleepPresenter(
    val view: DashboardSleepView,
    private val sleepSummariesRepository: SleepSummariesRepository,
    private val sleepSessionsRepository: SleepSessionsRepository,
    private val fitnessDataRepository: FitnessDataRepository,
    private val sleepDao: SleepDao,
    private val sleepDatabase: SleepDatabase,
    private val userRepository: UserRepository,
    private val appExecutors: DataLayerExecutors
) : ActivityPresenter(), PagingRequestHelper.Listener {
    /**
     * Set when the presenter is built, so a start on the same day does not refresh; for example,
     * creation at 23:50 and start at 00:10 the next day does trigger a refresh.
     */
    private var lastRefreshDate: Date = Date()
    private var sleepSummaryListing: Listing<SleepSummary>? = null

    init {
        val deviceSerial = PortfolioApp.instance.getDeviceSerial()
        val deviceFamily = FossilDeviceSerialPatternUtil.getDeviceBySerial(deviceSerial)
    }

    /**
     * The paging helper calls this with each status report; a report with an error makes the view
     * refresh, and other reports are only logged.
     */
    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.INSTANCE.getLocal().d(TAG, "onStatusChange status=$report")
        if (report.hasError()) {
            view.refresh()
        }
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        if (!DateHelper.isSameDayAsNow(this.lastRefreshDate)) {
            // The date is updated before refreshing, so later start calls on the same day skip the
            // refresh even when the listing is still null.
            this.lastRefreshDate = Date()
            // invokes the refresh action so the listing reloads for the new day
            this.sleepSummaryListing?.refresh?.invoke()
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    override fun initDataSource() {
        presenterScope.launch {
            val user = withContext(getBackgroundDispatcher()) {
                userRepository.getCurrentUser()
            }
            user?.let {
                val createAt = DateHelper.parseIsoDate(it.createdAt)
                // The presenter is passed as the paging listener, so status reports come back to
                // onStatusChange.
                sleepSummaryListing = sleepSummariesRepository.getSummariesPaging(sleepSummariesRepository, sleepSessionsRepository, fitnessDataRepository, sleepDao, sleepDatabase, createAt, appExecutors, this@DashboardSleepPresenter)
                // The fragment acts as the lifecycle owner, so LiveData delivers lists only while
                // it is active.
                sleepSummaryListing?.pagedList?.observe(view as DashboardSleepFragment, Observer {
                    FLogger.INSTANCE.getLocal().d(TAG, "getSummariesPaging observer size=${it?.size}")
                    if (it != null) {
                        view.setSleepData(it)
                    }
                })
            }
        }
    }

    override fun removeDataSourceObserver() {
        // Any exception from the cast or from the repository is logged and not rethrown.
        try {
            sleepSummaryListing?.pagedList?.removeObservers(view as DashboardSleepFragment)
            sleepSummariesRepository.removePagingListener()
        } catch (ex: Exception) {
            FLogger.INSTANCE.getLocal().e(TAG, "removeDataSourceObserver - ex=$ex")
        }
    }

    override fun retryAllFailedRequests() {
        FLogger.INSTANCE.getLocal().d(TAG, "retry all failed request")
        sleepSummaryListing?.retry?.invoke()
    }

    /**
     * The view needs this to call back into the presenter.
     */
    fun bindView() {
        view.setPresenter(this)
    }

    companion object {
        private const val TAG = "DashboardSleepPresenter"
    }
}
