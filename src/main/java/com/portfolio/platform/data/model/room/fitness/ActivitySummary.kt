/*
 * Holds one day's activity totals, goals and timezone fields, keyed by year, month and day, and
 * can carry weekly totals. A Date can be built from the day fields, and a second constructor
 * duplicates an instance along with its body properties.
 */
package com.portfolio.platform.data.model.room.fitness

import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime

/**
 * Only the constructor parameters count in equals, hashCode, toString and copy; the properties
 * declared in the body are ignored by them.
 */
data class ActivitySummary(
    var year: Int,

    var month: Int,

    var day: Int,

    var timezoneName : String?,

    var dstOffset : Int?,

    var steps: Double,

    var calories: Double,

    var distance: Double,

    var intensities: List<Int>,

    var activeTime: Int = 0,

    var stepGoal: Int = 0,

    var caloriesGoal: Int = 0,

    var activeTimeGoal: Int = 0
) {

    var createdAt: DateTime? = null

    var updatedAt: DateTime? = null

    var pinType: Int = 0

    var totalValuesOfWeek: TotalValuesOfWeek? = null


    data class TotalValuesOfWeek(
        var totalStepsOfWeek: Double,

        var totalCaloriesOfWeek: Double,

        var totalActiveTimeOfWeek: Int,
    ){

    }


    // Calendar months are zero-based, the stored month is one-based
    val date: Date
        get() { val cal = Calendar.getInstance()
            // Hour, minute and second keep the current time, and the default time zone is used
            // rather than timezoneName; for example, month 3 becomes Calendar month 2, which is
            // March.
            cal.set(year, month - 1, day)
            return cal.time
        }

    constructor(activitySummary: ActivitySummary) : this(
        year = activitySummary.year,
        month = activitySummary.month,
        day = activitySummary.day,
        timezoneName = activitySummary.timezoneName,
        dstOffset = activitySummary.dstOffset,
        steps = activitySummary.steps,
        calories = activitySummary.calories,
        distance = activitySummary.distance,
        intensities = activitySummary.intensities,
        activeTime = activitySummary.activeTime,
        stepGoal = activitySummary.stepGoal,
        caloriesGoal = activitySummary.caloriesGoal,
        activeTimeGoal = activitySummary.activeTimeGoal
    ) {
        // These are set here because neither the primary constructor nor copy() carries them;
        // intensities and totalValuesOfWeek are shared references, not duplicates.
        createdAt = activitySummary.createdAt
        updatedAt = activitySummary.updatedAt
        pinType = activitySummary.pinType
        totalValuesOfWeek = activitySummary.totalValuesOfWeek
    }
}
