/*
 * Holds a recommended sleep goal in minutes, mapped from JSON key recommendedGoalMinutes.
 */
package com.portfolio.platform.data.model.room.sleep

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName

data class SleepRecommendedGoal(
    @SerializedName("recommendedGoalMinutes")
    var recommendedSleepGoal: Int
) {
    @LocalId
    var id = 0
}
