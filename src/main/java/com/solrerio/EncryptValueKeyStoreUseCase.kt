/*
 * Encrypts a string under a named keystore alias and saves the Base64 result in shared preferences
 * under that alias. On API 23 and above it uses AES/GCM with the alias's secret key, and also
 * saves the cipher's IV, which is needed to decrypt later. Below API 23 it uses RSA with PKCS1
 * padding and the public key of the alias's key pair, and saves no IV. The outcome is reported
 * only through onSuccess or onError, and runUseCase itself returns a placeholder object.
 */
package com.solrerio

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import javax.crypto.Cipher

class EncryptValueKeyStoreUseCase(val mSharedPreferencesManager: SharedPreferencesManager) :
    CoroutineUseCase<EncryptValueKeyStoreUseCase.EncryptValueRequest, EncryptValueKeyStoreUseCase.EncryptSuccess, EncryptValueKeyStoreUseCase.EncryptError>() {
    override val logTag: String get() {
        return "EncryptValueKeyStoreUseCase"
    }

    @SuppressLint("NewApi")
    override suspend fun runUseCase(requestValues: EncryptValueRequest?): Any {
        FLogger.INSTANCE.getLocal().d("EncryptValueKeyStoreUseCase", "Start encrypt with alias ${requestValues?.aliasName}")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null request throws here, and the catch below turns that into an error result.
                val secretKey = KeystoreManager.getOrCreateSecretKey(requestValues!!.aliasName)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // No IV is passed, so the cipher generates a fresh one on each call. It is read
                // back through cipher.iv after doFinal.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                val encode = cipher.doFinal(requestValues.value.toByteArray(EncodingConstants.DEFAULT_CHARSET))
                val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
                val encodeValue = Base64.encodeToString(encode, Base64.DEFAULT)
                // Both the IV and the ciphertext replace any values already stored for this alias,
                // so only the latest encryption can be decrypted.
                mSharedPreferencesManager.setCipherIv(requestValues.aliasName, iv)
                mSharedPreferencesManager.setEncryptedDataInKeyStore(requestValues.aliasName, encodeValue)
                FLogger.INSTANCE.getLocal().d("EncryptValueKeyStoreUseCase", "Encryption done iv $iv value $encodeValue")
            } else {
                // An existing key pair for the alias is reused. A new one is created only when
                // none is found.
                val keyPair = KeystoreManager.getKeyPair(requestValues!!.aliasName) ?: KeystoreManager.createKeyPair(requestValues.aliasName)
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
                val data = Base64.encodeToString(cipher.doFinal(requestValues.value.toByteArray(EncodingConstants.DEFAULT_CHARSET)), Base64.DEFAULT)
                mSharedPreferencesManager.setEncryptedDataInKeyStore(requestValues.aliasName, data)
                FLogger.INSTANCE.getLocal().d("EncryptValueKeyStoreUseCase", "Encryption done value $data")
            }
            onSuccess(EncryptSuccess())
        } catch (ex: Exception) {
            FLogger.INSTANCE.getLocal().e("EncryptValueKeyStoreUseCase", "Exception when encrypt values $ex")
            onError(
                EncryptError(
                    600,
                    ""
                )
            )
        }
        // The result is delivered by the callbacks above, not by this return value.
        return Any()
    }

    companion object

    class EncryptValueRequest(val aliasName: String, val value: String) : CoroutineUseCase.RequestValues

    class EncryptError(errorCode: Int, errorMessage: String) : CoroutineUseCase.ErrorValue

    class EncryptSuccess : CoroutineUseCase.ResponseValue
}
