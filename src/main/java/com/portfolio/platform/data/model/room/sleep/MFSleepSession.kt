/*
 * Holds one stored sleep session, keeping the device-recorded "real" start, end, minutes and state
 * distribution next to optional "edited" values. The start, end, minutes and state-distribution
 * getters choose the edited value when it is set and fall back to the real one otherwise. The
 * state changes are kept as a JSON string and parsed only when read. The class is Serializable and
 * gets data-class equality and copy from its primary constructor.
 */
package com.portfolio.platform.data.model.room.sleep

import com.solrerio.DateFormatHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate
import com.portfolio.platform.service.syncmodel.WrapperSleepStateChange
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

/**
 * timezoneOffset is last so it can default to the device's current offset, taken when each
 * instance is built.
 */
data class MFSleepSession(

    var date: Long,

    var day: Date,

    var deviceSerialNumber: String?,

    var syncTime: Int?,

    var bookmarkTime: Int?,

    var normalizedSleepQuality: Double,

    var source: Int,

    var realStartTime: Int,

    var realEndTime: Int,

    var realSleepMinutes: Int,

    var realSleepStateDistInMinute: SleepDistribution,

    var editedStartTime: Int?,

    var editedEndTime: Int?,

    var editedSleepMinutes: Int?,

    var editedSleepStateDistInMinute: SleepDistribution?,

    var sleepStates: String,

    var heartRate: SleepSessionHeartRate?,

    var createdAt: DateTime,

    var updatedAt: DateTime,

    var timezoneOffset: Int = DateFormatHelper.getTimezoneOffset()
) : Serializable {
    /**
     * Because it is declared in the body and not in the constructor, pinType is left out of
     * equals, hashCode, toString and copy, and it always starts at 0.
     */
    var pinType: Int = 0

    /**
     * Builds a new session whose edited fields start as copies of the real ones, so the getters
     * return the real values until an edit replaces them. createdAt is set to the time of the
     * call.
     */
    constructor(
        date: Long,
        day: Date,
        timezoneOffset: Int,
        deviceSerialNumber: String,
        syncTime: Int,
        bookmarkTime: Int,
        normalizedSleepQuality: Double,
        source: Int,
        realStartTime: Int,
        realEndTime: Int,
        realSleepMinutes: Int,
        realSleepStateDistInMinute: SleepDistribution,
        sleepStates: String,
        heartRate: SleepSessionHeartRate?,
        updatedAt: DateTime
    ) : this(
        date,
        day,
        deviceSerialNumber,
        syncTime,
        bookmarkTime,
        normalizedSleepQuality,
        source,
        realStartTime,
        realEndTime,
        realSleepMinutes,
        realSleepStateDistInMinute,
        editedStartTime = realStartTime,
        editedEndTime = realEndTime,
        editedSleepMinutes = realSleepMinutes,
        editedSleepStateDistInMinute = realSleepStateDistInMinute,
        sleepStates = sleepStates,
        heartRate = heartRate,
        createdAt = DateTime(),
        updatedAt = updatedAt,
        timezoneOffset = timezoneOffset
    )

    /**
     * Takes every value explicitly, including nullable edited fields and createdAt, and puts
     * timezoneOffset third instead of last.
     */
    constructor(
        date: Long,
        day: Date,
        timezoneOffset: Int,
        deviceSerialNumber: String?,
        syncTime: Int?,
        bookmarkTime: Int?,
        normalizedSleepQuality: Double,
        source: Int,
        realStartTime: Int,
        realEndTime: Int,
        realSleepMinutes: Int,
        realSleepStateDistInMinute: SleepDistribution,
        editedStartTime: Int?,
        editedEndTime: Int?,
        editedSleepMinutes: Int?,
        editedSleepStateDistInMinute: SleepDistribution?,
        sleepStates: String,
        heartRate: SleepSessionHeartRate?,
        createdAt: DateTime,
        updatedAt: DateTime
    ) : this(
        date,
        day,
        deviceSerialNumber,
        syncTime,
        bookmarkTime,
        normalizedSleepQuality,
        source,
        realStartTime,
        realEndTime,
        realSleepMinutes,
        realSleepStateDistInMinute,
        editedStartTime = editedStartTime,
        editedEndTime = editedEndTime,
        editedSleepMinutes = editedSleepMinutes,
        editedSleepStateDistInMinute = editedSleepStateDistInMinute,
        sleepStates = sleepStates,
        heartRate = heartRate,
        createdAt = createdAt,
        updatedAt = updatedAt,
        timezoneOffset = timezoneOffset
    )

    /**
     * For example, if editedEndTime is null and realEndTime is 420, this returns 420. Once an edit
     * sets it, the edited value wins.
     */
    val endTime: Int
        get() = editedEndTime ?: realEndTime

    val sleepMinutes: Int
        get() = editedSleepMinutes ?: realSleepMinutes

    val sleepState: SleepDistribution
        get() = editedSleepStateDistInMinute ?: realSleepStateDistInMinute

    val sleepStateChange: List<WrapperSleepStateChange>
        get() {
            return try {
                // Parses the string again with a new Gson on every read, so callers that loop over
                // the result should keep it.
                Gson().fromJson<List<WrapperSleepStateChange>>(
                    sleepStates,
                    object : TypeToken<List<WrapperSleepStateChange>>() {

                    }.type
                )
            } catch (e: Exception) {
                // Any parse failure is printed and an empty list is returned, so callers never see
                // the exception.
                e.printStackTrace()
                ArrayList()
            }

        }

    val startTime: Int
        get() = editedStartTime ?: realStartTime
}
