/*
 * Fetches one watch picture: run asks the server for the assets of a serial prefix, feature and
 * resolution. It picks the first asset whose metadata type is missing or equals type, saves it
 * under folder and then reports the saved path to the listener. Any missing asset or failure ends
 * the run without a callback.
 */
package com.portfolio.platform.cloudimage

import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Downloads the picture [type] of the watch [serialNumber] from the server into
 * <folder>/<prefix>-<resolution>-<feature>/, then tells [listener] where it is.
 */
class CloudImageRunnable(
    private val folder: File,
    private val serialNumber: String,
    private val serialPrefix: String,
    private val resolution: String,
    private val assetType: Constants.DownloadAssetType,
    private val type: String,
    private val listener: CloudImageHelper.OnImageCallbackListener?
) : Runnable {

    override fun run() {
        // runBlocking lets the suspend calls run inside Runnable.run, so run returns only after
        // the download has finished or failed.
        runBlocking {
            val feature = when (assetType) {
                Constants.DownloadAssetType.DEVICE -> Constants.Feature.DEVICE.feature
                Constants.DownloadAssetType.CALIBRATION -> Constants.Feature.CALIBRATION.feature
            }
            try {
                val helper = URLRequestTaskHelper()
                // An asset with no metadata type also matches, so it can win over an exact match
                // listed after it.
                val asset = helper.getAssets(serialPrefix, feature, resolution)
                    .firstOrNull { it.metadata?.type == null || it.metadata.type == type } ?: return@runBlocking
                val url = asset.data?.url ?: return@runBlocking
                // The query string is dropped before the suffix test, so ".../a.PNG?sig=x" gives
                // png; any other URL is saved as webp.
                val extension = if (url.substringBefore('?').endsWith(".png", true)) "png" else "webp"
                // For example, prefix HW0A, resolution xhdpi, feature device and type large give
                // <folder>/HW0A-xhdpi-device/large.png.
                val file = File("${folder.absolutePath}/$serialPrefix-$resolution-$feature/$type.$extension")
                if (helper.download(url, file)) {
                    // The listener is called on the main dispatcher, and only when download
                    // returned true.
                    withContext(Dispatchers.Main) {
                        listener?.onImageCallback(serialNumber, file.absolutePath)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown here are only logged, and the listener is not called.
                FLogger.getLocal().e("CloudImageRunnable", "download for $serialNumber failed: $e")
            }
        }
    }
}
