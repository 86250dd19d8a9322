/*
 * Sends the given activity settings to the server as JSON on every use and stores the settings the
 * server returns in the database. It exposes the stored settings as LiveData. The save runs in a
 * separate IO coroutine.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.GsonNullAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import retrofit2.Response
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.util.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class UpdateActivitySettingsResource(private val repository: SummariesRepository, private val activitySettings: ActivitySettings) :
    NetworkBoundResource<ActivitySettings, ActivitySettings>() {
    override suspend fun createCall(): Response<ActivitySettings> {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(GsonNullAdapterFactory())
        // The settings object becomes a JSON tree built with GsonNullAdapterFactory registered,
        // and it is then sent as a JsonObject.
        val converter = gsonBuilder.create().toJsonTree(activitySettings)
        val json: JsonObject = converter.getAsJsonObject()
        return repository.mApiServiceV2.updateActivitySetting(json)
    }

    override fun loadFromDb(): LiveData<ActivitySettings> {
        return repository.mActivitySummaryDao.getActivitySettingLiveData()
    }

    override fun onFetchFailed(e: Throwable?) {
        FLogger.local.e("SummariesRepository", "updateActivitySettings - onFetchFailed")
    }

    override fun saveCallResult(item: ActivitySettings) {
        FLogger.local.d("SummariesRepository", "updateActivitySettings - saveCallResult -- item=$item")
        // The launch returns at once, so the database write may still be running when this method
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            repository.saveActivitySettingsToDB(Date(), item)
        }
    }

    override fun shouldFetch(settings: ActivitySettings?): Boolean {
        // Always true, so the update is sent whatever the stored value is.
        return true
    }
}
