/*
 * Keeps a local store of complications in sync with the remote source and answers lookups against
 * that store. downloadAllComplication replaces the stored list wholesale, while the lookup methods
 * read only local rows, ordering by a given id list or matching names after localization.
 */
package com.portfolio.platform.data.source

import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.data.source.local.diana.ComplicationDao
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource
import java.text.Normalizer

class ComplicationRepository(private val mComplicationDao: ComplicationDao, private val mComplicationRemoteDataSource: ComplicationRemoteDataSource, private val mPortfolioApp: PortfolioApp) {
    companion object {
        private const val TAG = "ComplicationRepository"
    }

    fun cleanUp() {
        mComplicationDao.clearAll()
    }

    suspend fun downloadAllComplication(complicationIds: String?) {
        FLogger.INSTANCE.local.d(TAG, "downloadAllComplication of " + complicationIds)
        val response = mComplicationRemoteDataSource.getAllComplication(complicationIds)
        if (response is com.solrerio.SuccessResource) {
            FLogger.INSTANCE.local.d(TAG, "downloadAllComplication of " + complicationIds + " success isFromCache " + response.isFromCache + " response " + response.data)
            val complications = mComplicationDao.getAllComplications()
            // && binds tighter than ||, so the table is replaced when the response is fresh and
            // non-empty, or whenever the local table is empty; for example a cached response with
            // an empty table still clears and stores the cached list, even if it is empty.
            if (!response.isFromCache && !response.data!!.isEmpty() || complications.isEmpty()) {
                mComplicationDao.clearAll()
                mComplicationDao.upsertComplicationList(response.data!!)
            }
        } else if (response is com.solrerio.Failure) {
            FLogger.INSTANCE.local.d(TAG, "downloadAllComplication of " + complicationIds + " fail!!! error=" + response.code + " serverErrorCode=" + response.serverError?.code)
        }
    }

    fun getAllComplicationRaw(): List<Complication> {
        return mComplicationDao.getAllComplications()
    }

    fun getComplicationByIds(ids: List<String>): List<Complication> {
        return if (ids.isNotEmpty()) {
            // Results follow the order of ids; with ids [b, a] a row with id a sorts after b, and
            // a duplicated id ranks by its first position.
            mComplicationDao.getComplicationByIds(ids).sortedWith(compareBy { ids.indexOf(it.complicationId) })
        } else {
            mutableListOf()
        }
    }

    /**
     * Matches case-insensitively as a substring of each complication's localized name, with both
     * sides NFC-normalized so composed and decomposed accents compare equal; an empty query
     * matches every complication.
     */
    fun queryComplicationByName(query: String): List<Complication> {
        val listResult: MutableList<Complication> = mutableListOf()
        val allComplications = mComplicationDao.getAllComplications()
        for (complication in allComplications) {
            val name = Normalizer.normalize(LanguageHelper.getString(mPortfolioApp, complication.nameKey, complication.name), Normalizer.Form.NFC)
            val index = Normalizer.normalize(query, Normalizer.Form.NFC)
            if (name.contains(index, true)) {
                listResult.add(complication)
            }
        }
        return listResult
    }
}
