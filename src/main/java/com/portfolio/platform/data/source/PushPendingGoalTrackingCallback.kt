/*
 * Handles the result of pushing pending goal-tracking records. It finds the earliest and latest
 * record dates and asks the repository to reload summaries for that range on the main dispatcher.
 * A failed push is only logged.
 */
package com.portfolio.platform.data.source

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushPendingGoalTrackingCallback(val repository: GoalTrackingRepository) :
    GoalTrackingRepository.PushPendingGoalTrackingDataListCallback {
    override fun onSuccess(goalTrackingList: List<GoalTrackingData>) {
        // The list must be non-empty, because both bounds start from its first element.
        var startDate = goalTrackingList[0].date
        var endDate = goalTrackingList[0].date
        for (data in goalTrackingList) {
            if (data.date.time < startDate.time) {
                startDate = data.date
            } else if (data.date.time > endDate.time) {
                endDate = data.date
            }
        }
        // The reload runs in a fresh scope, so onSuccess returns without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            repository.loadSummaries(startDate, endDate)
        }
    }

    override fun onFail(errorCode: Int) {
        FLogger.local.d(GoalTrackingRepository.TAG, "pushPendingGoalTrackingDataList onFetchFailed")
    }
}
