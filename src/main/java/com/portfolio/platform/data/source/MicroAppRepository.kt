/*
 * Keeps a local store of micro apps, their variants and declaration files in step with a remote
 * source, keyed by device serial number. The two suspend download methods fetch from
 * MicroAppRemoteDataSource, write into MicroAppDao when the response calls for it, and hand the
 * remote result back as SuccessResource or Failure. The plain getters read only from the DAO, so
 * they see whatever the last download stored. Variant lookups attach declaration files on read,
 * and name search filters the stored list in memory.
 */
package com.portfolio.platform.data.source

import com.solrerio.AppConfig
import com.solrerio.Failure
import com.solrerio.LanguageHelper
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.MicroApp
import com.portfolio.platform.data.model.room.microapp.MicroAppVariant
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao
import com.portfolio.platform.data.source.remote.MicroAppRemoteDataSource

import java.text.Normalizer
import java.util.ArrayList

class MicroAppRepository(
    val mMicroAppDao: MicroAppDao,
    val mMicroAppRemoteDataSource: MicroAppRemoteDataSource,
    val mPortfolioApp: PortfolioApp
) {
    companion object {
        val TAG: String = MicroAppRepository::class.java.simpleName
    }

    /**
     * Empties the declaration file, gallery, setting and variant tables; the micro app list itself
     * is cleared only by clearAllMicroApp inside downloadAllMicroApp.
     */
    fun cleanUp() {
        mMicroAppDao.clearAllDeclarationFileTable()
        mMicroAppDao.clearAllMicroAppGalleryTable()
        mMicroAppDao.clearAllMicroAppSettingTable()
        mMicroAppDao.clearAllMicroAppVariantTable()
    }

    suspend fun downloadAllMicroApp(serialNumber: String): RepoResult<List<MicroApp>> {
        FLogger.local.d(TAG, "downloadAllMicroApp - serial=$serialNumber")
        val response = mMicroAppRemoteDataSource.getAllMicroApp(serialNumber)
        if (response is SuccessResource) {
            FLogger.local.d(TAG, "downloadAllMicroApp - serial=$serialNumber success isFromCache ${response.isFromCache}")
            val allMicroApps = response.data!!
            val microAppsInDb = mMicroAppDao.getListMicroApp(serialNumber)
            // Parsed as (fresh and non-empty) or (stored list differs), the second part by list
            // equality. Example: a fresh empty response while the DB holds three apps fails the
            // first part, but [] differs from the three stored apps, so the table is cleared and
            // nothing is inserted.
            if (!response.isFromCache && allMicroApps.isNotEmpty() || microAppsInDb != allMicroApps) {
                val microApps = mutableListOf<MicroApp>()
                allMicroApps.forEach { microApp ->
                    // micro apps whose id is in the excluded ids are not stored
                    if (!AppConfig.instance.excludedMicroAppIds().contains(microApp.id)) {
                        microApps.add(microApp)
                    }
                }
                // Clearing before the upsert keeps apps that the server dropped, or that are now
                // excluded, from staying in the table; the caller still gets the unfiltered
                // allMicroApps.
                mMicroAppDao.clearAllMicroApp()
                mMicroAppDao.upsertListMicroApp(microApps)
            }
            return SuccessResource(allMicroApps)
        } else if (response is Failure) {
            FLogger.local.d(TAG, "downloadAllMicroApp - serial=$serialNumber failed!!! ${response.code} serverError=${response.serverError?.code}")
            // Rebuilt as a Failure of the list type with the same code, server error and
            // throwable.
            return Failure(response.code, response.serverError, response.throwable)
        }
        // Reached only if the RepoResult is neither SuccessResource nor Failure.
        throw NoWhenBranchMatchedException()
    }

    suspend fun downloadMicroAppVariant(
        serialNumber: String,
        major: String,
        minor: String
    ): RepoResult<List<MicroAppVariant>> {
        FLogger.local.d(TAG, "downloadMicroAppVariant - serial=$serialNumber major $major minor $minor")
        val response = mMicroAppRemoteDataSource.getAllMicroAppVariant(serialNumber, major, minor)
        if (response is SuccessResource) {
            FLogger.local.d(TAG, "downloadMicroAppVariant - serial=$serialNumber success isFromCache ${response.isFromCache}")
            val allMicroAppVariants = response.data!!
            // Cached responses are returned without touching the DAO. Fresh ones are upserted with
            // no prior clear, so stored variants absent from the response remain.
            if (!response.isFromCache) {
                // Declaration files from every variant are flattened into one list so they go to
                // their own table in a single upsert.
                val allMicroAppSettings = ArrayList(allMicroAppVariants.flatMap { it.declarationFileList })
                mMicroAppDao.upsertMicroAppVariantList(allMicroAppVariants)
                mMicroAppDao.upsertDeclarationFileList(allMicroAppSettings)
            }
            return SuccessResource(allMicroAppVariants)
        } else if (response is Failure) {
            FLogger.local.d(TAG, "downloadMicroAppVariant - serial=$serialNumber failed!!! ${response.code} serverError=${response.serverError?.code}")
            return Failure(response.code, response.serverError, response.throwable)
        }
        throw NoWhenBranchMatchedException()
    }

    fun getAllMicroApp(serialNumber: String): List<MicroApp> {
        return mMicroAppDao.getListMicroApp(serialNumber)
    }

    fun getMicroAppByIds(ids: List<String>, serialNumber: String): List<MicroApp> {
        return mMicroAppDao.getMicroAppByIds(ids, serialNumber)
    }

    fun getMicroAppVariant(serialNumber: String, microAppId: String, version: Int): MicroAppVariant? {
        val microAppVariant = mMicroAppDao.getMicroAppVariant(microAppId, serialNumber, version)
        if (microAppVariant != null) {
            val declarationFiles =
                mMicroAppDao.getDeclarationFiles(microAppId, serialNumber, microAppVariant.name)
            // Declaration files are stored apart from variants (see downloadMicroAppVariant), so
            // they are looked up by variant name and appended onto the returned variant's list.
            microAppVariant.declarationFileList.addAll(declarationFiles)
        }
        return microAppVariant
    }

    /**
     * Same as the overload above, but the DAO lookup is also narrowed by variantName.
     */
    fun getMicroAppVariant(serialNumber: String, microAppId: String, variantName: String, version: Int): MicroAppVariant? {
        val microAppVariant = mMicroAppDao.getMicroAppVariant(microAppId, serialNumber, version, variantName)
        if (microAppVariant != null) {
            val declarationFiles =
                mMicroAppDao.getDeclarationFiles(microAppId, serialNumber, microAppVariant.name)
            microAppVariant.declarationFileList.addAll(declarationFiles)
        }
        return microAppVariant
    }

    fun queryMicroAppByName(query: String, serialNumber: String): List<MicroApp> {
        val result = mMicroAppDao.getListMicroApp(serialNumber)
        val queriedList = mutableListOf<MicroApp>()
        result.forEach {
            // Matching uses the name LanguageHelper resolves from nameKey and name, not only the
            // stored name field.
            val name = LanguageHelper.getString(
                mPortfolioApp,
                it.nameKey,
                it.name
            )
            // Both sides are NFC-normalized so composed and decomposed accented characters compare
            // equal. The contains call with ignoreCase true makes the match case-insensitive, and
            // an empty query matches every app.
            val normalize = Normalizer.normalize(name, Normalizer.Form.NFC)
            val filterQuery = Normalizer.normalize(query, Normalizer.Form.NFC)
            if (normalize.contains(filterQuery, true))
                queriedList.add(it)
        }
        return queriedList
    }

}
