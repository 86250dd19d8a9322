package com.portfolio.platform.data.model.goaltracking

import com.google.gson.annotations.SerializedName as re2

import java.util.Date

data class GoalTrackingSummary(
    @re2("date")
    var date: Date,

    @re2("totalTracked")
    var totalTracked: Int,

    @re2("goalTarget")
    var goalTarget: Int,

    @re2("createdAt")
    var createdAt: Long,

    @re2("updatedAt")
    var updatedAt: Long) {
    var pinType: Int = 0

    var totalTargetOfWeek: Int = 0

    var totalValueOfWeek: Int = 0

    override fun equals(other: Any?): Boolean {
        // Compares only the counts and weekly totals; date, timestamps and pinType are ignored.
        return if (other is GoalTrackingSummary) {
            totalTracked == other.totalTracked &&
                    goalTarget == other.goalTarget &&
                    totalTargetOfWeek == other.totalTargetOfWeek &&
                    totalValueOfWeek == other.totalValueOfWeek
        } else false
    }

    override fun hashCode(): Int {
        // Constant because equals ignores date; any hash here may depend only on the compared
        // counts.
        return 0
    }
}
