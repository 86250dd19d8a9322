/*
 * Serves server settings from a local data source and refreshes them from a remote one. Writes,
 * key lookups and clearData go only to the local source. getServerSettingList asks the remote
 * source and, on success, saves the returned settings locally in a background coroutine while
 * passing the response straight to the caller.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.source.ServerSettingDataSource.OnGetServerSettingList
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.ServerSetting
import com.portfolio.platform.data.model.ServerSettingList
import com.portfolio.platform.data.source.scope.Local
import com.portfolio.platform.data.source.scope.Remote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServerSettingRepository(
    @param:Local private val mServerSettingLocalDataSource: ServerSettingDataSource,
    @param:Remote private val mServerSettingRemoteDataSource: ServerSettingDataSource
) : ServerSettingDataSource {

    override fun addOrUpdateServerSetting(serverSetting: ServerSetting) {
        mServerSettingLocalDataSource.addOrUpdateServerSetting(serverSetting)
    }

    override fun addOrUpdateServerSettingList(serverSettingList: List<ServerSetting>) {
        mServerSettingLocalDataSource.addOrUpdateServerSettingList(serverSettingList)
    }

    /**
     * Builds a ServerSetting from the key and value without saving it anywhere.
     */
    fun generateSetting(key: String, value: String): ServerSetting {
        val result = ServerSetting()
        result.key = key
        result.value = value
        return result
    }

    override fun getServerSettingByKey(key: String): ServerSetting {
        return mServerSettingLocalDataSource.getServerSettingByKey(key)
    }

    override fun getServerSettingList(callback: OnGetServerSettingList) {
        mServerSettingRemoteDataSource.getServerSettingList(object : OnGetServerSettingList {
            override fun onFailed(errorCode: Int) {
                callback.onFailed(errorCode)
            }

            override fun onSuccess(res: ServerSettingList?) {
                // Persistence runs on Dispatchers.IO in a new, unscoped CoroutineScope, so
                // callback.onSuccess below is called without waiting for the save.
                CoroutineScope(Dispatchers.IO).launch {
                    FLogger.local.d(TAG, "getServerSettingList - onSuccess - serverSettingList = [ $res ]")
                    if (res != null) {
                        // A null serverSettings list ends the coroutine through return@launch. An
                        // empty one yields false and is skipped, so local settings are overwritten
                        // only by a non-empty list.
                        val serverSettingList =
                            res.serverSettings?.isNotEmpty() ?: return@launch
                        if (serverSettingList) {
                            mServerSettingLocalDataSource.addOrUpdateServerSettingList(res.serverSettings)
                        }
                    }
                }
                // The caller receives res as given, including null.
                callback.onSuccess(res)

            }
        })
    }

    override fun clearData() {
        mServerSettingLocalDataSource.clearData()
    }

    companion object {
        internal val TAG: String = ServerSettingRepository::class.java.simpleName
    }
}
