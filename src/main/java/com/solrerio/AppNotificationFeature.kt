package com.solrerio

import com.solrerio.blesdk.device.data.notification.AppNotification

/** Shows an app notification on the watch. */
interface AppNotificationFeature {
    fun sendAppNotification(appNotification: AppNotification): ProgressTask<Unit>
}
