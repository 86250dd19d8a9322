/*
 * Asks the package manager for services that handle the media browser intent. Packages in the
 * component's black list are logged and skipped. A collector is built for each remaining app,
 * using its label from the component and this task, through which the collector's callbacks reach
 * the component.
 */
package com.portfolio.platform.service.musiccontrol

import android.content.Intent
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MediaAppDetails
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the installed media browser services and creates a controller for each app
 * that is not black listed.
 */
class FindMediaBrowserAppsTask(val component: MusicControlComponent) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val arrayList = ArrayList<MediaAppDetails>()
        val intent = Intent("android.media.browse.MediaBrowserService")
        val packageManager = PortfolioApp.instance.packageManager
        val resources = PortfolioApp.instance.resources
        // 64 is PackageManager.GET_RESOLVED_FILTER
        val queryIntentServices = packageManager.queryIntentServices(intent, 64)
        // A null or empty query result leaves the list empty, so no collectors are created.
        if (!(queryIntentServices == null || queryIntentServices.isEmpty())) {
            for (resolveInfo in queryIntentServices) {
                if (!MusicControlComponent.mediaBrowserBlackList.contains(resolveInfo.serviceInfo.packageName)) {
                    arrayList.add(MediaAppDetails(resolveInfo.serviceInfo, packageManager, resources))
                } else {
                    FLogger.local.d(
                        MusicControlComponent.TAG,
                        ".findMediaBrowserAppsTask(), " + resolveInfo.serviceInfo.packageName + " is in black list of using Media Browser Compat."
                    )
                }
            }
        }
        for (mediaAppDetails in arrayList) {
            val context = component.getContext()
            val packageName = mediaAppDetails.packageName
            // The same details object fills both details parameters, and the new collector is not
            // stored by this loop.
            ControllerCollector(
                mediaAppDetails,
                context,
                mediaAppDetails,
                component.getAppLabel(packageName),
                this
            )
        }
    }
}
