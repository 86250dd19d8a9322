/*
 * Fetches the server setting list on a background coroutine and reports the result through a
 * callback, as either the returned data or a numeric failure code. Only the list fetch does work;
 * the other interface members have empty or null-returning bodies.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.SuccessResource
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.ServerSetting
import com.portfolio.platform.data.source.ServerSettingDataSource
import com.portfolio.platform.response.handleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException

class ServerSettingRemoteDataSource(val apiService: ApiServiceV2) : ServerSettingDataSource {
    override fun getServerSettingList(callback: ServerSettingDataSource.OnGetServerSettingList) {
        // Each call starts its own scope on the IO dispatcher and returns at once, so the callback
        // runs later on an IO thread, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val response = handleRequest {
                apiService.getServerSettingList(20, 0)
            }
            when (response) {
                is SuccessResource -> {
                    FLogger.local.e(TAG, "getServerSettingList- is successful")
                    callback.onSuccess(response.data)
                }
                is Failure -> {
                    FLogger.local.e(TAG, "getServerSettingList - Failure, code=${response.code}")
                    // A socket timeout is reported as 408; any other failure, server errors
                    // included, is reported as 601.
                    if (response.throwable is SocketTimeoutException) {
                        callback.onFailed(408)
                    } else {
                        callback.onFailed(601)
                    }
                }
            }
        }
    }

    override fun addOrUpdateServerSettingList(listServerSetting: MutableList<ServerSetting>?) {

    }

    override fun addOrUpdateServerSetting(serverSetting: ServerSetting?) {

    }

    override fun getServerSettingByKey(key: String): ServerSetting? = null

    override fun clearData() {
    }

    companion object {
        internal val TAG: String = ServerSettingRemoteDataSource::class.java.simpleName
    }
}
