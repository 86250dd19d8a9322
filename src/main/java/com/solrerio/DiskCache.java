package com.solrerio;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * Disk cache of the copied Glide code: get/put by key; its writer is Glide's DiskCache.Writer.
 */
public interface DiskCache {
    interface DiskCacheWriter extends com.bumptech.glide.load.engine.cache.DiskCache.Writer {
    }

    File get(Key cacheKey);

    void put(Key cacheKey, DiskCacheWriter diskCacheWriter);
}
