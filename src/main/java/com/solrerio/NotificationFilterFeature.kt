package com.solrerio

import com.solrerio.blesdk.device.data.notification.NotificationFilter

/** Sets which notifications the watch tells of. */
interface NotificationFilterFeature {
    fun setNotificationFilter(notificationFilters: Array<NotificationFilter>): ProgressTask<Unit>
}
