/*
 * Static facade over one shared ConfigCache and the ConfigStore singleton: setFlag and getValue
 * work on the cache, flushToStore copies every cache entry into the store, and clearAll empties
 * both.
 */
package com.solrerio;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;

public class LogManager {
    public static ConfigCache cache = new ConfigCache();

    public static String getBaseName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no separator lastIndexOf is -1, so the whole path is returned; "a/b.txt" with '/'
        // as separator gives "b.txt".
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    public static void clearAll() {
        cache.clear();
        ConfigStore.getInstance().clear();
    }

    public static void setFlag(String key, boolean value) {
        cache.setFlag(key, value);
    }

    public static void flushToStore() {
        ConfigCache configCache = cache;
        if (configCache != null && configCache.getEntries() != null) {
            ConfigStore store = ConfigStore.getInstance();
            for (Map.Entry entry : cache.getEntries().entrySet()) {
                if (store.contains((String) entry.getKey())) {
                    // Keys and values are cast to String, so an entry of another type throws
                    // ClassCastException partway through the copy.
                    store.remove((String) entry.getKey());
                }
                store.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }

    public static String getValue(String key) {
        return cache.getValue(key);
    }
}
