package com.portfolio.platform.data.source.remote;

import com.solrerio.Body;
import com.solrerio.Continuation;
import com.solrerio.DELETE;
import com.solrerio.GET;
import com.solrerio.HTTP;
import com.solrerio.JsonObject;
import com.solrerio.PATCH;
import com.solrerio.POST;
import com.solrerio.PUT;
import com.solrerio.Path;
import com.solrerio.Query;
import com.solrerio.Response;
import com.solrerio.ResponseBody;
import com.solrerio.Url;
import com.portfolio.platform.data.Activity;
import com.portfolio.platform.data.ActivityStatistic;
import com.portfolio.platform.data.ServerFitnessData;
import com.portfolio.platform.data.ServerWorkoutSession;
import com.portfolio.platform.data.SleepStatistic;
import com.portfolio.platform.data.User;
import com.portfolio.platform.data.model.Category;
import com.portfolio.platform.data.model.Device;
import com.portfolio.platform.data.model.GoalSetting;
import com.portfolio.platform.data.model.Installation;
import com.portfolio.platform.data.model.SKUModel;
import com.portfolio.platform.data.model.ServerSettingList;
import com.portfolio.platform.data.model.WatchParameterResponse;
import com.portfolio.platform.data.model.diana.Complication;
import com.portfolio.platform.data.model.diana.WatchApp;
import com.portfolio.platform.data.model.diana.commutetime.TrafficRequest;
import com.portfolio.platform.data.model.diana.commutetime.TrafficResponse;
import com.portfolio.platform.data.model.diana.heartrate.HeartRate;
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset;
import com.portfolio.platform.data.model.diana.preset.WatchFace;
import com.portfolio.platform.data.model.goaltracking.response.GoalDailySummary;
import com.portfolio.platform.data.model.goaltracking.response.GoalEvent;
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset;
import com.portfolio.platform.data.model.room.microapp.MicroApp;
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant;
import com.portfolio.platform.data.model.room.sleep.MFSleepSettings;
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal;
import com.portfolio.platform.data.model.setting.WatchLocalization;
import com.portfolio.platform.data.source.local.alarm.Alarm;

/**
 * Every method except the URL download takes a Continuation and returns Object, so each is a
 * suspend call that must be made from coroutine code. Relative paths resolve against the client's
 * base URL. Paths that start with "/" (the `/v2/...` ones) resolve against the host root instead
 * and drop any path in the base URL.
 */
public interface ApiServiceV2 {
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/diana-presets")
    Object batchDeleteDianaPresetList(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "users/me/hybrid-presets")
    Object batchDeleteHybridPresetList(@Body JsonObject jsonObject, Continuation<? super Response<Void>> continuation);

    @DELETE("users/me/alarms/{id}")
    Object deleteAlarm(@Path("id") String id, Continuation<? super Response<Void>> continuation);

    /**
     * Unlike `deleteAlarm`, this bulk form sends its ids in the body and returns the list envelope
     * rather than an empty response.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "users/me/alarms")
    Object deleteAlarms(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<JsonObject>>> continuation);

    @DELETE("users/me/devices/{deviceId}")
    Object deleteDevice(@Path("deviceId") String deviceId, Continuation<? super Response<Void>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "users/me/goal-events")
    Object deleteGoalTrackingData(@Body JsonObject jsonObject, Continuation<? super Response<GoalEvent>> continuation);

    @DELETE("users/me")
    Object deleteUser(Continuation<? super Response<Void>> continuation);

    @GET
    Object downloadFile(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same endpoint as `getDailyHeartRateSummaries`, but it returns the raw JSON instead of the
     * `ApiResponse` envelope. Callers parse it themselves.
     */
    @GET("users/me/heart-rate-daily-summaries")
    Object fetchDailyHeartRateSummaries(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<JsonObject>> continuation);

    @POST("rpc/device/generate-pairing-key")
    Object generatePairingKey(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    /**
     * Paged by offset and limit, e.g. offset 100 with limit 100 fetches rows 100 to 199. Date
     * strings are sent as given, so the caller decides their format.
     */
    @GET("users/me/activities")
    Object getActivities(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<Activity>>> continuation);

    @GET("users/me/activity-settings")
    Object getActivitySetting(Continuation<? super Response<ActivitySettings>> continuation);

    @GET("users/me/activity-statistic")
    Object getActivityStatistic(Continuation<? super Response<ActivityStatistic>> continuation);

    @GET("users/me/alarms")
    Object getAlarms(@Query("limit") int limit, Continuation<? super Response<ApiResponse<Alarm>>> continuation);

    @GET("diana-complication-apps")
    Object getAllComplication(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<Complication>>> continuation);

    @GET("hybrid-apps")
    Object getAllMicroApp(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<MicroApp>>> continuation);

    @GET("hybrid-app-variants")
    Object getAllMicroAppVariant(@Query("serialNumber") String serialNumber, @Query("majorNumber") String majorNumber, @Query("minorNumber") String minorNumber, Continuation<? super Response<ApiResponse<MicroAppVariant>>> continuation);

    @GET("diana-pusher-apps")
    Object getAllWatchApp(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<WatchApp>>> continuation);

    @GET("app-categories")
    Object getCategories(Continuation<? super Response<ApiResponse<Category>>> continuation);

    @GET("users/me/heart-rate-daily-summaries")
    Object getDailyHeartRateSummaries(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<JsonObject>>> continuation);

    @GET("users/me/devices/{deviceId}")
    Object getDevice(@Path("deviceId") String deviceId, Continuation<? super Response<Device>> continuation);

    /**
     * Dotted names such as `metadata.serialNumber` are sent literally as query parameter names.
     */
    @GET("assets/app-sku-images")
    Object getDeviceAssets(@Query("size") int size, @Query("offset") int offset, @Query("metadata.serialNumber") String serialNumber, @Query("metadata.feature") String feature, @Query("metadata.resolution") String resolution, @Query("metadata.platform") String platform, Continuation<? super Response<ApiResponse<JsonObject>>> continuation);

    @GET("users/me/devices/{id}/secret-key")
    Object getDeviceSecretKey(@Path("id") String id, Continuation<? super Response<JsonObject>> continuation);

    @GET("users/me/devices")
    Object getDevices(Continuation<? super Response<ApiResponse<Device>>> continuation);

    /**
     * The leading "/" makes this path ignore any version path in the base URL.
     */
    @GET("/v2/assets/diana-complication-ringstyles")
    Object getDianaComplicationRingStyles(@Query("metadata.isDefault") boolean isDefault, @Query("metadata.serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<DianaComplicationRingStyle>>> continuation);

    @GET("users/me/diana-presets")
    Object getDianaPresetList(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<DianaPreset>>> continuation);

    @GET("diana-recommended-presets")
    Object getDianaRecommendPresetList(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<DianaRecommendPreset>>> continuation);

    @GET("users/me/goal-settings")
    Object getGoalSetting(Continuation<? super Response<GoalSetting>> continuation);

    @GET("users/me/goal-events")
    Object getGoalTrackingDataList(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<GoalEvent>>> continuation);

    @GET("users/me/goal-daily-summaries")
    Object getGoalTrackingSummaries(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<GoalDailySummary>>> continuation);

    @GET("users/me/goal-daily-summaries/{date}")
    Object getGoalTrackingSummary(@Path("date") String date, Continuation<? super Response<GoalDailySummary>> continuation);

    @GET("users/me/heart-rates")
    Object getHeartRateSamples(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<HeartRate>>> continuation);

    @GET("users/me/hybrid-presets")
    Object getHybridPresetList(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<HybridPreset>>> continuation);

    @GET("hybrid-recommended-presets")
    Object getHybridRecommendPresetList(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<HybridRecommendPreset>>> continuation);

    @GET("users/me/devices/latest-active")
    Object getLastActiveDevice(Continuation<? super Response<Device>> continuation);

    /**
     * `sortBy`, offset and limit are sent as given. With limit 1, the sort order decides which
     * single entry comes back.
     */
    @GET("assets/watch-params")
    Object getLatestWatchParams(@Query("metadata.serialNumber") String serialNumber, @Query("metadata.version.major") int majorVersion, @Query("sortBy") String sortBy, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<WatchParameterResponse>>> continuation);

    /**
     * Units are fixed by the parameter names: 70 kg is sent as 70000 and 1.75 m as 175.
     */
    @GET("rpc/activity/get-recommended-goals")
    Object getRecommendedGoalsRaw(@Query("age") int age, @Query("weightInGrams") int weightInGrams, @Query("heightInCentimeters") int heightInCentimeters, @Query("gender") String gender, Continuation<? super Response<ActivityRecommendedGoals>> continuation);

    @GET("rpc/sleep/get-recommended-goals")
    Object getRecommendedSleepGoalRaw(@Query("age") int age, @Query("weightInGrams") int weightInGrams, @Query("heightInCentimeters") int heightInCentimeters, @Query("gender") String gender, Continuation<? super Response<SleepRecommendedGoal>> continuation);

    /**
     * Note the argument order here is limit then offset, the reverse of the date-range calls.
     */
    @GET("server-settings")
    Object getServerSettingList(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<ServerSettingList>> continuation);

    @GET("skus")
    Object getSkus(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<ApiResponse<SKUModel>>> continuation);

    /**
     * Returns raw JSON rather than the envelope, so callers must parse it.
     */
    @GET("users/me/sleep-sessions")
    Object getSleepSessions(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<JsonObject>> continuation);

    @GET("users/me/sleep-settings")
    Object getSleepSetting(Continuation<? super Response<MFSleepSettings>> continuation);

    @GET("users/me/sleep-statistic")
    Object getSleepStatistic(Continuation<? super Response<SleepStatistic>> continuation);

    @GET("users/me/sleep-daily-summaries")
    Object getSleepSummaries(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<JsonObject>> continuation);

    @GET("users/me/activity-daily-summaries")
    Object getSummaries(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<JsonObject>> continuation);

    @POST("rpc/commute-time/calc-traffic-status")
    Object getTrafficStatus(@Body TrafficRequest trafficRequest, Continuation<? super Response<TrafficResponse>> continuation);

    @GET("users/me/profile")
    Object getUser(Continuation<? super Response<User>> continuation);

    @GET("/v2/diana-watch-faces")
    Object getWatchFaces(@Query("serialNumber") String serialNumber, Continuation<? super Response<ApiResponse<WatchFace>>> continuation);

    @GET("/v2/assets/diana-watch-localizations")
    Object getWatchLocalizationData(@Query("metadata.locale") String locale, Continuation<? super Response<ApiResponse<WatchLocalization>>> continuation);

    @GET("weather-info")
    Object getWeather(@Query("lat") String lat, @Query("lng") String lng, @Query("temperatureUnit") String temperatureUnit, Continuation<? super Response<JsonObject>> continuation);

    @GET("users/me/workout-sessions")
    Object getWorkoutSessions(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super Response<ApiResponse<ServerWorkoutSession>>> continuation);

    @POST("users/me/activities")
    Object insertActivities(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<Activity>>> continuation);

    /**
     * The request body is itself an `ApiResponse` envelope of fitness data.
     */
    @POST("users/me/fitness-files")
    Object insertFitnessDataFiles(@Body ApiResponse<ServerFitnessData> apiResponse, Continuation<? super Response<JsonObject>> continuation);

    @POST("users/me/goal-events")
    Object insertGoalTrackingDataList(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    @PUT("users/me/installations")
    Object insertInstallation(@Body Installation installation, Continuation<? super Response<Installation>> continuation);

    @POST("users/me/sleep-sessions")
    Object insertSleepSessions(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    /**
     * PUT sends the whole device to the collection, while `updateDevice` PATCHes one device by id.
     */
    @PUT("users/me/devices")
    Object linkDevice(@Body Device device, Continuation<? super Response<Void>> continuation);

    /**
     * PUT to the same path that `upsertDianaPresetList` PATCHes. The two differ only in HTTP
     * method.
     */
    @PUT("users/me/diana-presets")
    Object replaceDianaPresetList(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<DianaPreset>>> continuation);

    @PUT("users/me/hybrid-presets")
    Object replaceHybridPresetList(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<HybridPreset>>> continuation);

    @PATCH("users/me/sleep-settings")
    Object setSleepSetting(@Body JsonObject jsonObject, Continuation<? super Response<MFSleepSettings>> continuation);

    @POST("rpc/device/swap-pairing-keys")
    Object swapPairingKey(@Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    @PATCH("users/me/activity-settings")
    Object updateActivitySetting(@Body JsonObject jsonObject, Continuation<? super Response<ActivitySettings>> continuation);

    @PATCH("users/me/devices/{deviceId}")
    Object updateDevice(@Path("deviceId") String deviceId, @Body Device device, Continuation<? super Response<Void>> continuation);

    /**
     * The device id goes in the path, and the new key goes in the JSON body.
     */
    @PATCH("users/me/devices/{id}/secret-key")
    Object updateDeviceSecretKey(@Path("id") String id, @Body JsonObject jsonObject, Continuation<? super Response<JsonObject>> continuation);

    @PATCH("users/me/profile")
    Object updateUser(@Body JsonObject jsonObject, Continuation<? super Response<User>> continuation);

    @PATCH("users/me/alarms")
    Object upsertAlarms(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<Alarm>>> continuation);

    @PATCH("users/me/diana-presets")
    Object upsertDianaPresetList(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<DianaPreset>>> continuation);

    @PATCH("users/me/goal-settings")
    Object upsertGoalSetting(@Body JsonObject jsonObject, Continuation<? super Response<GoalSetting>> continuation);

    @PATCH("users/me/hybrid-presets")
    Object upsertHybridPresetList(@Body JsonObject jsonObject, Continuation<? super Response<ApiResponse<HybridPreset>>> continuation);
}
