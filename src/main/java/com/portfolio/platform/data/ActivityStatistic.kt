/*
 * Describes one record of a user's activity history, with fields mapped to JSON keys by Gson. It
 * holds running totals plus best single days and best streaks for active time, calories and steps.
 * Each best entry records a daily summary id, a date and a value. The companion gives a table name
 * and the id key.
 */
package com.portfolio.platform.data

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Date

data class ActivityStatistic(
    @SerializedName(ID)
    val id: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("activeTimeBestDay")
    val activeTimeBestDay: ActivityDailyBest?,
    @SerializedName("activeTimeBestStreak")
    val activeTimeBestStreak: ActivityDailyBest?,
    @SerializedName("caloriesBestDay")
    val caloriesBestDay: CaloriesBestDay?,
    @SerializedName("caloriesBestStreak")
    val caloriesBestStreak: ActivityDailyBest?,
    @SerializedName("stepsBestDay")
    val stepsBestDay: ActivityDailyBest?,
    @SerializedName("stepsBestStreak")
    val stepsBestStreak: ActivityDailyBest?,
    @SerializedName("totalActiveTime")
    val totalActiveTime: Int,
    @SerializedName("totalCalories")
    val totalCalories: Double,
    @SerializedName("totalDays")
    val totalDays: Int,
    @SerializedName("totalDistance")
    val totalDistance: Double,
    @SerializedName("totalSteps")
    val totalSteps: Int,
    @SerializedName("totalIntensityDistInStep")
    val totalIntensityDistInStep: List<Int>,
    @SerializedName("createdAt")
    val createdAt: DateTime,
    @SerializedName("updatedAt")
    val updatedAt: DateTime
) {
    companion object {
        const val TABLE_NAME = "activity_statistic"
        const val ID = "id"
    }

    /**
     * Used for best days and best streaks of active time, calories and steps; the value is an Int.
     */
    data class ActivityDailyBest(
        val activityDailySummaryId: String,
        val date: Date,
        val value: Int
    )

    /**
     * Differs from ActivityDailyBest only in holding the value as a Double.
     */
    data class CaloriesBestDay(
        val activityDailySummaryId: String,
        val date: Date,
        val value: Double
    )

}
