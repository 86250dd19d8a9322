package com.solrerio;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * In-memory cache of the watch face and preview drawables, keyed by file path (plus size). Holds
 * at most an eighth of the app's memory, counted by bitmap size; the least recently used go first.
 */
public final class DrawableCache {
    private static final DrawableCache INSTANCE = new DrawableCache();

    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    return value.getBitmap() == null ? 1 : Math.max(1, value.getBitmap().getByteCount() / 1024);
                }
            };

    private DrawableCache() {
    }

    public static DrawableCache getInstance() {
        return INSTANCE;
    }

    /** The cached drawable, null for none or a null key. */
    public BitmapDrawable get(String key) {
        return key == null ? null : cache.get(key);
    }

    /** A null key or drawable is not cached. */
    public void put(String key, BitmapDrawable drawable) {
        if (key != null && drawable != null) {
            cache.put(key, drawable);
        }
    }
}
