/*
 * Pairs a workout state with the moment it began, built directly or from a fitness-library record.
 */
package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.enums.WorkoutState
import java.util.Date

data class WorkoutStateChange(
    private val state: WorkoutState,
    private val time: Date
) {
    /**
     * dateAt is in seconds: dateAt 100 with indexInSecond 5 gives Date(105_000).
     */
    constructor(dateAt: Int, workoutStageChange: com.solrerio.fitness.WorkoutStateChange) : this(
        state = WorkoutState.Companion.fromValue(workoutStageChange.state.ordinal),
        time = Date(1000 * (dateAt + workoutStageChange.indexInSecond).toLong())
    )
}
