package com.portfolio.platform.data.model.room.sleep

import com.solrerio.LocalId
import com.google.gson.annotations.SerializedName as re2

data class SleepRecommendedGoal(
    @re2("recommendedGoalMinutes")
    var recommendedSleepGoal: Int
) {
    /**
     * Declared in the body, so data-class equality ignores id.
     */
    @LocalId
    var id = 0
}
