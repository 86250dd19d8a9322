/*
 * Turns the fitness data read from a device during a sync into activity samples, summaries,
 * third-party samples, sleep sessions and tap events, then saves them. buildSyncResult runs first
 * and packs the parsed lists into a SyncResult. saveSyncResult takes that result and checks the
 * serial against the app's current device. It then writes each kind of data to its repository and
 * starts background jobs for the third-party upload and for a server push followed by a local
 * refresh. processGoalTrackingData turns tap events into goal tracking records, the describe
 * helpers format lists for logs, and logSyncMessage sends each progress line to the sync channel
 * and both loggers.
 */
package com.portfolio.platform.service.usecase

import com.solrerio.BuildUtils
import com.solrerio.DateHelper
import com.solrerio.FitnessHelper
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample
import com.portfolio.platform.data.model.thirdparty.ua.UASample
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.ThirdPartyRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.service.syncmodel.WrapperTapEventSummary
import com.portfolio.platform.util.getGoalTrackings
import com.portfolio.platform.util.getListActivityData
import com.portfolio.platform.util.getSleepSessions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt

object HybridSyncDataProcessing {

    /**
     * The simple class name, used as the tag on every local and remote log line written here.
     */
    val TAG: String = HybridSyncDataProcessing::class.java.simpleName

    /**
     * Carries the parsed lists from buildSyncResult to saveSyncResult. realTimeSteps is the
     * caller's currentRealTimeSteps passed through unchanged, not a value derived from the
     * samples.
     */
    class SyncResult(
        val realTimeSteps: Long,
        val tapEventSummaryList: List<WrapperTapEventSummary>,
        val sampleRawList: List<ActivitySample>,
        val gFitSampleList: List<GFitSample>,
        val summaryList: List<ActivitySummary>,
        val sleepSessionList: List<MFSleepSession>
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
        FLogger.local.d(TAG, ".buildSyncResult(), get all data files, synctime=$syncTime, data=$syncData")
        /**
         * An empty sync still returns the caller's real-time step count with empty lists, so
         * saveSyncResult can store the steps without any parsing.
         */
        if (syncData.isEmpty()) {
            // No data, ignore it.
            logSyncMessage(serial, "Sync data is empty")
            return SyncResult(currentRealTimeSteps, arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf())
        }
        portfolioApp.sendCommunicateMessage(
            CommunicateMode.SYNC,
            serial,
            "Calculating sleep and activity..."
        )
        val userId = user.userId
        /**
         * syncTime is taken in seconds and passed on in milliseconds, so 1,000 becomes 1,000,000.
         * Each extraction runs on its own toMutableList copy, so the helpers never work on the
         * caller's syncData list. The Triple holds samples first, summaries second and Google Fit
         * samples third.
         */
        val coTainedData = syncData.toMutableList().getListActivityData(
            serial,
            userId,
            syncTime * 1000L
        )
        val listActivitySample = coTainedData.first
        val listSummary = coTainedData.second
        val listGFitSample = coTainedData.third
        val listSleepSession = syncData.toMutableList().getSleepSessions(serial)
        val listTapEvent = syncData.toMutableList().getGoalTrackings()
        /**
         * This is the number of sleep sessions, not minutes, and it is used only in the log
         * message below.
         */
        val totalSleepMinutes = listSleepSession.size
        var todayStep: Double = 0.0
        var calories: Double = 0.0
        var distance: Double = 0.0
        var totalMinuteSteps = 0.0
        /**
         * distance, calories and totalMinuteSteps add up every sample, while todayStep counts only
         * samples whose date is today. These totals feed only the log line and do not go into the
         * result.
         */
        listActivitySample.forEach {
            distance += it.distance
            calories += it.calories
            totalMinuteSteps += it.steps
            val minuteTimeStamp = it.activeTime
            if (DateHelper.isToday(it.date)) {
                todayStep += it.steps
                val previousStepsTimestamp = it.activeTime
            }
        }
        logSyncMessage(serial, "Done calculating sleep: total %s sleep session(s)".format(totalSleepMinutes.toString()))
        logSyncMessage(serial, "After calculation: steps=%s, todayStep=%s, realTimeSteps=%s, lastRealtimeSteps=%s. Calories=%s. DistanceWrapper=%s. Taps=%s".format(totalMinuteSteps, todayStep, currentRealTimeSteps, userProfile.currentSteps, calories, distance, describeTapEvents(listTapEvent)))
        FLogger.local.d(TAG, "Release=" + BuildUtils.isRelease())
        /**
         * The full per-session, per-minute and per-tap dumps are built only in non-release builds,
         * because they can be large.
         */
        if (!BuildUtils.isRelease()) {
            val sb = StringBuilder()
            sb.append("onSyncCompleted - Sleep session details: ")
            if (listSleepSession.isNotEmpty()) {
                sb.append(describeSleepSessions(listSleepSession))
            } else {
                sb.append(", no sleep data")
            }
            FLogger.local.d(TAG, sb.toString())
            // Clearing the builder lets one StringBuilder be reused for each of the three separate
            // log lines.
            sb.setLength(0)
            sb.append("onSyncCompleted - Minute data details: ")
            sb.append(describeActivitySamples(listActivitySample))
            FLogger.local.d(TAG, sb.toString())
            sb.setLength(0)
            sb.append("onSyncCompleted - Tap event details: ")
            sb.append(describeTapEvents(listTapEvent))
            FLogger.local.d(TAG, sb.toString())
            sb.setLength(0)
        }
        /**
         * The argument order must match the SyncResult constructor: tap events come second and raw
         * samples third.
         */
        return SyncResult(currentRealTimeSteps, listTapEvent, listActivitySample, listGFitSample, listSummary, listSleepSession)
    }

    /**
     * Runs on the result of buildSyncResult. The sleep, activity, summary and goal tracking saves
     * each run inside their own try block, so one failure does not stop the others. Any failure
     * clears the saved flag, and the device data file is deleted only when that flag stays true.
     */
    suspend fun saveSyncResult(
        result: SyncResult,
        serial: String,
        sleepSessionsRepository: SleepSessionsRepository,
        summariesRepository: SummariesRepository,
        sleepSummariesRepository: SleepSummariesRepository,
        fitnessDataRepository: FitnessDataRepository,
        activitiesRepository: ActivitiesRepository,
        hybridPresetRepository: HybridPresetRepository,
        goalTrackingRepository: GoalTrackingRepository,
        thirdPartyRepository: ThirdPartyRepository,
        userRepository: UserRepository,
        app: PortfolioApp,
        fitnessHelper: FitnessHelper
    ) {
        FLogger.local.i(TAG, "Save sync result - size of sleepSessions=${result.sleepSessionList.size}, size of sampleRaws=${result.sampleRawList.size}, realTimeSteps=${result.realTimeSteps}")
        logSyncMessage(serial, "Save sync result - size of sleepSessions=${result.sleepSessionList.size}, size of sampleRaws=${result.sampleRawList.size}, realTimeSteps=${result.realTimeSteps}")
        val activeSerial = PortfolioApp.instance.currentSerial
        // The serial comparison ignores case. A blank or different current serial returns before
        // any write, so the device data file is kept.
        if (activeSerial.isBlank() || !activeSerial.equals(serial, true)) {
            FLogger.local.e(TAG, "Error inside $TAG.saveSyncResult - Sync data does not match any user's device")
            return
        }
        // Save sleep data
        logSyncMessage(serial, "Saving sleep data")
        // This flag starts true and is cleared by any caught save failure below. It alone decides
        // whether the data file is deleted at the end.
        var saved = true
        try {
            sleepSessionsRepository.insertFromDevice(result.sleepSessionList)
            logSyncMessage(serial, "Saving sleep data. OK")
        } catch (e: Exception) {
            saved = false
            logSyncMessage(serial, "Saving sleep data. error=${e.message}")
        }
        FLogger.local.d(TAG, ".saveSyncResult - Upload sleep sessions to server")
        // Save activity data
        logSyncMessage(serial, "Saving activity data")
        // This job starts in its own scope and is not awaited. The saves below and the file
        // deletion do not wait for it, and its failures never reach saved.
        CoroutineScope(Dispatchers.Main).async {
            val listGFitSample = result.gFitSampleList
            val listUASample = ArrayList<UASample>()
            result.sampleRawList.forEach { sample ->
                val (_, _, startTime, endTime, steps, calories, distance) = sample
                // Steps are rounded and the start time goes from milliseconds to seconds. For
                // example, 12.6 steps starting at 5,000 ms become a UASample of 13 steps at 5.
                listUASample.add(
                    UASample(
                        steps.roundToInt(),
                        distance,
                        calories,
                        startTime.millis / 1000
                    )
                )
            }
            val listSleepSession = result.sleepSessionList
            withContext(Dispatchers.IO) {
                // Only the Google Fit samples, the UA samples and the sleep sessions are filled
                // in; the other slots get null or empty lists. The upload runs after the save on
                // the same IO context.
                thirdPartyRepository.saveData(
                    listGFitSample,
                    listUASample,
                    null,
                    emptyList(),
                    emptyList(),
                    listSleepSession
                )
                thirdPartyRepository.uploadData()
            }
        }
        // The real-time step count is stored with the current time no matter whether the earlier
        // sleep save worked.
        fitnessHelper.saveRealTimeStep(Date(), result.realTimeSteps)
        FLogger.local.d(TAG, ".saveSyncResult - Update heartbeat step by syncing")
        // Save activity samples
        try{
            activitiesRepository.insertFromDevice(result.sampleRawList.toMutableList())
            logSyncMessage(serial, "Saving activity data. OK")
        } catch (e: Exception) {
            saved = false
            logSyncMessage(serial, "Saving activity data. error=${e.message}")
        }
        // Save activity summary data
        FLogger.local.d(TAG, ".saveSyncResult - Update activities summary by syncing")
        try {
            summariesRepository.insertFromDevice(result.summaryList)
            logSyncMessage(serial, "Saving activity summaries data. OK")
        } catch (e: Exception) {
            saved = false
            logSyncMessage(serial, "Saving activity summaries data. error=${e.message}")
        }
        // Save goal tracking data
        logSyncMessage(serial, "Saving goal tracking data")
        try {
            // An empty tap list skips the preset lookup entirely and counts as success.
            if (result.tapEventSummaryList.isNotEmpty()) {
                // processGoalTrackingData catches its own insert error, so only failures outside
                // that insert, such as the preset lookup, reach this catch and clear saved.
                processGoalTrackingData(result.tapEventSummaryList, serial, hybridPresetRepository, goalTrackingRepository, userRepository)
                logSyncMessage(serial, "Saving goal tracking data. OK")
            } else {
                logSyncMessage(serial, "No goal tracking data")
            }
        } catch (e: Exception) {
            saved = false
            logSyncMessage(serial, "Saving goal tracking data. error=${e.message}")
        }
        // Push pending fitness data, then refresh local data over the pushed date range
        CoroutineScope(Dispatchers.IO).async {
            val pushPending = fitnessDataRepository.pushPendingFitnessData()
            if (pushPending is SuccessResource) {
                pushPending.data?.let { fitnessDataList ->
                    if (fitnessDataList.isNotEmpty()) {
                        // The range starts from the first entry and widens to the earliest start
                        // and latest end. For example, entries 100–200 and 50–150 give a range of
                        // 50–200.
                        var startDate = fitnessDataList[0].startTimeTZ
                        var endDate = fitnessDataList[0].endTimeTZ
                        withContext(Dispatchers.Main) {
                            for (entry in fitnessDataList) {
                                // get startTime , endTime
                                if (entry.startLongTime < startDate.millis) {
                                    startDate = entry.startTimeTZ
                                }
                                if (entry.endLongTime > endDate.millis) {
                                    endDate = entry.endTimeTZ
                                }
                            }
                            withContext(Dispatchers.IO) {
                                // The widened bounds are turned into Date values, and the same
                                // pair is passed to all four range refreshes before the statistic
                                // fetch.
                                val fitnessStartInMillis = startDate.toDate()
                                val fitnessEndInMillis = endDate.toDate()
                                activitiesRepository.fetchActivitySamples(
                                    fitnessStartInMillis,
                                    fitnessEndInMillis
                                )
                                summariesRepository.loadSummaries(
                                    fitnessStartInMillis,
                                    fitnessEndInMillis
                                )
                                sleepSessionsRepository.fetchSleepSessions(
                                    fitnessStartInMillis,
                                    fitnessEndInMillis
                                )
                                sleepSummariesRepository.fetchSleepSummaries(
                                    fitnessStartInMillis,
                                    fitnessEndInMillis
                                )
                                summariesRepository.fetchActivityStatistic()
                            }
                        }
                    }
                }
            }
        }
        FLogger.local.i(TAG, "DONE save to database, saved=$saved")
        // When saved is false, the data file stays on disk.
        if (saved) {
            app.deleteDataFile(serial)
        }
    }

    /**
     * Builds one GoalTrackingData per tap event and inserts the whole list in a single call. It
     * does this only when the serial has an active preset; otherwise it sends a sync message and
     * saves nothing. An insert failure is logged and not rethrown.
     */
    suspend fun processGoalTrackingData(
        data: List<WrapperTapEventSummary>,
        serial: String,
        hybridPresetRepository: HybridPresetRepository,
        goalTrackingRepository: GoalTrackingRepository,
        userRepository: UserRepository
    ) {
        FLogger.local.d(TAG, "start process goal data, get active preset to check goal tracking")
        val app = PortfolioApp.instance
        val currentPreset = hybridPresetRepository.getActivePresetBySerial(serial)
        if (currentPreset == null) {
            FLogger.local.d(TAG, "processGoalTrackingData getHybridActivePreset onFail")
            app.sendCommunicateMessage(CommunicateMode.SYNC, serial, "Goal tracking is not set as active app since user don't have active device.")
        } else {
            FLogger.local.d(TAG, "processGoalTrackingData getHybridActivePreset success activePreset=$currentPreset")
            val goalTrackingDataList = mutableListOf<GoalTrackingData>()
            for (item in data) {
                // The event start time is in seconds and is turned into milliseconds, so 1,000
                // becomes 1,000,000 ms. The offset in seconds is used both to build the zoned
                // date-time and as a stored field.
                val startTime = Date(item.startTime * 1000L)
                // A random id is made for each event, so two identical tap events still become two
                // separate records.
                val id = UUID.randomUUID().toString()
                val toDateTimeWithOffset =
                    DateHelper.createDateTime(startTime.time, item.timezoneOffsetInSecond)
                // Both of the last two arguments get the current time in milliseconds, read
                // separately.
                val goalTrackingData = GoalTrackingData(
                    id, toDateTimeWithOffset, item.timezoneOffsetInSecond, startTime,
                    Date().time, Date().time
                )
                goalTrackingDataList.add(goalTrackingData)
            }
            try {
                goalTrackingRepository.insertFromDevice(goalTrackingDataList.toMutableList())
                logSyncMessage(serial, "Saving goal tracking data. OK")
            } catch (e: Exception) {
                logSyncMessage(serial, "Saving goal tracking data. error=${e.message}")
            }
        }
    }

    /**
     * Returns "empty\n" for an empty list. Otherwise it writes one bracketed start time and step
     * count per sample, with no separator between samples.
     */
    fun describeActivitySamples(list: List<ActivitySample>): String {
        if (list.isEmpty()) {
            return "empty\n"
        }
        val buffer = StringBuilder()
        for (sample in list) {
            buffer.append("[")
            buffer.append("startTime:")
            buffer.append(sample.startTime)
            buffer.append(", step:")
            buffer.append(sample.steps)
            buffer.append("]")
        }
        return buffer.toString()
    }

    /**
     * Sends the same message to the sync channel for the serial, to the local debug log and to the
     * remote log under the sync session.
     */
    fun logSyncMessage(serial: String, message: String) {
        PortfolioApp.instance.sendCommunicateMessage(CommunicateMode.SYNC, serial, message)
        FLogger.local.d(TAG, message)
        FLogger.remote.i(
            FLogger.Component.APP,
            FLogger.Session.SYNC,
            serial,
            TAG,
            message
        )
    }

    /**
     * Writes each session's toString, then its sleep states each followed by " -- ", and ends with
     * one extra newline. An empty list gives "empty\n".
     */
    fun describeSleepSessions(list: List<MFSleepSession>): String {
        if (list.isEmpty()) {
            return "empty\n"
        }
        val buffer = StringBuilder()
        for (sleepSession in list) {
            buffer.append(sleepSession.toString())
            buffer.append("\n")
            buffer.append("State: ")
            val sleepStates = sleepSession.sleepStates
            for (sleepState in sleepStates) {
                buffer.append(sleepState.toString())
                buffer.append(" -- ")
            }
            buffer.append("\n")
        }
        buffer.append("\n")
        return buffer.toString()
    }

    /**
     * Writes one bracketed line per tap event with its start time, timezone offset and goal id. A
     * null or empty list gives "null\n".
     */
    fun describeTapEvents(list: List<WrapperTapEventSummary>?): String {
        if (list != null && list.isNotEmpty()) {
            val builder = StringBuilder()
            for (summary in list) {
                builder.append("[startTime:")
                builder.append(summary.startTime)
                builder.append(", timezoneOffsetInSecond=")
                builder.append(summary.timezoneOffsetInSecond)
                builder.append(", goalTrackingIds=")
                builder.append(summary.goalId)
                builder.append("]")
                builder.append("\n")
            }
            return builder.toString()
        }
        return "null\n"
    }
}
