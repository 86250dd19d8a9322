package com.portfolio.platform.data.model.room.fitness

import com.google.gson.annotations.SerializedName as FieldKey
import androidx.room.PrimaryKey as IdMarker

data class ActivityRecommendedGoals(
    @field:FieldKey("recommendedGoalSteps")
    var recommendedStepsGoal: Int,

    @field:FieldKey("recommendedGoalCalories")
    var recommendedCaloriesGoal: Int,

    @field:FieldKey("recommendedGoalActiveTime")
    var recommendedActiveTimeGoal: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id; it defaults to 0.
     */
    @field:IdMarker
    var id: Int = 0
}
