/*
 * Hands out increasing integer ids kept in shared preferences under two separate counters. Both
 * public methods lock on the class object, so every instance in the process shares one critical
 * section. Inside it, preferences are loaded on first use and a counter is read and advanced.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;

public class IdGenerator {
    public final Context context;
    public SharedPreferences preferences;
    public boolean initialized;

    public IdGenerator(Context context) {
        this.context = context;
    }

    public int nextAlarmManagerId() {
        int nextId;
        synchronized (IdGenerator.class) {
            ensureInitialized();
            nextId = nextId("next_alarm_manager_id");
        }
        return nextId;
    }

    public int nextJobSchedulerId(int minId, int maxId) {
        int nextId;
        int id;
        synchronized (IdGenerator.class) {
            ensureInitialized();
            nextId = nextId("next_job_scheduler_id");
            // A value outside the range restarts the counter at the range start. Example: min 0,
            // max 100 and stored 101 returns 0 and stores 1.
            if (nextId < minId || nextId > maxId) {
                storeId("next_job_scheduler_id", minId + 1);
                id = minId;
            } else {
                id = nextId;
            }
        }
        return id;
    }

    public final int nextId(String key) {
        int current = this.preferences.getInt(key, 0);
        // Wraps to 0 after Integer.MAX_VALUE instead of overflowing to a negative value.
        storeId(key, current == Integer.MAX_VALUE ? 0 : current + 1);
        return current;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            this.preferences = this.context.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE);
            this.initialized = true;
        }
    }

    public final void storeId(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }
}
