/*
 * Fetches micro apps and their variants for one device serial through ApiServiceV2, and tags each
 * returned record with that serial before passing it on. Both methods run the request through
 * handleRequest and then map its RepoResult. A success becomes a new SuccessResource over the
 * mutated items and keeps the cache flag. A failure is rebuilt with the same code, server error
 * and throwable.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant
import com.portfolio.platform.response.handleRequest

class MicroAppRemoteDataSource(private val mApiServiceV2: ApiServiceV2) {
    suspend fun getAllMicroApp(serial: String): RepoResult<List<MicroApp>> {
        FLogger.INSTANCE.local.d(TAG, "getAllMicroApp $serial")
        return when (val response = handleRequest { mApiServiceV2.getAllMicroApp(serial) }) {
            is SuccessResource -> {
                val microApps = mutableListOf<MicroApp>()
                // The !! throws if a success carries no body. Each item is stamped with the
                // requested serial, so every returned micro app shares it.
                response.data!!._items.forEach { microApp ->
                    microApp.serialNumber = serial
                    microApps.add(microApp)
                }
                FLogger.INSTANCE.local.d(TAG, "getAllMicroApp success isFromCache ${response.isFromCache}")
                // isFromCache is passed through, so callers can tell cached data from a fresh
                // response.
                SuccessResource(microApps, response.isFromCache)
            }
            is Failure -> {
                FLogger.INSTANCE.local.d(TAG, "getAllMicroApp fail code ${response.code} serverError ${response.serverError}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    suspend fun getAllMicroAppVariant(serial: String, majorNumber: String, minorNumber: String): RepoResult<List<MicroAppVariant>> {
        FLogger.INSTANCE.local.d(TAG, "getAllMicroAppVariant $serial major $majorNumber minor $minorNumber")
        return when (val response = handleRequest { mApiServiceV2.getAllMicroAppVariant(serial, majorNumber, minorNumber) }) {
            is SuccessResource -> {
                val microAppVariants = mutableListOf<MicroAppVariant>()
                // The same !! rule as in getAllMicroApp applies here, and a variant whose
                // declarationFileList is empty is still added.
                response.data!!._items.forEach { microAppVariant ->
                    microAppVariant.serialNumber = serial
                    // Stamp ids and serial on embedded declaration files
                    microAppVariant.declarationFileList.forEach { declarationFile ->
                        declarationFile.appId = microAppVariant.appId
                        declarationFile.serialNumber = serial
                        // variantName ties each declaration file back to its variant, together
                        // with appId.
                        declarationFile.variantName = microAppVariant.name
                    }
                    microAppVariants.add(microAppVariant)
                }
                FLogger.INSTANCE.local.d(TAG, "getAllMicroApp success isFromCache ${response.isFromCache}")
                SuccessResource(microAppVariants, response.isFromCache)
            }
            is Failure -> {
                FLogger.INSTANCE.local.d(TAG, "getAllMicroApp fail code ${response.code} serverError ${response.serverError}")
                Failure(response.code, response.serverError, response.throwable)
            }
        }
    }

    companion object {
        const val TAG = "MicroAppRemoteDataSource"
    }
}
