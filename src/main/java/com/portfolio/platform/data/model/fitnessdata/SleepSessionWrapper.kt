/*
 * Builds a Joda-time view of a SleepSession: start and end seconds become DateTimes in a fixed
 * zone taken from the session's offset, minute counts and quality are copied, and heart rate and
 * each state change are wrapped.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.SleepSession
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class SleepSessionWrapper(
    val startTime: DateTime,
    val endTime: DateTime,
    val awakeMinutes: Int,
    val lightSleepMinutes: Int,
    val deepSleepMinutes: Int,
    val heartRate: HeartRateWrapper?,
    val normalizedSleepQuality: Int,
    val timezoneOffsetInSecond: Int
) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it, and a copy
     * starts with an empty list.
     */
    val stateChanges: MutableList<SleepStateChangeWrapper> = mutableListOf()

    constructor(sleepSession: SleepSession) : this(
        DateTime(sleepSession.startTime * 1000L, DateTimeZone.forOffsetMillis(sleepSession.timezoneOffsetInSecond * 1000)),
        DateTime(sleepSession.endTime * 1000L, DateTimeZone.forOffsetMillis(sleepSession.timezoneOffsetInSecond * 1000)),
        sleepSession.awakeMinutes,
        sleepSession.lightSleepMinutes,
        sleepSession.deepSleepMinutes,
        sleepSession.heartrate?.let { HeartRateWrapper(it) },
        sleepSession.normalizedSleepQuality,
        sleepSession.timezoneOffsetInSecond
    ) {
        sleepSession.stateChanges.forEach {
            stateChanges.add(SleepStateChangeWrapper(it))
        }
    }
}
