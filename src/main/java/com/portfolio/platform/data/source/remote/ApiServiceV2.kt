/*
 * Declares the REST calls the app makes to its backend for the current user (users/me): profile,
 * devices, presets, alarms, goals, and activity, sleep, heart-rate and workout data, plus catalog,
 * asset, traffic and weather lookups. Retrofit turns each annotated method into an HTTP request:
 * @Path and @Query fill the URL, @Body objects are serialized by the client's converter, and the
 * declared Response type decides how the reply is parsed. Most list reads use the ApiResponse
 * envelope, some return raw JsonObject, and Response<Void> calls report only status. Non-2xx
 * replies arrive as a Response to inspect, not as an exception.
 */
package com.portfolio.platform.data.source.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import com.google.gson.JsonObject
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Url
import com.portfolio.platform.data.Activity
import com.portfolio.platform.data.ActivityStatistic
import com.portfolio.platform.data.ServerFitnessData
import com.portfolio.platform.data.ServerWorkoutSession
import com.portfolio.platform.data.SleepStatistic
import com.portfolio.platform.data.User
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.GoalSetting
import com.portfolio.platform.data.model.Installation
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.model.ServerSettingList
import com.portfolio.platform.data.model.WatchParameterResponse
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.model.diana.commutetime.TrafficRequest
import com.portfolio.platform.data.model.diana.commutetime.TrafficResponse
import com.portfolio.platform.data.model.diana.heartrate.HeartRate
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.data.model.goaltracking.response.GoalDailySummary
import com.portfolio.platform.data.model.goaltracking.response.GoalEvent
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant
import com.portfolio.platform.data.model.room.sleep.MFSleepSettings
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal
import com.portfolio.platform.data.model.setting.WatchLocalization
import com.portfolio.platform.data.source.local.alarm.Alarm

/**
 * Every method except the URL download is a suspend call that must be made from coroutine code. Relative paths resolve against the client's
 * base URL. Paths that start with "/" (the `/v2/...` ones) resolve against the host root instead
 * and drop any path in the base URL.
 */
interface ApiServiceV2 {
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/diana-presets")
    suspend fun batchDeleteDianaPresetList(@Body jsonObject: JsonObject): Response<Void>

    /**
     * Same body-carrying DELETE as the Diana call, aimed at hybrid presets. Void means only the
     * status code is checked.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/hybrid-presets")
    suspend fun batchDeleteHybridPresetList(@Body jsonObject: JsonObject): Response<Void>

    @DELETE("users/me/alarms/{id}")
    suspend fun deleteAlarm(@Path("id") id: String?): Response<Void>

    /**
     * Unlike `deleteAlarm`, this bulk form sends its ids in the body and returns the list envelope
     * rather than an empty response.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/alarms")
    suspend fun deleteAlarms(@Body jsonObject: JsonObject): Response<ApiResponse<JsonObject>>

    @DELETE("users/me/devices/{deviceId}")
    suspend fun deleteDevice(@Path("deviceId") deviceId: String?): Response<Void>

    /**
     * A DELETE with a body whose reply is parsed as one GoalEvent, not a list envelope.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/goal-events")
    suspend fun deleteGoalTrackingData(@Body jsonObject: JsonObject): Response<GoalEvent>

    /**
     * Removes users/me itself. The call takes no arguments, and success shows only in the status
     * code.
     */
    @DELETE("users/me")
    suspend fun deleteUser(): Response<Void>

    @GET
    suspend fun downloadFile(@Url url: String?): Response<ResponseBody>

    /**
     * Same endpoint as `getDailyHeartRateSummaries`, but it returns the raw JSON instead of the
     * `ApiResponse` envelope. Callers parse it themselves.
     */
    @GET("users/me/heart-rate-daily-summaries")
    suspend fun fetchDailyHeartRateSummaries(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<JsonObject>

    /**
     * Body and reply are both untyped JSON, so the caller writes and reads the key fields itself.
     */
    @POST("rpc/device/generate-pairing-key")
    suspend fun generatePairingKey(@Body jsonObject: JsonObject): Response<JsonObject>

    /**
     * Paged by offset and limit, e.g. offset 100 with limit 100 fetches rows 100 to 199. Date
     * strings are sent as given, so the caller decides their format.
     */
    @GET("users/me/activities")
    suspend fun getActivities(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<Activity>>

    /**
     * Takes no parameters and parses the reply straight into ActivitySettings, without an
     * envelope.
     */
    @GET("users/me/activity-settings")
    suspend fun getActivitySetting(): Response<ActivitySettings>

    @GET("users/me/activity-statistic")
    suspend fun getActivityStatistic(): Response<ActivityStatistic>

    /**
     * Takes only a limit, with no offset, so one call returns at most that many alarms.
     */
    @GET("users/me/alarms")
    suspend fun getAlarms(@Query("limit") limit: Int): Response<ApiResponse<Alarm>>

    @GET("diana-complication-apps")
    suspend fun getAllComplication(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<Complication>>

    @GET("hybrid-apps")
    suspend fun getAllMicroApp(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<MicroApp>>

    /**
     * Each null among the three strings is dropped on its own. For example, a null minorNumber
     * sends only serialNumber and majorNumber.
     */
    @GET("hybrid-app-variants")
    suspend fun getAllMicroAppVariant(@Query("serialNumber") serialNumber: String?, @Query("majorNumber") majorNumber: String?, @Query("minorNumber") minorNumber: String?): Response<ApiResponse<MicroAppVariant>>

    @GET("diana-pusher-apps")
    suspend fun getAllWatchApp(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<WatchApp>>

    @GET("app-categories")
    suspend fun getCategories(): Response<ApiResponse<Category>>

    /**
     * Envelope form of fetchDailyHeartRateSummaries. Offset and limit are non-null Ints, so they
     * always appear in the query, while null dates are left out.
     */
    @GET("users/me/heart-rate-daily-summaries")
    suspend fun getDailyHeartRateSummaries(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<JsonObject>>

    @GET("users/me/devices/{deviceId}")
    suspend fun getDevice(@Path("deviceId") deviceId: String?): Response<Device>

    /**
     * Dotted names such as `metadata.serialNumber` are sent literally as query parameter names.
     */
    @GET("assets/app-sku-images")
    suspend fun getDeviceAssets(@Query("size") size: Int, @Query("offset") offset: Int, @Query("metadata.serialNumber") serialNumber: String?, @Query("metadata.feature") feature: String?, @Query("metadata.resolution") resolution: String?, @Query("metadata.platform") platform: String?): Response<ApiResponse<JsonObject>>

    /**
     * The device id goes in the path, and the key comes back as untyped JSON for the caller to
     * read.
     */
    @GET("users/me/devices/{id}/secret-key")
    suspend fun getDeviceSecretKey(@Path("id") id: String?): Response<JsonObject>

    @GET("users/me/devices")
    suspend fun getDevices(): Response<ApiResponse<Device>>

    /**
     * The leading "/" makes this path ignore any version path in the base URL.
     */
    @GET("/v2/assets/diana-complication-ringstyles")
    suspend fun getDianaComplicationRingStyles(@Query("metadata.isDefault") isDefault: Boolean, @Query("metadata.serialNumber") serialNumber: String?): Response<ApiResponse<DianaComplicationRingStyle>>

    /**
     * Filters the user's Diana presets by serial number, which is dropped from the query when
     * null.
     */
    @GET("users/me/diana-presets")
    suspend fun getDianaPresetList(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<DianaPreset>>

    @GET("diana-recommended-presets")
    suspend fun getDianaRecommendPresetList(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<DianaRecommendPreset>>

    @GET("users/me/goal-settings")
    suspend fun getGoalSetting(): Response<GoalSetting>

    @GET("users/me/goal-events")
    suspend fun getGoalTrackingDataList(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<GoalEvent>>

    @GET("users/me/goal-daily-summaries")
    suspend fun getGoalTrackingSummaries(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<GoalDailySummary>>

    /**
     * The date fills the path segment exactly as passed, so its format is up to the caller.
     */
    @GET("users/me/goal-daily-summaries/{date}")
    suspend fun getGoalTrackingSummary(@Path("date") date: String?): Response<GoalDailySummary>

    @GET("users/me/heart-rates")
    suspend fun getHeartRateSamples(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<HeartRate>>

    @GET("users/me/hybrid-presets")
    suspend fun getHybridPresetList(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<HybridPreset>>

    @GET("hybrid-recommended-presets")
    suspend fun getHybridRecommendPresetList(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<HybridRecommendPreset>>

    /**
     * Returns one Device directly, unlike the list envelope getDevices uses.
     */
    @GET("users/me/devices/latest-active")
    suspend fun getLastActiveDevice(): Response<Device>

    /**
     * `sortBy`, offset and limit are sent as given. With limit 1, the sort order decides which
     * single entry comes back.
     */
    @GET("assets/watch-params")
    suspend fun getLatestWatchParams(@Query("metadata.serialNumber") serialNumber: String?, @Query("metadata.version.major") majorVersion: Int, @Query("sortBy") sortBy: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<WatchParameterResponse>>

    /**
     * Units are fixed by the parameter names: 70 kg is sent as 70000 and 1.75 m as 175.
     */
    @GET("rpc/activity/get-recommended-goals")
    suspend fun getRecommendedGoalsRaw(@Query("age") age: Int, @Query("weightInGrams") weightInGrams: Int, @Query("heightInCentimeters") heightInCentimeters: Int, @Query("gender") gender: String?): Response<ActivityRecommendedGoals>

    /**
     * Same age, weight and height units as getRecommendedGoalsRaw, but the reply is parsed as a
     * SleepRecommendedGoal.
     */
    @GET("rpc/sleep/get-recommended-goals")
    suspend fun getRecommendedSleepGoalRaw(@Query("age") age: Int, @Query("weightInGrams") weightInGrams: Int, @Query("heightInCentimeters") heightInCentimeters: Int, @Query("gender") gender: String?): Response<SleepRecommendedGoal>

    /**
     * Note the argument order here is limit then offset, the reverse of the date-range calls.
     */
    @GET("server-settings")
    suspend fun getServerSettingList(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<ServerSettingList>

    /**
     * Uses the same limit-then-offset order as getServerSettingList.
     */
    @GET("skus")
    suspend fun getSkus(@Query("limit") limit: Int, @Query("offset") offset: Int): Response<ApiResponse<SKUModel>>

    /**
     * Returns raw JSON rather than the envelope, so callers must parse it.
     */
    @GET("users/me/sleep-sessions")
    suspend fun getSleepSessions(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<JsonObject>

    @GET("users/me/sleep-settings")
    suspend fun getSleepSetting(): Response<MFSleepSettings>

    @GET("users/me/sleep-statistic")
    suspend fun getSleepStatistic(): Response<SleepStatistic>

    /**
     * Like getSleepSessions, this and getSummaries return raw JsonObject, while the workout call
     * below uses the typed envelope.
     */
    @GET("users/me/sleep-daily-summaries")
    suspend fun getSleepSummaries(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<JsonObject>

    @GET("users/me/activity-daily-summaries")
    suspend fun getSummaries(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<JsonObject>

    /**
     * A POST to an RPC path. The TrafficRequest is serialized as the body, and the reply is parsed
     * as TrafficResponse.
     */
    @POST("rpc/commute-time/calc-traffic-status")
    suspend fun getTrafficStatus(@Body trafficRequest: TrafficRequest): Response<TrafficResponse>

    @GET("users/me/profile")
    suspend fun getUser(): Response<User>

    @GET("/v2/diana-watch-faces")
    suspend fun getWatchFaces(@Query("serialNumber") serialNumber: String?): Response<ApiResponse<WatchFace>>

    @GET("/v2/assets/diana-watch-localizations")
    suspend fun getWatchLocalizationData(@Query("metadata.locale") locale: String?): Response<ApiResponse<WatchLocalization>>

    /**
     * Coordinates and unit go out as strings exactly as passed, and a null one is left out of the
     * query.
     */
    @GET("weather-info")
    suspend fun getWeather(@Query("lat") lat: String?, @Query("lng") lng: String?, @Query("temperatureUnit") temperatureUnit: String?): Response<JsonObject>

    @GET("users/me/workout-sessions")
    suspend fun getWorkoutSessions(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<ApiResponse<ServerWorkoutSession>>

    /**
     * POSTs untyped JSON and parses the reply as the Activity envelope.
     */
    @POST("users/me/activities")
    suspend fun insertActivities(@Body jsonObject: JsonObject): Response<ApiResponse<Activity>>

    /**
     * The request body is itself an `ApiResponse` envelope of fitness data.
     */
    @POST("users/me/fitness-files")
    suspend fun insertFitnessDataFiles(@Body apiResponse: ApiResponse<ServerFitnessData>): Response<JsonObject>

    @POST("users/me/goal-events")
    suspend fun insertGoalTrackingDataList(@Body jsonObject: JsonObject): Response<JsonObject>

    /**
     * Installations go up with PUT, unlike the POST inserts around it, and the reply is parsed
     * back into an Installation.
     */
    @PUT("users/me/installations")
    suspend fun insertInstallation(@Body installation: Installation): Response<Installation>

    @POST("users/me/sleep-sessions")
    suspend fun insertSleepSessions(@Body jsonObject: JsonObject): Response<JsonObject>

    /**
     * PUT sends the whole device to the collection, while `updateDevice` PATCHes one device by id.
     */
    @PUT("users/me/devices")
    suspend fun linkDevice(@Body device: Device): Response<Void>

    /**
     * PUT to the same path that `upsertDianaPresetList` PATCHes. The two differ only in HTTP
     * method.
     */
    @PUT("users/me/diana-presets")
    suspend fun replaceDianaPresetList(@Body jsonObject: JsonObject): Response<ApiResponse<DianaPreset>>

    /**
     * Hybrid counterpart of replaceDianaPresetList: PUT here, PATCH in upsertHybridPresetList.
     */
    @PUT("users/me/hybrid-presets")
    suspend fun replaceHybridPresetList(@Body jsonObject: JsonObject): Response<ApiResponse<HybridPreset>>

    @PATCH("users/me/sleep-settings")
    suspend fun setSleepSetting(@Body jsonObject: JsonObject): Response<MFSleepSettings>

    /**
     * Like generatePairingKey, both request and reply are plain JsonObject with no typed model.
     */
    @POST("rpc/device/swap-pairing-keys")
    suspend fun swapPairingKey(@Body jsonObject: JsonObject): Response<JsonObject>

    @PATCH("users/me/activity-settings")
    suspend fun updateActivitySetting(@Body jsonObject: JsonObject): Response<ActivitySettings>

    /**
     * Needs the id in the path and a full Device body. As with linkDevice, the reply body is
     * ignored.
     */
    @PATCH("users/me/devices/{deviceId}")
    suspend fun updateDevice(@Path("deviceId") deviceId: String?, @Body device: Device): Response<Void>

    /**
     * The device id goes in the path, and the new key goes in the JSON body.
     */
    @PATCH("users/me/devices/{id}/secret-key")
    suspend fun updateDeviceSecretKey(@Path("id") id: String?, @Body jsonObject: JsonObject): Response<JsonObject>

    @PATCH("users/me/profile")
    suspend fun updateUser(@Body jsonObject: JsonObject): Response<User>

    /**
     * PATCH on the alarms collection, the same path deleteAlarms sends its DELETE to. The reply is
     * parsed as the Alarm envelope.
     */
    @PATCH("users/me/alarms")
    suspend fun upsertAlarms(@Body jsonObject: JsonObject): Response<ApiResponse<Alarm>>

    @PATCH("users/me/diana-presets")
    suspend fun upsertDianaPresetList(@Body jsonObject: JsonObject): Response<ApiResponse<DianaPreset>>

    @PATCH("users/me/goal-settings")
    suspend fun upsertGoalSetting(@Body jsonObject: JsonObject): Response<GoalSetting>

    /**
     * Same PATCH-versus-PUT split as the Diana presets, applied to the hybrid preset collection.
     */
    @PATCH("users/me/hybrid-presets")
    suspend fun upsertHybridPresetList(@Body jsonObject: JsonObject): Response<ApiResponse<HybridPreset>>
}

