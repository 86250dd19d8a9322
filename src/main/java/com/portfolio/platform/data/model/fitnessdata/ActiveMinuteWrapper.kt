/*
 * Holds an ActiveMinute's resolution in seconds, its Boolean values and its total as mutable
 * data-class fields.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.ActiveMinute

data class ActiveMinuteWrapper(
    var resolutionInSecond: Int,
    var values: List<Boolean>,
    var total: Int,
) {
    /**
     * Builds the wrapper from an ActiveMinute by passing its three fields to the primary
     * constructor.
     */
    constructor(activeMinute: ActiveMinute) : this(
        activeMinute.resolutionInSecond,
        activeMinute.values,
        activeMinute.total
    )
}
