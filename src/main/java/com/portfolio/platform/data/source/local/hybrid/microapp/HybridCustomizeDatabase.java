/*
 * Room database exposing three DAOs: micro apps, their last settings, and hybrid presets.
 */
package com.portfolio.platform.data.source.local.hybrid.microapp;

import androidx.room.RoomDatabase;

public abstract class HybridCustomizeDatabase extends RoomDatabase {
    public abstract MicroAppDao microAppDao();

    public abstract MicroAppLastSettingDao microAppLastSettingDao();

    public abstract HybridPresetDao presetDao();
}
