package com.portfolio.platform.data

import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import java.util.Date

data class SleepSummary(var sleepDay: MFSleepDay? = null,
                        var sleepSessions: List<MFSleepSession>? = null) {
    // Uses the sleep day's date, else the day of the first session
    val date: Date?
        get() {
            if (sleepDay != null) {
                return sleepDay!!.date
            } else if (sleepSessions?.isNotEmpty() == true) {
                return sleepSessions!!.get(0).day
            }
            return null
        }
}
