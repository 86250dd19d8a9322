/*
 * Invalidates the goal tracking data source the factory currently publishes in sourceLiveData; if
 * no source has been published yet, invoking does nothing.
 */
package com.portfolio.platform.data.source

import kotlin.Function0
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDataLocalDataSource
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDataSourceFactory

class GoalTrackingDataInvalidate constructor(
    private val sourceFactory: GoalTrackingDataSourceFactory
) : Function0<Unit> {

    override fun invoke() {
        (sourceFactory.sourceLiveData.value as GoalTrackingDataLocalDataSource?)?.invalidate()
    }
}
