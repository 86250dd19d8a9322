/*
 * Maps a daily goal summary from JSON, with Joda DateTime timestamps, and converts it into the
 * GoalTrackingSummary model, turning those timestamps into epoch milliseconds.
 */
package com.portfolio.platform.data.model.goaltracking.response

import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary

import java.util.Date

import org.joda.time.DateTime

data class GoalDailySummary(
    @SerializedName("date")
    var mDate: Date,

    @SerializedName("totalTracked")
    var mTotalTracked: Int,

    @SerializedName("goalTarget")
    var mGoalTarget: Int,

    @SerializedName("createdAt")
    var mCreatedAt: DateTime,

    @SerializedName("updatedAt")
    var mUpdatedAt: DateTime
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is GoalDailySummary) {
            mDate == other.mDate && mTotalTracked == other.mTotalTracked &&
                    mGoalTarget == other.mGoalTarget &&
                    mCreatedAt == other.mCreatedAt &&
                    mUpdatedAt == other.mUpdatedAt
        } else false
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, folding each one in with 31, so equal
        // summaries share a hash.
        var result = mDate.hashCode()
        result = 31 * result + mTotalTracked.hashCode()
        result = 31 * result + mGoalTarget.hashCode()
        result = 31 * result + mCreatedAt.hashCode()
        result = 31 * result + mUpdatedAt.hashCode()
        return result
    }

    /**
     * Returns null instead of throwing if building the model fails, after logging the exception
     * and printing its stack trace; in the result, pinType and both weekly totals stay at their
     * default of 0.
     */
    fun toGoalTrackingSummary(): GoalTrackingSummary? {
        return try {
            GoalTrackingSummary(mDate, mTotalTracked, mGoalTarget, mCreatedAt.millis, mUpdatedAt.millis)
        } catch (e: Exception) {
            FLogger.getLocal().e("GoalDailySummary", "toGoalTrackingSummary exception=$e")
            e.printStackTrace()
            null
        }
    }

}
