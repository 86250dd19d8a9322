/*
 * Finds the secret key for a device by comparing the server's key with one decrypted locally under
 * a "userId:appKey" string. `runUseCase` sets the `deviceId` and `userAndAppKey` fields before
 * calling the two helpers that read them, so that order must be kept. Results reach callers
 * through `onSuccess` and `onError`, and the returned value is always a plain `Any()`.
 */
package com.portfolio.platform.usecase

import com.solrerio.DecryptValueKeyStoreUseCase
import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.solrerio.awaitUseCase
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.UserRepository

class VerifySecretKeyUseCase(private val mDeviceRepository: DeviceRepository,
                             private val mUserRepository: UserRepository,
                             private val mDecryptValueKeyStoreUseCase: DecryptValueKeyStoreUseCase,
                             private val mApp: PortfolioApp
) : CoroutineUseCase<VerifySecretKeyUseCase.Request, VerifySecretKeyUseCase.Success, VerifySecretKeyUseCase.Error>() {

    companion object {
        private const val TAG = "VerifySecretKeyUseCase"
    }

    /**
     * This is built as "userId:appKey" once a current user exists. `getLocalSecretKey`
     * dereferences it with `!!`, so it must be set first.
     */
    private var userAndAppKey: String? = null
    private var deviceId: String = ""

    override suspend fun runUseCase(requestValues: Request?): Any? {
        // The request must not be null, because `!!` throws before any state is set.
        requestValues!!.let {
            deviceId = it.deviceId
            // get current user
            val currentUser = mUserRepository.getCurrentUser()
            // With no signed-in user, the use case reports error 600 and stops before any key is
            // fetched.
            if (currentUser == null) {
                onError(Error(600, ""))
                return Any()
            } else {
                userAndAppKey = "${currentUser.userId}:${mApp.getAppKey()}"
            }
            val tokenServer = getServerSecretKey()
            val tokenLocal = getLocalSecretKey()

            FLogger.INSTANCE.local.d(TAG, "localSecretKey ${tokenLocal != null} serverSecretKey ${tokenServer != null}")
            // an empty server key falls back to the local key
            var secretKey = if (tokenServer != null) {
                // Example: a server key "s1" with a local key "l1" gives "s1". A server `Failure`
                // yields null, and then the local key is used, which may itself be null.
                if (tokenServer.isEmpty() || tokenLocal == tokenServer) tokenLocal else tokenServer
            } else {
                tokenLocal
            }
            FLogger.INSTANCE.local.d(TAG, "secret key ${secretKey != null}")

            // A null result from `onSuccess` is treated as a failure and reported as error 600.
            val success = onSuccess(Success(secretKey))

            return if (success == null) {
                onError(Error(600, ""))
                return Any()
            } else {
                Any()
            }
        }
    }

    /**
     * Reads the `deviceId` field. A `Failure` maps to null so the caller falls back to the local
     * key, and success data is asserted non-null.
     */
    private suspend fun getServerSecretKey(): String? {
        // get server secretKey
        val response = mDeviceRepository.getDeviceSecretKey(deviceId)
        FLogger.INSTANCE.local.d(TAG, "getServerSecretKey ${response is SuccessResource}")
        return when (response) {
            is SuccessResource -> {
                response.data!!
            }
            is Failure -> {
                null
            }
        }
    }

    private suspend fun getLocalSecretKey(): String? {
        FLogger.INSTANCE.local.d(TAG, "getLocalSecretKey")
        val decryptValueKeyStoreRequest = DecryptValueKeyStoreUseCase.RequestValues(userAndAppKey!!)
        // This suspends until the decrypt use case answers. A result of any other type reaches the
        // final `return null`.
        val decryptValueKeyStoreResponse = awaitUseCase(mDecryptValueKeyStoreUseCase, decryptValueKeyStoreRequest)
        when (decryptValueKeyStoreResponse) {
            is DecryptValueKeyStoreUseCase.ResponseValues -> {
                FLogger.INSTANCE.local.d(TAG, "Get local key success")
                return decryptValueKeyStoreResponse.decryptedValue
            }
            is DecryptValueKeyStoreUseCase.ErrorValues -> {
                return null
            }
        }
        return null
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val deviceId: String) : CoroutineUseCase.RequestValues

    class Success(val secretKey: String?) : CoroutineUseCase.ResponseValue

    /**
     * The message is not kept as a property, so only `errorCode` can be read.
     */
    class Error(val errorCode: Int, errorMesagge: String) : CoroutineUseCase.ErrorValue
}
