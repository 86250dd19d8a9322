package com.evlaria.frameworks.buttonservice.log.db;

import androidx.room.RoomDatabase;

/**
 * Room database of the log table kept until the logs reach the cloud.
 */
public abstract class LogDatabase extends RoomDatabase {
    public abstract LogDao getLogDao();
}
