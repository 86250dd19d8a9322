/*
 * Holds aggregate sleep figures for one uid (totals, minute distribution, best day and best
 * streak), with Gson mapping each property to a JSON key.
 */
package com.portfolio.platform.data

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Date

data class SleepStatistic(
    @SerializedName(ID)
    val id: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("sleepTimeBestDay")
    val sleepTimeBestDay: SleepDailyBest?,
    @SerializedName("sleepTimeBestStreak")
    val sleepTimeBestStreak: SleepDailyBest?,
    @SerializedName("totalDays")
    val totalDays: Int,
    @SerializedName("totalSleeps")
    val totalSleeps: Int,
    @SerializedName("totalSleepMinutes")
    val totalSleepMinutes: Int,
    @SerializedName("totalSleepStateDistInMinute")
    val totalSleepStateDistInMinute: List<Int>,
    @SerializedName("createdAt")
    val createdAt: DateTime,
    @SerializedName("updatedAt")
    val updatedAt: DateTime
) {

    /**
     * Its properties have no SerializedName, so Gson uses these property names as JSON keys.
     */
    data class SleepDailyBest(
        val sleepDailySummaryId: String,
        val date: Date,
        val value: Int
    )

    companion object {
        const val TABLE_NAME = "sleep_statistic"
        /**
         * The id property's SerializedName uses this constant, so its JSON key always matches it.
         */
        const val ID = "id"
    }
}
