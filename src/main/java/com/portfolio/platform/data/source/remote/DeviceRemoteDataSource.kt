/*
 * Wraps each device-related call on the injected ApiServiceV2 in handleRequest and hands back a
 * RepoResult that is either a SuccessResource or a Failure. Most methods pass the result through
 * as it is; the secret-key and pairing-key methods instead open the JSON body and pull out a
 * single string field, using code 600 when that field is absent. The watch-parameter lookup
 * reduces its result to a nullable item, and updateDeviceSecretKey only logs the outcome. The only
 * state shared across calls is mApiService, and each method builds its own request body.
 */
package com.portfolio.platform.data.source.remote

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.model.WatchParameterResponse
import com.portfolio.platform.response.handleRequest

/**
 * Each method makes one request; the class holds no cache or connection state of its own.
 */
class DeviceRemoteDataSource(val mApiService: ApiServiceV2) {

    companion object {
        @JvmStatic
        private val TAG = DeviceRemoteDataSource::class.java.simpleName
    }

    /**
     * The handleRequest result is returned unchanged, so any Failure reaches the caller as
     * handleRequest built it.
     */
    suspend fun getAllDevice(): RepoResult<ApiResponse<Device>> {
        FLogger.local.d(TAG, "getAllDevice")
        return handleRequest {
            mApiService.getDevices()
        }
    }

    suspend fun removeDevice(device: Device): RepoResult<Void> {
        FLogger.local.d(TAG, "removeDevice")
        return handleRequest {
            // Only the deviceId of the passed Device is sent; its other fields play no part in the
            // delete.
            mApiService.deleteDevice(device.deviceId)
        }
    }

    suspend fun updateDevice(device: Device): RepoResult<Void> {
        FLogger.local.d(TAG, "updateDevice")
        return handleRequest {
            // The deviceId goes into the call separately and the whole Device is passed as well.
            mApiService.updateDevice(device.deviceId, device)
        }
    }

    suspend fun getDeviceBySerial(serial: String): RepoResult<Device> {
        FLogger.local.d(TAG, "getDeviceBySerial")
        return handleRequest {
            mApiService.getDevice(serial)
        }
    }

    /**
     * Unlike the other single-call methods, this one writes no debug log before the request.
     */
    suspend fun forceLinkDevice(device: Device): RepoResult<Void> {
        return handleRequest {
            mApiService.linkDevice(device)
        }
    }

    suspend fun getDeviceSecretKey(serial: String): RepoResult<String> {
        // The success payload is a JsonObject, read below through has and get.
        val response = handleRequest { mApiService.getDeviceSecretKey(serial) }
        FLogger.local.d(TAG, "getDeviceSecretKey of $serial response ${response.javaClass.simpleName}")
        return when (response) {
            is SuccessResource -> {
                // The !! throws if a success carries a null body, so such a response surfaces as
                // an exception rather than as a Failure.
                val json = response.data!!
                if (json.has("secretKey")) {
                    val keyElement = json.get("secretKey")
                    // An JsonNull key still counts as success and yields an empty string, while
                    // swapPairingKey turns the same case into failure 600.
                    SuccessResource(
                            if (keyElement is JsonNull) {
                                ""
                            } else {
                                keyElement.asString
                            }
                    )
                } else {
                    // 600 when the response carries no secret key
                    Failure(600, null, null, null)
                }
            }
            is Failure -> {
                // The Failure is rebuilt with all four fields so it fits the String result type
                // instead of the JSON one.
                Failure(response.code, response.serverError, response.throwable, response.errorItems)
            }
        }
    }

    suspend fun getSupportedSku(offset: Int): RepoResult<ApiResponse<SKUModel>> {
        FLogger.local.d(TAG, "fetchSupportedSkus")
        val response = handleRequest {
            // A fixed 100 is passed alongside the caller's offset, so paging is left to the
            // caller.
            mApiService.getSkus(100, offset)
        }
        return when (response) {
            is SuccessResource -> {
                // Rewrapping is done with !!, so a success with a null body throws here instead of
                // returning a Failure.
                SuccessResource(response.data!!)
            }
            is Failure -> {
                // Only code and serverError are carried over; throwable and errorItems are
                // dropped, unlike the key methods.
                Failure(response.code, response.serverError, null, null)
            }
        }
    }

    // Uploads the secret key of the device with the given serial
    suspend fun updateDeviceSecretKey(
        serial: String?,
        secretKey: String?
    ) {
        val jsonObject = JsonObject()
        // In Gson, a null secretKey is stored as JsonNull, so the request still carries the field.
        jsonObject.addProperty("secretKey", secretKey)
        val response =
                handleRequest {
                    mApiService.updateDeviceSecretKey(
                            serial,
                            jsonObject
                    )
                }
        FLogger.local.d(TAG, "updateDeviceSecretKey of $serial response ${response.javaClass.simpleName}")
    }

    // Requests a random key for the device with the given serial number
    suspend fun generatePairingKey(
        serialNumber: String
    ): RepoResult<String> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("serialNumber", serialNumber)
        val response = handleRequest { mApiService.generatePairingKey(jsonObject) }
        FLogger.local.d(TAG, "generatePairingKey of ${serialNumber} response ${response.javaClass.simpleName}")
        return when (response) {
            is SuccessResource -> {
                val generatePairingKey = response.data!!
                if (generatePairingKey.has("randomKey")) {
                    val randomKey = generatePairingKey.get("randomKey")
                    // No JsonNull check is made here, and Gson's asString throws on JsonNull, so a
                    // null randomKey raises an exception rather than giving failure 600.
                    SuccessResource(randomKey.asString)
                } else {
                    // 600 when the response carries no random key
                    Failure(600, null, null, null)
                }
            }
            is Failure -> {
                Failure(response.code, response.serverError, response.throwable, response.errorItems)
            }
        }
    }

    // Sends the device's encrypted random key and returns the encrypted data from the server
    suspend fun swapPairingKey(randomKey: String, serialNumber: String): RepoResult<String> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("serialNumber", serialNumber)
        // The randomKey parameter is sent under the name encryptedData, and the reply is read back
        // from a field of the same name.
        jsonObject.addProperty("encryptedData", randomKey)
        val response = handleRequest { mApiService.swapPairingKey(jsonObject) }
        FLogger.local.d(TAG, "swapPairingKey of $serialNumber response ${response.javaClass.simpleName}")
        return when (response) {
            is SuccessResource -> {
                val json = response.data!!
                if (json.has("encryptedData")) {
                    val encryptedData = json.get("encryptedData")
                    // Unlike getDeviceSecretKey, an JsonNull value here becomes failure 600, not an
                    // empty success.
                    if (encryptedData is JsonNull) {
                        Failure(600, null, null, null)
                    } else {
                        SuccessResource(encryptedData.asString)
                    }
                } else {
                    // 600 when the response carries no encrypted data
                    Failure(600, null, null, null)
                }
            }
            is Failure -> {
                Failure(response.code, response.serverError, response.throwable, response.errorItems)
            }
        }
    }

    suspend fun getLatestWatchParamFromServer(serial: String?, majorVersion: Int): WatchParameterResponse? {
        val response =
                handleRequest {
                    // The sort key and the values 0 and 1 go to the server, and only the first
                    // item of the returned list is used below.
                    mApiService.getLatestWatchParams(serial, majorVersion, "-metadata.version.minor",
                            0, 1)
                }
        FLogger.local.d(TAG, "getLatestWatchParamFromServer, serial =$serial, majorVersion= $majorVersion")
        return when (response) {
            is SuccessResource -> {
                // A null body or a null item list both yield null through the safe call, which the
                // next check treats as empty.
                val waterParams = response.data?.get_items()
                if (!waterParams.isNullOrEmpty()) {
                    FLogger.local.d(TAG, "getLatestWatchParamFromServer success, response = ${waterParams[0]}")
                    // This return leaves the function directly; the else branch gives null as the
                    // value of the when.
                    return waterParams[0]
                } else {
                    null
                }
            }
            is Failure -> {
                // The error code is only logged; callers get the same null as for an empty list
                // and cannot tell the two apart.
                FLogger.local.d(TAG, "getLatestWatchParamFromServer failed, errorCode = ${response.code}")
                null
            }
        }
    }
}
