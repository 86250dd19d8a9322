/*
 * Adapts a fitness data list into a LiveData stream of the activity summary for one date by
 * building a GetSummaryNetworkBoundResource around itself and that list.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.Resource
import androidx.arch.core.util.Function
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import java.util.Date

class GetSummaryMapper(val repository: SummariesRepository, val date: Date) :
    Function<List<FitnessDataWrapper>, LiveData<Resource<ActivitySummary>>> {
    override fun apply(input: List<FitnessDataWrapper>): LiveData<Resource<ActivitySummary>> {
        FLogger.local.d("SummariesRepository", "getSummary - date=$date fitnessDataList=${input.size}")
        // The resource reads the repository and the date back from this mapper.
        return GetSummaryNetworkBoundResource(this, input).asLiveData()
    }
}
