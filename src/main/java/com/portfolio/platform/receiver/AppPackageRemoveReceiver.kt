/*
 * Deletes stored notification app filters for a package once the system reports it fully removed.
 * Injection in init sets the repository before onReceive runs. The lookups and removals happen in
 * a coroutine on Dispatchers.Default, so onReceive returns first. The SAM and Diana families are
 * each looked up separately and removed only if found, so a package filtered for one family, both,
 * or neither is handled.
 */
package com.portfolio.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.util.NotificationAppHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppPackageRemoveReceiver : BroadcastReceiver() {

    companion object {
        val TAG: String = AppPackageRemoveReceiver::class.java.simpleName
    }

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    init {
        PortfolioApp.instance.appComponent.inject(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        FLogger.INSTANCE.local.d(TAG, "onReceive ${intent.action}")
        // Any other action is only logged, and nothing is removed.
        if (Intent.ACTION_PACKAGE_FULLY_REMOVED == intent.action) {
            // A missing URI yields an empty package name, which is still passed to both lookups.
            val packageName = intent.data?.schemeSpecificPart ?: ""
            FLogger.INSTANCE.local.d(TAG, "package removed $packageName")
            CoroutineScope(Dispatchers.Default).launch {
                // Both lookups finish before any removal; a null result means that family has no
                // filter for the package.
                val sam = NotificationAppHelper.findAppFilter(packageName, MFDeviceFamily.DEVICE_FAMILY_SAM)
                val diana = NotificationAppHelper.findAppFilter(packageName, MFDeviceFamily.DEVICE_FAMILY_DIANA)
                if (sam != null) {
                    FLogger.INSTANCE.local.d(TAG, "remove app $packageName")
                    notificationsRepository.removeAppFilter(sam)
                }
                if (diana != null) {
                    FLogger.INSTANCE.local.d(TAG, "remove app $packageName")
                    notificationsRepository.removeAppFilter(diana)
                }
            }
        }
    }
}
