package com.solrerio

/**
 * One span of the day's heart-rate chart: the rate drawn (average, or the max at the day's peak),
 * its min and max, the span's first and last minute of the day, and the time-zone offset.
 * A span of zeros marks a gap in the samples.
 */
data class TodayHeartRateModel(
    val heartRate: Int,
    val minHeartRate: Int,
    val maxHeartRate: Int,
    val start: Int,
    val end: Int,
    val timezoneOffset: Int
) {
    /** Where the chart places the span. */
    val minuteOfDay: Int
        get() = start
}
