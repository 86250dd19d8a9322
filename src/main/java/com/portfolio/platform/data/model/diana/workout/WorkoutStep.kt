/*
 * Step samples with their resolution and total, copied from a StepWrapper.
 */
package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.data.model.fitnessdata.StepWrapper

data class WorkoutStep(
    var resolution: Int,
    var values: MutableList<Short>,
    var total: Int
) {
    /**
     * toMutableList makes a copy, so editing values leaves the wrapper's list unchanged.
     */
    constructor(step: StepWrapper) : this(
        resolution = step.resolutionInSecond,
        values = step.values.toMutableList(),
        total = step.total
    )

}
