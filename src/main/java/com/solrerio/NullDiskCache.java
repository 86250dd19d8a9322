package com.solrerio;

import java.io.File;

/**
 * Stores nothing: get always returns null and put ignores the writer.
 */
public class NullDiskCache implements DiskCache {
    @Override // com.solrerio.DiskCache
    public File get(CacheKey cacheKey) {
        return null;
    }

    @Override // com.solrerio.DiskCache
    public void put(CacheKey cacheKey, DiskCache.DiskCacheWriter diskCacheWriter) {
    }
}
