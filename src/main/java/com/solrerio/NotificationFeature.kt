package com.solrerio

/** Everything notifications need. */
interface NotificationFeature : AppNotificationFeature, NotificationFilterFeature
