/*
 * Turns each emitted list of goal tracking events into a new summary resource. The events are not
 * stored in it; calculateRangeDownload uses them with startDate and endDate to pick the range
 * whose summaries the resource requests, and a null result leaves that resource without a fetch.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.Resource
import androidx.arch.core.util.Function
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.goaltracking.GoalTrackingDataKt.calculateRangeDownload
import java.util.Date

class GoalTrackingSummarySwitchMap(
    val repository: GoalTrackingRepository, val startDate: Date,
    val endDate: Date, val shouldFetch: Boolean
) :
    Function<List<GoalTrackingData>, LiveData<Resource<List<GoalTrackingSummary>>>> {
    override fun apply(input: List<GoalTrackingData>): LiveData<Resource<List<GoalTrackingSummary>>> {
        val pendingList = input
        return GoalTrackingSummaryResource(this, calculateRangeDownload(pendingList, startDate, endDate)).asLiveData()
    }
}
