package com.portfolio.platform.data.model.goaltracking

import com.google.gson.annotations.SerializedName as re2

import java.io.Serializable
import java.util.Date

import org.joda.time.DateTime

data class GoalTrackingData(
    @re2("id")
    var id: String,

    @re2("trackedAt")
    val trackedAt: DateTime,

    @re2("timezoneOffset")
    val timezoneOffsetInSecond: Int,

    @re2("date")
    var date: Date,

    @re2("createdAt")
    var createdAt: Long,

    @re2("updatedAt")
    var updatedAt: Long) : Serializable {
    /**
     * Declared in the body, not the constructor, so it is left out of the generated copy and
     * toString, and the equals below ignores it too.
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

    /**
     * Uses the same six fields as equals; change both together so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + trackedAt.hashCode()
        result = 31 * result + timezoneOffsetInSecond.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }
}
