/*
 * Serves one day's workout sessions to the Paging library from the local database, newest first,
 * while fetching more from the server in the background. Both loadInitial and loadAfter hand back
 * rows from WorkoutDao at once, then ask PagingRequestHelper to start loadData unless a request of
 * that type is already running. loadData skips the server when fitness data for the day is already
 * stored; otherwise it fetches at the running mOffset and reports the outcome to the helper's
 * callback. A table observer invalidates this source when workout_session changes, and
 * removePagingObserver must be called to detach the listener and the observer that init registers.
 */
package com.portfolio.platform.data.source.local.diana.workout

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
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.helper.PagingRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date

class WorkoutSessionLocalDataSource(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val fitnessDataDao: FitnessDataDao,
    private val workoutDao: WorkoutDao,
    private val workoutDatabase: FitnessDatabase,
    private val currentDate: Date,
    appExecutors: DataLayerExecutors,
    private val listener: PagingRequestHelper.Listener
) : ItemKeyedDataSource<Long, WorkoutSession>() {
    /**
     * Runs requests on the network IO executor and lets only one request of each RequestType run
     * at a time.
     */
    var mHelper = PagingRequestHelper(appExecutors.networkIO())
    /**
     * Server paging offset, read by loadData and raised by 100 after each successful fetch (0,
     * then 100, then 200). It lives only in this instance, so a replacement source after
     * invalidation starts again at 0.
     */
    private var mOffset = 0
    /**
     * Serializes loadData coroutines so the stored-data check, the fetch and the offset update of
     * one run don't interleave with another run.
     */
    private val mLoadMutex = Mutex()
    var mNetworkState: LiveData<NetworkState> = mHelper.createStatusLiveData()
    /**
     * Any change to workout_session invalidates this source, so the paged list has to reload from
     * a new source.
     */
    private val mObserver: InvalidationTracker.Observer = object : InvalidationTracker.Observer("workout_session") {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    companion object {
        val TAG: String = WorkoutSessionLocalDataSource::class.java.simpleName
    }

    /**
     * Both registrations stay in place until removePagingObserver is called.
     */
    init {
        mHelper.addListener(listener)
        workoutDatabase.invalidationTracker.addObserver(mObserver)
    }

    private fun getDataInDatabase(limit: Int): List<WorkoutSession> {
        return workoutDao.getWorkoutSessionsInDateDesc(currentDate, limit)
    }

    private fun loadData(
        helperCallback: PagingRequestHelper.Request.Callback,
        offset: Int = 0
    ): Job {
        // Each call launches in a fresh IO scope, and the callers ignore the returned Job.
        return CoroutineScope(Dispatchers.IO).launch { mLoadMutex.withLock {
            FLogger.INSTANCE.local.d(TAG, "loadData currentDate = $currentDate, offset=$offset")
            // Fitness data already stored for this day: nothing to fetch from the server
            val inDate = fitnessDataDao.getFitnessData(currentDate, currentDate)
            if (inDate.isNotEmpty()) {
                helperCallback.recordSuccess()
                return@launch
            }
            when (val requestResult = workoutSessionRepository.fetchWorkoutSessions(
                currentDate,
                currentDate,
                mOffset
            )
            ) {
                is SuccessResource -> {
                    mOffset = mOffset + 100
                    // The helper callback is reported on the main thread.
                    withContext(Dispatchers.Main) {
                        helperCallback.recordSuccess()
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        val throwable = requestResult.throwable
                        // The failure reason is chosen in order: the throwable, then the server's
                        // userMessage, then its message, and finally an empty message.
                        if (throwable != null) {
                            helperCallback.recordFailure(throwable)
                        } else {
                            val serverError = requestResult.serverError
                            if (serverError != null) {
                                helperCallback.recordFailure(
                                    Throwable(serverError.userMessage ?: serverError.message ?: "")
                                )
                            } else {
                                helperCallback.recordFailure(Throwable(""))
                            }
                        }
                    }
                }
            }

        } }
    }

    /**
     * createdAt comes back as params.key in loadAfter and marks where the next page starts.
     */
    override fun getKey(item: WorkoutSession): Long {
        return item.createdAt
    }

    override fun isInvalid(): Boolean {
        // Processes pending table invalidations synchronously, so recent writes are already
        // reflected when the validity check runs.
        workoutDatabase.invalidationTracker.refreshVersionsSync()
        return super.isInvalid()
    }

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<WorkoutSession>
    ) {
        FLogger.INSTANCE.local.d(TAG, "loadAfter - params = ${params.key} & currentDate = $currentDate")
        // Returns up to requestedLoadSize stored rows past the key, and the callback gets them
        // before any server fetch starts.
        val dataBeforeKey: List<WorkoutSession> = workoutDao.getWorkoutSessionsInDateAfterDesc(
            currentDate,
            params.key,
            params.requestedLoadSize
        )
        callback.onResult(dataBeforeKey)
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, object : PagingRequestHelper.Request {
            override fun run(
                callback: PagingRequestHelper.Request.Callback
            ) {
                loadData(callback, mOffset)
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<WorkoutSession>
    ) {
        // ignored, since we only ever append to our initial load
    }

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<WorkoutSession>
    ) {
        FLogger.INSTANCE.local.d(TAG, "loadInitial - currentDate = $currentDate")
        // The first page comes straight from the database, whatever the network state.
        callback.onResult(getDataInDatabase(params.requestedLoadSize))
        mHelper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
            override fun run(
                callback: PagingRequestHelper.Request.Callback
            ) {
                loadData(callback, mOffset)
            }
        })
    }

    /**
     * If this isn't called, the helper and the database tracker keep references to this source
     * after it is discarded.
     */
    fun removePagingObserver(){
        mHelper.removeListener(listener)
        workoutDatabase.invalidationTracker.removeObserver(mObserver)
    }
}
