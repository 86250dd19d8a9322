/*
 * Room database base type giving access to customizeRealData through realDataDao.
 */
package com.portfolio.platform.data.source.local;

public abstract class CustomizeRealDataDatabase extends androidx.room.RoomDatabase {
    public abstract com.portfolio.platform.data.source.local.CustomizeRealDataDao realDataDao();
}
