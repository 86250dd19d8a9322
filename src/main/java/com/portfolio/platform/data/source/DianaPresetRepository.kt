/*
 * Keeps a device serial's watch presets in a local DAO and keeps them in step with a remote data
 * source. Edits are written to the DAO first and then sent to the server, so a failed remote call
 * still leaves the edit stored locally. Each preset has a pinType that marks its sync state: 1 for
 * a create the server has not seen, 2 for an update, and 3 for a delete the server refused.
 * downloadPresetList calls executePendingRequest first, so pending local rows are pushed to the
 * server before the server's list is fetched.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.DateHelper
import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset
import com.portfolio.platform.data.source.local.diana.DianaPresetDao
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource
import java.util.Date

class DianaPresetRepository(
    private val mDianaPresetDao: DianaPresetDao,
    private val mDianaPresetRemoteDataSource: DianaPresetRemoteDataSource
) {
    companion object {
        val TAG: String = DianaPresetRepository::class.java.simpleName
    }

    suspend fun downloadPresetList(serial: String): RepoResult<List<DianaPreset>> {
        FLogger.local.d(TAG, "downloadPresetList serial $serial")
        when (val pendingRequestResource = executePendingRequest(serial)) {
            is SuccessResource -> {
                // continue
            }
            is Failure -> {
                // If the pending sync fails, the download is skipped, so a server list never
                // overwrites local edits that have not been sent. The server error is dropped and
                // only this fixed code is returned.
                return Failure(600001, null)
            }
        }
        val downloadRequest = mDianaPresetRemoteDataSource.downloadDianaPresetList(serial)
        when (downloadRequest) {
            is SuccessResource -> {
                FLogger.local.d(
                    TAG,
                    "downloadPresetList success isFromCache ${downloadRequest.isFromCache}"
                )
                // Only fresh server data is written to the DAO; a cached response is returned
                // without touching local rows. data is asserted non-null here and in the other
                // success branches.
                if (!downloadRequest.isFromCache) {
                    // save to db
                    mDianaPresetDao.upsertPresetList(downloadRequest.data!!)
                }
                return SuccessResource(
                    downloadRequest.data,
                    isFromCache = downloadRequest.isFromCache
                )
            }
            is Failure -> {
                FLogger.local.d(
                    TAG,
                    "downloadPresetList fail!! ${downloadRequest.code} serverCode ${downloadRequest.serverError?.code}"
                )
                // The remote code and server error are passed through unchanged.
                return Failure(
                    downloadRequest.code,
                    downloadRequest.serverError
                )
            }
        }
    }

    fun getActivePresetBySerial(serial: String): DianaPreset? {
        return mDianaPresetDao.getActivePresetBySerial(serial)
    }

    fun getActivePresetBySerialLiveData(serial: String): LiveData<DianaPreset?> {
        return mDianaPresetDao.getActivePresetBySerialLiveData(serial)
    }

    fun getAllPresets(serial: String): List<DianaPreset> {
        return mDianaPresetDao.getAllPreset(serial)
    }

    /**
     * On a remote failure only a log line is written, and the local rows keep the pinType the
     * caller set. On success the local rows are overwritten again with the list the server
     * returns.
     */
    suspend fun upsertPresetList(presets: List<DianaPreset>) {
        FLogger.local.d(TAG, "upsertPresetList")
        // local
        mDianaPresetDao.upsertPresetList(presets)
        val upsertDianaPresetListRequest =
            mDianaPresetRemoteDataSource.upsertDianaPresetList(presets)
        when (upsertDianaPresetListRequest) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "upsertPresetList success")
                mDianaPresetDao.upsertPresetList(upsertDianaPresetListRequest.data!!)
            }
            is Failure -> {
                FLogger.local.d(
                    TAG,
                    "upsertPresetList fail!! ${upsertDianaPresetListRequest.code} serverCode ${upsertDianaPresetListRequest.serverError?.code}"
                )
            }
        }
    }

    suspend fun deletePresetById(id: String) {
        val currentPreset = mDianaPresetDao.getPresetById(id)
        FLogger.local.d(
            TAG,
            "delete preset ${currentPreset?.name} pinType ${currentPreset?.pinType}"
        )
        // An unknown id is logged with null fields and then ignored.
        currentPreset ?: return
        mDianaPresetDao.deletePreset(currentPreset.id)
        // The local row is removed before the server is asked. A preset that was only created
        // locally (pinType 1) is simply dropped, with no remote call.
        if (currentPreset.pinType == 1) {
            // create mode of preset, no need to delete
            return
        }
        val deletePresetRequest =
            mDianaPresetRemoteDataSource.deleteDianaPreset(
                currentPreset
            )
        when (deletePresetRequest) {
            is SuccessResource -> {
                FLogger.local.d(
                    TAG,
                    "deletePreset success"
                )
            }
            is Failure -> {
                FLogger.local.d(
                    TAG,
                    "deletePreset fail!! ${deletePresetRequest.code} serverCode ${deletePresetRequest.serverError?.code}"
                )
                // When the server delete fails, the preset is put back with pinType 3, so it stays
                // in the DAO instead of vanishing before the server has dropped it. On success
                // nothing more is written.
                currentPreset.pinType = 3
                // re-insert
                mDianaPresetDao.upsertPreset(currentPreset)
            }
        }
    }

    suspend fun upsertPreset(preset: DianaPreset) {
        FLogger.local.d(TAG, "upsertPreset $preset pinType ${preset.pinType}")
        // updatedAt is set on the caller's object, which is also the object saved below.
        preset.updatedAt = DateHelper.formatShortDate(Date(System.currentTimeMillis()))
        val presets = mDianaPresetDao.getAllPreset(preset.serialNumber) as ArrayList

        // If the DAO holds no presets for this serial, the method returns without any local or
        // remote write.
        if (presets.isEmpty()) {
            return
        }

        val existingPreset = presets.find { it.id == preset.id }
        var activePreset = presets.find { it.isActive }

        // pin types: 1 = create, 2 = update
        if (existingPreset != null) {
            // For example, a preset created offline (stored pinType 1) and then edited again stays
            // 1, because the server has never seen it. A stored preset with pinType 2 or 3 becomes
            // 2, and an id not yet stored becomes 1.
            if (existingPreset.pinType == 1) {
                preset.pinType = 1
            } else {
                preset.pinType = 2
            }
        } else {
            preset.pinType = 1
        }
        // switch activeness
        if (activePreset != null && activePreset.id != preset.id && preset.isActive) {
            activePreset.isActive = false
            if (activePreset.pinType != 1) {
                activePreset.pinType = 2
            }

        }
        // The batch is rebuilt from the loaded rows, minus any row with the same id, and the
        // incoming preset is appended last. This replaces the stored copy and sends a deactivated
        // former active preset in the same batch.
        val presets0 = ArrayList<DianaPreset>()
        presets.forEach {
            if (it.id != preset.id) {
                presets0.add(it)
            }
        }
        presets0.add(preset)
        // upsertPresetList stores this whole batch locally and then sends it to the server.
        upsertPresetList(presets0)
    }

    suspend fun deleteAllPresetBySerial(serialNumber: String) {
        // Presets are cleared only for this serial, but the recommended table is cleared for every
        // serial.
        mDianaPresetDao.clearAllPresetBySerial(serialNumber)
        mDianaPresetDao.clearDianaRecommendPresetTable()
    }

    // LOCAL STATE
    fun getPresetById(id: String): DianaPreset? {
        return mDianaPresetDao.getPresetById(id)
    }

    fun getPresetList(serialNumber: String): ArrayList<DianaPreset> {
        return mDianaPresetDao.getAllPreset(serialNumber) as ArrayList<DianaPreset>
    }

    fun getRecommendPresetList(serialNumber: String): List<DianaRecommendPreset> {
        return mDianaPresetDao.getDianaRecommendPresetList(serialNumber)
    }

    fun getPresetListAsLiveData(serialNumber: String): LiveData<List<DianaPreset>> {
        return mDianaPresetDao.getAllPresetAsLiveData(serialNumber)
    }

    suspend fun downloadRecommendPresetList(serialNumber: String) {
        FLogger.local.d(
            TAG,
            "downloadRecommendPresetList - serial=$serialNumber"
        )
        when (val downloadResult =
            mDianaPresetRemoteDataSource.downloadDianaRecommendPresetList(
                serialNumber
            )) {
            is SuccessResource -> {
                FLogger.local.d(
                    TAG,
                    "downloadRecommendPresetList - serial=$serialNumber success isFromCache ${downloadResult.isFromCache}"
                )
                val localData =
                    mDianaPresetDao.getDianaRecommendPresetList(serialNumber)
                // Cached data is still written when there is no local recommended data for the
                // serial, so a first load fills the table. Otherwise, cached data does not replace
                // what is stored.
                if (!downloadResult.isFromCache || localData.isEmpty()) {
                    mDianaPresetDao.upsertDianaRecommendPresetList(downloadResult.data!!)
                }
            }
            is Failure -> {
                FLogger.local.d(
                    TAG,
                    "downloadRecommendPresetList - serial=$serialNumber failed!!! ${downloadResult.code} serverError=${downloadResult.serverError?.code}"
                )
            }
        }
    }

    suspend fun executePendingRequest(serialNumber: String): RepoResult<List<DianaPreset>> {
        val pendingPreset =
            mDianaPresetDao.getAllPendingPreset(serialNumber)
        FLogger.local.d(
            TAG,
            "executePendingRequest pendingPreset=$pendingPreset of $serialNumber"
        )
        // has data changed need to sync back to server
        if (pendingPreset.isNotEmpty()) {
            // Any pending row causes the full stored list for the serial to be sent as a
            // replacement, not just the pending rows.
            val presets = mDianaPresetDao.getAllPreset(serialNumber)
            val replacePresetsRequest =
                mDianaPresetRemoteDataSource.replaceDianaPresetList(presets)
            when (replacePresetsRequest) {
                is SuccessResource -> {
                    // The server's returned list is stored before removeAllDeletePinTypePreset
                    // runs, and the result carries exactly that returned list.
                    mDianaPresetDao.upsertPresetList(replacePresetsRequest.data!!)
                    mDianaPresetDao.removeAllDeletePinTypePreset()
                    FLogger.local.d(TAG, "executePendingRequest success sync with server")
                    return SuccessResource(replacePresetsRequest.data)
                }
                is Failure -> {
                    FLogger.local.d(
                        TAG,
                        "executePendingRequest fail to sync with server ${replacePresetsRequest.code}"
                    )
                    return Failure(
                        replacePresetsRequest.code,
                        replacePresetsRequest.serverError
                    )
                }
            }
        } else {
            FLogger.local.d(TAG, "executePendingRequest success no pending")
        }
        // With nothing pending, the result is an empty successful list; downloadPresetList checks
        // only the result type, not its data.
        return SuccessResource(ArrayList())
    }

    fun cleanUp() {
        // Unlike deleteAllPresetBySerial, this empties both tables for every serial.
        mDianaPresetDao.clearDianaPresetTable()
        mDianaPresetDao.clearDianaRecommendPresetTable()
    }
}
