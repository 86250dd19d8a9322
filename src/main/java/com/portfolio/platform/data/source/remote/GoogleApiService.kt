/*
 * Two suspend Retrofit GETs on geocode/json that return the raw JSON response.
 */
package com.portfolio.platform.data.source.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.google.gson.JsonObject

interface GoogleApiService {
  @GET("geocode/json")
  suspend fun getAddress(@Query("latlng") latLng: String?): Response<JsonObject>
  
  /**
   * Retrofit omits a null result_type, so that query is then left out.
   */
  @GET("geocode/json")
  suspend fun getAddressWithType(@Query("latlng") latLng: String?, @Query("result_type") resultType: String?): Response<JsonObject>
}

