/*
 * Activity summaries, goal settings and activity statistics move here between the remote API and
 * the local fitness database, and are handed out as suspend results, LiveData resources or paged
 * listings. Network calls go through handleRequest, which yields either a SuccessResource or a
 * Failure, and successful bodies are written through ActivitySummaryDao. Summary reads are driven
 * by FitnessDataDao LiveData and switched through mapper objects that are given this repository.
 * Each paging factory made by getSummariesPaging is kept in a list so removePagingListener can
 * detach its observers, and cleanUp runs that step before wiping every stored summary.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.Failure
import com.solrerio.FitnessHelper
import com.google.gson.GsonBuilder
import com.solrerio.GsonNullAdapterFactory
import com.google.gson.JsonObject
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.solrerio.Resource
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import androidx.lifecycle.Transformations
import com.google.gson.reflect.TypeToken
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.ActivityStatistic
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.FitnessDayData
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDataSourceFactory
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryLocalDataSource
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.helper.GsonConvertDate
import com.portfolio.platform.helper.GsonConvertDateTime
import com.portfolio.platform.helper.PagingRequestHelper
import com.portfolio.platform.response.handleRequest
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime

/**
 * The dependencies are public vals, so the mapper and resource helpers that receive this
 * repository can use the same API service and DAOs.
 */
class SummariesRepository constructor(
    val mApiServiceV2: ApiServiceV2,
    val mActivitySummaryDao: ActivitySummaryDao,
    val mFitnessDataDao: FitnessDataDao,
    val mFitnessHelper: FitnessHelper
) {
    companion object {
        const val TAG = "SummariesRepository"
    }
    /**
     * Grows by one entry per getSummariesPaging call and is only emptied as a whole by
     * removePagingListener.
     */
    private val mSourceFactoryList = mutableListOf<ActivitySummaryDataSourceFactory>()

    /**
     * Paging observers are detached and the factory list cleared before all summaries are deleted
     * from the DAO.
     */
    fun cleanUp() {
        FLogger.getLocal().d(TAG, "cleanUp")
        removePagingListener()
        mActivitySummaryDao.deleteAllActivitySummaries()
    }

    /**
     * The downloaded goals are returned but not stored here; upsertRecommendGoals is the separate
     * step that persists them. On failure only the code and server error are carried into the new
     * Failure, and its last two fields are null.
     */
    suspend fun downloadRecommendedGoals(
        age: Int,
        weightInGrams: Int,
        heightInCentimeters: Int,
        gender: String
    ): RepoResult<ActivityRecommendedGoals> {
        val response = handleRequest {
            mApiServiceV2.getRecommendedGoalsRaw(
                age, weightInGrams, heightInCentimeters, gender
            )
        }
        return when (response) {
            is SuccessResource ->
                SuccessResource(response.data!!)
            is Failure ->
                Failure(response.code, response.serverError, null, null)
        }
    }

    /**
     * On success with a body, the settings are saved against the current date, which also rewrites
     * that day's summary goals. A failure is only logged. The same response object is returned in
     * both cases.
     */
    suspend fun fetchActivitySettings(): RepoResult<ActivitySettings> {
        FLogger.getLocal().d(TAG, "fetchActivitySettings")
        val response = handleRequest { mApiServiceV2.getActivitySetting() }
        when (response) {
            is SuccessResource -> {
                response.data?.let {
                    saveActivitySettingsToDB(Date(), it)
                }
            }
            is Failure -> {
                FLogger.getLocal().e(
                    TAG,
                    "fetchActivitySettings - Failure -- code=${response.code}, message=${response.serverError?.message
                            ?: response.serverError?.userMessage ?: ""}"
                )
            }
        }
        return response
    }

    /**
     * A statistic is returned only when the server sent a body, and only after it has been
     * upserted. A null result covers both a failure and an empty success.
     */
    suspend fun fetchActivityStatistic(): ActivityStatistic? {
        val response = handleRequest { mApiServiceV2.getActivityStatistic() }
        when (response) {
            is SuccessResource -> {
                response.data?.let {
                    mActivitySummaryDao.upsertActivityStatistic(it)
                    return it
                }
            }
            is Failure -> {
                FLogger.getLocal().e(
                    TAG,
                    "getActivityStatisticAwait - Failure -- code=${response.code}, message=${response.serverError?.message}"
                )
            }
        }
        return null
    }

    fun getActivitySettings(): LiveData<Resource<ActivitySettings>> {
        return ActivitySettingsNetworkBoundResource(this).asLiveData()
    }

    fun getActivityStatistic(shouldFetch: Boolean): LiveData<Resource<ActivityStatistic>> {
        FLogger.getLocal().d(TAG, "getActivityStatistic - shouldFetch=$shouldFetch")
        return ActivityStatisticNetworkBoundResource(this, shouldFetch).asLiveData()
    }

    /**
     * Cache first: the network is hit only when the DAO holds no statistic. Because that fetch
     * also stores the result, a later call is answered locally.
     */
    suspend fun getActivityStatisticAwait(): ActivityStatistic? {
        FLogger.getLocal().d(TAG, "getActivityStatisticAwait")
        val statistic = mActivitySummaryDao.getActivityStatistic()
        return statistic ?: fetchActivityStatistic()
    }

    /**
     * Stored goals are copied into a new ActivitySettings. When nothing is stored, the defaults
     * are 5000 steps, 140 calories and 30 active time, so this method never returns null.
     */
    fun getCurrentActivitySettings(): ActivitySettings? {
        mActivitySummaryDao.getActivitySetting()?.run {
            FLogger.getLocal().d(
                TAG,
                "getCurrentActivitySettings - stepGoal=$currentStepGoal, caloriesGoal=$currentCaloriesGoal, activeTimeGoal=$currentActiveTimeGoal"
            )
            return ActivitySettings(
                currentStepGoal,
                currentCaloriesGoal,
                currentActiveTimeGoal
            )
        }
        return ActivitySettings(
            5000,
            140,
            30
        )
    }

    /**
     * Each emission of fitness data for the range makes SummariesFitnessDataMapper build a new
     * summaries LiveData, and switchMap stops forwarding the previous one.
     */
    fun getSummaries(startDate: Date, endDate: Date, shouldFetch: Boolean): LiveData<Resource<List<ActivitySummary>>> {
        FLogger.getLocal()
            .d(TAG, "getSummaries - startDate=$startDate, endDate=$endDate")
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(startDate, endDate),
            SummariesFitnessDataMapper(this, startDate, endDate, shouldFetch))
    }

    /**
     * The collaborators come in as parameters instead of the constructor fields. The factory is
     * seeded with a Calendar set to the key computed from the current moment and createdDate. The
     * Listing bundles the paged list, its network state, and retry and invalidate actions bound to
     * the same factory.
     */
    fun getSummariesPaging(
        summariesRepository: SummariesRepository,
        fitnessHelper: FitnessHelper,
        fitnessDataRepository: FitnessDataRepository,
        activitySummaryDao: ActivitySummaryDao,
        fitnessDatabase: FitnessDatabase,
        createdDate: Date,
        appExecutors: DataLayerExecutors,
        listener: PagingRequestHelper.Listener
    ): Listing<ActivitySummary> {
        FLogger.getLocal()
            .d(TAG, "getSummariesPaging - createdDate=$createdDate")
        val startDate = Calendar.getInstance().time
        val nextKey = ActivitySummaryLocalDataSource.calculateNextKey(startDate, createdDate)
        val calendar = Calendar.getInstance()
        calendar.time = nextKey
        val localDataSource = ActivitySummaryDataSourceFactory(
            summariesRepository,
            fitnessHelper,
            fitnessDataRepository,
            activitySummaryDao,
            fitnessDatabase,
            createdDate,
            appExecutors,
            listener,
            calendar)
        // Registering the factory is what lets removePagingListener reach its data source later.
        mSourceFactoryList.add(localDataSource)
        // The first load asks for about 30 items and later pages hold 5 each. Loading starts when
        // 30 items remain before the end, and there are no null placeholders.
        val pagedListConfig = PagedList.Config.Builder()
                .setInitialLoadSizeHint(30)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(30)
                .setPageSize(5).build()
        val livePagedList = LivePagedListBuilder(localDataSource, pagedListConfig).build()
        // The network state follows whichever data source the factory publishes on sourceLiveData,
        // switching when a new one appears.
        val networkState = Transformations.switchMap(localDataSource.sourceLiveData, NetworkStateMapper)
        return Listing(
            livePagedList,
            networkState,
            RetryPagingRequestsAction(localDataSource),
            InvalidateSourceAction(localDataSource))
    }

    /**
     * Start and end are the same date, so the fitness data observed covers that single day.
     */
    fun getSummary(date: Date): LiveData<Resource<ActivitySummary>> {
        FLogger.getLocal().d(TAG, "getSummary - date=$date")
        return Transformations.switchMap(mFitnessDataDao.getFitnessDataLiveData(date, date), GetSummaryMapper(this, date))
    }

    /**
     * A synchronous local read keyed by the calendar's time, with no network involvement.
     */
    fun getSummary(date: Calendar): ActivitySummary? {
        return mActivitySummaryDao.getActivitySummary(date.time)
    }

    /**
     * Uses insert rather than upsert, so conflicts with existing rows are handled however the
     * DAO's insert defines.
     */
    fun insertFromDevice(summaries: List<ActivitySummary>) {
        FLogger.getLocal().d(TAG, "insertFromDevice: summaries = ${summaries.size}")
        mActivitySummaryDao.insertActivitySummaries(summaries)
    }

    /**
     * Both dates are sent as short-date strings. The raw JSON response is returned whatever
     * happens to the parsing and storing below.
     */
    suspend fun loadSummaries(startDate: Date, endDate: Date): RepoResult<JsonObject> {
        FLogger.getLocal().d(TAG, "loadSummaries - startDate=$startDate, endDate=$endDate")
        val response = handleRequest {
            mApiServiceV2.getSummaries(DateHelper.formatShortDate(startDate), DateHelper.formatShortDate(endDate), 0, 100)
        }
        when (response) {
            is SuccessResource -> {
                response.data?.let {
                    // Responses served from cache are neither parsed nor stored again.
                    if (!response.isFromCache) {
                        try {
                            val summaries = arrayListOf<ActivitySummary>()
                            // Dedicated adapters let the Date and Joda DateTime fields inside the
                            // day data deserialize.
                            val gson = GsonBuilder()
                                .registerTypeAdapter(Date::class.java, GsonConvertDate())
                                .registerTypeAdapter(DateTime::class.java, GsonConvertDateTime())
                                .create()
                            val jsonString = it.toString()
                            // The anonymous TypeToken keeps the generic argument FitnessDayData,
                            // which a plain class literal would lose.
                            val data: ApiResponse<FitnessDayData>? =
                                gson.fromJson<ApiResponse<FitnessDayData>>(
                                    jsonString,
                                    object : TypeToken<ApiResponse<FitnessDayData>>() {}.type
                                )
                            data?._items?.forEach { summary ->
                                summaries.add(summary.toActivitySummary())
                            }
                            // The local check uses exactly the same start and end as the request.
                            val fitnessDataList = mFitnessDataDao.getFitnessData(startDate, endDate)
                            FLogger.getLocal().d(TAG, "fitnessDataSize ${fitnessDataList.size} from $startDate to $endDate")
                            // Server summaries are only stored while no local fitness data covers the range
                            if (fitnessDataList.isEmpty()) {
                                FLogger.getLocal().d(TAG, "upsert 2 list $summaries")
                                mActivitySummaryDao.upsertActivitySummaries(summaries)
                            }
                        } catch (e: Exception) {
                            // Parse and database errors end here. They are logged and swallowed,
                            // so the caller still receives the success response.
                            e.printStackTrace()
                            FLogger.getLocal().d(TAG, "loadSummaries - e=$e")
                        }
                    }
                }
            }
            is Failure -> {
                FLogger.getLocal().d(
                    TAG,
                    "loadSummaries - Failure -- code=${response.code}, message=${response.serverError?.message
                            ?: response.serverError?.userMessage ?: ""}"
                )
            }
        }
        return response
    }

    /**
     * GsonNullAdapterFactory is registered for the JSON conversion. The server's reply is ignored
     * and nothing is written locally.
     */
    suspend fun pushActivitySettingsToServer(settings: ActivitySettings) {
        FLogger.getLocal().d(TAG, "pushActivitySettingsToServer - settings=$settings")
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(GsonNullAdapterFactory())
            .create()
        val jsObject = gson.toJsonTree(settings).asJsonObject
        mApiServiceV2.updateActivitySetting(jsObject)
    }

    fun removePagingListener() {
        // Factories that have no localDataSource yet are skipped by the null-safe call.
        mSourceFactoryList.forEach { sourceFactory ->
            sourceFactory.localDataSource?.removePagingObserver()
        }
        mSourceFactoryList.clear()
    }

    /**
     * The summary for the date is updated if it exists. Otherwise a new one is built from the
     * current DateTime, not from date, with zero totals and three zero chart values.
     */
    internal fun saveActivitySettingsToDB(date: Date, activitySettings: ActivitySettings) {
        FLogger.getLocal().d(
            TAG,
            "saveActivitySettingsToDB - date=$date, stepGoal=${activitySettings.currentStepGoal}, caloriesGoal=${activitySettings.currentCaloriesGoal}, activeTimeGoal=${activitySettings.currentActiveTimeGoal}"
        )
        val activitySummary = mActivitySummaryDao.getActivitySummary(date)
                ?: DateTime().run {
                    val timeZone = zone.toTimeZone()
                    // The offset is the zone's DST saving only while daylight time is in effect.
                    // For example, a zone with a one-hour shift gives 3600000 ms in summer and 0
                    // in winter.
                    val timeZoneOffset = if (timeZone.inDaylightTime(this.toDate())) timeZone.dstSavings else 0
                    val totalValuesForChart = arrayListOf(0, 0, 0)
                    ActivitySummary(
                        this.year,
                        this.monthOfYear,
                        this.dayOfMonth,
                        timeZone.id,
                        timeZoneOffset,
                        0.0,
                        0.0,
                        0.0,
                        totalValuesForChart
                    )
                }
        // Copying the goals makes the day's summary carry the same targets as the settings stored
        // just below.
        activitySummary.stepGoal = activitySettings.currentStepGoal
        activitySummary.caloriesGoal = activitySettings.currentCaloriesGoal
        activitySummary.activeTimeGoal = activitySettings.currentActiveTimeGoal

        FLogger.getLocal().d(TAG, "updateDb activitySetting $activitySettings")
        // Settings are upserted first and the summary second, which puts both tables in step.
        mActivitySummaryDao.upsertActivitySettings(activitySettings)

        FLogger.getLocal().d(TAG, "updateDb activitySummary $activitySummary")
        mActivitySummaryDao.upsertActivitySummary(activitySummary)
        // The re-read exists only to log what the database now holds.
        val summary = mActivitySummaryDao.getActivitySummary(date)
        FLogger.getLocal().d(TAG, "after upsertDb summary $summary")
    }

    fun updateActivitySettings(activitySettings: ActivitySettings): LiveData<Resource<ActivitySettings>> {
        FLogger.getLocal().d(TAG, "updateActivitySettings - settings=$activitySettings")
        // The resource receives both this repository and the new settings.
        return UpdateActivitySettingsResource(this, activitySettings).asLiveData()
    }

    /**
     * A plain upsert with no network call, usually fed by the result of downloadRecommendedGoals.
     */
    fun upsertRecommendGoals(recommendedGoals: ActivityRecommendedGoals) {
        mActivitySummaryDao.upsertActivityRecommendedGoals(recommendedGoals)
    }

}
