/*
 * Reads single string settings by key from the Google services content provider and keeps each
 * answer in a static map that every caller shares. Each getString call first checks the change
 * flag, and if code holding it from getFlag has set it, the whole cache is cleared once before the
 * lookup. A hit returns at once. A miss queries the provider outside the lock, then caches the
 * result, even null. The two patterns accept case-insensitive spellings of true and false for
 * callers that parse values.
 */
package com.solrerio;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

// Reads Google services settings from their content provider, cached until the change flag is set.
public final class ChangeFlag {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private static final AtomicBoolean changed = new AtomicBoolean();
    private static final HashMap<String, String> cache = new HashMap<>();

    private ChangeFlag() {
    }

    /** Set when the settings changed, so the next read drops the cache. */
    public static AtomicBoolean getFlag() {
        return changed;
    }

    public static String getString(ContentResolver contentResolver, String key, String defaultValue) {
        synchronized (ChangeFlag.class) {
            // getAndSet reads and resets the flag in one atomic step, so one change causes exactly
            // one cache clear even with several threads reading.
            if (changed.getAndSet(false)) {
                cache.clear();
            }
            // containsKey is tested rather than get, because a cached null records a key the
            // provider had no row for; that case still yields defaultValue without a new query.
            if (cache.containsKey(key)) {
                String value = cache.get(key);
                return value != null ? value : defaultValue;
            }
        }
        // The query runs without the lock held, so two threads missing the same key may both
        // query, and the later put wins.
        Cursor cursor = contentResolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        // A null cursor returns the default without caching anything, so the next call for this
        // key queries again.
        if (cursor == null) {
            return defaultValue;
        }
        try {
            // The value is column 1 of the first row; an empty cursor gives null, which is cached.
            String value = cursor.moveToFirst() ? cursor.getString(1) : null;
            synchronized (ChangeFlag.class) {
                cache.put(key, value);
            }
            return value != null ? value : defaultValue;
        } finally {
            cursor.close();
        }
    }
}
