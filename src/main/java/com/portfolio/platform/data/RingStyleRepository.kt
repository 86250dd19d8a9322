/*
 * Keeps complication ring styles in a local DAO and refreshes them from a remote source.
 * downloadRingStyleList fetches the list for a category. It goes on only when the active device
 * serial is not blank and the style stored for that serial is absent from a non-empty new list. It
 * then downloads each style's image and preview into the app's files directory, and inserts the
 * style, tagged with the serial, only after both downloads succeed. The remaining methods read or
 * clear the DAO without any network call.
 */
package com.portfolio.platform.data

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle
import com.portfolio.platform.data.source.local.RingStyleDao
import com.portfolio.platform.data.source.remote.FileRemoteDataSource
import com.portfolio.platform.data.source.remote.RingStyleRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RingStyleRepository(
    private val mRingStyleDao: RingStyleDao,
    private val mRingStyleRemoveSource: RingStyleRemoteDataSource,
    val mFileRemoteDataSource: FileRemoteDataSource
) {

    companion object {
        const val TAG = "RingStyleRepository"
    }

    suspend fun downloadRingStyleList(category: String, isForce: Boolean) {
        val response = mRingStyleRemoveSource.getRingStyleList(category, isForce)
        if (response is SuccessResource) {
            FLogger.INSTANCE.local.d(TAG, "downloadRingStyleList() success")
            // Process new download
            val serial = PortfolioApp.instance.getActiveSerial()
            // A blank serial returns before any lookup or download, so nothing is stored.
            if (serial.isBlank()) {
                return
            }
            val ringStyles = (response as? SuccessResource)?.data
            val ringStyleInLocal = mRingStyleDao.getRingStylesBySerial(serial)
            // Nothing to download when the stored style is still in the new list or the new list is empty
            val isExist = ringStyleInLocal != null && (ringStyles.isNullOrEmpty() || ringStyles.any {
                it.category == ringStyleInLocal.category && it.data == ringStyleInLocal.data && it.metaData == ringStyleInLocal.metaData
            })
            // For example, if the stored style equals one entry on category, data and metaData,
            // nothing is downloaded; if no style is stored for the serial, every entry with both
            // URLs is processed.
            if (!isExist) {
                ringStyles?.let { ringStyleList ->
                    val applicationContext = PortfolioApp.instance.applicationContext
                    val rootPath = applicationContext.filesDir.toString()
                    for (ringStyle in ringStyleList) {
                        val previewUrl = ringStyle.data.previewUrl
                        // Entries missing either URL are skipped, which is what keeps the later
                        // non-null assertions from throwing.
                        if (previewUrl.isNullOrBlank()) {
                            continue
                        }
                        val imgUrl = ringStyle.data.url
                        if (imgUrl.isNullOrBlank()) {
                            continue
                        }
                        // Both downloads are started on the IO dispatcher before either is
                        // awaited, so they run concurrently.
                        val downloadImageRequest = CoroutineScope(Dispatchers.IO).async {
                            mFileRemoteDataSource.downloadFileToStorage(ringStyle.data.url!!, rootPath)
                        }
                        val downloadPreviewImageRequest = CoroutineScope(Dispatchers.IO).async {
                            mFileRemoteDataSource.downloadFileToStorage(ringStyle.data.previewUrl!!, rootPath)
                        }

                        //save assets for ring style
                        val imgResult = downloadImageRequest.await()
                        // The preview result is awaited only when the image succeeded; otherwise
                        // its deferred is left running and its result ignored.
                        if (imgResult is SuccessResource) {
                            val previewImgResult = downloadPreviewImageRequest.await()
                            if (previewImgResult is SuccessResource) {
                                FLogger.INSTANCE.local.d(
                                    TAG,
                                    "downloadRingStyleList() - save data to local DB"
                                )
                                // Tagging with the serial lets getRingStylesBySerial find this
                                // style on the next download check.
                                ringStyle.serial = serial
                                saveRingStyle(ringStyle)
                            }
                        }
                    }
                }
            }
        } else if (response is Failure) {
            // A failed list request is only logged; the local data is left unchanged.
            FLogger.INSTANCE.local.e(
                TAG,
                "downloadRingStyleList() Failed, serverError = ${(response as? Failure)?.serverError}"
            )
        }
    }

    private fun saveRingStyle(ringStyle: DianaComplicationRingStyle) {
        mRingStyleDao.insertRingStyle(ringStyle)
    }

    fun getRingStyles(): List<DianaComplicationRingStyle>? {
        return mRingStyleDao.getRingStyles()
    }

    fun getRingStylesBySerial(serialNumber: String): DianaComplicationRingStyle? {
        return mRingStyleDao.getRingStylesBySerial(serialNumber)
    }

    fun cleanUp() {
        mRingStyleDao.clearAllData()
    }
}
