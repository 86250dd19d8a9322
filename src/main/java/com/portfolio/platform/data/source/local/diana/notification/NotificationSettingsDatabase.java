/*
 * Abstract Room database that exposes only the notification settings DAO.
 */
package com.portfolio.platform.data.source.local.diana.notification;

import androidx.room.RoomDatabase;

public abstract class NotificationSettingsDatabase extends RoomDatabase {
    public abstract NotificationSettingsDao getNotificationSettingsDao();
}
