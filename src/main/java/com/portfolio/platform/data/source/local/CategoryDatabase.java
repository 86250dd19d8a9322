/*
 * Room database base type whose only DAO is categoryDao.
 */
package com.portfolio.platform.data.source.local;

public abstract class CategoryDatabase extends androidx.room.RoomDatabase {
    public abstract com.portfolio.platform.data.source.local.CategoryDao categoryDao();
}
