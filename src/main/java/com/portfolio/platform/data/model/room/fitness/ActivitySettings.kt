/*
 * Holds the current step, calorie and active-time goals, plus a primary key and a timezone offset
 * kept outside the constructor.
 */
package com.portfolio.platform.data.model.room.fitness

import com.google.gson.annotations.SerializedName
import androidx.room.PrimaryKey
import java.util.Date
import java.util.TimeZone

data class ActivitySettings(
    @field:SerializedName("currentGoalSteps")
    var currentStepGoal: Int,

    @field:SerializedName("currentGoalCalories")
    var currentCaloriesGoal: Int,

    @field:SerializedName("currentGoalActiveTime")
    var currentActiveTimeGoal: Int
) {
    @field:PrimaryKey
    var id: Int = 0

    /**
     * Seconds to add to UTC at creation, including daylight saving; UTC+2 gives 7200.
     */
    @field:SerializedName("timezoneOffset")
    var timezone: Int? = TimeZone.getDefault().getOffset(Date().time) / 1000
}
