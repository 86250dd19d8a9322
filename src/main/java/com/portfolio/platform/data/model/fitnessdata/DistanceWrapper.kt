/*
 * Holds a Distance's resolution in seconds, its Double values and its total as mutable data-class
 * fields.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.Distance

data class DistanceWrapper(
    var resolutionInSecond: Int,
    var values: List<Double>,
    var total: Double,
) {
    /**
     * Passes the values and total straight through, with no element conversion as the calorie
     * wrapper does.
     */
    constructor(distance: Distance) : this(
        distance.resolutionInSecond,
        distance.values,
        distance.total
    )
}
