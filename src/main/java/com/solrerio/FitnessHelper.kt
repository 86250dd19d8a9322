/*
 * Computes step counts for a day by combining stored daily activity summaries with a real-time
 * step value, and supplies default goals and identifiers for fitness and sleep records. The
 * real-time value is kept in shared preferences as a single "<millis>_<steps>" string.
 * saveRealTimeStep writes that string, and getRealTimeStep reads it back only for the matching
 * calendar day. getCurrentSteps and addRealTimeStepToActivitySample use the value read back to
 * raise a stored total or to pad a sample list, and a saved value from a different day reads as
 * zero.
 */
package com.solrerio

import android.text.TextUtils
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.ActivityIntensities
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao
import com.portfolio.platform.enums.FitnessSourceType
import com.portfolio.platform.enums.GoalType
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class FitnessHelper(mSharedPreferencesManager: SharedPreferencesManager, mActivitySummaryDao: ActivitySummaryDao) {
    private val sharedPreferencesManager: SharedPreferencesManager
    private val activitySummaryDao: ActivitySummaryDao
    fun getCurrentSteps(selectedDate: Date, isNeedUpdateRealTimeStep: Boolean): Float {
        // Dates that convert to a point before the app's sign-up date return zero straight away,
        // without touching the DAO.
        if (ScreenDateConverter.convertDate(selectedDate)
                .before(PortfolioApp.Companion.getInstance().getSignUpDate())
        ) {
            try {
                FLogger.getLocal().d(TAG, "Inside " + TAG + ".getCurrentSteps, this date -" + selectedDate + "- before user signing up date, return null.")
                return 0.0f
            } catch (e: Exception) {
                e.printStackTrace()
                return 0.0f
            }
        }
        // A missing summary leaves steps at zero rather than failing.
        val activitySummary = activitySummaryDao.getActivitySummary(selectedDate)
        var steps = 0.0f
        if (activitySummary != null) {
            steps = activitySummary.steps.toFloat()
        }
        // Only for today, and only when the caller asks, can the real-time value override the
        // stored total. Taking the max means a lagging summary, such as 800 stored against 1200
        // real-time, reports 1200, while a higher stored total is kept.
        if (BaseDateHelper.isSameDayAsNow(selectedDate) && isNeedUpdateRealTimeStep) {
            val realTimeSteps = getRealTimeStep(selectedDate)
            FLogger.getLocal().d(TAG, "getCurrentSteps - steps=$steps, realTimeSteps=$realTimeSteps")
            steps = Math.max(realTimeSteps.toFloat(), steps)
        }
        return steps
    }

    /**
     * Returns the saved step count only when its timestamp falls on the same calendar date as
     * date. An empty preference, a string that doesn't split into exactly two non-empty parts, a
     * different date, or a parse failure all yield 0.
     */
    fun getRealTimeStep(date: Date): Long {
        // Stored as "<timestamp millis>_<steps>"
        val data = sharedPreferencesManager.realTimeStepTimeStamp
        FLogger.getLocal().d(TAG, "getRealTimeStep - data=$data, date=" + BaseDateHelper.formatCompactDate(date))
        if (!TextUtils.isEmpty(data)) {
            // Because empty pieces are dropped, "_1200" leaves one part and reads as 0, and a
            // value with extra underscores leaves more than two parts.
            val split = data!!.split("_").filter { it.isNotEmpty() }
            if (split != null && split.size == 2) {
                try {
                    return if (!BaseDateHelper.isSameDate(date, Date(split[0]!!.toLong()))) {
                        0
                    } else {
                        split[1]!!.toLong()
                    }
                } catch (e: Exception) {
                    FLogger.getLocal().e(TAG, "getRealTimeStep - e=$e")
                    e.printStackTrace()
                    return 0
                }
            }
        }
        return 0
    }

    /**
     * Sums the steps of every sample and keeps the end time of the last one iterated. If today's
     * real-time count exceeds that sum, one synthetic sample carrying the difference is appended.
     * The same list object is mutated and returned on every path, including after a caught
     * exception.
     */
    fun addRealTimeStepToActivitySample(activitySampleList: MutableList<ActivitySample>, userId: String): List<ActivitySample> {
        val realTimeSteps = getRealTimeStep(Date())
        var steps: Long = 0
        val iterator = activitySampleList.iterator()
        var lastTimeStamp: Long = 0

        while (iterator.hasNext()) {
            val activitySample = iterator.next()
            val endTime = activitySample.endTime
            steps += activitySample.steps.toLong()
            lastTimeStamp = endTime.millis
        }
        FLogger.getLocal().d(TAG, "addRealTimeStepToActivitySample - steps=$steps, realTimeSteps=$realTimeSteps")

        try {
            // For example, samples totalling 900 with a real-time count of 1200 gain a 300-step
            // sample, while an equal or larger sum adds nothing.
            if (steps < realTimeSteps) {
                val differencesTime = realTimeSteps - steps
                val activityIntensities = ActivityIntensities()
                activityIntensities.setIntensity(differencesTime.toDouble())
                // The synthetic sample starts 1 ms and ends 100 ms after the last sample's end,
                // placing it just past the existing samples. With an empty list, lastTimeStamp
                // stays 0, so these offsets count from the epoch.
                val tempTime = lastTimeStamp + 1
                val startTime = Date(tempTime)
                val startDateTime = DateTime(tempTime)
                val endDateTime = DateTime(lastTimeStamp + 100)
                val timeZoneOffsetInSecond: Int = BaseDateHelper.getDefaultTimeZoneOffset()
                val pinType = FitnessSourceType.Device.getValue()
                // The millisecond start value is reused for the three trailing constructor
                // arguments.
                val sampleRawPrimaryId = tempTime
                val sampleDay = tempTime
                val sampleRawEncodedSyncData = tempTime

                activitySampleList.add(
                    ActivitySample(
                        userId, startTime, startDateTime, endDateTime, differencesTime.toDouble(),
                        0.0, 0.0, 0, activityIntensities, timeZoneOffsetInSecond, pinType,
                        sampleRawPrimaryId, sampleDay, sampleRawEncodedSyncData
                    )
                )
                return activitySampleList
            }
            return activitySampleList
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, "addRealTimeStepToActivitySample - e=$e")
            e.printStackTrace()
        }
        return activitySampleList
    }

    /**
     * Negative counts are ignored. With no saved value, the pair is written directly, and a saved
     * value on the same calendar date as lastSampleRawTimeStamp is overwritten. A saved value from
     * another date clears the preference instead of storing the new pair, so only a later call
     * writes it. A saved value that doesn't split into two parts, or fails to parse, is left
     * unchanged.
     */
    fun saveRealTimeStep(lastSampleRawTimeStamp: Date, steps: Long) {
        FLogger.getLocal().d(TAG, "saveRealTimeStep - date=$lastSampleRawTimeStamp, steps=$steps")
        if (steps < 0) {
            return
        }
        val data = sharedPreferencesManager.realTimeStepTimeStamp
        if (!TextUtils.isEmpty(data)) {
            val split = data!!.split("_").filter { it.isNotEmpty() }
            if (split != null && split.size == 2) {
                try {
                    val savedRealTimeStepTimeStamp = split[0]!!.toLong()
                    FLogger.getLocal().d(TAG, "saveRealTimeStep - lastSampleRawTimeStamp=$lastSampleRawTimeStamp, savedRealTimeStepTimeStamp=" + Date(split[0]!!.toLong()))
                    if (BaseDateHelper.isSameDate(Date(savedRealTimeStepTimeStamp), lastSampleRawTimeStamp)) {
                        var realTimeStepTimeStamp = lastSampleRawTimeStamp.time.toString()
                        realTimeStepTimeStamp = "$realTimeStepTimeStamp" + "_" + steps
                        sharedPreferencesManager.realTimeStepTimeStamp = realTimeStepTimeStamp
                    } else {
                        FLogger.getLocal().d(TAG, "saveRealTimeStep - Different date, clear realTimeStepStamp")
                        sharedPreferencesManager.realTimeStepTimeStamp = ""
                    }
                } catch (e: Exception) {
                    FLogger.getLocal().e(TAG, "saveRealTimeStep - e=$e")
                    e.printStackTrace()
                }
            }
        } else {
            var realTimeStepTimeStamp2 = lastSampleRawTimeStamp.time.toString()
            realTimeStepTimeStamp2 = "$realTimeStepTimeStamp2" + "_" + steps
            sharedPreferencesManager.realTimeStepTimeStamp = realTimeStepTimeStamp2
        }
    }

    companion object {
        val TAG = FitnessHelper::class.java.simpleName

        /**
         * Buckets a step count: under 70 gives 0, 70 to 139 gives 1, and 140 or more gives 2. For
         * example, 100 steps gives 1.
         */
        fun getActivityLevel(steps: Long): Int {
            return if (steps < 70) {
                0
            } else if (steps < 140) {
                1
            } else {
                2
            }
        }

        /**
         * Reads the goal for the type from the summary. When the summary is absent, it falls back
         * to 5000 steps, 30 active time or 140 calories, and any other goal type returns 5000.
         */
        fun getGoalValue(summary: ActivitySummary?, goalType: GoalType): Int {
            when (goalType) {
                GoalType.TOTAL_STEPS -> return summary?.stepGoal ?: 5000
                GoalType.ACTIVE_TIME -> return summary?.activeTimeGoal ?: 30
                GoalType.CALORIES -> return summary?.caloriesGoal
                    ?: 140
                else -> {}
            }
            return 5000
        }

        /**
         * Falls back to a target of 8 when no summary is given.
         */
        fun getGoalTrackingTarget(summary: GoalTrackingSummary?): Int {
            return summary?.goalTarget ?: 8
        }

        /**
         * Falls back to 480 minutes when no sleep day is given.
         */
        fun getSleepGoalMinutes(sleepDay: MFSleepDay?): Int {
            return sleepDay?.goalMinutes ?: 480
        }

        /**
         * Produces "userId:source:realEndTime" with the source name lowercased. The session's
         * source integer indexes FitnessSourceType.values() by ordinal, so an out-of-range value
         * throws.
         */
        fun buildSleepSessionId(userId: String, sleepSession: MFSleepSession): String {
            val source = FitnessSourceType.values()[sleepSession.source].value.lowercase(Locale.getDefault())
            return "$userId:$source:${sleepSession.realEndTime}"
        }
    }

    init {
        sharedPreferencesManager = mSharedPreferencesManager
        activitySummaryDao = mActivitySummaryDao
    }
}
