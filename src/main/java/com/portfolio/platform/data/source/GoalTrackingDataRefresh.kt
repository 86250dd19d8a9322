/*
 * Calls retryAllFailed on the helper of the data source the factory currently holds; if there is
 * no source or it has no helper, the null checks make this a no-op.
 */
package com.portfolio.platform.data.source

import kotlin.Function0
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDataLocalDataSource
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDataSourceFactory

class GoalTrackingDataRefresh constructor(
    private val sourceFactory: GoalTrackingDataSourceFactory
) : Function0<Unit> {

    override fun invoke() {
        (sourceFactory.sourceLiveData.value as GoalTrackingDataLocalDataSource?)?.mHelper?.retryAllFailed()
    }
}
