/*
 * For each emitted list of local goal tracking data, builds a paged download resource:
 * calculateRangeDownload derives from that list and the startDate..endDate bounds the range to
 * request, and a fresh offset starting at 0 is made on every call, so paging restarts with each
 * emission.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.Resource
import androidx.arch.core.util.Function
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData
import com.portfolio.platform.data.model.goaltracking.GoalTrackingDataKt.calculateRangeDownload
import java.util.Date
import kotlin.jvm.internal.Ref

class GoalTrackingDataListSwitchMap(
    val repository: GoalTrackingRepository, val startDate: Date,
    val endDate: Date, val shouldFetch: Boolean
) :
    Function<List<GoalTrackingData>, LiveData<Resource<List<GoalTrackingData>>>> {
    override fun apply(input: List<GoalTrackingData>): LiveData<Resource<List<GoalTrackingData>>> {
        val pendingList = input
        val downloadingDate = calculateRangeDownload(pendingList, startDate, endDate)
        val offset = Ref.IntRef()
        offset.element = 0
        return GoalTrackingDataListResource(this, offset, 300, downloadingDate).asLiveData()
    }
}
