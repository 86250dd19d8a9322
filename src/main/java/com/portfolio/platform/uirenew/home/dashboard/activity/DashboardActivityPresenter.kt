/*
 * Shows a paged list of daily activity summaries on the dashboard and keeps the view's distance
 * unit up to date. initDataSource loads the current user off the main thread, builds a paged
 * listing that starts at the user's creation date, and passes each emitted page list to the view.
 * After that, start uses the same listing to refresh when the day has changed, and tells the view
 * when the unit changes. The presenter is also the paging status listener, and
 * removeDataSourceObserver detaches both the observer and the repository's listener.
 */
package com.portfolio.platform.uirenew.home.dashboard.activity

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.solrerio.ActivityPresenter
import com.solrerio.ActivityView
import com.solrerio.DataLayerExecutors
import com.solrerio.DashboardActivityFragment
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class DashboardActivityPresenter(private val mView: ActivityView, private val mSummariesRepository: SummariesRepository, private val mFitnessDataRepository: FitnessDataRepository, private val mActivitySummaryDao: ActivitySummaryDao, private val mFitnessDatabase: FitnessDatabase, private val mUserRepository: UserRepository, private val mAppExecutors: DataLayerExecutors, private val mFitnessHelper: FitnessHelper) : ActivityPresenter(), PagingRequestHelper.Listener {

    /**
     * This is null until start first sees a user; a null value means the unit is recorded without
     * notifying the view.
     */
    private var mDistanceUnit: Unit? = null
    /**
     * This is set at construction, so start refreshes only once the calendar day differs from this
     * timestamp.
     */
    private var mStartDate: Date? = Date()
    /**
     * This stays null until the initDataSource coroutine finishes, so refresh and retry calls
     * before then do nothing.
     */
    private var mActivityList: Listing<ActivitySummary>? = null

    init {
        FossilDeviceSerialPatternUtil.getDeviceBySerial(PortfolioApp.instance.activeDeviceSerial)
    }

    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.local.d(TAG, "onStatusChange status=$report")
        // Only reports with a running request reset the view's scroll listener; other reports are
        // only logged.
        if (report.hasRunning()) {
            mView.resetScrollListener()
        }
    }

    /**
     * We only want to redownload data when we change dates.
     */
    override fun start() {
        getPresenterScope().launch {
            val user: MFUser? = withContext(getIoDispatcher()) {
                mUserRepository.getCurrentUser()
            }
            user?.let {
                // The view is notified only on a real, non-null change. For example, if METRIC is
                // stored and the user now holds a different unit, that unit is stored and sent to
                // the view. A null user unit leaves everything unchanged.
                mDistanceUnit?.let {
                    val distanceUnit = user.distanceUnit
                    if (distanceUnit != null && mDistanceUnit != distanceUnit) {
                        mDistanceUnit = distanceUnit
                        mView.onDistanceUnitChanged(distanceUnit)
                    }
                } ?: run {
                    mDistanceUnit = user.distanceUnit
                }
            }
            FLogger.local.d(TAG, "start")
            // If the stored date was yesterday, it becomes now and the listing reloads; later
            // calls on the same day skip this.
            if (!DateHelper.isSameDayAsNow(mStartDate)) {
                mStartDate = Date()
                mActivityList?.refresh?.invoke()
            }
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
    }

    override fun initDataSource() {
        getPresenterScope().launch {
            val user: MFUser? = withContext(getIoDispatcher()) {
                mUserRepository.getCurrentUser()
            }
            user?.let {
                val createdDate = DateHelper.parseIsoDate(it.createdAt)
                // Passing this presenter as the listener routes this listing's paging status to
                // onStatusChange.
                mActivityList = mSummariesRepository.getSummariesPaging(mSummariesRepository, mFitnessHelper, mFitnessDataRepository, mActivitySummaryDao, mFitnessDatabase,
                        createdDate, mAppExecutors, this@DashboardActivityPresenter)
                // The view doubles as the lifecycle owner, so a view that is not a
                // DashboardActivityFragment throws here.
                mActivityList?.pagedList?.observe(mView as DashboardActivityFragment, Observer<PagedList<ActivitySummary>> { pagedList: PagedList<ActivitySummary>? ->
                    FLogger.local.d(TAG, "getSummariesPaging observer size=${pagedList?.size}")
                    pagedList?.let {
                        mView.setData(pagedList)
                    }
                })
                // The fallback goes only to the view, not to mDistanceUnit, so start's first run
                // still records the user's own unit.
                val distanceUnit = user.distanceUnit ?: Unit.METRIC
                mView.onDistanceUnitChanged(distanceUnit)
            }
        }
    }

    override fun removeDataSourceObserver() {
        // An exception from the cast or from listener removal is logged rather than rethrown.
        try {
            mActivityList?.pagedList?.removeObservers(mView as DashboardActivityFragment)
            mSummariesRepository.removePagingListener()
        } catch (e: Exception) {
            e.printStackTrace()
            FLogger.local.e(TAG, "removeDataSourceObserver - ex=$e")
        }
    }

    override fun retryAllFailedRequests() {
        FLogger.local.d(TAG, "retry all failed request")
        mActivityList?.retry?.invoke()
    }

    fun registerPagingListener() {
        // This only hands the presenter to the view; nothing is registered with the paging helper
        // here.
        mView.setPresenter(this)
    }


    companion object {
        private const val TAG = "DashboardActivityPresenter"
    }
}
