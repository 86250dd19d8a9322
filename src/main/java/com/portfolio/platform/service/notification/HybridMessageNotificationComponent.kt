/*
 * Turns each notification that is not ongoing into a HybridNotificationObj for the active device.
 * The title and text fall back to empty strings, and the app label falls back to the package name.
 * Every notification is flagged IMPORTANT.
 */
package com.portfolio.platform.service.notification

import android.app.Notification
import android.service.notification.StatusBarNotification
import com.evlaria.frameworks.buttonservice.model.notification.FNotification
import com.evlaria.frameworks.buttonservice.model.notification.HybridNotificationObj
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj.ANotificationFlag
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj.ANotificationType
import com.portfolio.platform.PortfolioApp

/**
 * Hands the phone's app notifications to an active hybrid watch, which picks the ones to show by
 * the app notification filters set on it.
 */
class HybridMessageNotificationComponent {
    fun processAppNotification(sbn: StatusBarNotification) {
        // Ongoing notifications, such as playback or progress, are never sent.
        if (sbn.isOngoing) return
        val app = PortfolioApp.instance
        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        val appName = try {
            // getApplicationInfo throws for an unknown package; the label then falls back to the
            // package name.
            app.packageManager.getApplicationLabel(app.packageManager.getApplicationInfo(sbn.packageName, 0)).toString()
        } catch (e: Exception) {
            sbn.packageName
        }
        val type = ANotificationType.NOTIFICATION
        app.sendNotificationToDevice(
            app.activeDeviceSerial,
            HybridNotificationObj(sbn.id, type, FNotification(appName, sbn.packageName, "", type), title, title, text, arrayListOf(ANotificationFlag.IMPORTANT))
        )
    }
}
