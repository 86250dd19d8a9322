/*
 * Heart-rate summary for a sleep session: average, extremes, and raw values at a resolution in
 * seconds.
 */
package com.portfolio.platform.data.model.sleep

data class SleepSessionHeartRate(
    var average: Float,
    var max: Int,
    var min: Int,
    var resolutionInSecond: Int,
    var values: List<Short>
)
