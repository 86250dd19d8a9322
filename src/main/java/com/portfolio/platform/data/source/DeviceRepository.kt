/*
 * Keeps a local store of the user's devices and of supported SKU and watch-parameter records in
 * step with a remote data source. Downloads replace local device rows with server ones, drop local
 * devices the server no longer lists and keep a few fields that only the local copy holds. Writes
 * such as linking, removing and remote updates call the server first and then change the local DAO
 * according to the result. Device naming and supported-device checks depend on the SKU table
 * filled by downloadSupportedSku, which pages through the server list.
 */
package com.portfolio.platform.data.source

import android.text.TextUtils
import androidx.lifecycle.LiveData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure
import com.solrerio.Resource
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.DeviceIdentityUtils
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.SKUModel
import com.portfolio.platform.data.model.ServerError
import com.portfolio.platform.data.model.WatchParam
import com.portfolio.platform.data.model.WatchParameterResponse
import com.portfolio.platform.data.source.remote.ApiResponse
import com.portfolio.platform.data.source.remote.DeviceRemoteDataSource
import com.portfolio.platform.helper.DeviceHelper
import java.net.HttpURLConnection

class DeviceRepository(
    val mDeviceDao: DeviceDao,
    val mSkuDao: SkuDao,
    val mDeviceRemoteDataSource: DeviceRemoteDataSource
) {
    /**
     * The lambda is stored rather than its result, so each call from DeviceHelper re-reads the SKU
     * table and sees rows added later by downloadSupportedSku.
     */
    init {
        // DeviceHelper reads the supported SKUs from here.
        DeviceHelper.instance.skuSource = { mSkuDao.allSkus }
    }

    /**
     * Serials are compared ignoring case. A null list counts as containing nothing, so the result
     * is then false for any id.
     */
    private fun isHasDevice(deviceFromSever: List<Device>?, deviceId: String): Boolean {
        if (deviceFromSever == null) return false
        deviceFromSever.forEach {
            if (it.deviceId.equals(deviceId, true)) return true
        }
        return false
    }

    /**
     * Every local device whose serial is missing from the server list is deleted. Because a null
     * list matches nothing, passing null removes every local device.
     */
    fun removeStealDevice(deviceFromServer: List<Device>?) {
        mDeviceDao.getAllDevice().forEach {
            val deviceId = it.deviceId
            if (isHasDevice(deviceFromServer, deviceId).not()) {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "Inside .removeStealDevice device=$deviceId was stealed, remove it on local")
                mDeviceDao.removeDeviceByDeviceId(deviceId)
                // The stored active serial is cleared too, so the app does not keep pointing at a
                // device that no longer has a row.
                if (!TextUtils.isEmpty(deviceId) && deviceId.equals(PortfolioApp.getInstance().activeDeviceSerial, true)) {
                    PortfolioApp.getInstance().removeActiveDeviceSerial()
                }
            }
        }
    }

    /**
     * The response is always returned unchanged. Only a fresh, non-cached success touches the
     * database.
     */
    suspend fun downloadDeviceList(): RepoResult<ApiResponse<Device>> {
        val downloadDeviceListResponse = mDeviceRemoteDataSource.getAllDevice()
        if (downloadDeviceListResponse is SuccessResource && !downloadDeviceListResponse.isFromCache) {
            withContext(Dispatchers.IO) {
                val deviceList = (downloadDeviceListResponse as SuccessResource<ApiResponse<Device>>).data?.`_items`
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "downloadDeviceList() - isFromCache = false $deviceList")
                // A success with no item list returns early, before any removal. This prevents the
                // null case in removeStealDevice from wiping every local device.
                if (deviceList == null) return@withContext
                // Stale rows are removed before the merge. Removal is keyed on the full server
                // list, so an unsupported device that the server still lists keeps any local row
                // it already has.
                removeStealDevice(deviceList)
                val deviceIterator = deviceList.iterator()
                while (deviceIterator.hasNext()) {
                    val device = deviceIterator.next()
                    if (DeviceHelper.isSupportedDevice(device.deviceId)) {
                        val deviceDb = mDeviceDao.getDeviceByDeviceId(device.deviceId)
                        if (deviceDb != null) {
                            // The server copy overwrites the row, but a battery level of zero or
                            // less falls back to the stored value. For example, server 0 with
                            // stored 57 saves 57.
                            if (device.batteryLevel <= 0) {
                                device.batteryLevel = deviceDb.batteryLevel
                            }
                            // Vibration strength always comes from the local row whenever one
                            // exists, so a server value never replaces it.
                            device.vibrationStrength = deviceDb.vibrationStrength
                        }
                        FLogger.INSTANCE.getLocal()
                            .d(TAG, "update device: $device")
                        mDeviceDao.addOrUpdateDevice(device)
                    } else {
                        FLogger.INSTANCE.getLocal()
                            .d(TAG, "Ignoring legacy device=" + device.deviceId)
                    }
                }
            }
        }
        return downloadDeviceListResponse
    }

    /**
     * Each fresh page is saved and DeviceHelper is refreshed before the next page is requested.
     * The offset grows by 100 per call (0, 100, 200, …) for as long as the server reports more
     * pages.
     */
    suspend fun downloadSupportedSku(offset: Int = 0) {
        val supportedSkuResponse = mDeviceRemoteDataSource.getSupportedSku(offset)
        FLogger.INSTANCE.getLocal()
            .d(TAG, "downloadSupportedSku() - offset = $offset")
        if (supportedSkuResponse is SuccessResource && !supportedSkuResponse.isFromCache) {
            mSkuDao.addOrUpdateSkuList(supportedSkuResponse.data?.`_items`!!)
            DeviceHelper.instance.refreshSupportedDevices()
            // A cached or failed response ends the paging, so later pages are not requested.
            if (supportedSkuResponse.data?.`_range`?.isHasNext == true) {
                // Fetch the next page of supported SKUs
                withContext(Dispatchers.Default) {
                    downloadSupportedSku((offset + 100))
                }
            }
        }
    }

    /**
     * Empties device, SKU and watch-parameter storage. Nothing is sent to the server.
     */
    fun cleanUp() {
        mDeviceDao.cleanUp()
        mSkuDao.cleanUpSku()
        mSkuDao.cleanUpWatchParam()
    }

    suspend fun forceLinkDevice(newDevice: Device): RepoResult<Void> {
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .forceLinkDevice device=$newDevice")
        // The device is marked active before the serial check, so the caller's object is changed
        // even when linking is refused.
        newDevice.isActive = true
        if (TextUtils.isEmpty(newDevice.deviceId)) {
            FLogger.INSTANCE.getLocal()
                .d(TAG, "Inside .forceLinkDevice can't link device without serial number")
            // An empty serial returns a failure without any network call.
            return Failure(HttpURLConnection.HTTP_CLIENT_TIMEOUT, ServerError(), null)
        } else {
            val forceLinkDeviceResponse = mDeviceRemoteDataSource.forceLinkDevice(newDevice)
            if (forceLinkDeviceResponse is SuccessResource) {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "Inside .forceLinkDevice device=" + newDevice.deviceId + "on server success")
                // The row is stored only after the server accepts the link. On failure the server
                // response is passed back and local data is left alone.
                mDeviceDao.addOrUpdateDevice(newDevice)
            } else {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "Inside .forceLinkDevice device=" + newDevice.deviceId + "on server fail")
            }
            return forceLinkDeviceResponse
        }
    }

    suspend fun generatePairingKey(deviceSerial: String): RepoResult<String> {
        return mDeviceRemoteDataSource.generatePairingKey(deviceSerial)
    }

    fun getAllDevice(): List<Device> {
        return mDeviceDao.getAllDevice()
    }

    fun getDeviceBySerial(serial: String): Device? {
        return mDeviceDao.getDeviceByDeviceId(serial)
    }

    // LiveData support
    fun getAllDeviceAsLiveData(): LiveData<List<Device>> {
        return mDeviceDao.getAllDeviceAsLiveData()
    }

    // LiveData support
    fun getDeviceBySerialAsLiveData(serial: String): LiveData<Device> {
        return mDeviceDao.getDeviceBySerialAsLiveData(serial)
    }

    /**
     * The name comes from the SKU whose prefix matches the serial. When there is no SKU or its
     * name is empty, a serial of at least 6 characters gets a generic name based on its device
     * family. Shorter or empty serials, for example a 5-character one, give "UNKNOWN".
     */
    fun getDeviceNameBySerial(serial: String): String {
        val sku =
            mSkuDao.getSkuByDeviceIdPrefix(DeviceHelper.getDeviceIdPrefix(serial))
        if (sku == null || TextUtils.isEmpty(sku.deviceName)) {
            if (!TextUtils.isEmpty(serial) && serial.length >= 6) {
                return if (DeviceIdentityUtils.isDianaDevice(serial)) {
                    "Hybrid HR"
                } else {
                    "Hybrid Smartwatch"
                }
            }
            return "UNKNOWN"
        }
        return sku.deviceName!!
    }

    suspend fun getDeviceSecretKey(
        deviceId: String
    ): RepoResult<String> {
        return mDeviceRemoteDataSource.getDeviceSecretKey(deviceId)
    }

    suspend fun getLatestWatchParamFromServer(
        serialPrefix: String?,
        version: Int
    ): WatchParameterResponse? {
        return mDeviceRemoteDataSource.getLatestWatchParamFromServer(serialPrefix, version)
    }

    fun getSkuModelBySerialPrefix(
        prefix: String
    ): SKUModel? {
        return mSkuDao.getSkuByDeviceIdPrefix(prefix)
    }

    fun getSupportedSku(): List<SKUModel> {
        return mSkuDao.allSkus
    }

    suspend fun getWatchParamBySerialId(
        serialPrefix: String
    ): WatchParam? {
        return mSkuDao.getWatchParamById(serialPrefix)
    }

    suspend fun removeDevice(device: Device): RepoResult<Void> {
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .removeDevice deviceId=" + device.deviceId)
        val deleteResponse = mDeviceRemoteDataSource.removeDevice(device)
        // A 404 is treated like success: the server no longer has the device, so the local row is
        // deleted as well.
        if (deleteResponse is SuccessResource || deleteResponse is Failure && deleteResponse.code == 404) {
            mDeviceDao.removeDeviceByDeviceId(device.deviceId)
        }
        return deleteResponse
    }

    suspend fun saveWatchParamModel(
        watchParamModel: WatchParam
    ) {
        mSkuDao.addOrUpdateWatchParam(watchParamModel)
    }

    suspend fun swapPairingKey(
        deviceSerial: String,
        pairingKey: String
    ): RepoResult<String> {
        return mDeviceRemoteDataSource.swapPairingKey(deviceSerial, pairingKey)
    }

    /**
     * With isRemote false, only the local row is written and success is always returned, even when
     * an empty serial means nothing was saved.
     */
    suspend fun updateDevice(updateDevice: Device, isRemote: Boolean): RepoResult<Void> {
        FLogger.INSTANCE.getLocal().d(TAG, "updateDevice $updateDevice isRemote $isRemote")
        if (!isRemote) {
            if (!TextUtils.isEmpty(updateDevice.deviceId)) {
                mDeviceDao.addOrUpdateDevice(updateDevice)
            }
            return SuccessResource(null)
        }
        if (!TextUtils.isEmpty(updateDevice.deviceId)) {
            val deviceResponse =
                mDeviceRemoteDataSource.updateDevice(updateDevice)
            // The local row is checked after the server call. The update is written only if the
            // device still exists locally, whatever the server answered, so a device removed
            // meanwhile is not re-created.
            val device = mDeviceDao.getDeviceByDeviceId(updateDevice.deviceId)
            if (device != null) {
                mDeviceDao.addOrUpdateDevice(updateDevice)
            } else {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, "device is removed, no need to update to DB")
            }
            return deviceResponse
        }
        FLogger.INSTANCE.getLocal()
            .d(TAG, "Inside .updateDevice can't update device without serial number")
        // An empty serial skips both the server and the database and returns this failure code.
        return Failure(600, ServerError(), null)
    }

    suspend fun updateDeviceSecretKey(deviceId: String?, deviceSecretKey: String?) {
        mDeviceRemoteDataSource.updateDeviceSecretKey(deviceId, deviceSecretKey)
    }

    companion object {
        val TAG: String = DeviceRepository::class.java.simpleName
    }
}
