/*
 * A predicate that keeps only GoalTrackingData whose pinType equals 3, usable as a
 * (GoalTrackingData) -> Boolean.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.model.goaltracking.GoalTrackingData

object SubDeletedGoalTrackingFilter : Function1<GoalTrackingData, Boolean> {
    override fun invoke(it: GoalTrackingData): Boolean {
        return it.pinType == 3
    }
}
