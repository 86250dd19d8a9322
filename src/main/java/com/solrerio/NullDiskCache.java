/*
 * A DiskCache that stores nothing: get always returns null, which is a miss, and put returns
 * without calling its writer.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;

import java.io.File;

public class NullDiskCache implements DiskCache {
    @Override // com.solrerio.DiskCache
    public File get(Key cacheKey) {
        return null;
    }

    @Override // com.solrerio.DiskCache
    public void put(Key cacheKey, DiskCache.DiskCacheWriter diskCacheWriter) {
    }
}
