/*
 * Persists string settings in a private SharedPreferences file through a single, lazily created
 * instance built on the application object.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;

import com.portfolio.platform.PortfolioApp;

/**
 * The persistent key/value settings behind LogManager's cache, in the app's private preferences
 * file "config_store".
 */
public class ConfigStore {
    private static final String PREFS_NAME = "config_store";
    private static ConfigStore instance;

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore(PortfolioApp.getInstance());
        }
        return instance;
    }

    public void clear() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right afterwards already sees the change.
        preferences.edit().clear().apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
