/*
 * Holds a Calorie's resolution in seconds, its values and its total as mutable data-class fields.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.Calorie

data class CalorieWrapper(
    var resolutionInSecond: Int,
    var values: List<Float>,
    var total: Float,
) {
    /**
     * Each value goes through toFloat so the stored list is List<Float>, while the total is passed
     * unchanged.
     */
    constructor(calorie: Calorie) : this(
        calorie.resolutionInSecond,
        calorie.values.asSequence().map { it.toFloat() }.toList(),
        calorie.total
    )
}
