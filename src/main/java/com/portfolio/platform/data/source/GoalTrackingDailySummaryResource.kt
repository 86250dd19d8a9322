/*
 * Fetches one day's goal tracking summary: loadFromDb reads the stored row for parent.date as
 * LiveData, createCall asks the API for that same date formatted by BaseDateHelper, and
 * saveCallResult converts the reply and upserts it through the same DAO. Date and repository are
 * both read through the parent switch map, so the local and remote sides refer to one day.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import retrofit2.Response
import com.solrerio.BaseDateHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.goaltracking.response.GoalDailySummary
import com.portfolio.platform.util.NetworkBoundResource

class GoalTrackingDailySummaryResource(
    private val parent: GoalTrackingDailySummarySwitchMap,
    private val pendingList: List<GoalTrackingSummary>
) : NetworkBoundResource<GoalTrackingSummary, GoalDailySummary>() {

    /**
     * Goal Tracking Summary for the parent's date
     */
    override suspend fun createCall(): Response<GoalDailySummary> {
        return parent.repository.mApiServiceV2.getGoalTrackingSummary(
            BaseDateHelper.formatDate(parent.date)
        )
    }

    /**
     * Local Goal Tracking Summary for the parent's date
     */
    override fun loadFromDb(): LiveData<GoalTrackingSummary> {
        return parent.repository.mGoalTrackingDao.getGoalTrackingSummaryLiveData(parent.date)
    }

    override fun onFetchFailed(throwable: Throwable?) {
        FLogger.local.e(
            GoalTrackingRepository.TAG,
            "getSummary onFetchFailed"
        )
    }

    override fun saveCallResult(response: GoalDailySummary) {
        FLogger.local.d(GoalTrackingRepository.TAG, "getSummary date=${parent.date} saveCallResult onResponse: response = $response")
        try {
            // A null conversion is turned into an exception so that nothing is upserted; the catch
            // only logs it, so a bad reply leaves the stored row as it was.
            val summary = response.toGoalTrackingSummary() ?: throw NullPointerException()
            parent.repository.mGoalTrackingDao.upsertGoalTrackingSummary(summary)
        } catch (exception: Exception) {
            FLogger.local.e(
                GoalTrackingRepository.TAG,
                "getSummary date=${parent.date} exception=$exception"
            )
            exception.printStackTrace()
        }
    }

    /**
     * The local data is not consulted: a network fetch is allowed only when the list handed in by
     * the parent switch map was empty.
     */
    override fun shouldFetch(data: GoalTrackingSummary?): Boolean {
        return pendingList.isEmpty()
    }
}
