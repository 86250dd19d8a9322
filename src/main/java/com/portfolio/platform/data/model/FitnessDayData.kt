/*
 * Gson fills this from the server's JSON by the SerializedName keys. toActivitySummary turns it
 * into the local ActivitySummary: it splits the date into year, month and day, copies the totals
 * and goals, and sets the sync marker.
 */
package com.portfolio.platform.data.model

import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

/** One day of activity as the server sums it up (the summaries endpoints). */
data class FitnessDayData(
    @SerializedName("date") var date: Date,
    @SerializedName("timezoneName") var timezoneName: String?,
    @SerializedName("dstOffset") var dstOffset: Int?,
    @SerializedName("steps") var steps: Double,
    @SerializedName("calories") var calories: Double,
    @SerializedName("distance") var distance: Double,
    @SerializedName("intensities") var intensities: List<Int>?,
    @SerializedName("activeTime") var activeTime: Int,
    @SerializedName("stepGoal") var stepGoal: Int,
    @SerializedName("caloriesGoal") var caloriesGoal: Int,
    @SerializedName("activeTimeGoal") var activeTimeGoal: Int,
    @SerializedName("createdAt") var createdAt: DateTime?,
    @SerializedName("updatedAt") var updatedAt: DateTime?
) {
    /** The day as the app keeps it; it is in sync with the server (pinType 0). */
    fun toActivitySummary(): ActivitySummary {
        // The split uses the device's default time zone; timezoneName and dstOffset are only
        // copied into the summary, never applied to the date.
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH counts from 0, hence the + 1, so a date in March gives month 3. Missing
        // intensities become three zeros.
        val summary = ActivitySummary(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
            timezoneName, dstOffset, steps, calories, distance, intensities ?: listOf(0, 0, 0),
            activeTime, stepGoal, caloriesGoal, activeTimeGoal
        )
        // The timestamps are set after construction because the constructor call here does not
        // take them.
        summary.createdAt = createdAt
        summary.updatedAt = updatedAt
        summary.pinType = 0
        return summary
    }
}
