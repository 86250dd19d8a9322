/*
 * Gathers micro-app variants for a device serial number and a major/minor pair, page by page, and
 * reports the combined list once. The public overload starts paging through the internal paged
 * overload and hands it an anonymous callback that keeps its own growing list. Each successful
 * page is parsed with DeclarationFileListParser. When the parsed range says more items remain, the
 * same callback is passed back with the next offset. When paging stops, any variants already
 * collected are delivered as a success. Only an empty collection is turned into a failure code.
 */
package com.portfolio.platform.data.legacy.threedotzero

import com.solrerio.DataLayerExecutors
import com.solrerio.DeclarationFileListParser
import com.solrerio.MicroAppVariantBuilder
import com.google.gson.JsonObject
import com.solrerio.RetrofitCallback
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.data.source.remote.ShortcutApiService
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException

class MicroAppVariantRemoteDataSource(
    private val mShortcutApiService: ShortcutApiService,
    private val mAppExecutors: DataLayerExecutors
) : MicroAppVariantDataSource() {
    companion object {
        var TAG: String = MicroAppVariantRemoteDataSource::class.java.simpleName
    }

    override fun getAllMicroAppVariants(
        serialNumber: String,
        major: Int,
        minor: Int,
        callback: GetVariantListCallback?
    ) {
        MFLogger.d(
            TAG,
            "getAllMicroAppVariants serialNumber=$serialNumber"
        )
        // Paging begins at offset 0 with a page size of 100. The callback object created here is
        // reused for every later page.
        getAllMicroAppVariants(
            serialNumber,
            major,
            minor,
            0,
            100,
            object :
                RetrofitCallback<JsonObject> {
                // This list belongs to the callback object rather than to one response, so it
                // holds the items from every page handled so far.
                val microAppVariants = arrayListOf<MicroAppVariantBuilder>()
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val je = response.body()
                        MFLogger.d(
                            TAG,
                            "getMicroAppGallery deviceSerial=$serialNumber" + " onSuccess response=" + je
                        )
                        val info = DeclarationFileListParser()
                        info.parseFromJson(je)
                        microAppVariants.addAll(info.getItems())
                        val range = info.getRange()
                        // A null range is treated as the last page. For example, offset 0 and
                        // limit 100 with hasNext true leads to a request at offset 100 with limit
                        // 100.
                        if (range != null && range.isHasNext) {
                            MFLogger.d(
                                TAG,
                                "getAllMicroAppVariants deviceSerial=$serialNumber onSuccess hasNext=true"
                            )
                            // Passing this same callback keeps the accumulated list. A new
                            // callback would start with an empty list and drop the earlier pages.
                            getAllMicroAppVariants(
                                serialNumber,
                                major,
                                minor,
                                range.offset + range.limit,
                                range.limit,
                                this
                            )
                        } else {
                            MFLogger.d(
                                TAG,
                                "getAllMicroAppVariants deviceSerial=$serialNumber onSuccess hasNext=false"
                            )
                            // An empty total is reported as a failure that carries the status code
                            // of this final successful response.
                            if (!microAppVariants.isEmpty()) {
                                (callback as MicroAppVariantDataSource.GetVariantListRemoteCallback).onSuccess(microAppVariants)
                            } else {
                                callback?.onFail(response.code())
                            }
                        }
                    } else {
                        MFLogger.d(
                            TAG,
                            "getAllMicroAppVariants deviceSerial=$serialNumber !isSuccessful"
                        )
                        // An unsuccessful page that follows earlier good pages still delivers what
                        // was collected, so an error partway through paging yields partial results
                        // instead of a failure.
                        if (!microAppVariants.isEmpty()) {
                            MFLogger.d(
                                TAG,
                                "getAllMicroAppVariants deviceSerial=$serialNumber !isSuccessful microAppVariants not null"
                            )
                            (callback as MicroAppVariantDataSource.GetVariantListRemoteCallback).onSuccess(microAppVariants)
                        } else {
                            MFLogger.d(
                                TAG,
                                "getAllMicroAppVariants deviceSerial=$serialNumber !isSuccessful microAppVariants is null"
                            )
                            // With nothing collected, the failure is reported as 404, whatever
                            // status the response actually had.
                            callback?.onFail(404)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    MFLogger.d(
                        TAG,
                        "getAllMicroAppVariants deviceSerial=$serialNumber onFailure"
                    )
                    if (!microAppVariants.isEmpty()) {
                        MFLogger.d(
                            TAG,
                            "getAllMicroAppVariants deviceSerial=$serialNumber onFailure microAppVariants not null"
                        )
                        (callback as MicroAppVariantDataSource.GetVariantListRemoteCallback).onSuccess(microAppVariants)
                    } else {
                        MFLogger.d(
                            TAG,
                            "getAllMicroAppVariants deviceSerial=$serialNumber onFailure microAppVariants is null"
                        )
                        // Once the collection is empty, a socket timeout is reported as 408, the
                        // HTTP request-timeout status, and any other throwable is reported as 601.
                        if (throwable is SocketTimeoutException) {
                            callback?.onFail(408)
                        } else {
                            callback?.onFail(601)
                        }
                    }
                }
            })
    }

    internal fun getAllMicroAppVariants(
        serialNumber: String,
        major: Int,
        minor: Int,
        offset: Int,
        limit: Int,
        callback: RetrofitCallback<JsonObject>
    ) {
        // Issues no request; the callback is never invoked.
    }
}
