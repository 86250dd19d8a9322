/*
 * Loads goal tracking events for the parent's date range, reading local data from the DAO and,
 * when a download range exists, pulling pages of events from the API. The offset is a shared
 * mutable Ref that createCall reads and processContinueFetching advances, so each page request
 * depends on the previous reply's hasNext flag. Replies are converted to GoalTrackingData and
 * upserted, while the local LiveData covers the full startDate to endDate span even when only part
 * of it is downloaded.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import retrofit2.Response
import com.solrerio.BaseDateHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.response.GoalEvent
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.util.NetworkBoundResource
import java.util.Date
import kotlin.jvm.internal.Ref

class GoalTrackingDataListResource constructor(
    private val parent: GoalTrackingDataListSwitchMap,
    private val offset: Ref.IntRef,
    private val limit: Int,
    private val downloadingDate: Pair<Date?, Date?>?
) : NetworkBoundResource<List<GoalTrackingData>, ApiResponse<GoalEvent>>() {

    /**
     * Goal Tracking Data for the downloading range, or from startDate to endDate where it has no bound
     */
    override suspend fun createCall(): Response<ApiResponse<GoalEvent>> {
        return parent.repository.mApiServiceV2.getGoalTrackingDataList(
            BaseDateHelper.formatDate(downloadingDate?.first ?: parent.startDate),
            BaseDateHelper.formatDate(downloadingDate?.second ?: parent.endDate),
            offset.element,
            limit
        )
    }

    /**
     * Local Goal Tracking Data from startDate to endDate
     */
    override fun loadFromDb(): LiveData<List<GoalTrackingData>> {
        return parent.repository.mGoalTrackingDao.getGoalTrackingDataListLiveData(parent.startDate, parent.endDate)
    }

    override fun onFetchFailed(throwable: Throwable?) {
        FLogger.local.e(
            GoalTrackingRepository.TAG,
            "getGoalTrackingDataList onFetchFailed"
        )
    }

    /**
     * When the reply says more items exist, moves the offset forward by one page and returns true;
     * with a limit of 300 the offsets go 0, 300, 600 for as long as hasNext stays set. A null
     * range or a false flag ends paging without touching the offset.
     */
    override fun processContinueFetching(response: ApiResponse<GoalEvent>): Boolean {
        val range = response.get_range()
        if (range?.isHasNext == true) {
            FLogger.local.d(
                GoalTrackingRepository.TAG,
                "getGoalTrackingDataList processContinueFetching hasNext"
            )
            offset.element += limit
            return true
        }
        return false
    }

    override fun saveCallResult(response: ApiResponse<GoalEvent>) {
        FLogger.local.d(GoalTrackingRepository.TAG, "getGoalTrackingDataList startDate=${parent.startDate}, endDate=${parent.endDate} saveCallResult onResponse: response = $response")
        try {
            val events = response.get_items()
            val summaries = events.map {
                // A single event that fails to convert throws, so the whole page is dropped and
                // only logged, never saved in part.
                return@map it.toGoalTrackingData() ?: throw NullPointerException()
            }
            parent.repository.mGoalTrackingDao.upsertGoalTrackingDataList(summaries.toMutableList())
        } catch (exception: Exception) {
            FLogger.local.e(
                GoalTrackingRepository.TAG,
                "getGoalTrackingDataList startDate=${parent.startDate}, endDate=${parent.endDate} exception=$exception"
            )
            exception.printStackTrace()
        }
    }

    override fun shouldFetch(data: List<GoalTrackingData>?): Boolean {
        return parent.shouldFetch && downloadingDate != null
    }
}
