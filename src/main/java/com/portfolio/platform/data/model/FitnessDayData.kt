package com.portfolio.platform.data.model

import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.google.gson.annotations.SerializedName as re2
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

/** One day of activity as the server sums it up (the summaries endpoints). */
data class FitnessDayData(
    @re2("date") var date: Date,
    @re2("timezoneName") var timezoneName: String?,
    @re2("dstOffset") var dstOffset: Int?,
    @re2("steps") var steps: Double,
    @re2("calories") var calories: Double,
    @re2("distance") var distance: Double,
    @re2("intensities") var intensities: List<Int>?,
    @re2("activeTime") var activeTime: Int,
    @re2("stepGoal") var stepGoal: Int,
    @re2("caloriesGoal") var caloriesGoal: Int,
    @re2("activeTimeGoal") var activeTimeGoal: Int,
    @re2("createdAt") var createdAt: DateTime?,
    @re2("updatedAt") var updatedAt: DateTime?
) {
    /** The day as the app keeps it; it is in sync with the server (pinType 0). */
    fun toActivitySummary(): ActivitySummary {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val summary = ActivitySummary(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
            timezoneName, dstOffset, steps, calories, distance, intensities ?: listOf(0, 0, 0),
            activeTime, stepGoal, caloriesGoal, activeTimeGoal
        )
        summary.createdAt = createdAt
        summary.updatedAt = updatedAt
        summary.pinType = 0
        return summary
    }
}
