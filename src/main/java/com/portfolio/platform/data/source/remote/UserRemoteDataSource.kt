/*
 * Sends user account and sign-in requests to remote services and turns their replies into
 * RepoResult values or plain status codes. Guest calls such as existence checks, logins, sign-ups,
 * password reset and email codes go through mAuthApiGuestService. Profile reads, updates and
 * deletion go through mApiService, and logout goes through mAuthApiUserService. Most methods build
 * a Gson JsonObject body, run the call inside handleRequest, then map SuccessResource to the value
 * callers need and copy each Failure's code, server error and throwable into a new Failure.
 * loadUserInfo and updateUser merge server data into a passed MFUser through toMFUser, and
 * loadUserInfo picks between the local and server copies by their update times.
 */
package com.portfolio.platform.data.source.remote

import android.text.TextUtils
import com.solrerio.BaseDateHelper
import com.solrerio.EncodingConstants
import com.solrerio.Failure
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.User
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserDataSource
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.response.handleRequest
import java.nio.charset.StandardCharsets

/**
 * The class holds only the three services passed in, so calls share no state and can run in any
 * order.
 */
class UserRemoteDataSource(val mApiService: ApiServiceV2, val mAuthApiGuestService: AuthApiGuestService, val mAuthApiUserService: AuthApiUserService) : UserDataSource() {
    /**
     * Reports whether an account exists for a social service token; a reply with no body or no
     * "existing" field counts as false.
     */
    override suspend fun checkAuthenticationSocialExisting(service: String, token: String): RepoResult<Boolean> {
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("service", service)
            jsonObject.addProperty("token", token)
        } catch (e: Exception) {
            // Building the body is guarded, so an exception here is only logged and the request is
            // still sent with whatever properties were added.
            FLogger.local.d(TAG, "Exception when generate jsonObject=$e")
        }
        return when (val response = handleRequest { mAuthApiGuestService.checkAuthenticationSocialExisting(jsonObject) }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "checkAuthenticationSocialExisting Success")
                val data = response.data
                if (data?.has("existing") == true) {
                    val jsonElement = data.get("existing")
                    // The early return leaves the function with the server's boolean and skips the
                    // false default below.
                    return SuccessResource(jsonElement.asBoolean)
                }
                return SuccessResource(false)
            }

            is Failure -> {
                FLogger.local.d(TAG, "checkAuthenticationSocialExisting failed with error=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * The same existence check as above, keyed by email alone.
     */
    override suspend fun checkAuthenticationEmailExisting(email: String): RepoResult<Boolean> {
        FLogger.local.d(TAG, "checkAuthenticationEmailExisting for $email")
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("email", email)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "Exception when generate jsonObject=$e")
        }
        return when (val response = handleRequest { mAuthApiGuestService.checkAuthenticationEmailExisting(jsonObject) }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "checkAuthenticationEmailExisting Success")
                val data = response.data
                if (data?.has("existing") == true) {
                    val jsonElement = data.get("existing")
                    return SuccessResource(jsonElement.asBoolean)
                }
                return SuccessResource(false)
            }

            is Failure -> {
                FLogger.local.d(TAG, "checkAuthenticationEmailExisting failed with error=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    override suspend fun loginEmail(email: String, password: String): RepoResult<Auth> {
        FLogger.local.d(TAG, "loginEmail")
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        // The client id sent in the body comes from AppHelper, called with an empty string.
        jsonObject.addProperty("clientId", AppHelper.Companion.getClientId(""))
        return when (val response = handleRequest { mAuthApiGuestService.loginWithEmail(jsonObject) }) {

            is SuccessResource -> {
                // The Auth body is passed through as is, so it can be null when the reply had
                // none.
                SuccessResource(response.data)
            }

            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * Builds a service, token and client id body and returns the server's Auth unchanged.
     */
    override suspend fun loginWithSocial(service: String, token: String, clientId: String): RepoResult<Auth> {
        FLogger.local.d(TAG, "loginWithSocial service $service clientId $clientId")
        val jsonObject = JsonObject()
        jsonObject.addProperty("service", service)
        jsonObject.addProperty("token", token)
        jsonObject.addProperty("clientId", AppHelper.Companion.getClientId(""))
        return when (val response = handleRequest { mAuthApiGuestService.loginWithSocial(jsonObject) }) {

            is SuccessResource -> {
                SuccessResource(response.data)
            }

            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * The reply body is not read; success always yields a fixed 200.
     */
    override suspend fun resetPassword(email: String): RepoResult<Int> {
        FLogger.local.d(TAG, "resetPassword")
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        return when (val response = handleRequest { mAuthApiGuestService.passwordRequestReset(jsonObject) }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "resetPassword Success")
                SuccessResource(200)
            }

            is Failure -> {
                FLogger.local.d(TAG, "resetPassword failed with error=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * Success carries no value, so the Void result is always null.
     */
    override suspend fun requestEmailOtp(email: String): RepoResult<Void> {
        FLogger.local.d(TAG, "requestEmailOtp email: $email")
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        return when (val response = handleRequest { mAuthApiGuestService.requestEmailOtp(jsonObject) }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "requestEmailOtp Success")
                SuccessResource(null)
            }

            is Failure -> {
                FLogger.local.d(TAG, "requestEmailOtp failed with error=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * Sends both email and code; like requestEmailOtp, success carries only null.
     */
    override suspend fun verifyEmailOtp(email: String, otp: String): RepoResult<Void> {
        FLogger.local.d(TAG, "verifyEmailOtp email: $email")
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("otp", otp)
        return when (val response = handleRequest { mAuthApiGuestService.verifyEmailOtp(jsonObject) }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "verifyEmailOtp Success")
                SuccessResource(null)
            }

            is Failure -> {
                FLogger.local.d(TAG, "verifyEmailOtp failed with error=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * The SignUpEmailAuth object is sent as the request body without conversion, and the log line
     * prints it through its toString.
     */
    override suspend fun signUpEmail(auth: SignUpEmailAuth): RepoResult<Auth> {
        FLogger.local.d(TAG, "signUpEmail auth $auth")
        return when (val response = handleRequest { mAuthApiGuestService.registerEmail(auth) }) {

            is SuccessResource -> {
                SuccessResource(response.data)
            }

            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    override suspend fun signUpSocial(auth: SignUpSocialAuth): RepoResult<Auth> {
        FLogger.local.d(TAG, "signUpSocial auth $auth")
        return when (val response = handleRequest { mAuthApiGuestService.registerSocial(auth) }) {

            is SuccessResource -> {
                SuccessResource(response.data)
            }

            is Failure -> {
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * Fetches the signed-in user and decides which copy to return by comparing update times.
     * Server data wins only when it is clearly newer than the local user. A missing body, or a
     * server time missing while a local time exists, yields Failure with code 600.
     */
    override suspend fun loadUserInfo(user: MFUser): RepoResult<MFUser> {
        FLogger.local.d(TAG, "loadUserInfo")
        return when (val response = handleRequest { mApiService.getUser() }) {

            is SuccessResource -> {
                FLogger.local.d(TAG, "loadUserInfo Success")
                // toMFUser merges the server data into the local user passed in.
                val remoteUser = response.data?.toMFUser(user)
                if (remoteUser != null) {
                    user.updatedAt?.let { localUpdateAt ->
                        remoteUser.updatedAt?.let { remoteUpdateAt ->
                            val remoteCreateAtInLong = BaseDateHelper.parseIsoDate(remoteUpdateAt).time
                            // A minute is added to the local time, so the server copy wins only
                            // when it is more than 60000 ms newer. For example, local 10:00:00 and
                            // server 10:00:30 keeps the local user, while server 10:01:01 returns
                            // the server copy.
                            val localCreateAtInLong = BaseDateHelper.parseIsoDate(localUpdateAt).time + 60000
                            if (remoteCreateAtInLong > localCreateAtInLong) {
                                return SuccessResource(remoteUser)
                            }
                        } ?: run {
                            // A local time with no server time is treated as an error with code
                            // 600.
                            FLogger.local.e(TAG, "remoteUpdateAt is null")
                            return Failure(600, null, null)
                        }
                    } ?: run {
                        // With no local time, any server copy that has its own update time is
                        // accepted.
                        FLogger.local.e(TAG, "localCreateAt is null - remoteUpdateAt: ${remoteUser.updatedAt}")
                        if (remoteUser.updatedAt != null) {
                            return SuccessResource(remoteUser)
                        }
                        return Failure(600, null, null)
                    }
                    // Reached when the server copy is not newer by more than the added minute; the
                    // local user is returned unchanged.
                    return SuccessResource(user)
                } else {
                    FLogger.local.e(TAG, "server return null-response")
                    // Code 600 marks a success reply whose body could not produce a user.
                    return Failure(600, null, null)
                }
            }

            is Failure -> {
                FLogger.local.d(TAG, "loadUserInfo Failure code=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    /**
     * Serializes the profile into a JSON body, sends it, and merges the reply into the passed
     * user.
     */
    override suspend fun updateUser(user: MFUser, forceUpdate: Boolean): RepoResult<MFUser> {
        FLogger.local.d(TAG, "updateUser")
        val userJSONObject = JsonObject()
        try {
            // The name is encoded with EncodingConstants.DEFAULT_CHARSET and decoded as UTF-8, so
            // the sent text matches the original only when those bytes are valid UTF-8 for it.
            userJSONObject.addProperty("firstName", String(user.firstName.toByteArray(EncodingConstants.DEFAULT_CHARSET), StandardCharsets.UTF_8))
            userJSONObject.addProperty("lastName", String(user.lastName.toByteArray(EncodingConstants.DEFAULT_CHARSET), StandardCharsets.UTF_8))
            // A height or weight of zero is left out of the body instead of being sent as 0.
            if (user.heightInCentimeters != 0) {
                userJSONObject.addProperty("heightInCentimeters", user.heightInCentimeters)
            }
            if (user.weightInGrams != 0) {
                userJSONObject.addProperty("weightInGrams", user.weightInGrams)
            }
            // Gson stores a null gender as JSON null, so the key is still present.
            userJSONObject.addProperty("gender", user.gender?.toString())
            val unitGroup = JsonObject()
            // Each unit is sent by its value field inside a nested unitGroup object.
            unitGroup.addProperty("height", user.heightUnit.value)
            unitGroup.addProperty("weight", user.weightUnit.value)
            unitGroup.addProperty("distance", user.distanceUnit.value)
            unitGroup.addProperty("temperature", user.temperatureUnit.value)
            userJSONObject.add("unitGroup", unitGroup)
            userJSONObject.addProperty("activeDeviceId", user.activeDeviceId)
            userJSONObject.addProperty("emailOptIn", user.isEmailOptIn)
            userJSONObject.addProperty("diagnosticEnabled", user.isDiagnosticEnabled)
            userJSONObject.addProperty("isOnboardingComplete", user.isOnboardingComplete)
            userJSONObject.addProperty("useDefaultBiometric", user.isUseDefaultBiometric)
            userJSONObject.addProperty("useDefaultGoals", user.isUseDefaultGoals)
            // TextUtils.isEmpty covers both null and empty, so neither case sends a birthday.
            if (!TextUtils.isEmpty(user.birthday)) {
                userJSONObject.addProperty("birthday", user.birthday)
            }
            // Create integrations array
            val integrationsArray = JsonArray()
            // A null integrations list yields an empty array, so the key is always sent.
            for (integration in user.integrations.orEmpty()) {
                integrationsArray.add(integration)
            }
            userJSONObject.add("integrations", integrationsArray)

            val userAddress = JsonObject()
            // Missing addresses become empty strings, so both keys always appear.
            userAddress.addProperty("home", user.home ?: "")
            userAddress.addProperty("work", user.work ?: "")
            userJSONObject.add("addresses", userAddress)

            when {
                TextUtils.isEmpty(user.profilePicture) -> Unit
                user.profilePicture.orEmpty().contains("https://") ||
                        user.profilePicture.orEmpty().contains("http://") -> {
                    // A profile picture that is already a URL is not sent
                    Unit
                }
                else -> {
                    userJSONObject.addProperty("profilePicture", user.profilePicture)
                }
            }
        } catch (e: java.lang.Exception) {
            FLogger.local.d(TAG, "Exception when generating user json object $e")
        }
        // The request goes out even if building threw part way, carrying the properties added
        // before the exception.
        return when (val response = handleRequest { mApiService.updateUser(userJSONObject) }) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "updateUser Success")

                val item = response.data
                // With no reply body, newUser is null and the success result carries null.
                val newUser = item?.toMFUser(user)
                SuccessResource(newUser)
            }
            is Failure -> {
                FLogger.local.d(TAG, "updateUser Failure code=${response.code} message=${response.serverError?.message}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    override fun insertUser(user: MFUser) {
    }

    /**
     * Returns 200 on success or the failure's code, so callers compare plain ints.
     */
    override suspend fun deleteUser(user: MFUser): Int {
        FLogger.local.d(TAG, "deleteUser")
        return when (val response = handleRequest { mApiService.deleteUser() }) {
            is SuccessResource -> {
                200
            }
            is Failure -> {
                response.code
            }
        }
    }

    override suspend fun logoutUser(): Int {
        FLogger.local.d(TAG, "logoutUser")
        // Logout sends an empty JSON body through the signed-in service and maps the result like
        // deleteUser.
        return when (val response = handleRequest { mAuthApiUserService.logout(JsonObject()) }) {
            is SuccessResource -> {
                200
            }
            is Failure -> {
                response.code
            }
        }
    }

    companion object {

        @JvmField
        val TAG = UserRemoteDataSource::class.java.simpleName
    }
}
