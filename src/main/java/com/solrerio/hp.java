package com.solrerio;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Glide's cache Key with updateDiskCacheKey under its short name a. */
public interface hp extends Key {
    void a(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }
}
