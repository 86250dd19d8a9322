/*
 * Turns one device fitness record, whose times are epoch seconds with an offset in seconds, into
 * Joda-based wrappers for a given serial number and sync time. The secondary constructor converts
 * the time window into the record's fixed-offset zone and fills the metric fields. It logs an
 * error, and leaves the list empty, when resting, sleep, workout or goal lists are null. Identity,
 * meaning equality and hashing, depends only on the five constructor fields.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.IntHasher
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.service.syncmodel.WrapperTapEventSummary
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class FitnessDataWrapper(
    var startTime: DateTime,
    var endTime: DateTime,
    var syncTime: DateTime,
    var timezoneOffsetInSecond: Int,
    var serialNumber: String
) {
    /**
     * The primary constructor leaves this unset, and the secondary constructor always assigns
     * step, calorie and distance, so reading them on an object built only from the five fields
     * throws.
     */
    lateinit var step: StepWrapper
    /**
     * Assigned only when the record's activeMinute is non-null, which is why toString checks
     * isInitialized before reading it.
     */
    lateinit var activeMinute: ActiveMinuteWrapper
    lateinit var calorie: CalorieWrapper
    lateinit var distance: DistanceWrapper
    var resting: MutableList<RestingWrapper> = arrayListOf()
    var heartRate: HeartRateWrapper? = null
    var sleeps: MutableList<SleepSessionWrapper> = arrayListOf()
    var workouts: MutableList<WorkoutSessionWrapper> = arrayListOf()
    var goalTrackings: MutableList<WrapperTapEventSummary> = arrayListOf()
    var stress: StressWrapper? = null

    /**
     * Record times are seconds since the epoch: for startTime 1000 and offset 3600 the result is
     * the instant 1,000,000 ms shown in zone +01:00.
     */
    constructor(fitnessData: FitnessData,
        serialNumber: String,
        syncTime: DateTime) : this(
        DateTime(fitnessData.startTime * 1000L, DateTimeZone.forOffsetMillis(fitnessData.timezoneOffsetInSecond * 1000)),
        DateTime(fitnessData.endTime * 1000L, DateTimeZone.forOffsetMillis(fitnessData.timezoneOffsetInSecond * 1000)),
        syncTime,
        fitnessData.timezoneOffsetInSecond, serialNumber
    ) {
        step = StepWrapper(fitnessData.step)
        fitnessData.activeMinute?.let {
            activeMinute = ActiveMinuteWrapper(it)
        }
        calorie = CalorieWrapper(fitnessData.calorie)
        distance = DistanceWrapper(fitnessData.distance)

        // Get resting
        if (fitnessData.resting != null) {
            // Each entry uses its own offset rather than the record's, so resting values in one
            // record may sit in different zones.
            for (e in fitnessData.resting) {
                // Use converted and new timezone to startTime instead of original startTime and its timezone
                val startTime: DateTime =
                    DateTime(e.startTime * 1000L).withZone(DateTimeZone.forOffsetMillis(e.timezoneOffsetInSecond * 1000))
                resting.add(RestingWrapper(startTime, e.timezoneOffsetInSecond, e.value.toInt()))
            }
        } else {
            FLogger.local.e(TAG, "getResting(), list of resting null????, fitnessData startTime: ${fitnessData.startTime}")
        }

        // Get HeartRate
        if (fitnessData.heartrate != null) {
            heartRate = HeartRateWrapper(fitnessData.heartrate)
        }

        // Get SleepSessions
        if (fitnessData.sleeps != null) {
            for (r in fitnessData.sleeps) {
                sleeps.add(SleepSessionWrapper(r))
            }
        } else {
            FLogger.local.e(TAG, "getSleepSessions(), list of sleeps null????, fitnessData startTime: ${fitnessData.startTime}")
        }

        // Get WorkoutSessions
        if (fitnessData.workouts != null) {
            for (r in fitnessData.workouts) {
                workouts.add(WorkoutSessionWrapper(r))
            }
        } else {
            FLogger.local.e(TAG, "getWorkoutSessions(), list of workout null????, fitnessData startTime: ${fitnessData.startTime}")
        }

        // Get GoalTracking
        if (fitnessData.goals != null) {
            for (r in fitnessData.goals) {
                // Unlike resting, the goal's startTime is passed as given, without the
                // seconds-to-DateTime conversion, and goalId is narrowed to Int.
                goalTrackings.add(WrapperTapEventSummary(r.startTime, r.timezoneOffsetInSecond, r.goalId.toInt()))
            }
        } else {
            FLogger.local.e(TAG, "getGoalTrackings(), list of goal trackings null????, fitnessData startTime: " +
                "${fitnessData.startTime}")
        }
    }

    val startLongTime: Long
        get() = startTime.millis

    val endLongTime: Long
        get() = endTime.millis

    /**
     * Rebuilds the instant in the zone given by the current timezoneOffsetInSecond, so with offset
     * 3600 an instant at 0 ms reads 01:00. Joda rejects offsets beyond ±23:59:59.999 with
     * IllegalArgumentException.
     */
    val startTimeTZ: DateTime
        get() = DateTime(startTime.millis, DateTimeZone.forOffsetMillis(timezoneOffsetInSecond * 1000))

    val endTimeTZ: DateTime
        get() = DateTime(endTime.millis, DateTimeZone.forOffsetMillis(timezoneOffsetInSecond * 1000))

    /**
     * Two wrappers with equal times and serial number but different metric data compare equal.
     * Joda DateTime equality also compares zone, so the same instant in another offset is not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FitnessDataWrapper
                && startTime == other.startTime
                && endTime == other.endTime
                && syncTime == other.syncTime
                && timezoneOffsetInSecond == other.timezoneOffsetInSecond
                && serialNumber == other.serialNumber
    }

    override fun hashCode(): Int {
        val result = startTime.hashCode()
        val result2 = endTime.hashCode()
        val result3 = syncTime.hashCode()
        val a = IntHasher.hashInt(timezoneOffsetInSecond)
        val b = serialNumber.hashCode()
        // Combines the five parts with multiplier 31 in the order equals checks them, and Int
        // overflow wraps silently.
        return 31 * (31 * (31 * (31 * result + result2) + result3) + a) + b
    }

    override fun toString(): String {
        return "steps $step \n activeMinute ${if (::activeMinute.isInitialized) activeMinute else null} \n calorie $calorie \n distance $distance \n sleeps $sleeps \n heartrate $heartRate"
    }

    companion object {
        private val TAG = FitnessDataWrapper::class.java.simpleName
    }
}
