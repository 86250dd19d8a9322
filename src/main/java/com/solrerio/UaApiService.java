/*
 * Retrofit interface for a remote REST API covering activity time series, data sources and their
 * priority, devices, OAuth2 connections and access tokens. Every call returns an RxJava Observable
 * and takes an api-key header. All calls except requestAccessToken also take an authorization
 * header. The two token calls post form fields, carry SkipAuthentication and pass their
 * Content-Type explicitly.
 */
package com.solrerio;

import com.google.gson.JsonObject;
import com.portfolio.platform.data.model.ua.UADataSource;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UaApiService {
    @POST("allday_activity_timeseries/")
    Observable<Response<JsonObject>> postActivityTimeSeries(@Body JsonObject body, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @POST("data_source/")
    Observable<JsonObject> postDataSource(@Body UADataSource dataSource, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @POST("data_source_priority/")
    Observable<JsonObject> postDataSourcePriority(@Body JsonObject body, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @GET("device/{pk}/")
    Observable<JsonObject> createDevice(@Path("pk") String pk, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @DELETE("device/{pk}/")
    Observable<JsonObject> deleteDevice(@Path("pk") String pk, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @PUT("oauth2/connection/")
    Observable<JsonObject> putOAuthConnection(@Query("user_id") String userId, @Query("client_id") String clientId, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @POST("oauth2/access_token/")
    @FormUrlEncoded
    @SkipAuthentication
    Observable<JsonObject> refreshAccessToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("refresh_token") String refreshToken, @Header("Content-Type") String contentType, @Header("api-key") String apiKey, @Header("authorization") String authorization);

    @POST("oauth2/access_token/")
    @FormUrlEncoded
    @SkipAuthentication
    Observable<JsonObject> requestAccessToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("code") String code, @Header("Content-Type") String contentType, @Header("Api-Key") String apiKey);
}
