/*
 * Downloads a file from a URL through ApiServiceV2 and writes its body into dirPath under a name
 * that LogManager derives from the URL. The outcome maps to a RepoResult: success carries a
 * placeholder object, an HTTP error or a failed write gives code 500, and an empty body gives 204.
 * The service call is not wrapped in handleRequest or a try block, so any exception it throws
 * reaches the caller.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.FileHelper
import com.solrerio.LogManager
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.io.File

class FileRemoteDataSource(val mService: ApiServiceV2) {
    companion object {
        const val TAG = "FileRemoteDataSource"
    }

    suspend fun downloadFileToStorage(url: String, dirPath: String): RepoResult<Any> {
        val fileName: String = LogManager.getBaseName(url)
        val path: String =
            dirPath + File.separator + fileName
        val response = mService.downloadFile(url)
        if (response.isSuccessful) {
            if (response.body() != null) {
                // writeResponseBody's boolean result alone decides between success and the 500
                // write failure.
                if (FileHelper.INSTANCE.writeResponseBody(
                        response.body()!!,
                        path
                    )
                ) {
                    FLogger.local.e("FileRemoteDataSource", "saveRemoteFile() success")
                    return SuccessResource(Any())
                } else {
                    FLogger.local.e(
                        "FileRemoteDataSource",
                        "saveRemoteFile() fail do to write file to local storage"
                    )
                    return Failure(500, null)
                }
            } else {
                FLogger.local.e(
                    "FileRemoteDataSource",
                    "saveRemoteFile() fail due to empty content"
                )
                // This 204 is chosen locally for a null body and is not the server's status code.
                return Failure(204, null)
            }
        } else {
            FLogger.local.e("FileRemoteDataSource", "saveRemoteFile() fail")
            return Failure(500, null)
        }
    }
}
