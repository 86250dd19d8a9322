/*
 * Holds heart-rate samples, derives minimum and maximum from the positive samples, and takes the
 * average from the wrapper.
 */
package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.data.model.fitnessdata.HeartRateWrapper

data class WorkoutHeartRate(
    var resolutionInSecond: Int,
    var values: List<Short>
) {
    var average: Float = 0f
    var max: Int = 0
    var min: Int = 0

    constructor(heartRate: HeartRateWrapper) : this(heartRate.resolutionInSecond, heartRate.values) {
        // Zero or negative samples are skipped, so with none positive min stays Int.MAX_VALUE and
        // max stays 0.
        min = Int.MAX_VALUE
        values.forEach { value ->
            if (value > 0) {
                if (value > max) {
                    max = value.toInt()
                }
                if (value < min) {
                    min = value.toInt()
                }
            }
        }
        average = heartRate.average.toFloat()
    }
}
