/*
 * Decides which watch-param data, if any, the app sends to a device after a fetch of that data
 * fails or succeeds. Each handler turns a stored or fetched major/minor pair into a float with
 * combineVersion and compares it with the device's current version. It then reports to
 * mApp.onGetWatchParamResponse with a success flag and either a file mapping to apply or null,
 * where null means the device keeps what it has. The success path saves the fetched model to the
 * repository first, so a later failure can fall back on that saved copy.
 */
package com.portfolio.platform.helper

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.WatchParameterResponse
import com.portfolio.platform.data.source.DeviceRepository

class WatchParamHelper(
    val mDeviceRepository: DeviceRepository,
    val mApp: PortfolioApp
) {
    companion object {
        private val TAG = WatchParamHelper::class.java.simpleName
    }

    /**
     * Joins the parts as text, the minor padded to three digits, and parses the result, so major 2
     * and minor 5 give 2.005 and minor 10 (2.010) stays above minor 9 (2.009).
     */
    fun combineVersion(major: Int, minor: Int): Float {
        val version = StringBuilder()
        version.append(major)
        version.append(".")
        version.append(minor.toString().padStart(3, '0'))
        return version.toString().toFloat()
    }

    suspend fun handleFailureResponseWatchParam(serialId: String, currentWPVersion: Float) {
        FLogger.INSTANCE.local
            .d(TAG, "handleFailureResponseWatchParam, currentWPVersion=$currentWPVersion")
        val watchParamInDatabase = mDeviceRepository.getWatchParamBySerialId(serialId)
        if (watchParamInDatabase == null) {
            // A current version of 0.0f is read as the device having no params, and only then is
            // the failure passed on as false. With any other value, the device can keep its own
            // copy.
            if (currentWPVersion != 0.0f) {
                FLogger.INSTANCE.local
                    .d(TAG, "Can't get WP version from database, but keep going because the current version is not empty")
                mApp.onGetWatchParamResponse(serialId, true, null)
            } else {
                FLogger.INSTANCE.local
                    .d(TAG, "Can't get WP version from database and the current version is empty -> notify failed")
                mApp.onGetWatchParamResponse(serialId, false, null)
            }
        } else {
            // Major and minor are stored as strings and parsed here. For example, stored "2" and
            // "10" give 2.010, and a device at 2.005 then gets the database data.
            val versionInDatabase = combineVersion(Integer.parseInt(watchParamInDatabase.versionMajor!!), Integer.parseInt(watchParamInDatabase.versionMinor!!))
            // Equal versions fall to the else branch, so the same version is not sent again.
            if (currentWPVersion < versionInDatabase) {
                FLogger.INSTANCE.local
                    .d(TAG, "Newer version is available in database, set to device")
                mApp.onGetWatchParamResponse(serialId, true, WatchParamsFileMapping(watchParamInDatabase.data!!))
            } else {
                FLogger.INSTANCE.local
                    .d(TAG, "The saved version in database is older than the current one, skip it")
                mApp.onGetWatchParamResponse(serialId, true, null)
            }
        }
    }


    suspend fun handleSuccessResponseWatchParam(serialId: String, currentWPVersion: Float, response: WatchParameterResponse) {
        FLogger.INSTANCE.local
            .d(TAG, "handleSuccessResponseWatchParam, response=$response, currentWPVersion=$currentWPVersion")
        val watchParamNew = response.toWatchParamModel(serialId)
        //save new wp version to database before sending back to device
        mDeviceRepository.saveWatchParamModel(watchParamNew)
        val majorMajor = Integer.parseInt(watchParamNew.versionMajor!!)
        val versionInResponse = combineVersion(majorMajor, Integer.parseInt(watchParamNew.versionMinor!!))

        // A device at 2.009 with a response of major 2 and minor 10 (2.010) takes this branch and
        // gets the new data.
        if (currentWPVersion < versionInResponse) {
            FLogger.INSTANCE.local
                .d(TAG, "Need to update newer WP version from response")
            mApp.onGetWatchParamResponse(serialId, true, WatchParamsFileMapping(watchParamNew.data!!))
        } else {
            FLogger.INSTANCE.local
                .d(TAG, "No need to update WP version in device, it's the latest one")
            mApp.onGetWatchParamResponse(serialId, true, null)
        }
    }

}
