/*
 * Uploads locally pending health data and then refreshes the local copies for the time spans the
 * uploads covered, as a one-time WorkManager job. doWork hands off to start, which stops early
 * unless migration is complete for the current user. Otherwise it pushes activities, sleep
 * sessions and goal-tracking data strictly one after another, each callback push wrapped in
 * suspendCancellableCoroutine so the next step waits for it. It then pushes fitness data with a
 * direct suspending call, runs pending alarm and device-preset requests, and waits for the
 * third-party push. Factory2 builds the worker from injected providers, and scheduleUpload
 * enqueues it as unique work that needs a network connection.
 */
package com.portfolio.platform.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.solrerio.WorkerBuilder
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.ThirdPartyRepository
import java.util.Calendar
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Worker that holds one repository per data type; start reads them in a fixed order, and app
 * supplies the current user id, the active device serial and the context passed to
 * CoroutineWorker.
 */
class PushPendingDataWorker(
    mWorkerParameters: WorkerParameters,
    private val activitiesRepository: ActivitiesRepository,
    private val summariesRepository: SummariesRepository,
    private val sleepSessionsRepository: SleepSessionsRepository,
    private val sleepSummariesRepository: SleepSummariesRepository,
    private val goalTrackingRepository: GoalTrackingRepository,
    private val heartRateSampleRepository: HeartRateSampleRepository,
    private val heartRateSummaryRepository: HeartRateSummaryRepository,
    private val fitnessDataRepository: FitnessDataRepository,
    private val alarmsRepository: AlarmsRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val dianaPresetRepository: DianaPresetRepository,
    private val hybridPresetRepository: HybridPresetRepository,
    private val thirdPartyRepository: ThirdPartyRepository,
    mApp: PortfolioApp,
) : CoroutineWorker(mApp.applicationContext, mWorkerParameters) {

    /**
     * Log tag; the nested classes and the companion repeat the same text as a literal because they
     * cannot reach this instance property.
     */
    private val TAG = "PushPendingDataWorker"
    private val app = mApp

    /**
     * Returns success no matter what the individual pushes reported, because start discards each
     * Boolean its continuations resume with. An exception thrown inside start would still
     * propagate out of doWork.
     */
    override suspend fun doWork(): Result {
        FLogger.getLocal().d(TAG, "doWork() - id = $id")
        start()
        return Result.success()
    }

    private suspend fun start() {
        // Migration gate: before migration is complete for the current user nothing is pushed, and
        // the job still ends as a success.
        val isMigrationComplete = sharedPreferencesManager.isMigrationComplete(app.getCurrentUserId())
        FLogger.getLocal().d(TAG, "start push pending data, isMigrationComplete $isMigrationComplete")
        if (!isMigrationComplete) {
            return
        }
        // Suspends start until the activity push calls back, so sleep sessions are not pushed
        // before activities finish. The push itself is launched on the main dispatcher inside the
        // block.
        suspendCancellableCoroutine<Boolean> { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                activitiesRepository.pushPendingActivities(object : ActivitiesRepository.PushPendingActivitiesCallback {
                    override fun onFail(errorCode: Int) {
                        FLogger.getLocal().d(TAG, "ActivitiesRepository.pushPendingActivities onFail, go to next, errorCode = $errorCode")
                        // Resuming a continuation that was already resumed or cancelled throws, so
                        // every resume here is guarded by isActive.
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }

                    override fun onSuccess(activityList: List<ActivitySample>) {
                        FLogger.getLocal().d(TAG, "ActivitiesRepository.pushPendingActivities onSuccess, go to next")
                        // Finds the earliest start and latest end among the uploaded samples. For
                        // example, samples spanning 10:00-10:15 and 09:30-09:45 give the range
                        // 09:30-10:15. An empty list skips the summary refresh but still resumes
                        // the continuation.
                        if (activityList.isNotEmpty()) {
                            var startDate = activityList[0].startTime
                            var endDate = activityList[0].endTime
                            activityList.forEach {
                                if (it.startTime.millis < startDate.millis) {
                                    startDate = it.startTime
                                }
                                if (it.endTime.millis > endDate.millis) {
                                    endDate = it.endTime
                                }
                            }
                            // The summary reload is launched in its own scope, so the continuation
                            // below resumes without waiting for it to finish.
                            CoroutineScope(Dispatchers.Main).launch {
                                summariesRepository.loadSummaries(
                                    startDate.toLocalDateTime().toDate(),
                                    endDate.toLocalDateTime().toDate()
                                )
                            }
                        }
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }
                })
            }
        }

        // The second sequential step waits for the sleep-session push; it starts only after the
        // activity continuation has resumed.
        suspendCancellableCoroutine<Boolean> { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                sleepSessionsRepository.pushPendingSleepSessions(object : SleepSessionsRepository.PushPendingSleepSessionsCallback {
                    override fun onFail(errorCode: Int) {
                        // Failure resumes with true here, and with false in the other two steps,
                        // but start never reads the value, so either way the flow moves on to goal
                        // tracking.
                        FLogger.getLocal().d(TAG, "SleepSessionRepository.pushPendingSleepSessions onFail, go to next, errorCode = $errorCode")
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    override fun onSuccess(sleepSessionList: List<MFSleepSession>) {
                        FLogger.getLocal().d(TAG, "SleepSessionRepository.pushPendingSleepSessions onSuccess, go to next")
                        // The range work runs on the IO dispatcher, and only the summary fetch
                        // switches back to Main. The continuation resumes after
                        // fetchSleepSummaries returns, so this step waits for the refresh, unlike
                        // the activity step.
                        CoroutineScope(Dispatchers.IO).launch {
                            if (sleepSessionList.isNotEmpty()) {
                                var startTime = sleepSessionList[0].realStartTime
                                var endTime = sleepSessionList[0].realEndTime
                                sleepSessionList.forEach {
                                    // realStartTime and realEndTime are compared as plain numbers
                                    // and later used as epoch milliseconds. For example, sessions
                                    // starting at 5000 and 3000 give startTime 3000.
                                    if (it.realStartTime < startTime) {
                                        startTime = it.realStartTime
                                    }
                                    if (it.realEndTime > endTime) {
                                        endTime = it.realEndTime
                                    }
                                }
                                // Each Calendar is set to the raw millisecond value, and its time
                                // (a Date) is passed on as the range bound.
                                val sDate = Calendar.getInstance().apply {
                                    timeInMillis = startTime.toLong()
                                }
                                val eDate = Calendar.getInstance().apply {
                                    timeInMillis = endTime.toLong()
                                }
                                withContext(Dispatchers.Main) {
                                    sleepSummariesRepository.fetchSleepSummaries(sDate.time, eDate.time)
                                }
                            }
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }
                    }
                })
            }
        }
        // The third sequential step waits for the goal-tracking push, using the same guarded
        // resume pattern.
        suspendCancellableCoroutine<Boolean> { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                goalTrackingRepository.pushPendingGoalTrackingDataList(object : GoalTrackingRepository.PushPendingGoalTrackingDataListCallback {
                    override fun onFail(errorCode: Int) {
                        FLogger.getLocal().d(TAG, "GoalTrackingRepository.pushPendingGoalTrackingDataList onFail, go to next, errorCode = $errorCode")
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }

                    override fun onSuccess(goalTrackingList: List<GoalTrackingData>) {
                        FLogger.getLocal().d(TAG, "GoalTrackingRepository.pushPendingGoalTrackingDataList onSuccess, go to next")
                        CoroutineScope(Dispatchers.IO).launch {
                            if (goalTrackingList.isNotEmpty()) {
                                // Each goal-tracking entry has a single date, so the range runs
                                // from the earliest date to the latest. One entry gives identical
                                // start and end dates.
                                var startDate = goalTrackingList[0].date
                                var endDate = goalTrackingList[0].date
                                goalTrackingList.forEach {
                                    if (it.date.time < startDate.time) {
                                        startDate = it.date
                                    }
                                    if (it.date.time > endDate.time) {
                                        endDate = it.date
                                    }
                                }
                                withContext(Dispatchers.Main) {
                                    goalTrackingRepository.loadSummaries(startDate, endDate)
                                }
                            }
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }
                    }
                })
            }
        }

        FLogger.getLocal().d(TAG, "SleepSessionRepository.pushPendingFitnessData")
        // Unlike the three steps above, this push is a suspending call that returns a result
        // object instead of using a callback, so no continuation wrapper is needed.
        val result = fitnessDataRepository.pushPendingFitnessData()
        if (result is SuccessResource) {
            FLogger.getLocal().d(TAG, "SleepSessionRepository.pushPendingFitnessData - Success")
            // A null data value on success is handled like an empty list by isNullOrEmpty, and
            // then no refresh is launched.
            val listFitnessDataFitnessDataWrapper = (result.data as List<FitnessDataWrapper>?)
            if (!listFitnessDataFitnessDataWrapper.isNullOrEmpty()) {
                var startTime = listFitnessDataFitnessDataWrapper[0].startTimeTZ
                var endTime = listFitnessDataFitnessDataWrapper[0].endTimeTZ
                listFitnessDataFitnessDataWrapper.forEach {
                    // Each wrapper's long start and end times are compared against the millis of
                    // the current extremes. The TZ-bearing values from the winning wrappers are
                    // what the refresh uses.
                    if (it.startLongTime < startTime.millis) {
                        startTime = it.startTimeTZ
                    }
                    if (it.endLongTime > endTime.millis) {
                        endTime = it.endTimeTZ
                    }
                }
                // Refresh local data for the time range covered by the uploaded fitness data
                CoroutineScope(Dispatchers.Main).launch {
                    // These fetches run one after another inside a detached coroutine, so the
                    // alarm and preset requests below start without waiting for them.
                    activitiesRepository.fetchActivitySamples(startTime.toDate(), endTime.toDate())
                    summariesRepository.loadSummaries(startTime.toDate(), endTime.toDate())
                    sleepSessionsRepository.fetchSleepSessions(startTime.toDate(), endTime.toDate())
                    sleepSummariesRepository.fetchSleepSummaries(startTime.toDate(), endTime.toDate())
                    heartRateSampleRepository.fetchHeartRateSamples(startTime.toDate(), endTime.toDate())
                    heartRateSummaryRepository.loadSummaries(startTime.toDate(), endTime.toDate())
                    // The statistic refresh takes no range, so it runs whenever at least one
                    // fitness record was pushed.
                    summariesRepository.fetchActivityStatistic()
                }
            }
        } else if (result is Failure) {
            FLogger.getLocal().d(TAG, "SleepSessionRepository.pushPendingFitnessData - Failed ")
        }
        // Runs after the fitness push whether that push succeeded, failed or returned neither
        // result type.
        alarmsRepository.executePendingRequest()
        val serial = app.getActiveDeviceSerial()
        val device = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial)
        // Only a serial recognised as DIANA goes to the Diana preset repository. Every other
        // result, including an unrecognised serial, goes to the hybrid preset repository.
        if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            dianaPresetRepository.executePendingRequest(serial)
        } else {
            hybridPresetRepository.executePendingRequest(serial)
        }
        // The final wait: start returns only when ThirdPartyCallback reports completion or the
        // coroutine is cancelled.
        suspendCancellableCoroutine<Boolean> { continuation ->
            thirdPartyRepository.pushPendingData(ThirdPartyCallback(continuation))
        }
    }

    /**
     * Bridges the third-party callback to a coroutine. It has only onComplete, so success and
     * failure of that push both resume with true.
     */
    class ThirdPartyCallback(private val continuation: CancellableContinuation<Boolean>) :
        ThirdPartyRepository.PushPendingThirdPartyDataCallback {
        override fun onComplete() {
            FLogger.getLocal().d("PushPendingDataWorker", "ThirdPartyRepository.pushPendingData - Complete")
            if (continuation.isActive) {
                continuation.resume(true)
            }
        }
    }

    /**
     * Assembles workers through WorkerBuilder, keeping a Provider for each dependency rather than
     * an instance.
     */
    class Factory2(
        private val activitiesRepositoryProvider: Provider<ActivitiesRepository>,
        private val summariesRepositoryProvider: Provider<SummariesRepository>,
        private val sleepSessionsRepositoryProvider: Provider<SleepSessionsRepository>,
        private val sleepSummariesRepositoryProvider: Provider<SleepSummariesRepository>,
        private val goalTrackingRepositoryProvider: Provider<GoalTrackingRepository>,
        private val heartRateSampleRepositoryProvider: Provider<HeartRateSampleRepository>,
        private val heartRateSummaryRepositoryProvider: Provider<HeartRateSummaryRepository>,
        private val fitnessDataRepositoryProvider: Provider<FitnessDataRepository>,
        private val alarmsRepositoryProvider: Provider<AlarmsRepository>,
        private val sharedPreferencesManagerProvider: Provider<SharedPreferencesManager>,
        private val dianaPresetRepositoryProvider: Provider<DianaPresetRepository>,
        private val hybridPresetRepositoryProvider: Provider<HybridPresetRepository>,
        private val thirdPartyRepositoryProvider: Provider<ThirdPartyRepository>,
        private val appProvider: Provider<PortfolioApp>
    ) : WorkerBuilder<PushPendingDataWorker> {
        /**
         * Each call asks every provider for a value at creation time. The context argument is not
         * used, because the worker takes its context from the PortfolioApp the provider returns.
         */
        override fun create(
            context: Context,
            parameterName: WorkerParameters
        ): PushPendingDataWorker {
            FLogger.getLocal().d("PushPendingDataWorker", "Factory - create()")
            return PushPendingDataWorker(
                parameterName,
                activitiesRepositoryProvider.get(),
                summariesRepositoryProvider.get(),
                sleepSessionsRepositoryProvider.get(),
                sleepSummariesRepositoryProvider.get(),
                goalTrackingRepositoryProvider.get(),
                heartRateSampleRepositoryProvider.get(),
                heartRateSummaryRepositoryProvider.get(),
                fitnessDataRepositoryProvider.get(),
                alarmsRepositoryProvider.get(),
                sharedPreferencesManagerProvider.get(),
                dianaPresetRepositoryProvider.get(),
                hybridPresetRepositoryProvider.get(),
                thirdPartyRepositoryProvider.get(),
                appProvider.get()
            )
        }
    }

    companion object {
        fun scheduleUpload() {
            // A one-time request with no input data; the only constraint is a connected network,
            // so WorkManager holds the job until a connection is available.
            val uploadBuilder = OneTimeWorkRequest.Builder(PushPendingDataWorker::class.java)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            uploadBuilder.setConstraints(constraints)
            val uploadData = uploadBuilder.build()
            FLogger.getLocal().d("PushPendingDataWorker", "startScheduleUploadPendingData() - id = ${uploadData.id}")
            // Enqueued as unique work under a fixed name with KEEP, so calling this while a
            // request with that name is still pending or running leaves the existing one in place
            // and drops the new request.
            WorkManager.getInstance().enqueueUniqueWork(
                "PushPendingDataWorker",
                ExistingWorkPolicy.KEEP,
                uploadData
            )
        }
    }
}
