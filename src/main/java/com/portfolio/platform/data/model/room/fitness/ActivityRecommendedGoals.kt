/*
 * Carries the three recommended goals, mapped from the recommendedGoal JSON keys.
 */
package com.portfolio.platform.data.model.room.fitness

import com.google.gson.annotations.SerializedName
import androidx.room.PrimaryKey

data class ActivityRecommendedGoals(
    @field:SerializedName("recommendedGoalSteps")
    var recommendedStepsGoal: Int,

    @field:SerializedName("recommendedGoalCalories")
    var recommendedCaloriesGoal: Int,

    @field:SerializedName("recommendedGoalActiveTime")
    var recommendedActiveTimeGoal: Int
) {
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    @field:PrimaryKey
    var id: Int = 0
}
