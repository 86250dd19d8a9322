/*
 * Supplies NetworkBoundResource with what it needs for activity settings. The local source is the
 * summary DAO's LiveData, the remote source is the v2 API call, and a save hook writes fetched
 * settings back through the repository. shouldFetch always returns true, so the cached value never
 * decides whether a request is made.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import retrofit2.Response
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.util.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class ActivitySettingsNetworkBoundResource(val repository: SummariesRepository) : NetworkBoundResource<ActivitySettings, ActivitySettings>() {
    override suspend fun createCall(): Response<ActivitySettings> {
        return repository.mApiServiceV2.getActivitySetting()
    }

    override fun shouldFetch(data: ActivitySettings?): Boolean {
        return true
    }

    override fun loadFromDb(): LiveData<ActivitySettings> {
        return repository.mActivitySummaryDao.getActivitySettingLiveData()
    }

    override fun saveCallResult(item: ActivitySettings) {
        FLogger.local.d("SummariesRepository", "getActivitySettings - saveCallResult -- item=$item")
        // The write runs in a new coroutine on the Default dispatcher, so saveCallResult returns
        // before it finishes. The settings are stamped with the current Date.
        CoroutineScope(Dispatchers.Default).launch {
            repository.saveActivitySettingsToDB(Date(), item)
        }
    }

    override fun onFetchFailed(throwable: Throwable?) {
        FLogger.local.d("SummariesRepository", "getActivitySettings - onFetchFailed")
    }

}
