package com.solrerio;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory key/value settings of LogManager, kept as strings; LogManager copies them to
 * ConfigStore when flushed.
 */
public class ConfigCache {
    private final Map<String, String> entries = new HashMap<>();

    public synchronized void clear() {
        entries.clear();
    }

    /** A flag is held as "true" or "false". */
    public synchronized void setFlag(String key, boolean value) {
        entries.put(key, String.valueOf(value));
    }

    public synchronized Map<String, String> getEntries() {
        return new HashMap<>(entries);
    }

    public synchronized String getValue(String key) {
        return entries.get(key);
    }
}
