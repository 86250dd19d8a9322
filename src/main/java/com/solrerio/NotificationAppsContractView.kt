package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.enums.PermissionCodes

/**
 * View of the screen that NotificationAppsFragment shows: what its presenter shows and asks through it.
 */
interface NotificationAppsContractView : ActiveSink<BaseNotificationAppsPresenter> {
    fun showDialog()
    fun close()
    fun showApps(listAppWrapper: List<AppWrapper>)
    fun setAllAppsChecked(isChecked: Boolean)
    fun openTroubleshooting()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun requestPermissions(vararg permissionCodes: PermissionCodes)
}
