/*
 * Declares the Room database that hands out the scheduled time DAO.
 */
package com.portfolio.platform.data.source.local.dnd;

import androidx.room.RoomDatabase;

public abstract class DNDSettingsDatabase extends RoomDatabase {
    public abstract DNDScheduledTimeDao getDNDScheduledTimeDao();
}
