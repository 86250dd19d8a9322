/*
 * Persists UA account data in a private SharedPreferences file: a plain access-token string, plus
 * Gson JSON for the token response, the data source and the device. Getters decode on every read
 * and return null when the stored text is empty or absent. Setters write with apply(), which
 * commits asynchronously. saveAccessToken stores the token object, then mirrors its token string
 * into accessToken. The shared instance is created lazily, so PortfolioApp.instance must exist
 * before its first use.
 */
package com.portfolio.platform.underamour

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.ua.UAAccessToken
import com.portfolio.platform.data.model.ua.UADataSource
import com.portfolio.platform.data.model.ua.UADevice

class UASharePref {
    private val prefs: SharedPreferences = PortfolioApp.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, "")
        set(value) {
            prefs.edit().putString(KEY_ACCESS_TOKEN, value).apply()
        }

    val accessTokenResponse: UAAccessToken?
        get() {
            val jsonString = prefs.getString(KEY_UA_ACCESS_TOKEN_OBJECT_RESPONSE, "")
            return if (TextUtils.isEmpty(jsonString)) {
                null
            } else Gson().fromJson(jsonString, UAAccessToken::class.java)
        }

    val dataSource: UADataSource?
        get() {
            val value = prefs.getString(KEY_UA_DATA_SOURCE, "")
            return if (TextUtils.isEmpty(value)) {
                null
            } else Gson().fromJson(value, UADataSource::class.java)
        }

    val device: UADevice?
        get() {
            val value = prefs.getString(KEY_UA_DEVICE, "")
            return if (TextUtils.isEmpty(value)) {
                null
            } else Gson().fromJson(value, UADevice::class.java)
        }

    fun saveAccessToken(token: UAAccessToken?, isRenew: Boolean = false) {
        // A null token clears only the plain string; the JSON response under its own key is left
        // as it was.
        if (token == null) {
            accessToken = ""
            return
        }
        if (!isRenew) {
            // For a fresh token, expiresIn seconds become an absolute expiry in milliseconds: with
            // expiresIn 3600 and now at 1,000,000 ms, expiresAt is 4,600,000. Renewed tokens keep
            // their existing expiresAt.
            token.expiresAt = System.currentTimeMillis() + (token.expiresIn?.times(1000L) as Long)
        }
        val tokenJSON = Gson().toJson(token)
        prefs.edit().putString(KEY_UA_ACCESS_TOKEN_OBJECT_RESPONSE, tokenJSON).apply()
        accessToken = token.accessToken!!
    }

    fun saveDataSource(uaDataSource: UADataSource) {
        val uaDataSourceJest = Gson().toJson(uaDataSource)
        prefs.edit().putString(KEY_UA_DATA_SOURCE, uaDataSourceJest).apply()
    }

    fun saveDevice(uaDevice: UADevice) {
        val uaDeviceJson = Gson().toJson(uaDevice)
        prefs.edit().putString(KEY_UA_DEVICE, uaDeviceJson).apply()
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        const val KEY_UA_ACCESS_TOKEN_OBJECT_RESPONSE = "KEY_UA_ACCESS_TOKEN_OBJECT_RESPONSE"
        const val KEY_UA_DATA_SOURCE = "KEY_UA_DATA_SOURCE"
        const val KEY_UA_DEVICE = "KEY_UA_DEVICE"
        private const val PREFS_NAME = "PREFS_UA"
        val instance: UASharePref by lazy { UASharePref() }
    }
}
