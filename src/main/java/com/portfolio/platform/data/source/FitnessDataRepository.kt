/*
 * Keeps fitness records in a local DAO and uploads them to the server through ApiServiceV2.
 * pushPendingFitnessData reads the pending records and passes them to pushFitnessData.
 * pushFitnessData splits them into batches of ten and sends each batch through insert. Once the
 * last batch has been tried, the records from every successful batch are deleted locally.
 */
package com.portfolio.platform.data.source

import com.solrerio.Failure
import com.solrerio.Resource
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.ServerFitnessData
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.response.handleRequest
import java.util.Date

class FitnessDataRepository(private val mFitnessDataDao: FitnessDataDao,
                            private val mApiServiceV2: ApiServiceV2) {
    companion object {
        val TAG: String = FitnessDataRepository::class.java.simpleName
    }

    fun cleanUp() {
        mFitnessDataDao.deleteAllFitnessData()
    }

    fun getFitnessData(start: Date, end: Date): List<FitnessDataWrapper> {
        return mFitnessDataDao.getFitnessData(start, end)
    }

    /**
     * Makes one request for the whole list, turning each wrapper into a ServerFitnessData item
     * inside a single ApiResponse body.
     */
    internal suspend fun insert(list: List<FitnessDataWrapper>): RepoResult<List<FitnessDataWrapper>> {
        val response = ApiResponse<ServerFitnessData>()
        for (fitnessDataWrapper in list) {
            response._items.add(ServerFitnessData(fitnessDataWrapper))
        }
        return when (val w = handleRequest { mApiServiceV2.insertFitnessDataFiles(response) }) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "insert onResponse: response = $w")
                // On success the caller's own list is returned, not anything the server sent back,
                // so pushFitnessData can delete exactly those local records.
                SuccessResource(list)
            }
            is Failure -> {
                FLogger.local.d(TAG, "insert Failure code=${w.code} message=${w.serverError?.message}")
                // Builds a new Failure with the same code, server error, throwable and error
                // items, so the result has the RepoResult<List<FitnessDataWrapper>> type.
                Failure(w.code, w.serverError, w.throwable, w.errorItems)
            }
        }
    }

    // Uploads in batches of `step`; uploaded batches are deleted locally once the last batch has been sent
    internal suspend fun pushFitnessData(list: List<FitnessDataWrapper>): RepoResult<List<FitnessDataWrapper>>? {
        var startIndex = 0
        var endIndex: Int
        val step = 10
        val pushingList = ArrayList<FitnessDataWrapper>()
        while (startIndex < list.size) {
            // The end index is capped at the list size. For 25 records the batches are 0–10, 10–20
            // and 20–25, and startIndex then becomes 30, which marks the last batch.
            endIndex = startIndex + step
            if (endIndex > list.size) {
                endIndex = list.size
            }
            FLogger.local.d(TAG, "pushFitnessData listSize=${list.size}, startIndex=$startIndex" +
                    " endIndex=$endIndex")
            val response = insert(list.subList(startIndex, endIndex))
            startIndex += step
            if (response is SuccessResource) {
                FLogger.local.d(TAG, "pushFitnessData success, bravo!!! startIndex=$startIndex" +
                        " endIndex=$endIndex")
                // Only successful batches are collected here. Records from a failed batch stay in
                // the DAO for a later push.
                pushingList.addAll(response.data!!)
                if (startIndex >= list.size) {
                    // Deletion waits until every batch has been tried, so nothing is removed while
                    // uploads are still in progress.
                    mFitnessDataDao.deleteFitnessData(pushingList)
                    return SuccessResource(pushingList, false)
                }
            } else if (response is Failure) {
                FLogger.local.d(TAG, "pushFitnessData failed, errorCode=${response.code} " +
                        "startIndex=$startIndex endIndex=$endIndex")
                // A failed middle batch only gets logged and the loop goes on. Only a failure on
                // the last batch is returned, and then only the batches that did upload are
                // deleted locally.
                if (startIndex >= list.size) {
                    mFitnessDataDao.deleteFitnessData(pushingList)
                    return response
                }
            }
        }
        // Reached only when the loop never runs, which means the list is empty.
        return null
    }

    suspend fun pushPendingFitnessData(): RepoResult<List<FitnessDataWrapper>>? {
        FLogger.local.d(TAG, "pushPendingFitnessData")
        val pendingList = mFitnessDataDao.getPendingFitnessData()
        // An empty pending list returns an empty success instead of calling pushFitnessData, which
        // would return null.
        return if (pendingList.size > 0) {
            pushFitnessData(pendingList)
        } else {
            SuccessResource(ArrayList())
        }
    }

    fun saveFitnessData(fitnessDataList: List<FitnessDataWrapper>) {
        mFitnessDataDao.insertFitnessDataList(fitnessDataList)
    }
}
