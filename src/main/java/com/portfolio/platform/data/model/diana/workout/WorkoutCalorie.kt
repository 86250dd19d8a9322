/*
 * Holds calorie samples, their resolution and total, copied by the secondary constructor from a
 * CalorieWrapper.
 */
package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.data.model.fitnessdata.CalorieWrapper

data class WorkoutCalorie(
    var resolution: Int,
    var values: List<Float>,
    var total: Float
) {
    constructor(calorie: CalorieWrapper) : this(calorie.resolutionInSecond, calorie.values, calorie.total)
}
