/*
 * Turns one day's sync totals into a new ActivitySummary stamped with its creation time.
 */
package com.solrerio

import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import org.joda.time.DateTime
import java.util.TimeZone

/** Builds the activity summary of the day that [dateTime] falls on, from the totals of a sync. */
object ActivitySummaryFactory {

    @JvmStatic
    fun createSummary(
        dateTime: DateTime,
        steps: Double,
        calories: Double,
        distance: Double,
        activeTime: Int,
        intensities: List<Int>,
        timezoneName: String?
    ): ActivitySummary {
        // A null timezoneName falls back to the device's default zone for the daylight check,
        // while the null itself is still stored in the summary. An unknown id gives GMT, which
        // never observes daylight time.
        val zone = TimeZone.getTimeZone(timezoneName ?: TimeZone.getDefault().id)
        // The stored offset is the zone's daylight saving in seconds when dateTime falls in
        // daylight time, otherwise 0; a zone with one hour of saving gives 3600000 / 1000 = 3600.
        val summary = ActivitySummary(
            dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth, timezoneName,
            if (zone.inDaylightTime(dateTime.toDate())) zone.dstSavings / 1000 else 0,
            steps, calories, distance, intensities, activeTime
        )
        // createdAt and updatedAt get the same DateTime, so both show the same moment for a new
        // summary.
        val now = DateTime.now()
        summary.createdAt = now
        summary.updatedAt = now
        return summary
    }
}
