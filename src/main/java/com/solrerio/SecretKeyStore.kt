package com.solrerio

import android.util.Base64
import com.solrerio.blesdk.obfuscated.StorageKey

/**
 * The secret key shared with each device, by MAC address: kept in the SDK's preferences so it
 * outlives the process, and handed to the device's BLE session for encryption.
 */
object SecretKeyStore {
    @JvmStatic
    fun putSecretKey(macAddress: String, secretKey: ByteArray) {
        getSdkSharedPreferences(StorageKey.TEXT_ENCRYPTION_PREFERENCE)?.edit()
            ?.putString(macAddress, Base64.encodeToString(secretKey, Base64.NO_WRAP))?.apply()
        BleSessionRegistry.setEncryptionKey(macAddress, secretKey)
    }

    /** The stored key, or an empty array when the device has none. */
    @JvmStatic
    fun getSecretKey(macAddress: String): ByteArray {
        val stored = getSdkSharedPreferences(StorageKey.TEXT_ENCRYPTION_PREFERENCE)?.getString(macAddress, null)
        return if (stored == null) ByteArray(0) else Base64.decode(stored, Base64.NO_WRAP)
    }
}

/** The SDK's preferences file for the key, or null before the SDK has a context. */
fun getSdkSharedPreferences(key: StorageKey): android.content.SharedPreferences? = SharedPreferencesHelper.getPreferences(key)
