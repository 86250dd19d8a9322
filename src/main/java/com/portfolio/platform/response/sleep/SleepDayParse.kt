package com.portfolio.platform.response.sleep

import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.SleepDistribution
import com.solrerio.BaseDateHelper
import org.joda.time.DateTime

/**
 * A sleep day as the server returns it, read with a plain Gson: the day as yyyy-MM-dd text, the
 * stamps as ISO text and the state distribution as [awake, light, deep].
 */
data class SleepDayParse(
    var date: String? = null,
    var goalMinutes: Int = 0,
    var sleepMinutes: Int = 0,
    var sleepStateDistInMinute: IntArray? = null,
    var timezoneOffset: Int? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
) {

    /**
     * The stored form, or null when the day is missing or does not parse.
     */
    val mfSleepBySleepDayParse: MFSleepDay?
        get() {
            val day = date?.let {
                try {
                    BaseDateHelper.dateFormat.get()!!.parse(it)
                } catch (e: Exception) {
                    null
                }
            } ?: return null
            val distribution = sleepStateDistInMinute?.let {
                if (it.size >= 3) SleepDistribution(it[0], it[1], it[2]) else null
            }
            val sleepDay = MFSleepDay(day, goalMinutes, sleepMinutes, distribution, toDateTime(createdAt), toDateTime(updatedAt))
            timezoneOffset?.let { sleepDay.timezoneOffset = it }
            return sleepDay
        }

    private fun toDateTime(text: String?): DateTime? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return try {
            DateTime(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
