/*
 * Converts a batch of synced FitnessDataWrapper records into data for storage: sleep sessions,
 * active-time ranges, 15-minute activity samples with per-date summaries and Google Fit samples,
 * and goal-tracking events. Each list extension first sorts its receiver in place, so the caller's
 * list order changes, and returns empty results for an empty list. getListActivityData carries a
 * running ActivitySample and ActivitySummary across wrappers. It flushes the sample when its
 * 15-minute bucket or its timezone group ends, and folds the sample into the summary through
 * mergeSample. isDataAvailable decides whether a bucket is emitted at all.
 */
package com.portfolio.platform.util

import com.solrerio.ActivitySummaryFactory
import com.solrerio.BaseDateHelper
import com.solrerio.fitness.SleepState
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.ActivityIntensities
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.room.fitness.ActivitySample
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample
import com.portfolio.platform.enums.FitnessSourceType
import com.portfolio.platform.service.syncmodel.WrapperSleepStateChange
import com.portfolio.platform.service.syncmodel.WrapperTapEventSummary
import org.joda.time.DateTime
import java.util.Date
import kotlin.math.roundToInt

private const val TAG = "SyncDataExtensions"

/**
 * Adds a sample's steps, calories, distance, active time and intensities into a daily summary. It
 * writes the totals back into firstSummary and returns that same object. getListActivityData calls
 * it whenever a flushed sample falls on the summary's date.
 */
fun mergeSample(firstSummary: ActivitySummary, lastSample: ActivitySample): ActivitySummary {
    FLogger.INSTANCE.getLocal().d(TAG, "calculateSample - currentSummary=$firstSummary, newSample=$lastSample")
    val steps = lastSample.steps + firstSummary.steps
    val calories = lastSample.calories + firstSummary.calories
    val distance = lastSample.distance + firstSummary.distance
    val activeTimes = lastSample.activeTime + firstSummary.activeTime
    val firstIntensities = firstSummary.intensities
    val lastIntensities = lastSample.intensityDistInSteps.getIntensitiesInArray()
    var intensities: List<Int>
    // Intensities are summed element by element over the longer of the two lists, and a position
    // missing from the shorter list counts as zero. For example, a summary of [1, 2, 3] and a
    // sample of [4, 5] give [5, 7, 3].
    if (lastIntensities.size > firstIntensities.size) {
        intensities = lastIntensities.mapIndexed { index, intensity ->
            intensity + (if (index < firstIntensities.size) {
                firstIntensities[index]
            } else {
                0
            })
        }.toMutableList()
    } else {
        intensities = firstIntensities.mapIndexed { index, intensity ->
            intensity + (if (index < lastIntensities.size) {
                lastIntensities[index]
            } else {
                0
            })
        }.toMutableList()
    }
    firstSummary
        .steps = steps
    firstSummary
        .calories = calories
    firstSummary
        .distance = distance
    firstSummary
        .activeTime = activeTimes
    firstSummary
        .createdAt = firstSummary.createdAt
    firstSummary
        .intensities = intensities
    return firstSummary
}

/**
 * With isNoon true the conversion goes through the local date-time. The resulting Date then keeps
 * the wall-clock fields in the JVM default zone rather than the exact instant. getListActivityData
 * uses this form to compare the calendar date of the next wrapper's start.
 */
fun DateTime.toDate(isNoon: Boolean): Date {
    return if (isNoon) {
        toLocalDateTime().toDate()
    } else {
        toDate()
    }
}

/**
 * Builds one MFSleepSession for each sleep record across all wrappers, in wrapper start order.
 * Each wrapper supplies its timezone offset to every session built from its records.
 */
fun MutableList<FitnessDataWrapper>.getSleepSessions(deviceSerial: String): List<MFSleepSession> {
    val results = mutableListOf<MFSleepSession>()
    if (isEmpty()) {
        return results
    }
    //sort from old to new
    sortBy { fitnessDataWrapper ->
        fitnessDataWrapper.startLongTime
    }
    // One Gson instance serializes the state-change timeline of every session.
    val gson = Gson()
    forEach { wrapper ->
        val sleepObjects = wrapper.sleeps
        sleepObjects.forEach { sleep ->
            val bookmarkTime = sleep.startTime.millis
            val sleepQuality = sleep.normalizedSleepQuality
            val sleepDeepStateDistInMinute = SleepDistribution(
                sleep.awakeMinutes,
                sleep.lightSleepMinutes,
                sleep.deepSleepMinutes
            )
            // map the raw state index to a known sleep state, falling back to awake
            val sleepStateChange =
                sleep.stateChanges.map { (index, minute) ->
                    when (index) {
                        SleepState.AWAKE.ordinal -> SleepState.AWAKE
                        SleepState.SLEEP.ordinal -> SleepState.SLEEP
                        SleepState.DEEP_SLEEP.ordinal -> SleepState.DEEP_SLEEP
                        else -> SleepState.AWAKE
                    }.run { WrapperSleepStateChange(this.ordinal, minute.toLong()) }
                }
            // The mapped changes are stored as a JSON string of (state ordinal, minute) pairs
            // rather than as a list.
            val sleepStates = gson.toJson(sleepStateChange)

            // For heart rate, max and min cover every value, zeros included, while the average
            // uses only positive values with integer division. Values [0, 60, 71] give max 71, min
            // 0 and avg 65. If no value is positive, avg stays 0. An empty list leaves max at
            // Short.MIN_VALUE and min at Short.MAX_VALUE.
            var sleepHeartRate: SleepSessionHeartRate? = null
            if (sleep.heartRate != null) {
                val data = sleep.heartRate.values
                val resolution = sleep.heartRate.resolutionInSecond
                var max: Short = Short.MIN_VALUE
                var min: Short = Short.MAX_VALUE
                var avg = 0
                var avgLength = 0
                for (value in data) {
                    if (value > max) {
                        max = value
                    }
                    if (value < min) {
                        min = value
                    }
                    if (value > 0) {
                        avg += value
                        avgLength++
                    }
                }
                if (avgLength > 0) {
                    avg /= avgLength
                }
                sleepHeartRate = SleepSessionHeartRate(
                    avg.toFloat(),
                    max.toInt(),
                    min.toInt(),
                    resolution,
                    data
                )
            }
            // The current time in whole epoch seconds is passed twice to the session. The start
            // and end times are likewise cut from milliseconds to seconds.
            val timeNow = (System.currentTimeMillis() / 1000).toInt()
            // The sleep minutes passed are light plus deep, leaving awake minutes out; the
            // distribution object still carries all three.
            results.add(
                MFSleepSession(
                    sleep.endTime.millis,
                    sleep.endTime.toDate(),
                    wrapper.timezoneOffsetInSecond,
                    deviceSerial,
                    timeNow,
                    timeNow,
                    sleepQuality.toDouble(),
                    FitnessSourceType.Device.ordinal,
                    (bookmarkTime / 1000).toInt(),
                    (sleep.endTime.millis / 1000).toInt(),
                    sleep.deepSleepMinutes + sleep.lightSleepMinutes,
                    sleepDeepStateDistInMinute,
                    sleepStates,
                    sleepHeartRate,
                    DateTime.now()
                )
            )
        }
    }
    FLogger.INSTANCE.local.d(TAG, "sleepSessions $results")
    return results
}

/**
 * Returns (start, end) millisecond ranges for each run of consecutive true active-minute slots.
 * Runs are tracked per wrapper, since lastValue restarts at false for each one, so a run that
 * crosses two wrappers yields two ranges.
 */
fun MutableList<FitnessDataWrapper>.getActiveTimeList(): List<Pair<Long, Long>> {
    val results = mutableListOf<Pair<Long, Long>>()
    if (isEmpty()) {
        return results
    }
    // sort from old to new
    sortBy { fitnessDataWrapper ->
        fitnessDataWrapper.startLongTime
    }
    forEach loop@{ wrapper ->
        var currentStartTime = wrapper.startTimeTZ
        val resolution = wrapper.activeMinute.resolutionInSecond
        val activeMinuteValuesSize = wrapper.activeMinute.values.size
        // A wrapper with no active-minute values adds nothing.
        if (activeMinuteValuesSize <= 0) {
            return@loop
        }
        var lastValue = false
        wrapper.activeMinute.values.forEachIndexed { position, currentValue ->
            var startTime = currentStartTime
            // On a rising edge, a run starts at this slot's offset from the wrapper start.
            // Otherwise startTime carries the current run's start forward through
            // currentStartTime.
            if (currentValue && currentValue != lastValue) {
                startTime = wrapper.startTimeTZ.plus(position * resolution * 1000L)
            }
            // On a falling edge, the run ends where this false slot begins. Example with
            // resolution 60 and values [false, true, true, false]: the run starts at slot 1 (+60
            // s) and ends at slot 3 (+180 s).
            if (!currentValue && currentValue != lastValue) {
                results.add(
                    Pair(
                        startTime.millis,
                        wrapper.startLongTime + (position * resolution * 1000L)
                    )
                )
            }
            currentStartTime = startTime
            lastValue = currentValue as Boolean
        }
        // A run still open at the last slot is closed at the end of the wrapper, size times
        // resolution seconds after the wrapper start. For five 60-second slots that end is +300 s.
        if (wrapper.activeMinute.values.last()) {
            val endDate = wrapper.activeMinute.values.size * resolution
            results.add(
                Pair(
                    currentStartTime.millis,
                    wrapper.startLongTime + (endDate * 1000L)
                )
            )
        }
    }
    return results
}

/**
 * Splits wrapper data into 15-minute ActivitySample buckets, per-date ActivitySummary records and
 * matching GFitSample entries. Wrappers are handled in groups that share a timezone offset. The
 * running sample and summary carry across the wrappers of a group.
 */
fun MutableList<FitnessDataWrapper>.getListActivityData(
    deviceSerial: String,
    userId: String,
    createdTimestamp: Long
): Triple<List<ActivitySample>, List<ActivitySummary>, List<GFitSample>> {
    FLogger.INSTANCE.local.d(TAG, "getListActivityData")
    val rawSamples = mutableListOf<ActivitySample>()
    val summaries = mutableListOf<ActivitySummary>()
    val gFitSamples = mutableListOf<GFitSample>()
    if (isEmpty()) {
        return Triple(rawSamples, summaries, gFitSamples)
    }
    // sort by time zone offset, then from old to new
    sortWith(compareBy({ it.timezoneOffsetInSecond }, { it.startLongTime }))
    val firstFitnessDataWrapper = get(0)
    val currentTimezoneOffset = firstFitnessDataWrapper.timezoneOffsetInSecond
    // The running state starts as an empty sample at the first wrapper's start, cut to the minute.
    // The first value therefore lands in the same bucket and merges into it.
    val syncOldestDataTimeUTC =
        firstFitnessDataWrapper.startTimeTZ.withSecondOfMinute(0).withMillisOfSecond(0)
    var startTimeTZ = syncOldestDataTimeUTC
    var endTimeTZ = startTimeTZ.plusMinutes(1)
    var currentHour = startTimeTZ.hourOfDay
    var currentMinuteInterval = startTimeTZ.minuteOfHour
    var timeZone = BaseDateHelper.getTimeZoneForOffset(currentTimezoneOffset)
    var currentSample = ActivitySample(
        userId,
        startTimeTZ.toLocalDateTime().toDate(),
        startTimeTZ,
        endTimeTZ,
        0.0,
        0.0,
        0.0,
        0,
        ActivityIntensities(),
        currentTimezoneOffset,
        deviceSerial,
        createdTimestamp
    )
    var currentSummary = ActivitySummaryFactory.createSummary(
        firstFitnessDataWrapper.startTimeTZ,
        currentSample.steps,
        currentSample.calories,
        currentSample.distance,
        currentSample.activeTime,
        currentSample.intensityDistInSteps.getIntensitiesInArray(),
        timeZone.id
    )
    forEachIndexed { dataIndex, mfSample ->
        val nextIndex = dataIndex + 1
        val mfSampleTimezoneOffsetInSecond = mfSample.timezoneOffsetInSecond
        val nextMFSample: FitnessDataWrapper? = if (nextIndex < size) get(nextIndex) else null
        // True when the next wrapper has a different offset, and also for the last wrapper, since
        // a null next offset never equals this one. In either case the group is flushed below.
        val needMoveToNextSummary =
            nextMFSample?.timezoneOffsetInSecond != mfSampleTimezoneOffsetInSecond
        val steps = mfSample.step.values.size
        val calories = mfSample.calorie.values.size
        val distances = mfSample.distance.values.size
        val activeTimes = mfSample.activeMinute.values.size
        // If the four series differ in length, the wrapper's values are skipped and only an error
        // is logged. The group-end flush still runs.
        if (steps != calories || calories != distances || distances != activeTimes) {
            FLogger.INSTANCE.local.e(
                TAG,
                "getSampleRawList(), steps, calories and distances data sizes do not match from SDK"
            )
        } else {
            mfSample.step.values.forEachIndexed { index, value ->
                // round to min
                val timeStampMilli =
                    mfSample.startTimeTZ.plusMillis((index * mfSample.step.resolutionInSecond * 1000))
                val startTime = timeStampMilli.withSecondOfMinute(0).withMillisOfSecond(0)
                val endTime = startTime.plusSeconds(mfSample.step.resolutionInSecond)
                val newHour = startTime.hourOfDay
                val newMinuteInterval = startTime.minuteOfHour
                val calorie = mfSample.calorie.values[index]
                val distance = mfSample.distance.values[index]
                val intensityDist = ActivityIntensities()
                intensityDist.setIntensity(value.toDouble())
                // Active time is counted in whole minutes per active slot. A 60-second resolution
                // gives 1, and a resolution under 60 gives 0 through integer division.
                val activeTimes = if (mfSample.activeMinute.values[index]) {
                    mfSample.activeMinute.resolutionInSecond / 60  //convert to minutes
                } else {
                    0
                }
                // A bucket matches on the same hour and the same quarter index, minute / 15.
                // Minutes 14 and 15 give 0 and 1, so they fall in different buckets.
                if (currentHour == newHour && (currentMinuteInterval / 15) == (newMinuteInterval / 15)) { // 15-minute interval
                    // we are on the same 15-minute interval here, so merge data

                    currentSample.steps += value
                    currentSample.calories += calorie
                    currentSample.distance += distance
                    currentSample.endTime = endTime
                    currentSample.activeTime += activeTimes
                    currentSample.intensityDistInSteps.light += intensityDist.light
                    currentSample.intensityDistInSteps.moderate += intensityDist.moderate
                    currentSample.intensityDistInSteps.intense += intensityDist.intense

                } else {
                    // this is a new 15-minute interval
                    if (currentSample.isDataAvailable()) {
                        // The Google Fit sample takes the unrounded start and end times, and its
                        // step count rounded to the nearest whole number.
                        val gfitData = GFitSample(
                            currentSample.steps.roundToInt(),
                            currentSample.distance.toFloat(),
                            currentSample.calories.toFloat(),
                            currentSample.startTime.millis,
                            currentSample.endTime.millis
                        )
                        gFitSamples.add(gfitData)
                        // round to 15 min
                        val minuteRoundTo15min = currentSample.startTime.minuteOfHour
                        // Minute 37 gives 37 - 37 % 15 = 30, which becomes the sample's start id.
                        val interval15min = minuteRoundTo15min - (minuteRoundTo15min % 15)
                        currentSample.setStartTimeId(
                            currentSample.startTime.withMinuteOfHour(interval15min))
                        rawSamples.add(currentSample)

                        // check current date values with the last summary
                        if (BaseDateHelper.isSameDate(
                                currentSummary.date,
                                currentSample.date
                            )
                        ) {
                            currentSummary = mergeSample(currentSummary, currentSample)
                        } else {
                            // not same date, add old summary and create new summary
                            summaries.add(currentSummary)
                            // The new day's summary starts from this sample's totals, so the
                            // sample is counted once. It uses the current group's time zone id.
                            currentSummary =
                                ActivitySummaryFactory.createSummary(
                                    DateTime(currentSample.date),
                                    currentSample.steps,
                                    currentSample.calories,
                                    currentSample.distance,
                                    currentSample.activeTime,
                                    currentSample.intensityDistInSteps.getIntensitiesInArray(),
                                    timeZone.id
                                )
                        }
                    }
                    // reset last values
                    currentHour = startTime.hourOfDay
                    // The bucket markers move to this slot, and the new sample begins with this
                    // slot's values as its first data.
                    currentMinuteInterval = startTime.minuteOfHour
                    FLogger.INSTANCE.local.d(
                        TAG,
                        "getListActivityData - startTime=$startTime, endTime=$endTime"
                    )
                    currentSample = ActivitySample(
                        userId,
                        startTime.toLocalDateTime().toDate(),
                        startTime,
                        endTime,
                        value.toDouble(),
                        calorie.toDouble(),
                        distance,
                        activeTimes,
                        intensityDist,
                        mfSampleTimezoneOffsetInSecond,
                        deviceSerial,
                        createdTimestamp
                    )
                    // end append new sample

                }
            }
        }

        // At the end of a group, the open sample is flushed the same way, and the current summary
        // is always appended to summaries, merged or not. On a date change, both the old summary
        // and the new one are appended.
        if (needMoveToNextSummary) {
            // add sample to the result list
            if (currentSample.isDataAvailable()) {
                val gfitData = GFitSample(
                    currentSample.steps.roundToInt(),
                    currentSample.distance.toFloat(),
                    currentSample.calories.toFloat(),
                    currentSample.startTime.millis,
                    currentSample.endTime.millis
                )
                gFitSamples.add(gfitData)
                // round to 15 min
                val minuteRoundTo15min = currentSample.startTime.minuteOfHour
                val interval15min = minuteRoundTo15min - (minuteRoundTo15min % 15)
                currentSample.setStartTimeId(
                    currentSample.startTime.withMinuteOfHour(interval15min))
                rawSamples.add(currentSample)

                // check current date values with the last summary
                if (BaseDateHelper.isSameDate(
                        currentSummary.date,
                        currentSample.date
                    )
                ) {
                    currentSummary = mergeSample(currentSummary, currentSample)
                    summaries.add(currentSummary)
                } else {
                    // not same date, add old summary and create new summary
                    summaries.add(currentSummary)
                    val newSummary =
                        ActivitySummaryFactory.createSummary(
                            DateTime(currentSample.date),
                            currentSample.steps,
                            currentSample.calories,
                            currentSample.distance,
                            currentSample.activeTime,
                            currentSample.intensityDistInSteps.getIntensitiesInArray(),
                            timeZone.id
                        )
                    summaries.add(newSummary)
                }
            } else {
                summaries.add(currentSummary)
            }
            // Before the next group starts, the state resets to an empty sample at that group's
            // start, under its offset and time zone.
            if (nextMFSample != null) {
                startTimeTZ =
                    nextMFSample.startTimeTZ.withSecondOfMinute(0).withMillisOfSecond(0)
                endTimeTZ = startTimeTZ.plusMinutes(1)
                // reset last values
                currentHour = startTimeTZ.hourOfDay
                currentMinuteInterval = startTimeTZ.minuteOfHour
                timeZone = BaseDateHelper.getTimeZoneForOffset(nextMFSample.timezoneOffsetInSecond)
                currentSample = ActivitySample(
                    userId,
                    startTimeTZ.toLocalDateTime().toDate(),
                    startTimeTZ,
                    endTimeTZ,
                    0.0,
                    0.0,
                    0.0,
                    0,
                    ActivityIntensities(),
                    nextMFSample.timezoneOffsetInSecond,
                    deviceSerial,
                    createdTimestamp
                )
                // A stored summary for the next wrapper's calendar date is taken back out of
                // summaries and continued, so a day spread over two timezone groups ends as one
                // summary. Without one, an all-zero summary is created.
                val nextSummary =
                    nextMFSample.startTimeTZ.toDate(true).let { findStartLocalDateTime ->
                        summaries.firstOrNull { summaryModelNew ->
                            BaseDateHelper.isSameDate(summaryModelNew.date, findStartLocalDateTime)
                        }
                    }
                if (nextSummary == null) {
                    // create a new summary for the new time zone
                    currentSummary = ActivitySummaryFactory.createSummary(
                        nextMFSample.startTimeTZ,
                        currentSample.steps,
                        currentSample.calories,
                        currentSample.distance,
                        currentSample.activeTime,
                        currentSample.intensityDistInSteps.getIntensitiesInArray(),
                        timeZone.id
                    )
                } else {
                    summaries.remove(nextSummary)
                    currentSummary = nextSummary
                }
            }

        }
    }

    FLogger.INSTANCE.local.d(TAG, "sampleRaw $rawSamples \n summary $summaries \n gFit $gFitSamples")
    return Triple(rawSamples, summaries, gFitSamples)
}

/**
 * A sample counts as having data when any of steps, calories, distance or active time is positive;
 * intensities alone do not count.
 */
fun ActivitySample.isDataAvailable(): Boolean {
    return steps > 0 || calories > 0 || distance > 0 || activeTime > 0
}

/**
 * Concatenates the goal-tracking events of each wrapper, in wrapper start-time order.
 */
fun MutableList<FitnessDataWrapper>.getGoalTrackings(): List<WrapperTapEventSummary> {
    val result = mutableListOf<WrapperTapEventSummary>()
    if (isEmpty()) {
        return result
    }
    // sort from old to new
    sortBy { fitnessDataWrapper ->
        fitnessDataWrapper.startLongTime
    }
    forEach { wrapper ->
        result.addAll(wrapper.goalTrackings)
    }
    return result
}
