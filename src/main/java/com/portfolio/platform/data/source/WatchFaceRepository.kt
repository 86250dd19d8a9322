/*
 * Keeps a device's watch faces in the local database and their image files in app storage.
 * getWatchFacesFromServer labels each face from the server with the serial and the background
 * type. It replaces the stored backgrounds unless the answer is a cache hit whose count matches
 * the local count, then starts a background download for each referenced file not yet on disk.
 * User photos take the other path: saveBackgroundPhoto writes the files, insertWatchFace records a
 * PHOTO row pointing at them, and deleteBackgroundPhoto removes the files. The other methods pass
 * straight to WatchFaceDao, with the type converted to its stored value.
 */
package com.portfolio.platform.data.source

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.LiveData

import com.solrerio.CircleBitmapUtils
import com.solrerio.FileHelper
import com.solrerio.LogManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.RingStyleItem
import com.portfolio.platform.data.model.diana.preset.WatchFace
import com.portfolio.platform.data.source.local.diana.WatchFaceDao
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource
import com.portfolio.platform.enums.WatchFaceType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import java.io.File

/**
 * context supplies the files directory for downloads, watchFaceDao holds every row, and
 * watchFaceRemoteDataSource serves both the list call and the file downloads.
 */
class WatchFaceRepository(val context: Context, private val watchFaceDao: WatchFaceDao, private val watchFaceRemoteDataSource: WatchFaceRemoteDataSource) {
    private val TAG: String = WatchFaceRepository::class.java.simpleName

    /**
     * Builds the next photo name by reading the latest stored PHOTO name as a number and adding
     * one: "7" gives "8", and no row or an empty name gives "1".
     */
    private fun buildPhotoName(): String {
        FLogger.getLocal().d(TAG, "buildPhotoName()")
        val lastedPhoto = watchFaceDao.getLatestWatchFaceName(WatchFaceType.PHOTO.getValue())
        var number = 1
        if (lastedPhoto.isNullOrEmpty()) {
            return number.toString()
        }
        // A name that is not a number throws inside toInt before number changes, so the increment
        // is skipped and "1" is returned.
        try {
            lastedPhoto?.let {
                number = it.toInt()
            }
            number++
            FLogger.getLocal().d(TAG, "buildPhotoName() name=$number")
        } catch (e: Exception) {
            FLogger.getLocal().e(TAG, e.message)
        }
        return number.toString()
    }

    /**
     * downloadInProgress belongs to the caller and is shared by every URL of one sync; a null or
     * empty url is ignored.
     */
    private fun downloadFromURL(url: String?, filePathFolder: String, downloadInProgress: MutableList<String>) {
        if (!TextUtils.isEmpty(url)) {
            // The local file is named from LogManager.getBaseName of the URL, so the on-disk check
            // looks up that name inside filePathFolder.
            val fileName = LogManager.getBaseName(url!!)
            val filePath = filePathFolder + File.separator + fileName
            val isFileExist = FileHelper.INSTANCE.fileExists(filePath)
            FLogger.getLocal()
                    .d(TAG, "download watch face with url $url isFileExist $isFileExist")
            // Skip files already on disk or already queued in this pass
            if (!isFileExist && !downloadInProgress.contains(url)) {
                // The URL is recorded before the download starts. processDownloadAndStore returns
                // a Deferred at once and it is not awaited here, so files may still be arriving
                // after the sync returns.
                downloadInProgress.add(url)
                processDownloadAndStore(url, filePath)
            }
        }
    }

    /**
     * Runs in a new IO scope. The result is true only when the download succeeded and
     * writeResponseBody reports the body written to path; any failed response gives false.
     */
    private fun processDownloadAndStore(url: String, path: String): Deferred<Boolean> = CoroutineScope(Dispatchers.IO).async {
        val downloadResponse = watchFaceRemoteDataSource.downloadWatchFaceFile(url, path)
        var downloadResult = false
        if (downloadResponse is SuccessResource) {
            FLogger.getLocal().d(TAG, "start storing for url: $url to path: $path")
            downloadResult = FileHelper.INSTANCE.writeResponseBody(downloadResponse.data!!, path)
        } else {
            FLogger.getLocal().e(TAG, "download: $url | FAILED")
        }
        downloadResult
    }

    fun deleteBackgroundPhoto(directory: String, imageName: String, binaryName: String) {
        FLogger.getLocal().d(TAG, "deleteBackgroundPhoto()")
        // Paths are joined without a separator, so directory must end with one. Both files are
        // deleted right away.
        if (File(directory).exists()) {
            File(directory + imageName).delete()
            File(directory + binaryName).delete()
            FLogger.getLocal().d(TAG, "deleteBackgroundPhoto - success")
        }
    }

    /**
     * The type is matched by its stored value, so the same id under another type is left alone.
     */
    fun deleteWatchFace(id: String, type: WatchFaceType) {
        watchFaceDao.deleteWatchFace(id, type.getValue())
    }

    fun deleteWatchFacesWithSerial(serial: String) {
        watchFaceDao.deleteWatchFacesWithSerial(serial)
    }

    fun getWatchFaceWithId(id: String): WatchFace? {
        return watchFaceDao.getWatchFaceWithId(id)
    }

    /**
     * When the call fails or returns null data the database is not touched; only the failure is
     * logged.
     */
    suspend fun getWatchFacesFromServer(serial: String) {
        val response = watchFaceRemoteDataSource.getWatchFacesFromServer(serial)
        if (response is SuccessResource) {
            val watchFaces = response.data
            if (watchFaces != null) {
                // This is read before any change, so the count compares the currently stored
                // backgrounds with this answer.
                val localBackgrounds = getWatchFacesWithType(serial, WatchFaceType.BACKGROUND)
                watchFaces.forEach {
                    it.serial = serial
                }
                // Every server face is stored as BACKGROUND for this serial, whatever type the
                // server sent.
                watchFaces.forEach { it.watchFaceType = WatchFaceType.BACKGROUND.getValue() }
                FLogger.getLocal()
                        .d(TAG, "getWatchFacesFromServer isFromCache ${response.isFromCache} localSize ${localBackgrounds.size} serverSize ${watchFaces.size}")

                // Local data is only replaced unless a cached answer matches the local count
                if (!(response.isFromCache && localBackgrounds.size == watchFaces.size)) {
                    // Clearing and then inserting leaves only this answer's faces as backgrounds,
                    // and preset validation runs afterward so it sees the new set. Example: a
                    // fresh answer with 4 faces over 4 local rows still replaces them, and so does
                    // a cached answer with 4 faces over 3 local rows.
                    watchFaceDao.deleteAllBackgroundWatchface()
                    watchFaceDao.insertAllWatchFaces(watchFaces)
                    PortfolioApp.instance.getDataValidationManager().validateDianaPreset(serial)
                }

                var filePathFolder = context.filesDir.toString()
                // One list serves every URL below, so a URL repeated across faces is queued once.
                // Downloads start even when the rows were kept.
                val downloadInProgress = mutableListOf<String>()
                // WatchFace is destructured by position: the third to fifth components are the
                // ring style items, the background config and the ring image URL.
                watchFaces.forEach { (_, _, ringStyleItems, backgroundConfig, ringStyleImageUrl) ->
                    backgroundConfig.data.url?.let { url ->
                        downloadFromURL(url, filePathFolder, downloadInProgress)
                    }

                    backgroundConfig.data.previewUrl?.let { url ->
                        downloadFromURL(url, filePathFolder, downloadInProgress)
                    }

                    ringStyleImageUrl?.let { url ->
                        downloadFromURL(url, filePathFolder, downloadInProgress)
                    }

                    ringStyleItems?.forEach { ringStyleItem ->
                        ringStyleItem.ringStyle.data.url?.let { url ->
                            downloadFromURL(url, filePathFolder, downloadInProgress)
                        }

                        ringStyleItem.ringStyle.data.previewUrl?.let { url ->
                            downloadFromURL(url, filePathFolder, downloadInProgress)
                        }
                    }
                }
            }
        } else {
            FLogger.getLocal().e(TAG, "Failed")
        }
    }

    fun getWatchFacesLiveDataWithSerial(serial: String): LiveData<List<WatchFace>> {
        return watchFaceDao.getWatchFacesLiveData(serial)
    }

    fun getWatchFacesLiveDataWithType(
            serial: String,
            type: WatchFaceType
    ): LiveData<List<WatchFace>> {
        return watchFaceDao.getWatchFacesLiveDataWithType(serial, type.getValue())
    }

    fun getWatchFacesWithSerial(serial: String): List<WatchFace> {
        return watchFaceDao.getWatchFacesWithSerial(serial)
    }

    fun getWatchFacesWithType(
            serial: String,
            type: WatchFaceType
    ): List<WatchFace> {
        return watchFaceDao.getWatchFacesWithType(serial, type.getValue())
    }

    /**
     * Records a user photo as a PHOTO watch face whose id is fileName and whose serial is the
     * currently selected device. Paths here are joined with File.separator, while
     * saveBackgroundPhoto and deleteBackgroundPhoto join without one.
     */
    fun insertWatchFace(
            directory: String,
            fileName: String,
            binaryName: String,
            ringStyleItems: ArrayList<RingStyleItem>?
    ) {
        FLogger.getLocal().d(TAG, "insertWatchFace()")
        // The image file becomes the preview path and the binary file becomes the url, both inside
        // directory.
        val previewUrl = directory + File.separator + fileName
        val url = directory + File.separator + binaryName
        val data = com.portfolio.platform.data.model.diana.preset.Data(previewUrl, url)
        val background =
                com.portfolio.platform.data.model.diana.preset.Background(fileName, data)
        val watchFace = WatchFace(
                fileName, "", ringStyleItems, background, previewUrl, PortfolioApp.instance.getCurrentSelectedDevice(), WatchFaceType.PHOTO.getValue())
        watchFaceDao.insertWatchFace(watchFace)
    }

    /**
     * Nothing is written when directory is missing. Otherwise the raw bytes go to directory +
     * dataName with no separator added, and the bitmap is passed to
     * CircleBitmapUtils.saveScaledBitmap under fileName.
     */
    fun saveBackgroundPhoto(
            context: Context,
            directory: String,
            fileName: String,
            bitmap: Bitmap,
            dataName: String,
            data: ByteArray
    ) {
        FLogger.getLocal().d(TAG, "saveBackgroundPhoto()")
        if (File(directory).exists()) {
            File(directory + dataName).writeBytes(data)
            CircleBitmapUtils.saveScaledBitmap(context, directory, fileName, bitmap)
        }
    }
}
