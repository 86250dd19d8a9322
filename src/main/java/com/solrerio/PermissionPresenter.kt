/*
 * Checks a fixed list of permission codes against PermissionManager, then either closes the view
 * when all are granted or hands it the models to show. attachView registers the presenter with the
 * view. On its first call, start builds a PermissionModel for each code; on later calls it only
 * refreshes their granted flags, so the list keeps its order and its objects.
 */
package com.solrerio

import android.content.Context
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.util.ArrayList

class PermissionPresenter constructor(
    private val permissionView: PermissionView,
    private val permissionIds: ArrayList<Int>,
    private val sharedPreferencesManager: SharedPreferencesManager
) : AbstractSyncTask() {

    private val permissionItems = mutableListOf<PermissionModel>()

    override fun start() {
        FLogger.local.d(TAG, "start")
        // The view must be a PermissionFragment or a NotificationAccessFragment; any other
        // PermissionView fails the cast.
        val context: Context? = if (permissionView is PermissionFragment) {
            (permissionView as PermissionFragment).context
        } else {
            (permissionView as NotificationAccessFragment).context
        }
        if (permissionItems.isEmpty()) {
            for (id in permissionIds) {
                val dialogText = PermissionManager.instance.getPermissionDialogText(id)
                permissionItems.add(
                    PermissionModel(
                        id,
                        dialogText.first,
                        dialogText.second,
                        PermissionManager.instance.getPermissionsForCode(id),
                        dialogText.third,
                        PermissionManager.instance.isPermissionGrantedForCode(context, id)
                    )
                )
            }
        } else {
            for (permissionModel in permissionItems) {
                permissionModel.granted =
                    PermissionManager.instance.isPermissionGrantedForCode(
                        context,
                        permissionModel.code
                    )
            }
        }
        var countGranted = 0
        for (permissionItem in permissionItems) {
            if (permissionItem.granted) {
                countGranted++
            }
        }
        // An empty id list counts as all granted, because 0 equals the size, and closes the view
        // at once.
        if (countGranted == permissionItems.size) {
            permissionView.close()
        } else {
            permissionView.showPermissionModels(permissionItems)
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
    }

    override fun onClose() {
        // Clears the notification-access inform flag before closing.
        sharedPreferencesManager.setNotificationAccessShouldInform(false)
        permissionView.close()
    }

    fun attachView() {
        permissionView.setPresenter(this)
    }

    companion object {
        private val TAG = PermissionPresenter::class.java.simpleName
    }
}
