package com.solrerio

/**
 * View of the screen that PermissionFragment shows: what its presenter shows and asks through it.
 */
interface PermissionView : ActiveSink<AbstractSyncTask> {
    fun onPermissionsGranted(requestCode: Int, perms: List<String>)
    fun onPermissionsDenied(requestCode: Int, perms: List<String>)
    fun close()
    fun showPermissionModels(listPermissionModel: MutableList<PermissionModel>)
}
