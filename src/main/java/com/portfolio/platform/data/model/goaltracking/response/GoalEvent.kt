/*
 * Holds one goal-tracking event, with Gson mapping each field from its JSON name, and turns it
 * into a GoalTrackingData. The tracked time is moved into the event's own offset, and the created
 * and updated times become epoch milliseconds. If conversion throws, the exception is logged and
 * null is returned.
 */
package com.portfolio.platform.data.model.goaltracking.response

import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class GoalEvent(
    @SerializedName(value = "id")
    var mId: String,

    @SerializedName(value = "trackedAt")
    val mTrackedAt: DateTime,

    @SerializedName(value = "timezoneOffset")
    val mTimeZoneOffsetInSecond: Int,

    @SerializedName(value = "date")
    var mDate: Date,

    @SerializedName(value = "createdAt")
    var mCreatedAt: DateTime,

    @SerializedName(value = "updatedAt")
    var mUpdatedAt: DateTime
) {
    fun toGoalTrackingData(): GoalTrackingData? {
        try {
            return GoalTrackingData(
                mId,
                mTrackedAt.withZone(DateTimeZone.forOffsetMillis(mTimeZoneOffsetInSecond * 1000)),
                mTimeZoneOffsetInSecond,
                mDate,
                mCreatedAt.millis,
                mUpdatedAt.millis
            )
        } catch (e: Exception) {
            FLogger.getLocal().e("GoalEvent", "toGoalTrackingData exception=$e")
            e.printStackTrace()
            return null
        }
    }
}
