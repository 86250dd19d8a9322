package com.solrerio;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room's database builder factory under another name; hands on to androidx.room.Room. The app reads
 * some of its stores on the main thread (the active device at login, the active alarms at boot), so
 * the databases it builds allow that.
 */
public final class RoomFactory {

    private RoomFactory() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name).allowMainThreadQueries();
    }
}
