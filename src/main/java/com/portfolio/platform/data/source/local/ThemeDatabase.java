/*
 * Declares the Room database that provides the theme DAO.
 */
package com.portfolio.platform.data.source.local;

import androidx.room.RoomDatabase;

public abstract class ThemeDatabase extends RoomDatabase {
    public abstract ThemeDao themeDao();
}
