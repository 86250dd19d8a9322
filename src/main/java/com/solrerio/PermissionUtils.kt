package com.solrerio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.evlaria.frameworks.buttonservice.log.FLogger
import androidx.core.content.ContextCompat
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.InAppPermission
import com.evlaria.frameworks.buttonservice.utils.LocationUtils

/**
 * Runtime permission checks of the app.
 */
object PermissionUtils {

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Storage permission for saving screenshots; when it is missing, asks for it with [requestCode]
     * and answers false.
     */
    @JvmStatic
    fun checkPermissions(activity: Activity, requestCode: Int): Boolean {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            return true
        }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }

    @JvmStatic
    fun hasReadCallLogPermission(context: Context): Boolean = isGranted(context, Manifest.permission.READ_CALL_LOG)

    @JvmStatic
    fun hasReadContactsPermission(context: Context): Boolean = isGranted(context, Manifest.permission.READ_CONTACTS)

    /**
     * The permissions of the app's manifest that are granted now.
     */
    @JvmStatic
    fun getGrantedPermissions(): Array<String> {
        val context = PortfolioApp.instance
        val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        // Named as the helpers' required lists name them (InAppPermission), with the location
        // service and notification access that those lists also hold.
        val granted = (info.requestedPermissions ?: arrayOf()).filter { isGranted(context, it) }
            .map { it.substringAfterLast('.') }.toMutableList()
        if (LocationUtils.isLocationEnable(context)) {
            granted.add(InAppPermission.LOCATION_SERVICE)
        }
        if (context.isNotificationListenerEnabled()) {
            granted.add(InAppPermission.NOTIFICATION_ACCESS)
        }
        return granted.toTypedArray()
    }

    /** The forms the Java callers reach this object by. */
    @JvmField
    val instance: PermissionUtils = this

    @JvmField
    val Companion: PermissionUtils = this

    @JvmStatic
    fun getGrantedPermissionList(): List<String> = getGrantedPermissions().toList()

    @JvmStatic
    fun arePermissionsGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { isGranted(context, it) }

    @JvmStatic
    fun requestPermissions(fragment: Fragment, requestCode: Int, permissions: Array<String>) {
        fragment.requestPermissions(permissions, requestCode)
    }

    /**
     * [feature] names what the permissions are asked for, for the log.
     */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, feature: String?, requestCode: Int, vararg permissions: String) {
        FLogger.local.d("PermissionUtils", "requestPermissions feature=$feature code=$requestCode")
        fragment.requestPermissions(arrayOf(*permissions), requestCode)
    }

    /**
     * Denied with "don't ask again": not granted, and the system no longer offers to ask.
     */
    @JvmStatic
    fun isPermanentlyDenied(fragment: Fragment, permission: String): Boolean =
        !isGranted(fragment.requireContext(), permission) && !fragment.shouldShowRequestPermissionRationale(permission)

    @JvmStatic
    fun isPermanentlyDenied(fragment: Fragment, permissions: List<String>): Boolean =
        permissions.any { isPermanentlyDenied(fragment, it) }

    @JvmStatic
    fun somePermissionsPermanentlyDenied(fragment: Fragment, permissions: List<String>): Boolean =
        isPermanentlyDenied(fragment, permissions)

    /** Opens the system screen where location can be switched on. */
    @JvmStatic
    fun requestLocationService(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @JvmStatic
    fun isNotificationAccessGranted(): Boolean {
        val context = PortfolioApp.instance
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }

    @JvmStatic
    fun isBackgroundLocationGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isGranted(context, "android.permission.ACCESS_BACKGROUND_LOCATION")
        } else {
            isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * The title shown for a required permission key (the keys the customize screens list:
     * ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, LOCATION_SERVICE); another key is shown as
     * it is.
     */
    @JvmStatic
    fun getPermissionTitle(permission: String): String = when (permission) {
        "ACCESS_FINE_LOCATION", "ACCESS_BACKGROUND_LOCATION", "LOCATION_SERVICE" ->
            LanguageHelper.getString(PortfolioApp.instance, R.string.show_location_permission_dialog)
        else -> permission
    }

    @JvmStatic
    fun getPermissionName(permission: String): String = getPermissionTitle(permission)

    object PermissionHelperCompanion {
        @JvmStatic
        fun checkPermission(activity: Activity, requestCode: Int): Boolean = checkPermissions(activity, requestCode)
    }
}
