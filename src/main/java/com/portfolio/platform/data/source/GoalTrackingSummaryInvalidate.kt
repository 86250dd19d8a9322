/*
 * Invalidates the goal tracking summary data source the factory currently publishes in
 * sourceLiveData; before any source exists the call does nothing, because the null value is
 * skipped.
 */
package com.portfolio.platform.data.source

import kotlin.Function0
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryDataSourceFactory
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryLocalDataSource

class GoalTrackingSummaryInvalidate constructor(
    private val sourceFactory: GoalTrackingSummaryDataSourceFactory
) : Function0<Unit> {

    override fun invoke() {
        (sourceFactory.sourceLiveData.value as GoalTrackingSummaryLocalDataSource?)?.invalidate()
    }
}
