/*
 * Loads key/value rows from a content URI into a map and keeps one loader per URI. getFlags loads
 * the map on first use under a lock and caches it in a volatile field. A registered content
 * observer lets invalidate drop the cache, clear the default-value caches and notify listeners.
 * Loading runs with disk reads allowed, and a security, SQLite or illegal-state failure gives an
 * empty map to the caller.
 */
package com.solrerio;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.collection.ArrayMap;

public final class ConfigurationContentLoader implements ConfigurationSource {
  public static final Map<Uri, ConfigurationContentLoader> INSTANCES = new ArrayMap<>();
  public static final String[] VALUE_COLUMNS = {"key", "value"};
  public final ContentResolver resolver;
  public final Uri uri;
  public final ContentObserver observer = new SettingsContentObserver(this, null);
  public final Object lock = new Object();
  public volatile Map<String, String> flags;
  public final List<CompletionListener> listeners = new ArrayList<>();

  public ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
    // Registering the observer can throw SecurityException. getInstance catches it, returns null
    // and caches nothing for that URI, so a later call tries again.
    resolver.registerContentObserver(uri, false, this.observer);
  }

  public static ConfigurationContentLoader getInstance(ContentResolver resolver, Uri uri) {
    ConfigurationContentLoader loader;
    synchronized (ConfigurationContentLoader.class) {
      loader = (ConfigurationContentLoader) INSTANCES.get(uri);
      if (loader == null) {
        try {
          loader = new ConfigurationContentLoader(resolver, uri);
          INSTANCES.put(uri, loader);
        } catch (SecurityException e) {
        }
      }
    }
    return loader;
  }

  public static void clearInstances() {
    synchronized (ConfigurationContentLoader.class) {
      for (ConfigurationContentLoader loader : INSTANCES.values()) {
        loader.resolver.unregisterContentObserver(loader.observer);
      }
      INSTANCES.clear();
    }
  }

  /**
   * Uses double-checked locking, where the volatile read skips the lock once the map is loaded. A
   * failed fetch leaves the field null, so the next call queries the provider again.
   */
  public final Map<String, String> getFlags() {
    Map map = this.flags;
    if (map == null) {
      synchronized (this.lock) {
        map = this.flags;
        if (map == null) {
          map = fetchFlags();
          this.flags = map;
        }
      }
    }
    if (map != null) {
      return map;
    }
    return Collections.emptyMap();
  }

  /**
   * Listeners run under this object's monitor only after the flag lock is released, so a listener
   * that calls getFlags does not find that lock held.
   */
  public final void invalidate() {
    synchronized (this.lock) {
      this.flags = null;
      DefaultValues.invalidateCaches();
    }
    synchronized (this) {
      for (CompletionListener runnable : this.listeners) {
        runnable.onCompleted();
      }
    }
  }

  public final Map queryFlags() {
    Cursor query =
        this.resolver.query(this.uri, VALUE_COLUMNS, null, null, null);
    if (query == null) {
      return Collections.emptyMap();
    }
    try {
      int count = query.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      Map map;
      // Up to 256 rows go into an ArrayMap. Larger results go into a HashMap sized to the row
      // count with load factor 1.0, so it never resizes while filling. A duplicate key keeps the
      // value of its last row.
      if (count <= 256) {
        map = new ArrayMap(count);
      } else {
        map = new HashMap(count, 1.0f);
      }
      while (query.moveToNext()) {
        map.put(query.getString(0), query.getString(1));
      }
      return map;
    } finally {
      // The cursor is closed on every path, including the return for zero rows.
      query.close();
    }
  }

  public final Map<String, String> fetchFlags() {
    // Disk reads are allowed on this thread for the duration of the load, and the previous policy
    // is restored in finally.
    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
    try {
      Map map = (Map) CallingIdentityUtils.runAsSelf(new ResultSupplierAdapter(this));
      return map;
    } catch (SecurityException | SQLiteException | IllegalStateException e) {
      Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
      return null;
    } finally {
      StrictMode.setThreadPolicy(allowThreadDiskReads);
    }
  }

  @Override
  public final Object getValue(String str) {
    // Returns null for a key that is absent, or when no values could be loaded.
    return (String) getFlags().get(str);
  }
}
