/*
 * Declares two Retrofit GET endpoints that return raw Responses of ApiResponse: a firmware lookup
 * by app version, device model and an os query that defaults to android, and localization assets
 * filtered by app version and platform.
 */
package com.portfolio.platform.data.source.remote

import retrofit2.http.GET
import com.google.gson.JsonObject
import retrofit2.http.Query
import retrofit2.Response
import com.portfolio.platform.data.model.Firmware

interface GuestApiService {
    @GET("firmwares")
    suspend fun getFirmwares(@Query("appVersion") appVersion: String, @Query("deviceModel") deviceModel: String, @Query("os") os: String = "android"): Response<ApiResponse<Firmware>>

    @GET("assets/app-localizations")
    suspend fun getLocalizations(@Query("metadata.appVersion") appVersion: String, @Query("metadata.platform") platform: String): Response<ApiResponse<JsonObject>>
}
