/*
 * Calls retryAllFailed on the helper of the summary data source the factory currently holds; if
 * the factory has no source, or the source has no helper, nothing is called.
 */
package com.portfolio.platform.data.source

import kotlin.Function0
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryDataSourceFactory
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryLocalDataSource

class GoalTrackingSummaryRefresh constructor(
    private val sourceFactory: GoalTrackingSummaryDataSourceFactory
) : Function0<Unit> {

    override fun invoke() {
        (sourceFactory.sourceLiveData.value as GoalTrackingSummaryLocalDataSource?)?.mHelper?.retryAllFailed()
    }
}
