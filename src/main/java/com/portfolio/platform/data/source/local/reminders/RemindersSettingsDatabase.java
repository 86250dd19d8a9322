/*
 * Room database exposing one data access object each for the nudge time and reminder time tables.
 */
package com.portfolio.platform.data.source.local.reminders;

import androidx.room.RoomDatabase;

public abstract class RemindersSettingsDatabase extends RoomDatabase {
    public abstract InactivityNudgeTimeDao getInactivityNudgeTimeDao();

    public abstract RemindTimeDao getRemindTimeDao();
}
