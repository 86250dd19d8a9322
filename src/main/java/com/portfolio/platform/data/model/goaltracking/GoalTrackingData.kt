/*
 * Holds one tracked goal event as a Serializable record, with each field tied to its JSON key for
 * Gson. Equality and hashing are hand-written over the six constructor properties, so the two
 * agree.
 */
package com.portfolio.platform.data.model.goaltracking

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import org.joda.time.DateTime

data class GoalTrackingData(
    @SerializedName("id")
    var id: String,

    @SerializedName("trackedAt")
    val trackedAt: DateTime,

    @SerializedName("timezoneOffset")
    val timezoneOffsetInSecond: Int,

    @SerializedName("date")
    var date: Date,

    @SerializedName("createdAt")
    var createdAt: Long,

    @SerializedName("updatedAt")
    var updatedAt: Long) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and the data-class
     * toString and copy; two records that differ only in pinType compare equal.
     */
    var pinType: Int = 0

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            (other is GoalTrackingData) && id == other.id && trackedAt == other.trackedAt &&
                    timezoneOffsetInSecond == other.timezoneOffsetInSecond &&
                    date == other.date &&
                    createdAt == other.createdAt &&
                    updatedAt == other.updatedAt
        }
    }

    override fun hashCode(): Int {
        // Folds in the same fields that equals checks, in the same order, multiplying by 31 at
        // each step, so equal records get equal hashes.
        var result = id.hashCode()
        result = 31 * result + trackedAt.hashCode()
        result = 31 * result + timezoneOffsetInSecond.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }
}
