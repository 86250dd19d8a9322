/*
 * Declares what the complications presenter can show on its screen or request from it. This covers
 * the categories and complications, the selected complication, a complication's setting, and the
 * permission prompts and results. It also covers scrolling to a category and opening the search,
 * commute-time and second-timezone screens.
 */
package com.solrerio

import android.os.Parcelable
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.data.model.diana.Complication
import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter

/**
 * View of the screen that ComplicationsFragment shows: what its presenter shows and asks through it.
 */
interface ComplicationsView : ActiveSink<ComplicationsPresenter> {
    fun isPermissionRequired(): Boolean
    /**
     * The four ids come in the order top, bottom, right, left, and callers must pass them in that
     * order.
     */
    fun openComplicationSearch(topComplication: String, bottomComplication: String, rightComlication: String, leftComplication: String)
    fun openCommuteTimeSettings(setting: String)
    fun openSecondTimezoneSearch(setting: String)
    fun requestPermission(permission: String)
    fun scrollToCategory(category: String)
    fun showCategories(categories: List<Category>)
    /**
     * parcelable is nullable, so the screen has to handle a call that carries no setting object.
     */
    fun showComplicationSetting(hasSetting: Boolean, complicationId: String, emptySettingRequestContent: String, parcelable: Parcelable?)
    fun showComplications(complications: List<Complication>)
    fun showDetail(content: String)
    fun showPermissionRequired(current: Int, total: Int, title: String, content: String)
    fun updateSelectedComplication(complication: Complication?)
    fun onPermissionsDenied(requestCode: Int, perms: List<String>)
    fun onPermissionsGranted(requestCode: Int, perms: List<String>)
}
