package com.solrerio

import android.content.Context
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.util.ArrayList

class PermissionPresenter constructor(
    private val permissionView: PermissionView,
    private val permissionIds: ArrayList<Int>,
    private val sharedPreferencesManager: SharedPreferencesManager
) : AbstractSyncTask() {

    private val permissionItems = mutableListOf<PermissionAdapter.Model>()

    override fun onStart() {
        FLogger.local.d(TAG, "start")
        // The view must be one of these two fragment types, otherwise the cast throws. The context
        // is null if the fragment is detached.
        val context: Context? = if (permissionView is PermissionFragment) {
            (permissionView as PermissionFragment).context
        } else {
            (permissionView as AllowNotificationServiceFragment).context
        }
        // Models are built once from permissionIds. Later starts only refresh the granted flag, so
        // adapters holding this list see the update.
        if (permissionItems.isEmpty()) {
            for (id in permissionIds) {
                val dialogText = PermissionManager.instance.getPermissionDialogText(id)
                permissionItems.add(
                    PermissionAdapter.Model(
                        id,
                        dialogText.first,
                        dialogText.second,
                        PermissionManager.instance.getPermissionsByCode(id),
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
                        permissionModel.id
                    )
            }
        }
        var countGranted = 0
        for (permissionItem in permissionItems) {
            if (permissionItem.granted) {
                countGranted++
            }
        }
        // Closes when everything is granted. This also happens when permissionIds is empty,
        // because 0 == 0.
        if (countGranted == permissionItems.size) {
            permissionView.close()
        } else {
            permissionView.showPermissionModels(permissionItems)
        }
    }

    override fun onStop() {
        FLogger.local.d(TAG, "stop")
    }

    override fun stop() {
        // The flag is cleared before closing so the notification-access prompt is not raised
        // again.
        sharedPreferencesManager.notificationAccessShouldInform=false
        permissionView.close()
    }

    fun attachView() {
        permissionView.setPresenter(this)
    }

    companion object {
        private val TAG = PermissionPresenter::class.java.simpleName
    }
}
