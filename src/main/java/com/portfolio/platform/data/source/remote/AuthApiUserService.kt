/*
 * Retrofit declarations of auth calls for a signed-in user; changePassword returns a Call, while
 * logout suspends and gives the Response.
 */
package com.portfolio.platform.data.source.remote

import retrofit2.http.Body
import com.google.gson.JsonObject
import retrofit2.http.POST
import retrofit2.Response

import retrofit2.Call

interface AuthApiUserService {
    @POST("rpc/auth/password/change")
    fun changePassword(@Body jsonObject: JsonObject): Call<JsonObject>

    @POST("rpc/auth/logout")
    suspend fun logout(@Body jsonObject: JsonObject): Response<Void>
}

