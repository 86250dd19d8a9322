/*
 * Syncs categories from the remote source into the local DAO and serves reads from the local copy
 * only.
 */
package com.portfolio.platform.data.source

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.source.local.CategoryDao
import com.portfolio.platform.data.source.remote.CategoryRemoteDataSource

class CategoryRepository(private val mCategoryDao: CategoryDao, private val mCategoryRemoteDataSource: CategoryRemoteDataSource) {
    companion object {
        private const val TAG = "CategoryRepository"
    }

    /**
     * Writes only on a fresh, non-empty success; cached or empty results and failures leave the
     * stored list untouched, and a failure is just logged.
     */
    suspend fun downloadCategories() {
        FLogger.INSTANCE.local.d(TAG, "downloadCategories ")
        val response = mCategoryRemoteDataSource.getAllCategory()
        if (response is com.solrerio.SuccessResource) {
            FLogger.INSTANCE.local.d(TAG, "downloadCategories success isFromCache " + response.isFromCache + " response " + response.data)
            if (!response.isFromCache) {
                // The !! throws if a fresh success carries null data.
                if (!response.data!!.isEmpty()) {
                    mCategoryDao.upsertCategoryList(response.data)
                }
            }
        } else if (response is com.solrerio.Failure) {
            FLogger.INSTANCE.local.d(TAG, "downloadCategories fail!!! error=" + response.code + " serverErrorCode=" + response.serverError?.code)
        }
    }

    /**
     * Reads local rows only, so it returns nothing new until downloadCategories has stored data.
     */
    fun getAllCategories(): List<Category> {
        return mCategoryDao.getAllCategory()
    }
}
