package com.solrerio

import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.WatchApp

/**
 * View of the watch apps tab of the Diana customize editor (WatchAppsFragment), driven by
 * WatchAppsPresenter.
 */
interface DianaWatchAppsView : ActiveSink<BaseWatchAppsPresenter> {
    fun showWatchApps(watchApps: List<WatchApp>)
    fun onWatchAppSelected(watchApp: WatchApp)
    fun showCategories(categories: List<Category>)
    fun scrollToCategory(category: String)
    fun setDetailText(content: String)
    /** current of total permissions granted; title and content describe the next one to grant. */
    fun showPermissionRequired(current: Int, total: Int, title: String, content: String)
    /** Shows or hides the setting row of the selected app; description is the stored setting's summary. */
    fun updateSetting(hasSetting: Boolean, watchAppId: String, settingName: String, description: String?)
    /** Location-based apps get the location drawable next to their name. */
    fun setSelectedDrawable(isLocationWatchApp: Boolean)
    fun openTutorial(watchAppId: String)
    fun openWatchAppSearch(topWatchApp: String, middleWatchApp: String, bottomWatchApp: String)
    fun openCommuteTimeSetting(setting: String)
    fun openWeatherSetting(setting: String)
    /** The permission is still missing after the user was asked: explain how to grant it. */
    fun onPermissionResult(permission: String)
    fun requestPermission(permission: String)
}
