/*
 * Keeps hybrid presets for each device serial in a local DAO and mirrors changes to a remote data
 * source. Reads go straight to the DAO. Writes land locally first, are then pushed to the server,
 * and the server's returned list is written back over the local rows. Each preset carries an
 * integer pinType that upsert and delete set and that decides whether a delete reaches the server.
 * downloadPresetList first runs executePendingRequest and fetches only if that succeeds;
 * recommended presets live in a separate table with their own download.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.microapp.HybridPreset
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao
import com.portfolio.platform.data.source.remote.HybridPresetRemoteDataSource
import java.util.ArrayList
import java.util.Date

class HybridPresetRepository(private val mHybridPresetDao: HybridPresetDao, private val mHybridPresetRemoteDataSource: HybridPresetRemoteDataSource) {

    suspend fun downloadPresetList(serial: String): RepoResult<List<HybridPreset>> {
        FLogger.INSTANCE.getLocal().d(TAG, "downloadPresetList serial $serial")
        // The remote fetch runs only after the pending flush succeeds. A failed flush returns the
        // fixed code 600001 with no server error, dropping the flush's own code and error.
        var executePending = executePendingRequest(serial)
        return when (executePending) {
            is SuccessResource -> {
                val response = mHybridPresetRemoteDataSource.downloadHybridPresetList(serial)
                when (response) {
                    is SuccessResource -> {
                        FLogger.INSTANCE.getLocal().d(TAG, "downloadPresetList success isFromCache ${response.isFromCache}")
                        // Cached responses skip the DAO write but are still returned, with their
                        // isFromCache flag.
                        if (!response.isFromCache) {
                            mHybridPresetDao.upsertPresetList(response.data!!)
                        }
                        SuccessResource(response.data, response.isFromCache)
                    }
                    is Failure -> {
                        FLogger.INSTANCE.getLocal().d(TAG, "downloadPresetList fail!! ${response.code} serverCode ${response.serverError?.code}")
                        Failure(response.code, response.serverError)
                    }
                }
            }
            is Failure -> {
                Failure(600001, null)
            }
        }
    }

    fun getPresetList(serial: String): ArrayList<HybridPreset> {
        return mHybridPresetDao.getAllPreset(serial) as ArrayList<HybridPreset>
    }

    fun getPresetListAsLiveData(serial: String): LiveData<List<HybridPreset>> {
        return mHybridPresetDao.getAllPresetAsLiveData(serial)
    }

    fun getPresetById(id: String): HybridPreset? {
        return mHybridPresetDao.getPresetById(id)
    }

    fun getActivePresetBySerial(serial: String): HybridPreset? {
        return mHybridPresetDao.getActivePresetBySerial(serial)
    }

    fun getHybridRecommendPresetList(serial: String): List<HybridRecommendPreset> {
        return mHybridPresetDao.getRecommendPresetList(serial)
    }

    suspend fun upsertHybridPreset(preset: HybridPreset) {
        FLogger.INSTANCE.getLocal().d(TAG, "upsertHybridPreset $preset pinType ${preset.pinType}")
        // updatedAt is stamped on the caller's object before any check, so it changes even when
        // nothing is saved.
        val updatedAtDate = Date(System.currentTimeMillis())
        val updatedAt = BaseDateHelper.formatUtcIsoDate(updatedAtDate)
        preset.updatedAt = updatedAt
        val presetList: ArrayList<HybridPreset> = mHybridPresetDao.getAllPreset(preset.serialNumber) as ArrayList<HybridPreset>
        // With no stored presets for this serial the method returns here; nothing is written
        // locally or sent remotely.
        if (presetList.isNotEmpty()) {
            val localPreset = presetList.firstOrNull { it.id == preset.id }
            val activePreset = presetList.firstOrNull { it.isActive }
            // Examples: a stored preset with pinType 3 or 2 gets 2, a stored preset with pinType 1
            // keeps 1, and an id not found in the list gets 1.
            if (localPreset != null && localPreset.pinType != 1) {
                preset.pinType = 2
            } else {
                preset.pinType = 1
            }
            // Another preset is demoted only when the incoming one is active. Its pinType becomes
            // 2 unless it is 1.
            if (activePreset != null && activePreset.id != preset.id && preset.isActive) {
                // only have 1 active preset
                activePreset.isActive = false
                if (activePreset.pinType != 1) {
                    activePreset.pinType = 2
                }
            }
            // The stored copy of the incoming preset is dropped and the new one is appended. The
            // whole serial's list, including the demoted preset changed in place above, goes out
            // in one batch.
            val upsertPresetList = ArrayList<HybridPreset>()
            for (currentPreset in presetList) {
                if (currentPreset.id != preset.id) {
                    upsertPresetList.add(currentPreset)
                }
            }
            upsertPresetList.add(preset)
            upsertHybridPresetList(upsertPresetList)
        }
    }

    suspend fun upsertHybridPresetList(pins: List<HybridPreset>) {
        FLogger.INSTANCE.getLocal().d(TAG, "upsertHybridPresetList")
        // The local write comes before the network call. On failure the local rows stay as written
        // and nothing retries here. On success the server's list overwrites them.
        mHybridPresetDao.upsertPresetList(pins)
        val response = mHybridPresetRemoteDataSource.upsertHybridPresetList(pins)
        when (response) {
            is SuccessResource -> {
                FLogger.INSTANCE.getLocal().d(TAG, "upsertHybridPresetList success ${response.data!!}")
                mHybridPresetDao.upsertPresetList(response.data!!)
            }
            is Failure -> {
                FLogger.INSTANCE.getLocal().d(TAG, "upsertHybridPresetList fail!! ${response.code} serverCode ${response.serverError?.code}")
            }
        }
    }

    suspend fun deletePresetById(id: String) {
        // An unknown id does nothing beyond logging null fields.
        val preset = mHybridPresetDao.getPresetById(id)
        FLogger.INSTANCE.getLocal().d(TAG, "deletePresetById ${preset?.name} pinType ${preset?.pinType}")
        preset?.let {
            // The row is removed locally before the remote call, so a pinType 1 preset never
            // reaches the server.
            mHybridPresetDao.deletePreset(preset.id)
            if (preset.pinType == 1) {
                // for the case: create new -> delete
                return
            }
            val response = mHybridPresetRemoteDataSource.deletePreset(preset)
            when (response) {
                is SuccessResource -> {
                    FLogger.INSTANCE.getLocal().d(TAG, "deletePreset success")
                }
                is Failure -> {
                    FLogger.INSTANCE.getLocal().d(TAG, "deletePreset fail!! ${response.code} serverCode ${response.serverError?.code}")
                    // it and preset are the same object. After a failed remote delete the row is
                    // re-inserted with pinType 3 instead of being lost.
                    it.pinType = 3
                    mHybridPresetDao.upsertPreset(it)
                }
            }
        }
    }

    suspend fun deleteAllPresetBySerial(serial: String) {
        mHybridPresetDao.clearAllPresetBySerial(serial)
        // The recommend table is cleared for every serial, not just this one.
        mHybridPresetDao.clearAllRecommendPresetTable()
    }

    suspend fun downloadRecommendPresetList(serial: String) {
        FLogger.INSTANCE.getLocal().d(TAG, "downloadRecommendPresetList - serial=$serial")
        val response = mHybridPresetRemoteDataSource.downloadHybridRecommendPresetList(serial)
        when (response) {
            is SuccessResource -> {
                FLogger.INSTANCE.getLocal().d(TAG, "downloadRecommendPresetList - serial=$serial success isFromCache ${response.isFromCache}")
                val recommendPresetList = mHybridPresetDao.getRecommendPresetList(serial)
                // Cached recommendations are written only when none are stored for this serial;
                // fresh ones are always written.
                if (!response.isFromCache || recommendPresetList.isEmpty()) {
                    mHybridPresetDao.upsertRecommendPresetList(response.data!!)
                }
            }
            is Failure -> {
                FLogger.INSTANCE.getLocal().d(TAG, "downloadRecommendPresetList - serial=$serial failed!!! ${response.code} serverError=${response.serverError?.code}")
            }
        }
    }

    fun cleanUp() {
        // Both tables are cleared for every serial.
        mHybridPresetDao.clearAllPresetTable()
        mHybridPresetDao.clearAllRecommendPresetTable()
    }

    suspend fun executePendingRequest(serial: String): RepoResult<List<HybridPreset>> {
        val pendingPreset = mHybridPresetDao.getAllPendingPreset(serial)
        FLogger.INSTANCE.getLocal().d(TAG, "executePendingRequest pendingPreset=$pendingPreset")
        // No pending rows means success with an empty list and no network call.
        if (pendingPreset.isEmpty()) {
            FLogger.INSTANCE.getLocal().d(TAG, "executePendingRequest success no pending")
            return SuccessResource(ArrayList())
        } else {
            val presetList = mHybridPresetDao.getAllPreset(serial)
            // The full stored list for the serial is sent as a replacement, not just the pending
            // rows.
            val response = mHybridPresetRemoteDataSource.replaceHybridPresetList(presetList)
            return when (response) {
                is SuccessResource -> {
                    // The server's list is written first, then the DAO's
                    // removeAllDeletePinTypePreset runs. On failure neither runs and the local
                    // rows stay as they are.
                    mHybridPresetDao.upsertPresetList(response.data!!)
                    mHybridPresetDao.removeAllDeletePinTypePreset()
                    FLogger.INSTANCE.getLocal().d(TAG, "executePendingRequest success sync with server")
                    SuccessResource(response.data)
                }
                is Failure -> {
                    FLogger.INSTANCE.getLocal().d(TAG, "executePendingRequest fail to sync with server ${response.code}")
                    Failure(response.code, response.serverError)
                }
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for every FLogger call in this class.
         */
        val TAG: String = HybridPresetRepository::class.java.simpleName
    }
}
