/*
 * Holds a sequence of Location points with their sampling resolution.
 */
package com.portfolio.platform.data.model.diana.workout

data class WorkoutLocation(
    var resolution: Int,
    var values: List<Location>
)
