package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.data.model.fitnessdata.DistanceWrapper

data class WorkoutDistance(
    var resolution: Int,
    var values: List<Double>?,
    var total: Double
) {
    constructor(distance: DistanceWrapper) : this(distance.resolutionInSecond, distance.values, distance.total)

    fun calculateSpeed(): WorkoutSpeed? {
        val speeds = mutableListOf<Double>()
        var average = 0.0
        var count = 0
        values?.run {
            for (distance in this) {
                // Speed is distance over resolution, e.g. 30.0 with resolution 10 gives 3.0;
                // resolution 0 yields Infinity or NaN, not an exception.
                speeds.add(distance.div(resolution))
                average += distance.div(resolution)
                count++
            }
        }
        // No distance samples: no speed can be derived
        if (count == 0) {
            return null
        }
        // The average is the mean speed per sample, e.g. speeds 1.0 and 2.0 give 1.5.
        return WorkoutSpeed(resolution, speeds, average.div(count))
    }
}
