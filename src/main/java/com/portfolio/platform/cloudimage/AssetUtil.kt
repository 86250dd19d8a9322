/*
 * Resolves where a cached cloud image file sits on disk and reports the first one found, checking
 * for file existence on the IO dispatcher and invoking the callback on the main dispatcher. The
 * Boolean result tells the caller whether any local copy exists, whether or not a listener was
 * given.
 */
package com.portfolio.platform.cloudimage

import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Util check asset exist
 */
object AssetUtil {

    const val TAG = "AssetUtil"

    /**
     * Looks for the asset as .webp first, then as .png, and hands the found path to the listener on the main thread.
     */
    suspend fun checkAssetExist(
        makeFolder: File,
        serialNumber: String,
        deviceName: String?,
        type: String,
        categoryFolder: String?,
        fileName: String,
        listener: CloudImageHelper.OnImageCallbackListener?
    ): Boolean {

        // Folder name is deviceName-type-categoryFolder under makeFolder; for example "/a", "X",
        // "bg", "c" gives "/a/X-bg-c", and a null deviceName or categoryFolder is written as the
        // text "null".
        val serialNumberBackgroundContainPath =
            makeFolder.absolutePath + "/" + deviceName + "-" + type + "-" + categoryFolder

        val filePathWebp = "$serialNumberBackgroundContainPath/$fileName.webp"

        val isFilePath1Exist = withContext(Dispatchers.IO) {
            checkFileExist(filePathWebp)
        }
        if (isFilePath1Exist) {
            // A null listener skips the callback but the method still returns true.
            withContext(Dispatchers.Main) {
                listener?.onImageCallback(serialNumber, filePathWebp)
            }
            FLogger.local
                .d(TAG, "filePath1=$filePathWebp serialNumber=$serialNumber")
            return true
        }
        val filePathPng = "$serialNumberBackgroundContainPath/$fileName.png"
        val isFilePath2Exist = withContext(Dispatchers.IO) {
            checkFileExist(filePathPng)
        }
        // When neither extension exists, the listener is never called.
        if (!isFilePath2Exist) {
            FLogger.local
                .d(
                    TAG,
                    "file is not exist serialNumber = $serialNumber"
                )
            return false
        }
        withContext(Dispatchers.Main) {
            listener?.onImageCallback(serialNumber, filePathPng)
        }
        FLogger.local
            .d(TAG, "filePath2=$filePathPng serialNumber=$serialNumber")
        return true
    }

    /**
     * Blocking disk check, so checkAssetExist always calls it inside Dispatchers.IO.
     */
    fun checkFileExist(filePath: String): Boolean {
        return File(filePath).exists()
    }
}
