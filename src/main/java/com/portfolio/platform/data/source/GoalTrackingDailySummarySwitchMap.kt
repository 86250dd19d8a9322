/*
 * For each list the upstream source emits, builds a new daily summary resource bound to this
 * repository and date and returns its LiveData; the emitted list becomes the resource's
 * pendingList, which decides whether it fetches.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.Resource
import androidx.arch.core.util.Function
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import java.util.Date

class GoalTrackingDailySummarySwitchMap(
    val repository: GoalTrackingRepository, val date: Date
) :
    Function<List<GoalTrackingSummary>, LiveData<Resource<GoalTrackingSummary>>> {
    override fun apply(input: List<GoalTrackingSummary>): LiveData<Resource<GoalTrackingSummary>> {
        return GoalTrackingDailySummaryResource(this, input).asLiveData()
    }
}
