/*
 * Pages goal-tracking records for one fixed date out of the local DAO, keyed by each record's
 * updatedAt. After each initial or following page it starts a background repository load for that
 * date, while PagingRequestHelper reports request state through mNetworkState and to the given
 * listener. A mutex serializes those loads and guards the shared mOffset counter. A Room
 * invalidation observer on "goalTrackingRaw" invalidates this source when that table changes, and
 * removePagingObserver undoes both registrations.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking

import androidx.lifecycle.LiveData
import androidx.paging.ItemKeyedDataSource
import androidx.paging.ItemKeyedDataSource.LoadCallback
import androidx.paging.ItemKeyedDataSource.LoadParams
import androidx.paging.ItemKeyedDataSource.LoadInitialCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialParams
import androidx.room.InvalidationTracker
import com.solrerio.DataLayerExecutors
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.createStatusLiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.util.Date

class GoalTrackingDataLocalDataSource(private val mGoalTrackingRepository: GoalTrackingRepository, private val mGoalTrackingDao: GoalTrackingDao, private val mGoalTrackingDatabase: GoalTrackingDatabase, private val mCurrentDate: Date, appExecutors: DataLayerExecutors, private val listener: PagingRequestHelper.Listener) : ItemKeyedDataSource<Long, GoalTrackingData>() {
    /**
     * Paging offset for repository loads; starts at 0 and grows by 100 after each successful load,
     * so after two successes the next load asks for offset 200.
     */
    private var mOffset = 0
    /**
     * Held for the whole of each loadData coroutine so concurrent loads cannot read and advance
     * mOffset at the same time.
     */
    private val mLoadMutex = Mutex()
    var mHelper: PagingRequestHelper
    var mNetworkState: LiveData<NetworkState>
    /**
     * trackedAt of the last row of the most recent non-empty page; loadAfter passes it with the
     * key to continue from that row, and only a non-empty page sets it.
     */
    private lateinit var latestTrackedTime: DateTime
    private val mObserver: InvalidationTracker.Observer

    init {
        mHelper = PagingRequestHelper(appExecutors.networkIO())
        mNetworkState = mHelper.createStatusLiveData()
        mHelper.addListener(listener)
        // Any change to the "goalTrackingRaw" table calls invalidate(), which makes the pager
        // discard this source and build a new one.
        mObserver = object : InvalidationTracker.Observer("goalTrackingRaw") {
            override fun onInvalidated(tables: MutableSet<String>) {
                invalidate()
            }
        }
        // The tracker keeps only a weak reference, so the mObserver field is what keeps the
        // observer alive while this source exists.
        mGoalTrackingDatabase.invalidationTracker.addWeakObserver(mObserver)
    }

    /**
     * Paging hands this value back as params.key in loadAfter, paired with latestTrackedTime in
     * the DAO query.
     */
    override fun getKey(item: GoalTrackingData): Long {
        return item.updatedAt
    }

    override fun isInvalid(): Boolean {
        // let the tracker report pending table changes before checking
        mGoalTrackingDatabase.invalidationTracker.refreshVersionsSync()
        return super.isInvalid()
    }

    private fun getDataInDatabase(limit: Int): List<GoalTrackingData> {
        return mGoalTrackingDao.getGoalTrackingDataListInitInDate(mCurrentDate, limit)
    }

    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<GoalTrackingData>) {
        FLogger.getLocal().d(TAG, "loadInitial - mCurrentDate = $mCurrentDate ")
        val data = getDataInDatabase(params.requestedLoadSize)
        if (data.isNotEmpty()) {
            latestTrackedTime = data[data.size - 1].trackedAt
        }
        callback.onResult(data)
        // runIfNotRunning skips this if an INITIAL request is already in flight; the DAO page
        // above has already been delivered whatever the load's outcome.
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
            override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                loadData(PagingRequestHelper.RequestType.INITIAL, helperCallback, mOffset)
            }
        })
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<GoalTrackingData>) {
        FLogger.getLocal().d(TAG, "loadAfter - currentDate = $mCurrentDate")
        val data = mGoalTrackingDao.getGoalTrackingDataListAfterInDate(mCurrentDate,
                latestTrackedTime, params.key, params.requestedLoadSize)
        if (data.isNotEmpty()) {
            latestTrackedTime = data[data.size - 1].trackedAt
        }
        callback.onResult(data)
        // At most one AFTER load runs at a time, so fast scrolling does not stack repository
        // calls.
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, object : PagingRequestHelper.Request {
            override fun run(helperCallback: PagingRequestHelper.Request.Callback) {
                loadData(PagingRequestHelper.RequestType.AFTER, helperCallback, mOffset)
            }
        })
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<GoalTrackingData>) {
        // nothing is loaded before the initial page
    }

    private fun loadData(requestType: PagingRequestHelper.RequestType, helperCallback: PagingRequestHelper.Request.Callback, offset: Int = 0): Job {
        // Each call builds a fresh IO scope, so the returned Job is the only handle for cancelling
        // it; the offset argument is only logged, and the repository reads mOffset inside the
        // lock.
        return CoroutineScope(Dispatchers.IO).launch { mLoadMutex.withLock {
            FLogger.getLocal().d(TAG, "loadData currentDate=$mCurrentDate, offset=$offset")
            val response = mGoalTrackingRepository.loadGoalTrackingDataList(mCurrentDate, mCurrentDate, mOffset)
            when (response) {
                is SuccessResource -> {
                    // The offset only advances on success, so a failed load is retried from the
                    // same offset.
                    mOffset += 100
                    // Helper callbacks are reported on the main thread.
                    withContext(Dispatchers.Main) {
                        helperCallback.recordSuccess()
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        if (response.throwable != null) {
                            helperCallback.recordFailure(response.throwable)
                        } else {
                            // If there is neither a throwable nor a serverError, a failure with an
                            // empty message is recorded.
                            val serverError = response.serverError
                            // The server's userMessage is preferred over its plain message.
                            helperCallback.recordFailure(Throwable(serverError?.userMessage ?: serverError?.message ?: ""))
                        }
                    }
                }
            }
        } }
    }

    /**
     * Undoes the init registrations; after this, table changes no longer invalidate the source and
     * the listener stops receiving request status.
     */
    fun removePagingObserver() {
        mHelper.removeListener(listener)
        mGoalTrackingDatabase.invalidationTracker.removeObserver(mObserver)
    }

    companion object {
        val TAG: String = GoalTrackingDataLocalDataSource::class.java.simpleName
    }
}
