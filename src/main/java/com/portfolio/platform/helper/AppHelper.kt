package com.portfolio.platform.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import com.portfolio.platform.BuildConfig
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.InstalledApp
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.data.model.SecondTimezoneRaw
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.UserRepository
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo
import com.solrerio.SharedPreferencesManager
import java.util.Locale
import java.util.TimeZone

/**
 * What the app asks of the phone: other apps (installed or not, their store page), the ringtones
 * a hybrid watch can ring, the time zones a second time zone can be, and the active watch for the
 * logs.
 */
class AppHelper private constructor() {

    // Set by the app component (inject(AppHelper)).
    var mSharedPreferencesManager: SharedPreferencesManager? = null
    var mDeviceRepository: DeviceRepository? = null
    var mUserRepository: UserRepository? = null

    fun isAppInstalled(context: Context, packageName: String): Boolean = isPackageInstalled(context, packageName)

    fun openAppStore(context: Context, packageName: String) = openAppInStore(context, packageName)

    /** The active watch: its serial, its model and its firmware as the device service knows them. */
    fun getActiveDeviceInfo(): ActiveDeviceInfo {
        val serial = PortfolioApp.getInstance().getActiveDeviceSerial().orEmpty()
        val firmware = DeviceHelper.instance.getDeviceProfile(serial)?.firmwareVersion
            ?: mDeviceRepository?.getDeviceBySerial(serial)?.firmwareRevision ?: ""
        return ActiveDeviceInfo(serial, DeviceHelper.getDeviceModel(serial), firmware)
    }

    companion object {
        private val INSTANCE: AppHelper by lazy { AppHelper() }

        // Callers use both forms, AppHelper.instance and AppHelper.getInstance().
        @get:JvmName("instanceOfHelper")
        val instance: AppHelper
            get() = INSTANCE

        @JvmStatic
        fun getInstance(): AppHelper = INSTANCE

        /** How the app names itself to the server when it signs in; [suffix] is added when given. */
        @JvmStatic
        fun getClientId(suffix: String): String =
            if (suffix.isEmpty()) BuildConfig.APPLICATION_ID else "${BuildConfig.APPLICATION_ID}.$suffix"

        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String): Boolean =
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        /** The apps that the launcher shows, by package, with their labels; none is selected. */
        @JvmStatic
        fun getAllInstalledApp(): List<InstalledApp> {
            val packageManager = PortfolioApp.instance.packageManager
            val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            return packageManager.queryIntentActivities(launcherIntent, 0)
                .distinctBy { it.activityInfo.packageName }
                .map { InstalledApp(it.activityInfo.packageName, it.loadLabel(packageManager).toString(), false) }
        }

        /** Opens the store page of [packageName], in the store app or else in the browser. */
        @JvmStatic
        fun openAppInStore(context: Context, packageName: String) {
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(market)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        @JvmStatic
        fun openPlayStore(context: Context, packageName: String) = openAppInStore(context, packageName)

        /** The phone's ringtones, by title, with their content id. */
        @JvmStatic
        fun getRingtones(): List<Ringtone> {
            val ringtones = ArrayList<Ringtone>()
            val manager = RingtoneManager(PortfolioApp.getInstance())
            manager.setType(RingtoneManager.TYPE_RINGTONE)
            val cursor = manager.cursor
            while (cursor.moveToNext()) {
                ringtones.add(
                    Ringtone(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), cursor.getString(RingtoneManager.ID_COLUMN_INDEX))
                )
            }
            return ringtones
        }

        /** Every city time zone ("Region/City") the phone knows, with its name and current offset in minutes. */
        @JvmStatic
        fun getSecondTimezoneList(): ArrayList<SecondTimezoneRaw> {
            val result = ArrayList<SecondTimezoneRaw>()
            val now = System.currentTimeMillis()
            for (id in TimeZone.getAvailableIDs()) {
                val slash = id.indexOf('/')
                if (slash <= 0 || id.startsWith("Etc/") || id.startsWith("SystemV/")) continue
                val zone = TimeZone.getTimeZone(id)
                val city = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ')
                result.add(
                    SecondTimezoneRaw(
                        city, id.substring(0, slash), zone.getDisplayName(false, TimeZone.LONG, Locale.getDefault()), id,
                        zone.getOffset(now) / 60000, city.take(3).uppercase(Locale.US)
                    )
                )
            }
            return result
        }
    }
}
