/*
 * One workout's start and end times, type code, and step, calorie, distance and heart-rate lists,
 * each empty by default.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit

data class GFitWorkoutSession(
        var startTime: Long,
        var endTime: Long,
        var workoutType: Int,
        var steps: List<GFitWOStep> = emptyList(),
        var calories: List<GFitWOCalorie> = emptyList(),
        var distances: List<GFitWODistance> = emptyList(),
        var heartRates: List<GFitWOHeartRate> = emptyList()
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString skip it.
     */
    var id = 0
}
