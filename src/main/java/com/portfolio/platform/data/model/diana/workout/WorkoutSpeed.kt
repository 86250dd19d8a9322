/*
 * Speed samples at a given resolution, with an average defaulting to zero.
 */
package com.portfolio.platform.data.model.diana.workout

data class WorkoutSpeed(
    var resolution: Int,
    var values: MutableList<Double>,

    var average: Double = 0.0

)
