/*
 * Holds one day's goal count and target as a Gson-mapped record, plus weekly totals that are set
 * after construction.
 */
package com.portfolio.platform.data.model.goaltracking

import com.google.gson.annotations.SerializedName

import java.util.Date

data class GoalTrackingSummary(
    @SerializedName("date")
    var date: Date,

    @SerializedName("totalTracked")
    var totalTracked: Int,

    @SerializedName("goalTarget")
    var goalTarget: Int,

    @SerializedName("createdAt")
    var createdAt: Long,

    @SerializedName("updatedAt")
    var updatedAt: Long) {
    var pinType: Int = 0

    var totalTargetOfWeek: Int = 0

    var totalValueOfWeek: Int = 0

    override fun equals(other: Any?): Boolean {
        // Compares only the tracked count, the target and the two weekly totals, ignoring date and
        // timestamps, so two days with the same numbers compare equal.
        return if (other is GoalTrackingSummary) {
            totalTracked == other.totalTracked &&
                    goalTarget == other.goalTarget &&
                    totalTargetOfWeek == other.totalTargetOfWeek &&
                    totalValueOfWeek == other.totalValueOfWeek
        } else false
    }

    override fun hashCode(): Int {
        return 0
    }
}
