/*
 * Builds one sync's result by reusing HybridSyncDataProcessing for activity and sleep, then adds
 * heart-rate samples, per-day heart-rate summaries and workouts. buildSyncResult only computes and
 * logs. saveSyncResult takes its result and writes only when the serial is the app's current one.
 * Each write goes through save, which turns an exception into false. The device's data file is
 * deleted only when the sleep, activity, summary, heart-rate and workout writes all succeed;
 * otherwise it stays in place.
 */
package com.portfolio.platform.service.usecase

import com.solrerio.FitnessHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample
import com.portfolio.platform.data.model.diana.heartrate.Resting
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.thirdparty.ua.UASample
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.ThirdPartyRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.service.usecase.HybridSyncDataProcessing.logSyncMessage
import java.util.Date
import kotlin.math.roundToInt

/**
 * Sync data of a Diana watch: the activity and sleep data as for the other watches (no goal
 * tracking), plus heart rate and workout sessions.
 */
object DianaSyncDataProcessing {

    val TAG: String = DianaSyncDataProcessing::class.java.simpleName

    class SyncResult(
        val activityResult: HybridSyncDataProcessing.SyncResult,
        val heartRateSamples: List<HeartRateSample>,
        val heartRateSummaries: List<DailyHeartRateSummary>,
        val workoutSessions: List<WorkoutSession>
    )

    fun buildSyncResult(
        serial: String,
        syncData: List<FitnessDataWrapper>,
        user: MFUser,
        userProfile: UserProfile,
        syncTime: Long,
        currentRealTimeSteps: Long,
        portfolioApp: PortfolioApp
    ): SyncResult {
        val activityResult = HybridSyncDataProcessing.buildSyncResult(serial, syncData, user, userProfile, syncTime, currentRealTimeSteps, portfolioApp)
        /**
         * Files without usable heart-rate readings add no sample.
         */
        val samples = syncData.mapNotNull { toHeartRateSample(it, user.userId) }
        /**
         * Each file's workouts become sessions stamped with the serial and the user.
         */
        val workouts = syncData.flatMap { data -> data.workouts.map { WorkoutSession(it, serial, user.userId) } }
        logSyncMessage(serial, "Heart rate: ${samples.size} sample(s), workouts: ${workouts.size} session(s)")
        return SyncResult(activityResult, samples, toDailySummaries(samples), workouts)
    }

    /**
     * One sample per data file: the file's average, and the lowest and highest of its readings
     * (a reading of 0 means none was taken).
     */
    private fun toHeartRateSample(data: FitnessDataWrapper, userId: String): HeartRateSample? {
        val heartRate = data.heartRate ?: return null
        // A zero reading is dropped. For example, values 0, 62, 70, 0, 81 leave 62, 70 and 81,
        // giving a min of 62 and a max of 81.
        val readings = heartRate.values.map { it.toInt() }.filter { it > 0 }
        if (readings.isEmpty()) {
            return null
        }
        val now = System.currentTimeMillis()
        // Only the file's last resting entry is kept.
        val resting = data.resting.lastOrNull()?.let { Resting(it.startTime, it.value) }
        // The minutes come from integer division. Three readings at 60 s give 3; three at 15 s
        // give 45 / 60 = 0.
        val minuteCount = readings.size * heartRate.resolutionInSecond / 60
        return HeartRateSample(
            heartRate.average.toFloat(), data.startTime.withTimeAtStartOfDay().toDate(), now, now,
            data.endTime, data.startTime, data.timezoneOffsetInSecond,
            readings.minOrNull()!!, readings.maxOrNull()!!, userId, minuteCount, resting
        )
    }

    /**
     * One summary a day; its average weighs each sample by its minutes.
     */
    private fun toDailySummaries(samples: List<HeartRateSample>): List<DailyHeartRateSummary> {
        val now = System.currentTimeMillis()
        // Samples are grouped by their date, which is their start time cut to the start of the
        // day.
        return samples.groupBy { it.date }.map { (day, daySamples) ->
            val minutes = daySamples.sumOf { it.minuteCount }
            // For example, 60 over 10 minutes and 80 over 30 minutes give (600 + 2400) / 40 = 75.
            // When every sample has 0 minutes, a plain mean is used.
            val average = if (minutes > 0) {
                daySamples.sumOf { it.average.toDouble() * it.minuteCount } / minutes
            } else {
                daySamples.map { it.average.toDouble() }.average()
            }
            // The day's resting value is the latest one by time.
            DailyHeartRateSummary(
                average.toFloat(), day, now, now, daySamples.minOf { it.min }, daySamples.maxOf { it.max },
                minutes, daySamples.mapNotNull { it.resting }.maxByOrNull { it.time.millis }
            )
        }
    }

    suspend fun saveSyncResult(
        result: SyncResult,
        serial: String,
        sleepSessionsRepository: SleepSessionsRepository,
        summariesRepository: SummariesRepository,
        sleepSummariesRepository: SleepSummariesRepository,
        heartRateSampleRepository: HeartRateSampleRepository,
        heartRateSummaryRepository: HeartRateSummaryRepository,
        workoutSessionRepository: WorkoutSessionRepository,
        fitnessDataRepository: FitnessDataRepository,
        activitiesRepository: ActivitiesRepository,
        thirdPartyRepository: ThirdPartyRepository,
        app: PortfolioApp,
        fitnessHelper: FitnessHelper
    ) {
        val activity = result.activityResult
        val activeSerial = PortfolioApp.instance.currentSerial
        // The serial is compared case-insensitively. A blank current serial, or any other serial,
        // saves nothing.
        if (activeSerial.isBlank() || !activeSerial.equals(serial, true)) {
            FLogger.local.e(TAG, "Error inside $TAG.saveSyncResult - Sync data does not match any user's device")
            return
        }
        // save is the left operand of each &&, so every later write still runs after a failure;
        // the failure is kept in saved.
        var saved = save(serial, "sleep data") { sleepSessionsRepository.insertFromDevice(activity.sleepSessionList) }
        // Not wrapped in save, so its outcome does not affect saved.
        fitnessHelper.saveRealTimeStep(Date(), activity.realTimeSteps)
        saved = save(serial, "activity data") { activitiesRepository.insertFromDevice(activity.sampleRawList.toMutableList()) } && saved
        saved = save(serial, "activity summaries data") { summariesRepository.insertFromDevice(activity.summaryList) } && saved
        // Both heart-rate writes share one save, so if the samples fail the summaries are not
        // written.
        saved = save(serial, "heart rate data") {
            heartRateSampleRepository.insertFromDevice(result.heartRateSamples)
            heartRateSummaryRepository.insertFromDevice(result.heartRateSummaries)
        } && saved
        saved = save(serial, "workout data") { workoutSessionRepository.insertFromDevice(result.workoutSessions) } && saved
        // The third-party outcome does not count toward deleting the file.
        save(serial, "third party data") {
            val uaSamples = activity.sampleRawList.map {
                // Steps are rounded, and the start time is given in seconds.
                UASample(it.steps.roundToInt(), it.distance, it.calories, it.startTime.millis / 1000)
            }
            thirdPartyRepository.saveData(activity.gFitSampleList, uaSamples, null, emptyList(), emptyList(), activity.sleepSessionList)
            thirdPartyRepository.uploadData()
        }
        fitnessDataRepository.pushPendingFitnessData()
        summariesRepository.fetchActivityStatistic()
        // Reached only when the five counted writes all returned true.
        if (saved) {
            FLogger.local.i(TAG, "DONE save to database, delete data file")
            app.deleteDataFile(serial)
        }
    }

    /** Runs one save; answers whether it went through. */
    private inline fun save(serial: String, what: String, block: () -> Unit): Boolean {
        logSyncMessage(serial, "Saving $what")
        try {
            block()
            logSyncMessage(serial, "Saving $what. OK")
            return true
        } catch (e: Exception) {
            logSyncMessage(serial, "Saving $what. error=${e.message}")
            return false
        }
    }
}
