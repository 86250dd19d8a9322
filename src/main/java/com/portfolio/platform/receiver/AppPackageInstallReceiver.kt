/*
 * Saves a newly installed package as a notification app filter for the Diana device family, then
 * starts a device data sync. Injection in the init block fills every dependency before onReceive
 * reads them. The work after the checks runs in a coroutine on Dispatchers.Default, so onReceive
 * returns before the filter is saved or the sync begins. Inside that coroutine the filter is saved
 * before syncDeviceData is called.
 */
package com.portfolio.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.solrerio.DeviceUseCaseSelector
import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.helper.DeviceHelper
import com.solrerio.wearables.fsl.appfilter.AppFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppPackageInstallReceiver : BroadcastReceiver() {
    companion object {
        val TAG: String = AppPackageInstallReceiver::class.java.simpleName
    }

    @Inject
    lateinit var mSharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var mDeviceSettingFactory: DeviceUseCaseSelector

    @Inject
    lateinit var mNotificationsRepository: NotificationsRepository

    /**
     * Injection runs at construction, so each lateinit field is set before the system calls
     * onReceive; reading one earlier would throw.
     */
    init {
        PortfolioApp.instance.appComponent.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val enable = mSharedPreferencesManager.isAllAppsToggleEnable
        val activeSerial = PortfolioApp.instance.getActiveDeviceSerial()
        // For a package URI the scheme-specific part is the package name; a null intent or URI
        // leaves newApp null.
        val newApp = intent?.data?.encodedSchemeSpecificPart

        FLogger.INSTANCE.local.d(TAG, "onReceive action ${intent?.action} new app install $newApp, isAllAppEnable $enable")

        // All three must hold: the all-apps toggle is on, isDianaDevice accepts the active serial,
        // and the package name is non-empty; otherwise nothing is saved or synced.
        if (enable && DeviceHelper.isDianaDevice(activeSerial) && !TextUtils.isEmpty(newApp)) {
            // start sync
            CoroutineScope(Dispatchers.Default).launch {
                FLogger.INSTANCE.local.d(TAG, "new app installed, start full sync")
                val newAppFilter = AppFilter()
                newAppFilter.deviceFamily = MFDeviceFamily.DEVICE_FAMILY_DIANA.ordinal
                // The package name is stored as the filter type.
                newAppFilter.type = newApp
                mNotificationsRepository.saveAppFilter(newAppFilter)
                PortfolioApp.instance.syncDeviceData(mDeviceSettingFactory, false, 13)
            }
        }
    }
}
