/*
 * Supplies NetworkBoundResource with what it needs for activity statistics. The local source is
 * the DAO's LiveData, the remote source is getActivityStatistic, and fetched results are upserted
 * into the DAO. Whether to fetch is fixed at construction by shouldFetchFlag, not by what is
 * cached.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import retrofit2.Response
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.ActivityStatistic
import com.portfolio.platform.util.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityStatisticNetworkBoundResource(val repository: SummariesRepository, private val shouldFetchFlag: Boolean) : NetworkBoundResource<ActivityStatistic, ActivityStatistic>() {
    override suspend fun createCall(): Response<ActivityStatistic> {
        return repository.mApiServiceV2.getActivityStatistic()
    }

    override fun shouldFetch(data: ActivityStatistic?): Boolean {
        // The data argument is ignored, so the constructor flag alone decides.
        return shouldFetchFlag
    }

    override fun loadFromDb(): LiveData<ActivityStatistic> {
        return repository.mActivitySummaryDao.getActivityStatisticLiveData()
    }

    override fun saveCallResult(item: ActivityStatistic) {
        FLogger.local.d("SummariesRepository", "getActivityStatistic - saveCallResult -- item=" + item)
        // The upsert runs fire-and-forget on the Default dispatcher. It may finish after
        // saveCallResult returns, and a failure there is not seen by this method.
        CoroutineScope(Dispatchers.Default).launch {
            repository.mActivitySummaryDao.upsertActivityStatistic(item)
        }
    }

    override fun onFetchFailed(throwable: Throwable?) {
        FLogger.local.d("SummariesRepository", "getActivityStatistic - onFetchFailed")
    }

}
