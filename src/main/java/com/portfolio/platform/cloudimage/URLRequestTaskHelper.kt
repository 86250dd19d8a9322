package com.portfolio.platform.cloudimage

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.google.gson.Gson
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.remote.ApiServiceV2
import java.io.File
import javax.inject.Inject

/** Asks the server for the pictures of a watch and downloads them. */
class URLRequestTaskHelper {
    @Inject
    lateinit var mApiService: ApiServiceV2

    init {
        PortfolioApp.get().getAppComponent().inject(this)
    }

    /** The assets of [serialPrefix] for [feature] at [resolution]. */
    suspend fun getAssets(serialPrefix: String, feature: String, resolution: String): List<AssetsDeviceResponse> {
        val response = mApiService.getDeviceAssets(100, 0, serialPrefix, feature, resolution, "android")
        val items = if (response.isSuccessful) response.body()?.get_items() else null
        val gson = Gson()
        return items?.map { gson.fromJson(it, AssetsDeviceResponse::class.java) } ?: emptyList()
    }

    /** Downloads [url] into [file]; true when it was written whole. */
    suspend fun download(url: String, file: File): Boolean {
        return try {
            val response = mApiService.downloadFile(url)
            val body = response.body() ?: return false
            file.parentFile?.mkdirs()
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            FLogger.getLocal().e("URLRequestTaskHelper", "download $url failed: $e")
            false
        }
    }
}
