/*
 * Declares what the micro app screen's presenter can ask of its view: list micro apps and
 * categories, show details and settings, open the search and settings screens, scroll to a
 * category, and handle permission requests and their results. Through ActiveSink it is typed on
 * MicroAppContractPresenter.
 */
package com.solrerio

import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.room.microapp.MicroApp

/**
 * View of the screen that MicroAppsFragment shows: what its presenter shows and asks through it.
 */
interface MicroAppsView : ActiveSink<MicroAppContractPresenter> {
    fun shouldInterceptBack(): Boolean
    fun setMicroApps(microApps: List<MicroApp>)
    fun setCategories(categories: List<Category>)
    fun setMicroAppDetail(content: String)
    fun openSearchMicroApp(topMicroApp: String, middleMicroApp: String, bottomMicroApp: String)
    fun openCommuteTimeSettings(setting: String)
    fun openSearchRingPhone(setting: String)
    fun openSecondTimezoneSearch(setting: String)
    /**
     * Only this method takes the setting as nullable; the other setting parameters here are
     * non-null.
     */
    fun updateSetting(showSetting: Boolean, microAppId: String, emptySettingRequestContent: String, setting: String?)
    fun scrollToCategory(category: String)
    fun showMicroAppDetail(microApp: MicroApp?)
    fun showPermissionRequired(current: Int, total: Int, title: String, content: String)
    fun onPermissionsDenied(requestCode: Int, list: MutableList<String>)
    fun onPermissionsGranted(requestCode: Int, list: MutableList<String>)
    fun requestPermission(permission: String)
}
