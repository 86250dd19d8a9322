/*
 * Each run builds one AppWrapper per installed app, in the order AppHelper returns them, leaving
 * out this app itself. The SAM app filters are read once and matched to each app by its package
 * identifier. The request values are ignored, and the whole list goes to the callback at the end.
 */
package com.solrerio

import android.content.Context
import android.text.TextUtils
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.portfolio.platform.data.model.InstalledApp
import com.portfolio.platform.helper.AppHelper
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import java.util.LinkedList

/**
 * Lists the installed apps for a hybrid watch (family SAM, under which hybrid app filters are
 * stored). Apps that already have an app filter are marked selected on the filter's hand group.
 */
class HybridAppUseCase(private val context: Context) :
    UseCase<UseCase.RequestValues, HybridAppUseCase.ResponseValue, UseCase.ErrorValue>() {

    class ResponseValue(val apps: List<AppWrapper>) : UseCase.ResponseValue

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        val appFilters = AppDatabaseManager.getInstance().getAppFilterProvider()
            .getAllAppFilters(MFDeviceFamily.DEVICE_FAMILY_SAM.value)
        val apps = LinkedList<AppWrapper>()
        for (res in AppHelper.getAllInstalledApp()) {
            // Skips this app's own package, compared ignoring case; an app with an empty
            // identifier stays in the list.
            if (!TextUtils.isEmpty(res.identifier) && res.identifier.equals(context.packageName, ignoreCase = true)) {
                continue
            }
            val installedApp = InstalledApp(res.identifier, res.title, false)
            // The first filter whose type equals the identifier wins, so a duplicate filter for
            // the same app is ignored.
            val appFilter = appFilters.firstOrNull { it.type == installedApp.identifier }
            if (appFilter != null) {
                installedApp.isSelected = true
                installedApp.dbRowId = appFilter.dbRowId
                installedApp.currentHandGroup = appFilter.hour
            }
            val wrapper = AppWrapper()
            wrapper.installedApp = installedApp
            wrapper.uri = res.getIconResourceId()
            // Copied after the filter check, so an app without a filter keeps whatever hand group
            // InstalledApp holds by default.
            wrapper.currentHandGroup = installedApp.currentHandGroup
            apps.add(wrapper)
        }
        useCaseCallback?.onSuccess(ResponseValue(apps))
    }
}
