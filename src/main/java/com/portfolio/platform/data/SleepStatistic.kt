package com.portfolio.platform.data

import com.solrerio.JsonName
import org.joda.time.DateTime
import java.util.Date

data class SleepStatistic(
    @JsonName(ID)
    val id: String,
    @JsonName("uid")
    val uid: String,
    @JsonName("sleepTimeBestDay")
    val sleepTimeBestDay: SleepDailyBest?,
    @JsonName("sleepTimeBestStreak")
    val sleepTimeBestStreak: SleepDailyBest?,
    @JsonName("totalDays")
    val totalDays: Int,
    @JsonName("totalSleeps")
    val totalSleeps: Int,
    @JsonName("totalSleepMinutes")
    val totalSleepMinutes: Int,
    @JsonName("totalSleepStateDistInMinute")
    val totalSleepStateDistInMinute: List<Int>,
    @JsonName("createdAt")
    val createdAt: DateTime,
    @JsonName("updatedAt")
    val updatedAt: DateTime
) {

    /**
     * Shared by the best-day and best-streak fields; it carries no JSON name annotations of its
     * own.
     */
    data class SleepDailyBest(
        val sleepDailySummaryId: String,
        val date: Date,
        val value: Int
    )

    companion object {
        const val TABLE_NAME = "sleep_statistic"
        /**
         * Also used as the JSON key of id, so changing this value renames the serialized field.
         */
        const val ID = "id"
    }
}
