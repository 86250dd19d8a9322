/*
 * Fetches firmware metadata for the active device's models from the guest API, stores it in the
 * local firmware table, downloads the binaries, and compares a device's recorded firmware revision
 * with the latest version known locally. isLatestFirmware and fetchFirmwaresInfo read the latest
 * version from the database, or in non-release builds optionally from a bundled value in shared
 * preferences. When isLatestFirmware finds no known version, it runs downloadActiveDeviceFirmware,
 * which calls downloadDetailFirmware for each firmware returned. All four dependencies are
 * injected during construction, so the app component must be ready before the first getInstance
 * call.
 */
package com.portfolio.platform.util

import com.solrerio.AppDatabaseManager
import com.solrerio.Failure
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.BuildConfig
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Device
import com.portfolio.platform.data.model.Firmware
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.remote.GuestApiService
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.response.handleRequest
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceUtils private constructor() {

    @Inject
    lateinit var mSharePrefs: SharedPreferencesManager
    @Inject
    lateinit var mDeviceRepository: DeviceRepository
    @Inject
    lateinit var mGuestApiService: GuestApiService
    @Inject
    lateinit var mFirmwareFileRepository: FirmwareFileRepository

    /**
     * Injection runs in the constructor, so every lateinit field is set before any method can use
     * it.
     */
    init {
        PortfolioApp.instance.getComponent().inject(this)
    }

    companion object {
        private var instance: DeviceUtils? = null
        private val TAG = DeviceUtils::class.java.simpleName

        /**
         * Being synchronized makes concurrent first callers share one instance; setInstance still
         * replaces whatever is stored.
         */
        @Synchronized
        fun getInstance(): DeviceUtils {
            if (getInstance2() == null) {
                setInstance(DeviceUtils())
            }
            return getInstance2() as DeviceUtils
        }

        fun setInstance(deviceUtils: DeviceUtils) {
            instance = deviceUtils
        }

        fun getInstance2(): DeviceUtils? {
            return instance
        }
    }

    suspend fun downloadActiveDeviceFirmware() {
        FLogger.local.d(TAG, "downloadActiveDeviceFirmware")
        // Returns without any network call when the repository has no device for the active
        // serial.
        mDeviceRepository.getDeviceBySerial(PortfolioApp.instance.getActiveDeviceSerial()) ?: return
        val listDeviceModel = ArrayList<String>()
        val activeDeviceSerial = PortfolioApp.instance.getActiveDeviceSerial()

        if (activeDeviceSerial.isNotEmpty()) {
            // An unknown prefix falls back to every supported SKU, which means one API request per
            // SKU in the loop below.
            val skus = DeviceHelper.getSkuWithDeviceSerialPrefix(activeDeviceSerial)
            FLogger.local.d(TAG, "active device skus $skus")
            if (skus.isNotEmpty()) {
                listDeviceModel.addAll(skus)
            } else {
                listDeviceModel.addAll(DeviceHelper.getSupportedSku())
            }
        } else {
            // get all prefix supported device sku
            // download all firmware of all of them
            listDeviceModel.addAll(DeviceHelper.getSupportedSku())
        }
        FLogger.local.d(TAG, "download firmware for models $listDeviceModel")
        for (model in listDeviceModel) {
            FLogger.local.d(TAG, "downloadActiveDeviceFirmware - get latest fw by model=$model")
            // handleRequest wraps the call as SuccessResource or Failure; models are requested one
            // after another, not in parallel.
            val repoResponse = handleRequest {
                mGuestApiService.getFirmwares(
                    appVersion = PortfolioApp.instance.getAppVersion(),
                    deviceModel = model,
                    os = "android"
                )
            }
            when (repoResponse) {
                is SuccessResource -> {
                    FLogger.local.d(TAG, "downloadActiveDeviceFirmware - get latest fw SUCCESS isFromCache ${repoResponse.isFromCache}")
                    // A cached response is neither stored nor downloaded again; only fresh results
                    // reach the database and file repository.
                    if (!repoResponse.isFromCache) {
                        // The async blocks below are children of this withContext scope, so it
                        // returns only after every started download finishes.
                        withContext(Dispatchers.IO) {
                            repoResponse.data?._items?.let { listLatestFirmwares ->
                                val firmwareDao = AppDatabaseManager.getDatabase()
                                    .getFirmwareDao()
                                for (latestFirmware in listLatestFirmwares) {
                                    // Records are inserted before their binaries exist, so
                                    // downloadDetailFirmware cannot rely on the version alone and
                                    // also checks the file with isDownloaded.
                                    firmwareDao.insertFirmware(latestFirmware)
                                }

                                // The sequence is lazy, so each async starts only when the loop
                                // reaches it. While results stay true, each download is awaited
                                // before the next one starts. After a false result, && skips the
                                // await, so later downloads start without waiting for the previous
                                // one.
                                val listDownloadFirmwaresDeferred = listLatestFirmwares.asSequence()
                                    .map {
                                        async {
                                            downloadDetailFirmware(
                                                it
                                            )
                                        }
                                    }
                                // Results are combined with AND; a failure is only logged here and
                                // nothing is retried in this method.
                                var downloadFwResult = true
                                for (deferred in listDownloadFirmwaresDeferred) {
                                    downloadFwResult = downloadFwResult && deferred.await()
                                }

                                if (!downloadFwResult) {
                                    FLogger.local.e(
                                        TAG,
                                        "downloadActiveDeviceFirmware - download detail fw FAILED in one or more parts. Retry later."
                                    )
                                }

                            }
                        }
                    }
                }
                is Failure -> {
                    FLogger.local.e(
                        TAG,
                        "downloadActiveDeviceFirmware - get latest firmwares FAILED!!! {code=${repoResponse.code}, message=${repoResponse.serverError?.message}}"
                    )
                }
            }
        }
    }

    suspend fun downloadDetailFirmware(
        latestFirmware: Firmware
    ): Boolean {
        val firmwareDao = AppDatabaseManager.getDatabase().getFirmwareDao()
        // Looked up by the incoming record's model, so a record inserted by the caller just before
        // this call can be what comes back here.
        val localFirmware =
            firmwareDao.getLatestFirmware(latestFirmware.deviceModel)
        FLogger.local.d(
            TAG,
            "downloadDetailFirmware - latestFw=$latestFirmware, localFw=$localFirmware, from URL=${latestFirmware.downloadUrl}"
        )
        FLogger.remote.i(
            FLogger.Component.APP,
            FLogger.Session.OTHER,
            PortfolioApp.instance.getActiveDeviceSerial(),
            TAG,
            "[FW Download] START DL detail FW of ${latestFirmware.versionNumber}"
        )
        // Inside run, versionNumber and checksum are the local record's, and return true exits
        // downloadDetailFirmware itself. Skipping requires a case-insensitive version match and a
        // file the repository reports present for that version and checksum.
        localFirmware?.run {
            if (versionNumber.equals(latestFirmware.versionNumber, true)
                && mFirmwareFileRepository.isDownloaded(versionNumber, checksum)
            ) {
                FLogger.local.d(
                    TAG,
                    "Local fw of model=$deviceModel is already latest, no need to re-download"
                )
                return true
            }
        }

        return latestFirmware.run {
            // The continuation is handed to the repository; its return value becomes the result
            // unless it is the suspension marker, in which case the repository resumes cont later
            // with a File or null.
            val firmwareBinaryFile =
                suspendCoroutineUninterceptedOrReturn<File?> { cont ->
                    mFirmwareFileRepository.downloadFirmware(versionNumber, downloadUrl, checksum, cont)
                }
            // Only a non-null file leads to the record being stored again and a true result; null
            // yields false with no database write.
            if (firmwareBinaryFile != null) {
                firmwareDao.insertFirmware(latestFirmware)
                FLogger.remote.i(
                    FLogger.Component.APP,
                    FLogger.Session.OTHER,
                    PortfolioApp.instance.getActiveDeviceSerial(),
                    TAG,
                    "[FW Download] DONE DL detail FW of ${latestFirmware.versionNumber}"
                )
                true
            } else {
                false
            }
        }
    }

    suspend fun isLatestFirmware(deviceSerial: String, activeDevice: Device?):Boolean {
        FLogger.local.d(
            TAG,
            "isLatestFirmware - deviceSerial=$deviceSerial, activeDevice=$activeDevice, isSkipOTA=${mSharePrefs.isSkipOta()}"
        )
        // With OTA skipped, every device counts as up to date, without reading the database.
        if (mSharePrefs.isSkipOta()) {
            return true
        }

        // A device the repository doesn't know also counts as up to date.
        val currentDevice = activeDevice ?: mDeviceRepository.getDeviceBySerial(deviceSerial) ?: return true

        val currentDeviceFw = currentDevice.firmwareRevision
        var latestFw : Firmware? = null

        // The bundled firmware is considered only outside release builds and when the preference
        // flag is set; without a bundled value for the SKU, the database value is used.
        if (!BuildConfig.BUILD_TYPE.equals("release", true) && mSharePrefs.isConsiderBundleFirmwareAsLatest) {
            latestFw = mSharePrefs.getBundleLatestFirmware(currentDevice.sku)
                ?: AppDatabaseManager.getDatabase().getFirmwareDao().getLatestFirmware(currentDevice.sku)
        } else {
            latestFw =  AppDatabaseManager.getDatabase().getFirmwareDao().getLatestFirmware(currentDevice.sku)
            FLogger.remote.i(
                FLogger.Component.APP,
                FLogger.Session.OTHER,
                PortfolioApp.instance.getActiveDeviceSerial(),
                TAG,
                "[Check FW] Latest FW of SKU ${currentDevice.sku} in DB ${latestFw?.versionNumber}"
            )
        }
        FLogger.local.d(TAG, "isLatestFirmware - latestFw=$latestFw")
        if (latestFw != null) {
            FLogger.local.d(
                TAG,
                "isLatestFirmware - CheckFirmwareActiveDeviceUseCase currentDeviceFw=$currentDeviceFw, latestFw=${latestFw.versionNumber}"
            )
            return latestFw.versionNumber.equals(currentDeviceFw, true)
        } else {
            // No latest firmware known yet: fetch it and treat the device as up to date
            FLogger.local.e(
                TAG,
                "isLatestFirmware - Error when update firmware, can't find latest fw of model=${currentDevice.sku}"
            )
            // The download finishes inside this suspend call before true is returned, so callers
            // wait for every network request and file download.
            downloadActiveDeviceFirmware()
            return true
        }
    }

    /**
     * Returns (current revision, latest version): both null when the device is unknown, second
     * null when no latest firmware is known. It uses the same source choice as isLatestFirmware
     * but triggers no download.
     */
    fun fetchFirmwaresInfo(deviceSerial: String, activeDevice: Device?): Pair<String?, String?> {
        FLogger.local.d(TAG, "fetchFirmwaresInfo - deviceSerial=$deviceSerial, activeDevice=$activeDevice")
        val currentDevice = activeDevice ?: mDeviceRepository.getDeviceBySerial(deviceSerial) ?: return Pair(null, null)

        val currentDeviceFw = currentDevice.firmwareRevision
        val latestFw: Firmware?

        latestFw = if (!BuildConfig.BUILD_TYPE.equals("release", true) && mSharePrefs.isConsiderBundleFirmwareAsLatest) {
            mSharePrefs.getBundleLatestFirmware(currentDevice.sku)
                    ?: AppDatabaseManager.getDatabase().getFirmwareDao().getLatestFirmware(currentDevice.sku)
        } else {
            AppDatabaseManager.getDatabase().getFirmwareDao().getLatestFirmware(currentDevice.sku)
        }

        FLogger.local.d(TAG, "fetchFirmwaresInfo - latestFw=$latestFw")
        return if (latestFw != null) Pair(currentDeviceFw, latestFw.versionNumber) else Pair(currentDeviceFw, null)
    }

    fun hasDianaEV1Firmware(deviceSerial: String) : Boolean {
        // Only serials matching the Diana pattern are looked up. A missing device or null revision
        // gives false, and the "DN0.0.0." prefix is matched ignoring case.
        if (FossilDeviceSerialPatternUtil.isDianaDevice(deviceSerial)) {
            val device = mDeviceRepository.getDeviceBySerial(deviceSerial)
            return device?.firmwareRevision?.startsWith("DN0.0.0.", true) ?: false
        }
        return false
    }

    /**
     * Blocks the calling thread until hasDianaEV1Firmware returns, giving the same result through
     * a plain non-suspending function.
     */
    fun isDeviceDianaEV1Java(deviceSerial: String): Boolean = runBlocking {
        hasDianaEV1Firmware(deviceSerial)
    }
}
