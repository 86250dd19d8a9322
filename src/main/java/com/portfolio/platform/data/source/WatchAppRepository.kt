/*
 * Keeps the local watch app table in step with the server and answers lookups from it.
 * downloadWatchApp replaces the whole table when the server list differs from it. The other
 * methods read through the DAO by id, in full, or by a search on localized names.
 */
package com.portfolio.platform.data.source

import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.WatchApp
import com.portfolio.platform.data.source.local.diana.WatchAppDao
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource
import java.text.Normalizer

class WatchAppRepository constructor(
    private val mWatchAppDao: WatchAppDao,
    private val mWatchAppRemoteDataSource: WatchAppRemoteDataSource,
    private val mPortfolioApp: PortfolioApp
) {
    suspend fun downloadWatchApp(deviceType: String) {
        FLogger.local.d(TAG, "downloadWatchApp of $deviceType")
        val result = mWatchAppRemoteDataSource.getAllWatchApp(deviceType)
        if (result is SuccessResource) {
            FLogger.local.d(TAG, "downloadWatchApp of $deviceType success isFromCache ${result.isFromCache} response ${result.data}")
            val oldWatchApp = mWatchAppDao.getAllWatchApp()
            val newWatchApp: List<WatchApp>? = result.data
            // A null list, or one equal to the stored list, leaves the table untouched. Otherwise
            // the table is cleared before the upsert so that apps the server dropped disappear.
            if (newWatchApp != null && newWatchApp != oldWatchApp) {
                mWatchAppDao.clearAll()
                mWatchAppDao.upsertWatchAppList(newWatchApp)
                FLogger.local.d(TAG, "downloadWatchApp - insert to database success")
            }
        } else if (result is Failure) {
            FLogger.local.d(TAG, "downloadWatchApp of $deviceType fail!!! error=${result.code} serverErrorCode=${result.serverError?.code}")
        }
    }

    fun getWatchAppByIds(watchAppIds: List<String>): List<WatchApp> {
        return if (watchAppIds.isNotEmpty()) {
            // Results follow the order of watchAppIds, so ids [b, a] give b then a. Ids with no
            // matching row are simply absent.
            mWatchAppDao.getWatchAppByIds(watchAppIds).sortedBy { watchAppIds.indexOf(it.watchappId) }
        } else {
            // Empty input returns an empty list without querying the DAO.
            mutableListOf()
        }
    }

    fun getAllWatchAppRaw(): MutableList<WatchApp> {
        return mWatchAppDao.getAllWatchApp()
    }

    fun cleanUp() {
        mWatchAppDao.clearAll()
    }

    fun queryWatchAppByName(query: String): MutableList<WatchApp> {
        val result: MutableList<WatchApp> = mutableListOf()
        for (watchApp in mWatchAppDao.getAllWatchApp()) {
            // Both sides are NFC-normalized so composed and decomposed accented letters compare
            // equal.
            val fullName = Normalizer.normalize(
                LanguageHelper.getLocalizedName(mPortfolioApp, watchApp.nameKey, watchApp.name),
                Normalizer.Form.NFC
            )
            val checkQuery = Normalizer.normalize(query, Normalizer.Form.NFC)
            // This is a case-insensitive substring match, so an empty query matches every app.
            if (fullName.contains(checkQuery, ignoreCase = true)) {
                result.add(watchApp)
            }
        }
        return result
    }

    companion object {
        const val TAG = "WatchAppRepository"
    }
}
