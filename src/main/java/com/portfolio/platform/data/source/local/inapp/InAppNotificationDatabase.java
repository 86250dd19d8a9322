/*
 * Room database type that exposes the DAO for stored in-app notifications.
 */
package com.portfolio.platform.data.source.local.inapp;

import androidx.room.RoomDatabase;

public abstract class InAppNotificationDatabase extends RoomDatabase {
    public abstract InAppNotificationDao inAppNotificationDao();
}
