package com.portfolio.platform.response.sleep

import com.google.gson.Gson
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate
import com.portfolio.platform.enums.FitnessSourceType
import com.portfolio.platform.service.syncmodel.WrapperSleepStateChange
import org.joda.time.DateTime
import java.util.Date

/**
 * A sleep session as the server returns it: the fields of the upload form (SleepSession), with
 * times as DateTime, the day as a short date and the state distributions as [awake, light, deep].
 */
data class SleepSessionParse(
    var id: String? = null,
    var date: Date? = null,
    var timezoneOffset: Int = 0,
    var deviceSerialNumber: String? = null,
    var syncTime: DateTime? = null,
    var bookmarkTime: DateTime? = null,
    var sleepQuality: Double = 0.0,
    var source: String? = null,
    var realStartTime: DateTime,
    var realEndTime: DateTime,
    var realSleepMinutes: Int = 0,
    var realSleepStateDistInMinute: IntArray? = null,
    var editedStartTime: DateTime? = null,
    var editedEndTime: DateTime? = null,
    var editedSleepMinutes: Int? = null,
    var editedSleepStateDistInMinute: IntArray? = null,
    var sleepStates: List<IntArray>? = null,
    var heartRate: SleepSessionHeartRate? = null,
    var createdAt: DateTime? = null,
    var updatedAt: DateTime? = null
) {

    /**
     * The stored form: times become epoch seconds, the session is keyed by its real end time and
     * the {state, index} pairs go back to the JSON list of WrapperSleepStateChange.
     */
    val mfSleepSessionBySleepSessionParse: MFSleepSession
        get() {
            val states = ArrayList<WrapperSleepStateChange>()
            sleepStates?.forEach { pair ->
                if (pair.size >= 2) {
                    states.add(WrapperSleepStateChange(pair[0], pair[1].toLong()))
                }
            }
            val realDistribution = toDistribution(realSleepStateDistInMinute) ?: SleepDistribution()
            return MFSleepSession(
                realEndTime.millis,
                date ?: realEndTime.toDate(),
                timezoneOffset,
                deviceSerialNumber,
                syncTime?.let { toSeconds(it) },
                bookmarkTime?.let { toSeconds(it) },
                sleepQuality,
                FitnessSourceType.fromString(source).ordinal,
                toSeconds(realStartTime),
                toSeconds(realEndTime),
                realSleepMinutes,
                realDistribution,
                editedStartTime?.let { toSeconds(it) },
                editedEndTime?.let { toSeconds(it) },
                editedSleepMinutes,
                toDistribution(editedSleepStateDistInMinute),
                Gson().toJson(states),
                heartRate,
                createdAt ?: DateTime.now(),
                updatedAt ?: DateTime.now()
            )
        }

    private fun toSeconds(dateTime: DateTime): Int = (dateTime.millis / 1000).toInt()

    private fun toDistribution(values: IntArray?): SleepDistribution? {
        if (values == null || values.size < 3) {
            return null
        }
        return SleepDistribution(values[0], values[1], values[2])
    }
}
