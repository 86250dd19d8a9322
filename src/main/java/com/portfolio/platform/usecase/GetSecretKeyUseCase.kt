/*
 * Fetches a device's secret key from DeviceRepository by deviceId. When the returned key is
 * non-empty, it encrypts the key through EncryptValueKeyStoreUseCase under a user-and-device
 * alias, then hands it to PortfolioApp.instance.updateSecretKey. The outcome is reported through
 * onSuccess or onError rather than the return value. A SuccessResource yields Success even when no
 * key was stored, and a FailureResource yields Failure carrying the response code.
 */
package com.portfolio.platform.usecase

import android.text.TextUtils
import com.solrerio.EncryptValueKeyStoreUseCase
import com.solrerio.Failure as FailureResource
import com.solrerio.SuccessResource
import com.solrerio.awaitUseCase
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.DeviceRepository

class GetSecretKeyUseCase(
        val mEncryptValueKeyStoreUseCase: EncryptValueKeyStoreUseCase,
        val mDeviceRepository: DeviceRepository
) :
        CoroutineUseCase<GetSecretKeyUseCase.RequestValue, GetSecretKeyUseCase.Success, GetSecretKeyUseCase.Failure>() {
    override val logTag: String get() {
        return "GetSecretKeyUseCase"
    }

    class RequestValue(
            val deviceId: String,
            val userId: String
    ) : CoroutineUseCase.RequestValues

    class Success : CoroutineUseCase.ResponseValue
    class Failure(code: Int, errorMesagge: String) : CoroutineUseCase.ErrorValue

    override suspend fun runUseCase(requestValues: RequestValue?): Any {

        // A null request throws NullPointerException here, before any repository call is made.
        val getSecretKeyResponse = mDeviceRepository.getDeviceSecretKey(requestValues!!.deviceId)
        if (getSecretKeyResponse is SuccessResource) {
            FLogger.local.d("GetSecretKeyUseCase", "success to get server secret key")
            // TextUtils.isEmpty is true for both null and "", so either one skips storing the key
            // but still falls through to Success.
            if (!TextUtils.isEmpty(getSecretKeyResponse.data)) {
                getSecretKeyResponse.data?.run {
                    // The key is stored under the alias "userId:deviceId"
                    val keyStore = "${requestValues.userId}:${requestValues.deviceId}"
                    // awaitUseCase suspends until the encryption finishes, so the app-level update
                    // below always runs after it; the encryption result is not inspected.
                    mEncryptValueKeyStoreUseCase.awaitUseCase(
                            EncryptValueKeyStoreUseCase.EncryptValueRequest(
                                    keyStore,
                                    this
                            )
                    )
                    // The key is applied to the requested deviceId.
                    PortfolioApp.instance.updateSecretKey(this, requestValues.deviceId)
                }
            }
            onSuccess(Success())
        } else if (getSecretKeyResponse is FailureResource) {
            FLogger.local.d("GetSecretKeyUseCase", "fail to get server secret key ${getSecretKeyResponse.code}")
            onError(
                    Failure(
                            getSecretKeyResponse.code,
                            ""
                    )
            )
        }
        // Any resource that is neither SuccessResource nor FailureResource reaches this point with
        // no callback called.
        return Any()
    }
}
