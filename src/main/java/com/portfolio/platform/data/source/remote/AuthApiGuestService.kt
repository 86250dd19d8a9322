/*
 * Retrofit declarations of the auth calls that need no signed-in user. Each is a POST whose
 * relative path is resolved against the Retrofit base URL, with a JSON object or a sign-up model
 * as its body. The suspend methods hand back the Response with its status code; the two token
 * calls return a Call for the caller to run.
 */
package com.portfolio.platform.data.source.remote

import retrofit2.http.Body
import com.google.gson.JsonObject
import retrofit2.http.POST
import retrofit2.Response
import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth

import retrofit2.Call

interface AuthApiGuestService {
    @POST("rpc/auth/check-account-existence-by-email")
    suspend fun checkAuthenticationEmailExisting(@Body jsonObject: JsonObject): Response<JsonObject>

    @POST("rpc/auth/check-account-existence-by-social")
    suspend fun checkAuthenticationSocialExisting(@Body jsonObject: JsonObject): Response<JsonObject>

    @POST("rpc/auth/login")
    suspend fun loginWithEmail(@Body jsonObject: JsonObject): Response<Auth>

    @POST("rpc/auth/login-with")
    suspend fun loginWithSocial(@Body jsonObject: JsonObject): Response<Auth>

    /**
     * Response<Void> carries only the status and headers; no body is read.
     */
    @POST("rpc/auth/password/request-reset")
    suspend fun passwordRequestReset(@Body jsonObject: JsonObject): Response<Void>

    @POST("rpc/auth/register")
    suspend fun registerEmail(@Body signUpEmailAuth: SignUpEmailAuth): Response<Auth>

    @POST("rpc/auth/register-with")
    suspend fun registerSocial(@Body signUpSocialAuth: SignUpSocialAuth): Response<Auth>

    @POST("rpc/auth/request-email-otp")
    suspend fun requestEmailOtp(@Body jsonObject: JsonObject): Response<Void>

    /**
     * Returns a Call rather than suspending, so the caller runs it with execute or enqueue.
     */
    @POST("rpc/auth/token/exchange-legacy")
    fun tokenExchangeLegacy(@Body jsonObject: JsonObject): Call<Auth>

    @POST("rpc/auth/token/refresh")
    fun tokenRefresh(@Body jsonObject: JsonObject): Call<Auth>

    @POST("rpc/auth/verify-email-otp")
    suspend fun verifyEmailOtp(@Body jsonObject: JsonObject): Response<Void>
}

