package com.portfolio.platform.data

import com.solrerio.JsonKey
import org.joda.time.DateTime
import java.util.Date

/**
 * Every best-day and best-streak field may be null, so read each with a null check.
 */
data class ActivityStatistic(
    @JsonKey(ID)
    val id: String,
    @JsonKey("uid")
    val uid: String,
    @JsonKey("activeTimeBestDay")
    val activeTimeBestDay: ActivityDailyBest?,
    @JsonKey("activeTimeBestStreak")
    val activeTimeBestStreak: ActivityDailyBest?,
    @JsonKey("caloriesBestDay")
    val caloriesBestDay: CaloriesBestDay?,
    @JsonKey("caloriesBestStreak")
    val caloriesBestStreak: ActivityDailyBest?,
    @JsonKey("stepsBestDay")
    val stepsBestDay: ActivityDailyBest?,
    @JsonKey("stepsBestStreak")
    val stepsBestStreak: ActivityDailyBest?,
    @JsonKey("totalActiveTime")
    val totalActiveTime: Int,
    @JsonKey("totalCalories")
    val totalCalories: Double,
    @JsonKey("totalDays")
    val totalDays: Int,
    @JsonKey("totalDistance")
    val totalDistance: Double,
    @JsonKey("totalSteps")
    val totalSteps: Int,
    @JsonKey("totalIntensityDistInStep")
    val totalIntensityDistInStep: List<Int>,
    @JsonKey("createdAt")
    val createdAt: DateTime,
    @JsonKey("updatedAt")
    val updatedAt: DateTime
) {
    companion object {
        const val TABLE_NAME = "activity_statistic"
        /**
         * Also used as the JSON key of the id field, so renaming it changes the serialized name.
         */
        const val ID = "id"
    }

    data class ActivityDailyBest(
        val activityDailySummaryId: String,
        val date: Date,
        val value: Int
    )

    /**
     * Same shape as ActivityDailyBest, but value is a Double so calorie totals keep their
     * fraction. The calories streak still uses the Int-valued ActivityDailyBest.
     */
    data class CaloriesBestDay(
        val activityDailySummaryId: String,
        val date: Date,
        val value: Double
    )

}
