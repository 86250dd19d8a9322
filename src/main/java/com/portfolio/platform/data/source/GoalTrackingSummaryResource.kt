/*
 * Fetches goal tracking summaries for the parent's date range: loadFromDb watches stored rows for
 * the whole startDate to endDate span, while a fetch happens only when the parent allows it and a
 * download range was computed. Unlike the event list, the request is a single page at offset 0
 * with up to 100 items, and this class adds no paging step. Replies are converted and upserted
 * through the same DAO that the local LiveData reads from.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import retrofit2.Response
import com.solrerio.BaseDateHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary
import com.portfolio.platform.data.model.goaltracking.response.GoalDailySummary
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Date

class GoalTrackingSummaryResource constructor(
    private val parent: GoalTrackingSummarySwitchMap,
    private val downloadingDate: Pair<Date?, Date?>?
) : NetworkBoundResource<List<GoalTrackingSummary>, ApiResponse<GoalDailySummary>>() {

    /**
     * Goal Tracking Summaries for the downloading range, or from startDate to endDate where it has no bound
     */
    override suspend fun createCall(): Response<ApiResponse<GoalDailySummary>> {
        // Each null side of the range falls back to the parent's bound; for example, with
        // downloadingDate (null, d) the request runs from parent.startDate to d.
        return parent.repository.mApiServiceV2.getGoalTrackingSummaries(
            BaseDateHelper.formatDate(downloadingDate?.first ?: parent.startDate),
            BaseDateHelper.formatDate(downloadingDate?.second ?: parent.endDate),
            0,
            100
        )
    }

    /**
     * Local Goal Tracking Summaries from startDate to endDate
     */
    override fun loadFromDb(): LiveData<List<GoalTrackingSummary>> {
        return parent.repository.mGoalTrackingDao.getGoalTrackingSummariesLiveData(parent.startDate, parent.endDate)
    }

    override fun onFetchFailed(throwable: Throwable?) {
        FLogger.local.e(
            GoalTrackingRepository.TAG,
            "getSummaries onFetchFailed"
        )
    }

    override fun saveCallResult(response: ApiResponse<GoalDailySummary>) {
        FLogger.local.d(GoalTrackingRepository.TAG, "getSummaries startDate=${parent.startDate}, endDate=${parent.endDate} saveCallResult onResponse: response = $response")
        try {
            val summaries = response.get_items().map {
                // A single summary that fails to convert throws and drops the whole batch; the
                // catch below only logs it.
                it.toGoalTrackingSummary() ?: throw NullPointerException()
            }
            parent.repository.mGoalTrackingDao.upsertGoalTrackingSummaries(summaries.toMutableList())
        } catch (exception: Exception) {
            FLogger.local.e(
                GoalTrackingRepository.TAG,
                "getSummaries startDate=${parent.startDate}, endDate=${parent.endDate} exception=$exception}"
            )
            exception.printStackTrace()
        }
    }

    /**
     * Needs both the parent's flag and a computed range; a null range from calculateRangeDownload
     * blocks the fetch whatever the local data holds.
     */
    override fun shouldFetch(data: List<GoalTrackingSummary>?): Boolean {
        return parent.shouldFetch && downloadingDate != null
    }
}
