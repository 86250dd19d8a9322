/*
 * Fetches the localization entry for the app's current locale, saves its name and version in
 * shared preferences, and downloads its file into a "localization" folder under the app's files
 * directory. getWatchLocalizationFromServer makes the metadata request and builds the target path.
 * It then hands the download to processDownloadAndStore, which runs on an IO coroutine and yields
 * the stored path or null. Only a forced call waits for that path.
 */
package com.portfolio.platform.data.source

import com.solrerio.FileHelper
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.response.handleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.File

class WatchLocalizationRepository(
    val api: ApiServiceV2,
    val sharedPreferencesManager: SharedPreferencesManager
) {

    val TAG = WatchLocalizationRepository::class.java.simpleName

    /**
     * The download runs in a new IO scope that is not tied to the caller, so a download nobody
     * awaits keeps running after the caller returns. The result is the file path only when the
     * request succeeds and the body is written; otherwise it is null.
     */
    private fun processDownloadAndStore(
        url: String,
        downloadFilePath: String
    ): Deferred<String?> {
        return CoroutineScope(Dispatchers.IO).async {
            val apiResponse = handleRequest { api.downloadFile(url) }
            if (apiResponse is SuccessResource) {
                FLogger.local.d(
                    TAG,
                    "start storing for url: $url to path: $downloadFilePath"
                )
                if (FileHelper.INSTANCE.writeResponseBody(apiResponse.data!!, downloadFilePath)) {
                    return@async downloadFilePath
                }
            } else {
                FLogger.local.d(TAG, "download: $url | FAILED")
            }
            return@async null
        }
    }

    suspend fun getWatchLocalizationFromServer(isDownloadForce: Boolean): String? {
        val locale = PortfolioApp.instance.getLocale()
        val response = handleRequest {
            api.getWatchLocalizationData(locale)
        }
        if (response is SuccessResource) {
            val apiResponse = response.data
            // A missing or empty item list returns null before anything is saved; only the first
            // item is used.
            val items = apiResponse?.get_items() ?: return null
            val watchLocalization = items.firstOrNull() ?: return null
            // Preferences are updated before any download, so they change even if the download
            // later fails.
            this.sharedPreferencesManager.setLocalization(watchLocalization.name, locale)
            this.sharedPreferencesManager.setLocaleVersion(watchLocalization.metaData.version.toString())
            val downloadFilePath = watchLocalization.data.url
            // The extension keeps its dot: a URL ending "strings.json" with locale "fr" gives
            // "localization_fr.json".
            val ext = downloadFilePath.substring(downloadFilePath.lastIndexOf("."))
            val downloadFileName = "localization_$locale$ext"
            val fileLocalizationDirectoryPath =
                PortfolioApp.instance.filesDir.toString() + "/localization"
            val fileLocalizationDirectory = File(fileLocalizationDirectoryPath)
            if (!fileLocalizationDirectory.exists()) {
                val mkdirs: Boolean = fileLocalizationDirectory.mkdirs()
                FLogger.local.d(TAG, "create $fileLocalizationDirectory -  $mkdirs")
            }
            // A cached response whose file is already stored needs no new download
            if (response.isFromCache) {
                val isFileExistedLocal =
                    FileHelper.INSTANCE.fileExists(fileLocalizationDirectoryPath + File.separator + downloadFileName)
                // Returns null without downloading, so a null result does not by itself mean
                // failure.
                if (isFileExistedLocal) {
                    return null
                }
            }
            val result = processDownloadAndStore(
                downloadFilePath,
                fileLocalizationDirectoryPath + File.separator + downloadFileName
            )
            // A non-forced call starts the download but returns null at once without waiting for
            // it.
            if (isDownloadForce) {
                return result.await()
            }
            return null
        }
        FLogger.local.d(TAG, "getWatchLocalizationFromServer - FAILED")
        return null
    }
}
